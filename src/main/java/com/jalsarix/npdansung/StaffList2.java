/*
 * Reads the phone list of the newest bulletin into MyArrList, one map per usable line. It shows
 * the list through a SimpleAdapter that binds the keys name and phone to two TextViews in each
 * row. A tap looks up the same list by position and opens the dialer with that phone.
 */
package com.jalsarix.npdansung;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;

/** The church's phone list from tel/list.txt, one name#phone a line; a tap opens the dialer. */
public class StaffList2 extends AppCompatActivity {

	/**
	 * Shared by the adapter and the click listener, so a row's position indexes it directly.
	 */
	final ArrayList<HashMap<String, String>> MyArrList = new ArrayList<HashMap<String, String>>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("전화걸기");

		String Save_Path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Android" + File.separator + "data" + File.separator + "com.jalsarix.npdansung" + File.separator + GetNewJoobo2.mostRecentDate + File.separator + "tel" + File.separator + "list.txt";
		try {
			// If the file is missing or unreadable, the catch leaves whatever was read so far,
			// possibly nothing, and the screen still opens with that list.
			BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(Save_Path)));
			String line;
			while ((line = br.readLine()) != null) {
				// Strips any U+FEFF and splits on #. The line x # 1 gives name x and phone 1 after
				// trimming.
				String[] token = line.replace("\ufeff", "").split("#");
				// Skips blank lines and lines without #. Fields past the second are ignored.
				if (token.length < 2) {
					continue;
				}
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("name", token[0].trim());
				map.put("phone", token[1].trim());
				MyArrList.add(map);
			}
			br.close();
		} catch (IOException e) {
		}

		ListView list = new ListView(this);
		list.setAdapter(new SimpleAdapter(this, MyArrList, R.layout.dash_list_item,
				new String[] { "name", "phone" }, new int[] { R.id.name_tv, R.id.phone_tv }));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// ACTION_DIAL only fills in the dialer and places no call, so no call permission
				// is needed.
				startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + MyArrList.get(position).get("phone"))));
			}
		});
		setContentView(list);
	}
}
