/*
 * Drives the second tab. It covers the image, phone-list and push screens its buttons open, and
 * the admin button's password check against the local server, including the case where the server
 * cannot be reached.
 */
package com.jalsarix.npdansung;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** Tab 2's buttons, the screens they open and the admin menu against the stub server. */
public class Tab2Test extends AppTest {

	@Test
	public void pageButtonShowsImageUnderItsTitleAndZooms() {
		launch();
		showTab(1);
		Intent intent = tapButton(R.id.btndash3);
		// Button 3 must point at menu3.jpg in the newest bulletin's menu2 folder.
		assertTrue(intent.getStringExtra("path").endsWith("/20261213/img/menu2/menu3.jpg"));
		ImageViewZoom page = open(ImageViewZoom.class, intent);
		assertEquals("교회학교", page.getTitle().toString());
		ImageView image = (ImageView) content(page);
		// The sample image for button 3 is 420 pixels high.
		assertEquals(420, ((BitmapDrawable) image.getDrawable()).getBitmap().getHeight());

		long time = SystemClock.uptimeMillis();
		for (int tap = 0; tap < 2; tap++) {
			// Two down and up pairs at the same point, 100 ms apart and inside the double-tap
			// timeout, give one double tap, so the scale goes from 1 to 2.5.
			image.dispatchTouchEvent(MotionEvent.obtain(time, time + tap * 100, MotionEvent.ACTION_DOWN, 50, 50, 0));
			image.dispatchTouchEvent(MotionEvent.obtain(time, time + tap * 100 + 20, MotionEvent.ACTION_UP, 50, 50, 0));
		}
		assertEquals(2.5f, image.getScaleX(), 0f);
	}

	@Test
	public void titleFileWithFewerTitlesLeavesLaterButtonsBlank() throws Exception {
		// With only two titles, buttons past the second must be blank, while button 9 keeps its
		// label.
		Files.write(bulletin("img/menu2/menutitle.txt").toPath(), "교회소식#예배순서".getBytes("UTF-8"));
		launch();
		showTab(1);
		assertEquals("예배순서", text(main.findViewById(R.id.btndash2)));
		assertEquals("", text(main.findViewById(R.id.btndash3)));
		assertEquals("관리자메뉴", text(main.findViewById(R.id.btndash9)));
	}

	@Test
	public void phoneListRowOpensDialer() {
		launch();
		showTab(1);
		StaffList2 staff = open(StaffList2.class, tapButton(R.id.btndash8));
		ListView list = (ListView) content(staff);
		// The sample list has three usable lines.
		assertEquals(3, list.getCount());
		// Row 1 is the second usable line, and its phone field becomes the tel: data.
		list.performItemClick(list.getChildAt(1), 1, 1);
		Intent dial = shadowOf(staff).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:051-123-4567", dial.getDataString());
	}

	@Test
	public void adminMenuChecksPasswordFromServer() throws Exception {
		launch();
		showTab(1);
		// A wrong password must bring a mismatch message and start nothing.
		assertEquals("비밀번호가 일치하지 않습니다", enterPassword("1234"));
		assertEquals(null, shadowOf(main).getNextStartedActivity());
		// The password the server serves must open CustomPush.
		enterPassword("dansung1234");
		assertEquals(CustomPush.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

		// With the port refused, the tap must bring a read-failure alert instead of the password
		// dialog.
		withServerDown(() -> {
			ShadowAlertDialog.reset();
			tapButton(R.id.btndash9);
			// The password is fetched in the background, so the dialog appears only after waitFor
			// has idled the looper.
			waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
			assertEquals("비밀번호 읽기 실패", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
			return null;
		});
	}

	/** Taps 관리자메뉴, types the password into the dialog it brings, and returns what it then says. */
	String enterPassword(String password) throws Exception {
		// reset clears dialogs from earlier taps, so getLatestAlertDialog sees only this tap's
		// dialog.
		ShadowAlertDialog.reset();
		tapButton(R.id.btndash9);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(ask).getView()).setText(password);
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		AlertDialog after = ShadowAlertDialog.getLatestAlertDialog();
		// If the confirm click brought no new dialog, this returns null.
		return after == ask ? null : shadowOf(after).getMessage().toString();
	}

	@Test
	public void pushMessageReachesServer() throws Exception {
		// launch only supplies a context for the intent. The push screen is opened directly,
		// skipping the password check.
		final CustomPush push = open(CustomPush.class, new Intent(launch(), CustomPush.class));
		final ViewGroup layout = (ViewGroup) content(push);
		((EditText) layout.getChildAt(0)).setText("성탄 예배는 오전 11시입니다");
		layout.getChildAt(1).performClick();
		// The send runs in an AsyncTask, so waitFor idles until onPostExecute fills the result
		// line.
		waitFor(() -> text(layout.getChildAt(2)).length() > 0);
		assertEquals("전송되었습니다", text(layout.getChildAt(2)));
		// The server appends the decoded message and a newline to pushLog, so UTF-8 text must
		// arrive intact.
		assertEquals("성탄 예배는 오전 11시입니다\n", new String(Files.readAllBytes(pushLog.toPath()), "UTF-8"));

		withServerDown(() -> {
			// The same text sent to the refused port must produce the failure text.
			layout.getChildAt(1).performClick();
			waitFor(() -> text(layout.getChildAt(2)).equals("전송 실패"));
			return null;
		});
	}
}
