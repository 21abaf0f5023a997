/*
 * Checks the launch. It checks the newest-folder choice, the first tab's row titles and the second
 * tab's nine button labels, printing each list and writing a PNG of the screen to target. A second
 * test checks that storage that is not mounted leaves mostRecentDate null.
 */
package com.jalsarix.npdansung;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

/** The start: also what the README's start command runs, printing each tab and saving the screen. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTest {

	@Test
	public void startsOnNewestBulletinWithBothTabs() throws Exception {
		// Adds an older all-digit folder and a non-numeric one, so the launcher must skip the
		// non-numeric name and still pick the greatest number.
		new File(bulletin("").getParentFile(), "20261206/img/menu1").mkdirs();
		new File(bulletin("").getParentFile(), "files").mkdirs();
		launch();
		assertEquals("20261213", GetNewJoobo2.mostRecentDate);

		System.out.println("tab 1 rows: " + rows());
		// The last row has an empty title.
		assertEquals(Arrays.asList("주간칼럼", "주보앱북", "지난주설교", "영상", "성경퀴즈", "설교앱", ""), rows());
		save("target/screen-tab1.png");

		showTab(1);
		List<String> buttons = new ArrayList<String>();
		for (int id : new int[] { R.id.btndash1, R.id.btndash2, R.id.btndash3, R.id.btndash4, R.id.btndash5,
				R.id.btndash6, R.id.btndash7, R.id.btndash8, R.id.btndash9 }) {
			buttons.add(text(main.findViewById(id)));
		}
		System.out.println("tab 2 buttons: " + buttons);
		assertEquals(Arrays.asList("교회소식", "예배순서", "교회학교", "선교소식", "기도제목", "행사안내", "새가족", "전화걸기", "관리자메뉴"), buttons);
		save("target/screen-tab2.png");
	}

	@Test
	public void storageNotMountedLeavesNoBulletin() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		launch();
		// Since the field is static, this also shows that each launch overwrites it instead of
		// keeping an earlier test's value.
		assertNull(GetNewJoobo2.mostRecentDate);
	}

	void save(String path) throws Exception {
		View screen = main.getWindow().getDecorView();
		// The decor view has a size only after layout, which launch provides. A zero width or
		// height would make createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		FileOutputStream out = new FileOutputStream(path);
		// PNG is lossless, so the quality value 100 has no effect.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("screen saved: " + path);
	}
}
