/*
 * Base class for the Robolectric UI tests. Once per test class it starts AppbookServer on a free
 * local port and sets appbook.server so the app's requests reach it. Before each test it marks
 * storage as mounted and copies the stubs/storage tree onto the emulated external storage.
 * Subclasses call launch first, since the helpers read main. The helpers tap rows and buttons,
 * turn the started intents into running activities, and idle the main looper so posted work and
 * animations settle.
 */
package com.jalsarix.npdansung;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import server.AppbookServer;

/**
 * What every run does before the app starts: the device storage mounted with the sample bulletin
 * from stubs/storage laid on it, and the stub server up with the app pointed at it. Then the app
 * is launched from its launcher activity and driven as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	/**
	 * Shared by every test in a class and stopped once after the last one.
	 */
	static HttpServer server;
	/**
	 * Temporary file the server appends each pushed message to. Push tests read it back.
	 */
	static File pushLog;

	GetNewJoobo2 main;

	@BeforeClass
	public static void startServer() throws IOException {
		pushLog = File.createTempFile("pushes", ".log");
		// Port 0 lets the system choose a free port, and the real port is then read from the
		// server's address.
		server = AppbookServer.start(0, new File("stubs/server/admin_password.txt"), pushLog);
		System.setProperty("appbook.server", "http://127.0.0.1:" + server.getAddress().getPort());
	}

	@AfterClass
	public static void stopServer() {
		server.stop(0);
	}

	@Before
	public void layBulletin() throws IOException {
		// GetNewJoobo2 checks this state, and a test that needs unmounted storage overrides it
		// after this runs.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		final Path from = Paths.get("stubs/storage");
		final Path to = Environment.getExternalStorageDirectory().toPath();
		try (Stream<Path> files = Files.walk(from)) {
			// Files.walk yields each folder before its contents, so target folders exist before
			// files are copied into them.
			for (Path file : (Iterable<Path>) files::iterator) {
				Path target = to.resolve(from.relativize(file).toString());
				if (Files.isDirectory(file)) {
					Files.createDirectories(target);
				} else {
					// REPLACE_EXISTING keeps the copy from throwing when the target file already
					// exists.
					Files.copy(file, target, StandardCopyOption.REPLACE_EXISTING);
				}
			}
		}
	}

	/**
	 * Resolves a path inside the sample bulletin folder. bulletin("").getParentFile() is the app
	 * folder that holds every bulletin folder.
	 */
	static File bulletin(String path) {
		return new File(Environment.getExternalStorageDirectory(), "Android/data/com.jalsarix.npdansung/20261213/" + path);
	}

	GetNewJoobo2 launch() {
		// setup drives the activity through create, start and resume and makes it visible.
		main = Robolectric.buildActivity(GetNewJoobo2.class).setup().get();
		idle();
		return main;
	}

	static void idle() {
		// Runs main-looper tasks due within the next second of the looper's clock, so short
		// animations and delayed posts complete.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
	}

	void showTab(int tab) {
		((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(tab);
		idle();
	}

	/** Taps the tab 1 row with this title and returns what it started once its animation ended. */
	Intent tapRow(String title) {
		ListView list = (ListView) main.findViewById(R.id.listView);
		for (int i = 0; i < list.getCount(); i++) {
			if (title.equals(list.getItemAtPosition(i))) {
				// Scrolls the row into view so that it has a child view. A child's index is its
				// position minus the first visible position.
				list.setSelection(i);
				idle();
				list.performItemClick(list.getChildAt(i - list.getFirstVisiblePosition()), i, i);
				idle();
				// Returns null when nothing was started, and consumes the intent it returns.
				return shadowOf(main).getNextStartedActivity();
			}
		}
		throw new AssertionError("no row " + title);
	}

	/** Taps a tab 2 button and returns what it started once its animation ended. */
	Intent tapButton(int id) {
		main.findViewById(id).performClick();
		idle();
		return shadowOf(main).getNextStartedActivity();
	}

	static <T extends Activity> T open(Class<T> type, Intent intent) {
		// An intent with no component, such as an implicit one, throws here instead of failing the
		// assertion.
		assertTrue("started " + intent, intent.getComponent().getClassName().equals(type.getName()));
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		idle();
		return activity;
	}

	/** Idles the main looper until the app's background work has handed on its result. */
	static void waitFor(Callable<Boolean> done) throws Exception {
		// Polls up to 200 times, 25 ms apart, for about 5 seconds. Each round idles the main
		// looper so results posted from background threads, such as an AsyncTask's onPostExecute,
		// get to run.
		for (int i = 0; i < 200 && !done.call(); i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue("timed out", done.call());
	}

	/** The view an activity set as its content. */
	static View content(Activity activity) {
		// android.R.id.content is the frame that setContentView fills, and its first child is the
		// view the activity passed in.
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	/** The titles of tab 1's rows, in order. */
	List<Object> rows() {
		ListView list = (ListView) main.findViewById(R.id.listView);
		List<Object> rows = new ArrayList<Object>();
		for (int i = 0; i < list.getCount(); i++) {
			rows.add(list.getItemAtPosition(i));
		}
		return rows;
	}

	/** Runs body with the app pointed at a port where no server listens, then points it back. */
	static void withServerDown(Callable<?> body) throws Exception {
		String running = System.getProperty("appbook.server");
		// Binding port 0 and closing at once yields a port that was free a moment ago, so
		// connections to it are normally refused.
		ServerSocket socket = new ServerSocket(0);
		socket.close();
		System.setProperty("appbook.server", "http://127.0.0.1:" + socket.getLocalPort());
		try {
			body.call();
		} finally {
			// Restored in finally, so a failing body cannot leave later tests pointed at the dead
			// port.
			System.setProperty("appbook.server", running);
		}
	}

	static String text(View view) {
		// Fails with ClassCastException unless the view is a TextView or a subclass such as
		// Button.
		return ((android.widget.TextView) view).getText().toString();
	}
}
