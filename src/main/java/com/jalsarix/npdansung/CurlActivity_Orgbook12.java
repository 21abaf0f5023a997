/*
 * Shows the numbered page images of one folder in the newest bulletin, one page per screen, in a
 * ViewPager built in code. onCreate first fills pages from storage, and the anonymous adapter then
 * reads that list for the page count and for each page's file. The list is never changed after
 * onCreate, so the count the adapter reports stays valid. Each page view is made when the pager
 * asks for it and removed when the pager drops it.
 */
package com.jalsarix.npdansung;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;
import java.util.ArrayList;

/**
 * The appbook: the page images 1.jpg, 2.jpg, ... of the folder named by the "folder" extra in the
 * newest bulletin, one page at a time, turned page by page.
 */
public class CurlActivity_Orgbook12 extends AppCompatActivity {

	/**
	 * Page files in page order: index 0 is 1.jpg, index 1 is 2.jpg, and so on.
	 */
	ArrayList<File> pages = new ArrayList<File>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Depends on GetNewJoobo2.mostRecentDate, which the launcher sets in its onCreate before
		// this screen can be opened.
		String folder = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Android" + File.separator + "data" + File.separator + "com.jalsarix.npdansung" + File.separator + GetNewJoobo2.mostRecentDate + File.separator + getIntent().getStringExtra("folder");
		// Stops at the first missing number. With 1.jpg, 2.jpg and 4.jpg present, only two pages
		// load, and with no 1.jpg the pager is empty.
		for (int i = 1; new File(folder, i + ".jpg").exists(); i++) {
			pages.add(new File(folder, i + ".jpg"));
		}

		ViewPager pager = new ViewPager(this);
		// A pager created in code has no id from a layout, and ViewPager needs one to save and
		// restore its current page.
		pager.setId(View.generateViewId());
		pager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return pages.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				// instantiateItem returns the ImageView itself as the page key, so identity is the
				// match.
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				ImageView page = new ImageView(CurlActivity_Orgbook12.this);
				// Decodes the full file each time a page is made. The pager keeps only pages near
				// the current one and destroys the rest, which bounds how many bitmaps are held.
				page.setImageBitmap(BitmapFactory.decodeFile(pages.get(position).getAbsolutePath()));
				container.addView(page);
				return page;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				// Removes exactly the view that instantiateItem added for this position.
				container.removeView((View) object);
			}
		});
		setContentView(pager);
	}
}
