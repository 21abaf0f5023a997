/*
 * Runs first and sets the shared static mostRecentDate, which the other screens use to build their
 * storage paths. It scans the app's folder on external storage for all-digit directory names and
 * keeps the greatest one. Then it shows a tab host whose two tabs hold the TabMenu1_2 and
 * TabMenu2_2 fragments.
 */
package com.jalsarix.npdansung;

import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import java.io.File;

/**
 * Launcher. Picks the newest bulletin folder (folders are named by date, e.g. 20261213, so the
 * greatest name is the newest) and shows the two menu tabs.
 */
public class GetNewJoobo2 extends AppCompatActivity {

	/**
	 * Null when storage is not mounted, the folder is missing, or no all-digit directory exists.
	 * Every launch overwrites it, including with null.
	 */
	public static String mostRecentDate;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		String newest = null;
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Android" + File.separator + "data" + File.separator + "com.jalsarix.npdansung");
			String[] names = dir.list();
			// File.list gives null when the folder is missing or cannot be read, and the loop is
			// then skipped.
			if (names != null) {
				for (String name : names) {
					// Compares names as strings. Among the entries 123, 124 and files, files fails
					// the digit test and 124 is kept.
					if (name.matches("\\d+") && new File(dir, name).isDirectory() && (newest == null || name.compareTo(newest) > 0)) {
						newest = name;
					}
				}
			}
		}
		mostRecentDate = newest;

		FragmentTabHost tabHost = new FragmentTabHost(this);
		// setup must come before addTab, which throws without it. The container id is generated
		// because no layout supplies one.
		tabHost.setup(this, getSupportFragmentManager(), View.generateViewId());
		tabHost.addTab(tabHost.newTabSpec("tab1").setIndicator("말씀"), TabMenu1_2.class, null);
		tabHost.addTab(tabHost.newTabSpec("tab2").setIndicator("주보"), TabMenu2_2.class, null);
		setContentView(tabHost);
	}
}
