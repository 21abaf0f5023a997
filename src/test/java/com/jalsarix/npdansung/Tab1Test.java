/*
 * Drives the first tab. Each test launches on freshly copied sample storage, may first edit the
 * bulletin files, and taps a row by its title. It checks the intent that row started and opens it
 * to check the screen built from the bulletin files.
 */
package com.jalsarix.npdansung;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowPackageManager;

/** Tab 1's rows and the screens they open. */
public class Tab1Test extends AppTest {

	@Test
	public void columnScreenShowsTitleAndBody() {
		launch();
		Text2 column = open(Text2.class, tapRow("주간칼럼"));
		assertEquals("감사로 여는 한 주", column.getTitle().toString());
		// Spaces in the shown text may come back as U+00A0, so they are mapped to plain spaces
		// before comparing.
		assertEquals("주간칼럼\n한 해의 끝자락에서 우리가 받은 은혜를 하나씩 헤아려 봅니다.\n작은 일에도 감사하는 사람이 큰 일에도 감사할 수 있습니다.\n이번 주도 감사로 시작합시다.",
				text(column.findViewById(R.id.text)).replace('\u00A0', ' '));

		// Text opened with a bare intent must show the same title and body as Text2.
		Text older = open(Text.class, new Intent(main, Text.class));
		assertEquals("감사로 여는 한 주", older.getTitle().toString());
		assertEquals(text(column.findViewById(R.id.text)), text(older.findViewById(R.id.text)));
	}

	@Test
	public void rowsFollowMarkersAndOpenByName() {
		// Removing these two marker files must drop the 주보앱북 and 성경퀴즈 rows and shift the others
		// up.
		bulletin("img/menu1/sbook.txt").delete();
		bulletin("img/menu1/quiz.txt").delete();
		launch();
		assertEquals(Arrays.asList("주간칼럼", "지난주설교", "영상", "설교앱", ""), rows());

		// Tapping by title still finds the sermon row after the rows shift.
		Text2_sermon sermon = open(Text2_sermon.class, tapRow("지난주설교"));
		assertEquals("두려워하지 말라", sermon.getTitle().toString());
		assertEquals("본문: 이사야 41장 10절\n하나님은 우리와 함께하시는 분입니다.\n두려움이 찾아올 때 말씀을 붙드십시오.\n주님께서 우리를 굳세게 하시고 도와주십니다.",
				text(sermon.findViewById(R.id.text)).replace('\u00A0', ' '));

		ListView list = (ListView) main.findViewById(R.id.listView);
		// Position 4 is now the empty last row, and tapping it must start nothing.
		list.performItemClick(list.getChildAt(4), 4, 4);
		idle();
		assertEquals(null, shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void appbookShowsPagesOneAtATime() {
		launch();
		Intent intent = tapRow("주보앱북");
		assertEquals("sermon", intent.getStringExtra("folder"));
		CurlActivity_Orgbook12 book = open(CurlActivity_Orgbook12.class, intent);
		ViewPager pager = (ViewPager) content(book);
		// The sample folder holds three page images, and the pager starts on the first.
		assertEquals(3, pager.getAdapter().getCount());
		assertEquals(0, pager.getCurrentItem());
		// Moves one page to the right, as a swipe would.
		pager.arrowScroll(View.FOCUS_RIGHT);
		idle();
		assertEquals(1, pager.getCurrentItem());
		// Only pages near the current one are attached, and each must hold the sample image
		// decoded at its 300-pixel width.
		for (int i = 0; i < pager.getChildCount(); i++) {
			assertEquals(300, ((BitmapDrawable) ((ImageView) pager.getChildAt(i)).getDrawable()).getBitmap().getWidth());
		}
	}

	@Test
	public void videoRowPlaysJoinedLink() {
		launch();
		NewYoutubeActivity video = open(NewYoutubeActivity.class, tapRow("영상"));
		WebView web = (WebView) content(video);
		// The expected link is assembled from the bulletin's data, not copied from a single field.
		assertEquals("https://www.youtube.com/embed/sermon20261213", shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void quizScoresAnswersAndSavesThem() throws Exception {
		File old = bulletin("quiz/7.aaa");
		Files.write(old.toPath(), "3".getBytes());
		launch();
		Intent intent = tapRow("성경퀴즈");
		// A leftover answer file from an earlier quiz must be gone once the row is tapped, before
		// any question opens.
		assertFalse(old.exists());

		for (int question = 1; question <= 2; question++) {
			ShowTest2 quiz = open(ShowTest2.class, intent);
			assertEquals("성경퀴즈", quiz.getTitle().toString());
			ViewGroup layout = (ViewGroup) content(quiz);
			// One question view plus three choice buttons.
			assertEquals(4, layout.getChildCount());
			// Child 1 is the first choice. Picking it twice saves 1 for both questions, and the
			// final score shows it was right once.
			layout.getChildAt(1).performClick();
			intent = shadowOf(quiz).getNextStartedActivity();
			assertEquals("1", new String(Files.readAllBytes(bulletin("quiz/" + question + ".aaa").toPath())));
		}
		// After two questions the chain asks for question 3, which has no file and so shows the
		// score.
		assertEquals("3", intent.getStringExtra("number"));
		ShowTest2 result = open(ShowTest2.class, intent);
		assertEquals("점수: 2문제 중 1문제 정답", text(((ViewGroup) content(result)).getChildAt(0)));
	}

	@Test
	public void sermonAppRowOpensAppOrItsStorePage() {
		launch();
		// With no app installed and no activity check, the row starts the store's market link.
		assertEquals("market://details?id=com.jalsarix.yookisung", tapRow("설교앱").getDataString());

		// checkActivities makes startActivity throw when no activity resolves the intent. The
		// market link then fails, and the row must fall back to the web link, which the added
		// browser entry resolves.
		shadowOf(main.getApplication()).checkActivities(true);
		Intent web = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("http://play.google.com/store/apps/details?id=com.jalsarix.yookisung"));
		ShadowPackageManager packages = shadowOf(main.getPackageManager());
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new android.content.pm.ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "browser.Main";
		packages.addResolveInfoForIntent(web, browser);
		assertEquals(web.getDataString(), tapRow("설교앱").getDataString());

		PackageInfo app = new PackageInfo();
		app.packageName = "com.jalsarix.yookisung";
		// Installing the package with a MAIN/LAUNCHER activity must make the row start that
		// activity directly.
		packages.installPackage(app);
		ComponentName launcher = new ComponentName("com.jalsarix.yookisung", "com.jalsarix.yookisung.Main");
		packages.addActivityIfNotPresent(launcher);
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		packages.addIntentFilterForActivity(launcher, filter);
		Intent started = tapRow("설교앱");
		assertNotNull(started);
		assertEquals(launcher, started.getComponent());
	}
}
