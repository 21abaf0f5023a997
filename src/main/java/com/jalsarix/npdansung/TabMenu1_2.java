/*
 * Builds a dashboard list whose rows appear only when matching marker files exist in a dated
 * folder on external storage, and turns a row tap into an animation followed by navigation.
 * onCreateView resolves the folder from GetNewJoobo2.mostRecentDate, loads twelve Animation
 * objects with this fragment as their listener, and fills dataArr for MyAdapter. A tap picks an
 * animation by the row's name and starts it on the tapped view. When it finishes, onAnimationEnd
 * identifies the Animation by reference and opens a screen, a video, a quiz, another app or a
 * store page. The animations must be loaded before any row can be tapped.
 */
package com.jalsarix.npdansung;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * Acts as the one listener for all twelve animations, so onAnimationEnd is the only place where a
 * finished tap animation turns into navigation.
 */
public class TabMenu1_2 extends Fragment implements
		Animation.AnimationListener {
	Bitmap bit;
	/**
	 * Rows in display order, handed by reference to mAdapter, so the adapter shows exactly what
	 * onCreateView added.
	 */
	ArrayList<MyData> dataArr;
	MyAdapter mAdapter;
	/**
	 * Also read from inside MyAdapter.getView, which installs the item-click listener on it.
	 */
	ListView list;

	ImageView img;

	/**
	 * One marker file per menu entry, all under Save_Path. Of these, file001 to file006 decide
	 * which rows this list shows.
	 */
	File file001, file002, file003, file004, file005, file006, file007,
			file008, file009, file010, file011, file012;

	/**
	 * Each field holds a separate Animation object, and onAnimationEnd tells them apart by
	 * reference. Two fields loaded from the same resource, such as 1 and 4, therefore still lead
	 * to different screens.
	 */
	Animation animSideDown1, animSideDown2, animSideDown3, animSideDown4,
			animSideDown5, animSideDown6, animSideDown7, animSideDown8,
			animSideDown9, animSideDown10, animSideDown11, animSideDown12;

	/**
	 * Folder that holds the marker files. It is assigned only when external storage is mounted.
	 */
	String Save_Path;

	/**
	 * Runs each time the view is created. It resolves the marker folder, loads and registers the
	 * animations, then adds one row per existing marker file, in a fixed order, plus a blank row
	 * at the end.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.dashlist1, null);

		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			// Example: for a date folder D, this yields <external
			// storage>/Android/data/com.jalsarix.npdansung/D/img/menu1, and the markers are looked
			// up directly inside it.
			Save_Path = Environment.getExternalStorageDirectory()
					.getAbsolutePath() + File.separator + "Android"
					+ File.separator + "data" + File.separator
					+ "com.jalsarix.npdansung" + File.separator
					+ GetNewJoobo2.mostRecentDate + File.separator + "img"
					+ File.separator + "menu1";
		}

		// 메뉴 항목 표시 여부를 정하는 txt파일
		file001 = new File(Save_Path + "/column.txt");
		file002 = new File(Save_Path + "/sbook.txt");
		file003 = new File(Save_Path + "/stext.txt");
		file004 = new File(Save_Path + "/svideo.txt");
		file005 = new File(Save_Path + "/quiz.txt");
		file006 = new File(Save_Path + "/sermonapp.txt");
		file007 = new File(Save_Path + "/church.txt");
		file008 = new File(Save_Path + "/time.txt");
		file009 = new File(Save_Path + "/car.txt");
		file010 = new File(Save_Path + "/tel.txt");
		file011 = new File(Save_Path + "/map.txt");
		file012 = new File(Save_Path + "/manager.txt");

		// xml자원을 읽어서 애니메이션 객체로 만듦
		animSideDown1 = AnimationUtils.loadAnimation(getActivity(),
				R.anim.alpha_translate);

		animSideDown2 = AnimationUtils.loadAnimation(getActivity(),
				R.anim.alpha_translate2);

		animSideDown3 = AnimationUtils.loadAnimation(getActivity(),
				R.anim.scale);

		animSideDown4 = AnimationUtils.loadAnimation(getActivity(),
				R.anim.alpha_translate);

		animSideDown5 = AnimationUtils.loadAnimation(getActivity(),
				R.anim.incorrect_shake);

		animSideDown6 = AnimationUtils.loadAnimation(getActivity(),
				R.anim.slide_down);

		animSideDown7 = AnimationUtils.loadAnimation(getActivity(),
				R.anim.incorrect_shake);

		animSideDown8 = AnimationUtils.loadAnimation(getActivity(),
				R.anim.slide_down);

		animSideDown9 = AnimationUtils.loadAnimation(getActivity(),
				R.anim.alpha_translate);

		animSideDown10 = AnimationUtils.loadAnimation(getActivity(),
				R.anim.alpha_translate2);

		animSideDown11 = AnimationUtils.loadAnimation(getActivity(),
				R.anim.slide_down);

		animSideDown12 = AnimationUtils.loadAnimation(getActivity(),
				R.anim.scale);

		// Registering this fragment on every animation is what routes each finished animation into
		// onAnimationEnd. An animation without a listener would play and lead nowhere.
		animSideDown1.setAnimationListener(this);
		animSideDown2.setAnimationListener(this);
		animSideDown3.setAnimationListener(this);
		animSideDown4.setAnimationListener(this);
		animSideDown5.setAnimationListener(this);
		animSideDown6.setAnimationListener(this);
		animSideDown7.setAnimationListener(this);
		animSideDown8.setAnimationListener(this);
		animSideDown9.setAnimationListener(this);
		animSideDown10.setAnimationListener(this);
		animSideDown11.setAnimationListener(this);
		animSideDown12.setAnimationListener(this);

		list = v.findViewById(R.id.listView);
		img = v.findViewById(R.id.img);

		bit = BitmapFactory.decodeResource(getResources(), R.drawable.p001);
		// A fresh list on every view creation, so coming back to this fragment rebuilds the rows
		// from the files present at that moment.
		dataArr = new ArrayList<MyData>();

		// Rows are added in this fixed order, so a row's position depends on which earlier files
		// exist. With only sbook.txt and quiz.txt present, 주보앱북 is row 0, 성경퀴즈 row 1 and the blank
		// row 2.
		if (file001.exists() == true) {
			dataArr.add(new MyData(BitmapFactory.decodeResource(getResources(),
					R.drawable.p001), "주간칼럼", "우리들의 믿음을 키워줄 신앙이야기"));
		}
		if (file002.exists() == true) {
			dataArr.add(new MyData(BitmapFactory.decodeResource(getResources(),
					R.drawable.p002), "주보앱북", "지난주 설교를 요약한 주보전자책입니다. 한장씩 넘기면서 보실 수 있습니다."));
		}
		if (file003.exists() == true) {
			dataArr.add(new MyData(BitmapFactory.decodeResource(getResources(),
					R.drawable.p003), "지난주설교", "지난주 설교 텍스트입니다."));
		}
		if (file004.exists() == true) {
			dataArr.add(new MyData(BitmapFactory.decodeResource(getResources(),
					R.drawable.p004), "영상", "지난 주 설교영상을 다시 보기 하실 수 있습니다."));
		}
		if (file005.exists() == true) {
			dataArr.add(new MyData(BitmapFactory.decodeResource(getResources(),
					R.drawable.p007), "성경퀴즈", "성경 퀴즈입니다."));
		}
		if (file006.exists() == true) {
			dataArr.add(new MyData(BitmapFactory.decodeResource(getResources(),
					R.drawable.p006), "설교앱", "담임목사님의 전자책설교와 영상를 모아 놓은 설교앱입니다."));
		}
		// Added unconditionally and always last. Its empty name matches none of the labels checked
		// on a tap, so tapping it starts no animation and opens nothing.
		dataArr.add(new MyData(BitmapFactory.decodeResource(getResources(),
				R.drawable.p000), "", ""));

		// The adapter keeps this same dataArr instance and inflates dash_list_item for each row.
		mAdapter = new MyAdapter(getActivity(), R.layout.dash_list_item,
				dataArr);

		// In multiple-choice mode, each tap also toggles the row's checked state in the ListView
		// before the item-click listener runs.
		list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		list.setAdapter(mAdapter);

		return v;
	}

	/**
	 * Called when any of the twelve animations finishes. Each branch compares by reference, and
	 * every field holds a distinct object, so at most one branch runs per call.
	 */
	@Override
	public void onAnimationEnd(Animation animation) {
		// Ends the 주간칼럼 tap by opening Text2.
		if (animation == animSideDown1) {

			Intent intent3 = new Intent(getActivity(), Text2.class);
			startActivity(intent3);
		}
		if (animation == animSideDown2) {
			// The book screen learns which content to show only from the "folder" extra, here
			// "sermon".
			Intent intent3 = new Intent(getActivity(), CurlActivity_Orgbook12.class);
			intent3.putExtra("folder", "sermon");
			startActivity(intent3);
		}
		// Ends the 지난주설교 tap by opening Text2_sermon.
		if (animation == animSideDown3) {
			Intent intent3 = new Intent(getActivity(), Text2_sermon.class);
			startActivity(intent3);
		}

		if (animation == animSideDown4) {
			// If 1.txt is missing or unreadable, the IOException ends this branch and nothing is
			// launched.
			try {

				// The video identifier lives in video/1.txt under the same dated folder as the
				// img/menu1 markers.
				String str = Environment
						.getExternalStorageDirectory().getAbsolutePath()
						+ File.separator + "Android" + File.separator + "data"
						+ File.separator + "com.jalsarix.npdansung"
						+ File.separator + GetNewJoobo2.mostRecentDate
						+ File.separator + "video" + File.separator + "1.txt";

				FileInputStream fi = new FileInputStream(str);

				BufferedReader reader = new BufferedReader(
						new InputStreamReader(fi));

				String line = null;
				String videourl_1 = "";

				// Lines are joined with no separator, so a value split over two lines, "abc" and
				// "def", becomes "abcdef".
				while ((line = reader.readLine()) != null) {
					videourl_1 += line;
				}
				reader.close();

				// Strips every U+FEFF byte-order mark a text editor may write at the start of the
				// file, then trims surrounding whitespace, so the extra carries only the
				// identifier.
				videourl_1 = videourl_1.replace("\uFEFF", "");
				videourl_1 = videourl_1.trim();

				Intent intent = new Intent(getActivity(),
						NewYoutubeActivity.class);
				intent.putExtra("videofilename", videourl_1);
				// Limits the intent to this app's own package.
				intent.setPackage(getActivity().getPackageName());
				startActivity(intent);

			} catch (IOException e) {

			}
		}

		// Ends the 성경퀴즈 tap: clears stored answers from the quiz folder, then starts the quiz from
		// its first question.
		if (animation == animSideDown5) {
			String quizpath = (Environment.getExternalStorageDirectory()
					.getAbsolutePath() + File.separator + "Android"
					+ File.separator + "data" + File.separator
					+ "com.jalsarix.npdansung" + File.separator
					+ GetNewJoobo2.mostRecentDate + File.separator + "quiz" );
			
			// 이전 퀴즈 답안 파일 삭제
			for (int i=0;i<=20;i++){
				// i runs from 0 to 20 inclusive, so the 21 answer files 0.aaa through 20.aaa are
				// removed before a new attempt. Files that do not exist are skipped.
				File file = new File(quizpath + "/" + i + ".aaa");

				if (file.exists() == true) {
					file.delete();
				}
			}	

			// Question number and score are passed as strings, "1" and "0", together with the
			// title shown by ShowTest2.
			Intent intent4 = new Intent(getActivity(), ShowTest2.class);
			intent4.putExtra("number", "1");
			intent4.putExtra("score", "0");
			intent4.putExtra("name", "성경퀴즈");

			startActivity(intent4);

		}
		// Ends the 설교앱 tap by opening a separate app, or its store listing if that app is absent.
		if (animation == animSideDown6) {
			if (isPackageInstalled("com.jalsarix.yookisung",
					getContext().getPackageManager())) {
				// getLaunchIntentForPackage returns the intent for that app's launcher activity.
				Intent intent = getActivity().getPackageManager().getLaunchIntentForPackage(
						"com.jalsarix.yookisung");
				startActivity(intent);

			} else {
				// The market scheme opens an installed store app. If no activity handles it, the
				// ActivityNotFoundException falls back to the store's web page in a browser.
				try {
					 startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.jalsarix.yookisung")));
				} catch (ActivityNotFoundException anfe) {
					 startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.jalsarix.yookisung")));
				}

			}

		}

		// Each image branch builds a full file path under the dated image folder and passes it
		// with a title. ImageViewZoom learns what to show only from the "path" and "name" extras.
		if (animation == animSideDown7) {
			Intent intent9 = new Intent(getActivity(), ImageViewZoom.class);
			intent9.putExtra("path",
					Environment.getExternalStorageDirectory().getAbsolutePath()
							+ File.separator + "Android" + File.separator
							+ "data" + File.separator + "com.jalsarix.npdansung"
							+ File.separator + GetNewJoobo2.mostRecentDate
							+ File.separator + "image" + File.separator
							+ "church.jpg");
			intent9.putExtra("name", "교회 안내");
			startActivity(intent9);
		}

		if (animation == animSideDown8) {
			Intent intent9 = new Intent(getActivity(), ImageViewZoom.class);
			intent9.putExtra("path",
					Environment.getExternalStorageDirectory().getAbsolutePath()
							+ File.separator + "Android" + File.separator
							+ "data" + File.separator + "com.jalsarix.npdansung"
							+ File.separator + GetNewJoobo2.mostRecentDate
							+ File.separator + "image" + File.separator
							+ "time.jpg");

			intent9.putExtra("name", "예배시간 안내");
			startActivity(intent9);

		}

		if (animation == animSideDown9) {
			Intent intent9 = new Intent(getActivity(), ImageViewZoom.class);
			intent9.putExtra("path",
					Environment.getExternalStorageDirectory().getAbsolutePath()
							+ File.separator + "Android" + File.separator
							+ "data" + File.separator + "com.jalsarix.npdansung"
							+ File.separator + GetNewJoobo2.mostRecentDate
							+ File.separator + "image" + File.separator
							+ "car.jpg");

			intent9.putExtra("name", "차량시간 안내");
			startActivity(intent9);
		}

		if (animation == animSideDown10) {
			// The staff list screen is opened with no extras.
			Intent intent9 = new Intent(getActivity(), StaffList2.class);
			startActivity(intent9);
		}
		if (animation == animSideDown11) {

			Intent intent9 = new Intent(getActivity(), ImageViewZoom.class);
			intent9.putExtra("path",
					Environment.getExternalStorageDirectory().getAbsolutePath()
							+ File.separator + "Android" + File.separator
							+ "data" + File.separator + "com.jalsarix.npdansung"
							+ File.separator + GetNewJoobo2.mostRecentDate
							+ File.separator + "image" + File.separator
							+ "map.jpg");

			intent9.putExtra("name", "교회위치 안내");
			startActivity(intent9);
		}
		if (animation == animSideDown12) {
			// Frontpush is opened with no extras.
			Intent intent9 = new Intent(getActivity(), Frontpush.class);
			startActivity(intent9);
		}

	}

	/**
	 * Returns true when getPackageInfo finds the package, and false when it throws
	 * NameNotFoundException. Flag 0 requests no optional package details.
	 */
	private boolean isPackageInstalled(String packagename, PackageManager pm) {
		try {
			pm.getPackageInfo(packagename, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * Nothing happens when an animation starts or repeats. Navigation waits for onAnimationEnd.
	 */
	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

	/**
	 * One row's content: icon, title and subtitle. The name also serves as the key matched when
	 * the row is tapped.
	 */
	class MyData {
		Bitmap myImg;
		String name;
		String description;

		MyData(Bitmap myImg, String name, String description) {
			this.myImg = myImg;
			this.name = name;
			this.description = description;
		}
	}

	/**
	 * Binds MyData rows to dash_list_item views. While binding, it also installs the item-click
	 * listener on the outer ListView.
	 */
	class MyAdapter extends BaseAdapter {
		Context context;
		int layoutId;
		ArrayList<MyData> myDataArr;
		LayoutInflater Inflater;

		MyAdapter(Context context, int layoutId,
				ArrayList<MyData> myDataArr) {
			this.context = context;
			this.layoutId = layoutId;
			this.myDataArr = myDataArr;
			// The inflater is taken from the context passed in, which is the fragment's activity.
			Inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			// One view per MyData entry, the trailing blank row included.
			return myDataArr.size();
		}

		@Override
		public String getItem(int position) {
			// Returns the row's name rather than its MyData object.
			return myDataArr.get(position).name;
		}

		@Override
		public long getItemId(int position) {
			// The position doubles as the id, so ids shift whenever earlier rows are absent.
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {

			// Recycled views arrive non-null and are rebound in place; only new rows are inflated.
			// attachToRoot is false because the ListView adds the view itself.
			if (convertView == null) {
				convertView = Inflater.inflate(layoutId, parent, false);
			}

			ImageView leftImg = convertView
					.findViewById(R.id.left_image);
			leftImg.setImageBitmap(myDataArr.get(position).myImg);
			TextView nameTv = convertView.findViewById(R.id.name_tv);
			nameTv.setText(myDataArr.get(position).name);
			TextView phoneTv = convertView
					.findViewById(R.id.phone_tv);
			// The row's description is shown in the phone_tv text view.
			phoneTv.setText(myDataArr.get(position).description);

			// 항목 이름에 맞는 애니메이션을 시작하고, 끝나면 onAnimationEnd에서 화면 이동
			list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				// Each getView call replaces the list's single item-click listener with an
				// equivalent one. The listener in place at tap time therefore behaves the same
				// whichever row was bound last.
				@Override
				public void onItemClick(AdapterView<?> adapterView, View clickedView,
						int clickedPosition, long id) {

					// The same label chain repeats for each position from 0 to 11; the position
					// only decides which row's name is examined. With at most seven rows in
					// dataArr, taps arrive at positions 0 to 6. Names match with == because rows
					// were built from identical string literals, which Java interns as one object
					// per constant.
					if (clickedPosition == 0) {
						// For the rows this list builds: 주간칼럼 leads to Text2, 주보앱북 to the book
						// screen, 지난주설교 to Text2_sermon, 영상 to the video player, 성경퀴즈 to the quiz
						// and 설교앱 to the other app.
						if (myDataArr.get(clickedPosition).name == "주간칼럼") {
							// The animation plays on the tapped row's view. Navigation happens
							// only once it finishes, in onAnimationEnd.
							clickedView.startAnimation(animSideDown1);
						} else if (myDataArr.get(clickedPosition).name == "주보앱북") {
							clickedView.startAnimation(animSideDown2);
						} else if (myDataArr.get(clickedPosition).name == "지난주설교") {
							clickedView.startAnimation(animSideDown3);
						} else if (myDataArr.get(clickedPosition).name == "영상") {
							clickedView.startAnimation(animSideDown4);
						} else if (myDataArr.get(clickedPosition).name == "성경퀴즈") {
							clickedView.startAnimation(animSideDown5);
						} else if (myDataArr.get(clickedPosition).name == "설교앱") {
							clickedView.startAnimation(animSideDown6);
						} else if (myDataArr.get(clickedPosition).name == "교회안내") {
							clickedView.startAnimation(animSideDown7);
						} else if (myDataArr.get(clickedPosition).name == "예배시간표") {
							clickedView.startAnimation(animSideDown8);
						} else if (myDataArr.get(clickedPosition).name == "차량시간표") {
							clickedView.startAnimation(animSideDown9);
						} else if (myDataArr.get(clickedPosition).name == "교회전화") {
							clickedView.startAnimation(animSideDown10);
						} else if (myDataArr.get(clickedPosition).name == "교회위치") {
							clickedView.startAnimation(animSideDown11);
						} else if (myDataArr.get(clickedPosition).name == "관리자메뉴") {
							clickedView.startAnimation(animSideDown12);
						}
					}

					// Same label-to-animation chain as position 0, applied to the second row.
					if (clickedPosition == 1) {
						if (myDataArr.get(clickedPosition).name == "주간칼럼") {
							clickedView.startAnimation(animSideDown1);
						} else if (myDataArr.get(clickedPosition).name == "주보앱북") {
							clickedView.startAnimation(animSideDown2);
						} else if (myDataArr.get(clickedPosition).name == "지난주설교") {
							clickedView.startAnimation(animSideDown3);
						} else if (myDataArr.get(clickedPosition).name == "영상") {
							clickedView.startAnimation(animSideDown4);
						} else if (myDataArr.get(clickedPosition).name == "성경퀴즈") {
							clickedView.startAnimation(animSideDown5);
						} else if (myDataArr.get(clickedPosition).name == "설교앱") {
							clickedView.startAnimation(animSideDown6);
						} else if (myDataArr.get(clickedPosition).name == "교회안내") {
							clickedView.startAnimation(animSideDown7);
						} else if (myDataArr.get(clickedPosition).name == "예배시간표") {
							clickedView.startAnimation(animSideDown8);
						} else if (myDataArr.get(clickedPosition).name == "차량시간표") {
							clickedView.startAnimation(animSideDown9);
						} else if (myDataArr.get(clickedPosition).name == "교회전화") {
							clickedView.startAnimation(animSideDown10);
						} else if (myDataArr.get(clickedPosition).name == "교회위치") {
							clickedView.startAnimation(animSideDown11);
						} else if (myDataArr.get(clickedPosition).name == "관리자메뉴") {
							clickedView.startAnimation(animSideDown12);
						}
					}

					// The third row exists only when at least two of the six marker files are
					// present.
					if (clickedPosition == 2) {
						if (myDataArr.get(clickedPosition).name == "주간칼럼") {
							clickedView.startAnimation(animSideDown1);
						} else if (myDataArr.get(clickedPosition).name == "주보앱북") {
							clickedView.startAnimation(animSideDown2);
						} else if (myDataArr.get(clickedPosition).name == "지난주설교") {
							clickedView.startAnimation(animSideDown3);
						} else if (myDataArr.get(clickedPosition).name == "영상") {
							clickedView.startAnimation(animSideDown4);
						} else if (myDataArr.get(clickedPosition).name == "성경퀴즈") {
							clickedView.startAnimation(animSideDown5);
						} else if (myDataArr.get(clickedPosition).name == "설교앱") {
							clickedView.startAnimation(animSideDown6);
						} else if (myDataArr.get(clickedPosition).name == "교회안내") {
							clickedView.startAnimation(animSideDown7);
						} else if (myDataArr.get(clickedPosition).name == "예배시간표") {
							clickedView.startAnimation(animSideDown8);
						} else if (myDataArr.get(clickedPosition).name == "차량시간표") {
							clickedView.startAnimation(animSideDown9);
						} else if (myDataArr.get(clickedPosition).name == "교회전화") {
							clickedView.startAnimation(animSideDown10);
						} else if (myDataArr.get(clickedPosition).name == "교회위치") {
							clickedView.startAnimation(animSideDown11);
						} else if (myDataArr.get(clickedPosition).name == "관리자메뉴") {
							clickedView.startAnimation(animSideDown12);
						}
					}

					if (clickedPosition == 3) {
						if (myDataArr.get(clickedPosition).name == "주간칼럼") {
							clickedView.startAnimation(animSideDown1);
						} else if (myDataArr.get(clickedPosition).name == "주보앱북") {
							clickedView.startAnimation(animSideDown2);
						} else if (myDataArr.get(clickedPosition).name == "지난주설교") {
							clickedView.startAnimation(animSideDown3);
						} else if (myDataArr.get(clickedPosition).name == "영상") {
							clickedView.startAnimation(animSideDown4);
						} else if (myDataArr.get(clickedPosition).name == "성경퀴즈") {
							clickedView.startAnimation(animSideDown5);
						} else if (myDataArr.get(clickedPosition).name == "설교앱") {
							clickedView.startAnimation(animSideDown6);
						} else if (myDataArr.get(clickedPosition).name == "교회안내") {
							clickedView.startAnimation(animSideDown7);
						} else if (myDataArr.get(clickedPosition).name == "예배시간표") {
							clickedView.startAnimation(animSideDown8);
						} else if (myDataArr.get(clickedPosition).name == "차량시간표") {
							clickedView.startAnimation(animSideDown9);
						} else if (myDataArr.get(clickedPosition).name == "교회전화") {
							clickedView.startAnimation(animSideDown10);
						} else if (myDataArr.get(clickedPosition).name == "교회위치") {
							clickedView.startAnimation(animSideDown11);
						} else if (myDataArr.get(clickedPosition).name == "관리자메뉴") {
							clickedView.startAnimation(animSideDown12);
						}
					}

					// A fifth row needs at least four marker files present.
					if (clickedPosition == 4) {
						if (myDataArr.get(clickedPosition).name == "주간칼럼") {
							clickedView.startAnimation(animSideDown1);
						} else if (myDataArr.get(clickedPosition).name == "주보앱북") {
							clickedView.startAnimation(animSideDown2);
						} else if (myDataArr.get(clickedPosition).name == "지난주설교") {
							clickedView.startAnimation(animSideDown3);
						} else if (myDataArr.get(clickedPosition).name == "영상") {
							clickedView.startAnimation(animSideDown4);
						} else if (myDataArr.get(clickedPosition).name == "성경퀴즈") {
							clickedView.startAnimation(animSideDown5);
						} else if (myDataArr.get(clickedPosition).name == "설교앱") {
							clickedView.startAnimation(animSideDown6);
						} else if (myDataArr.get(clickedPosition).name == "교회안내") {
							clickedView.startAnimation(animSideDown7);
						} else if (myDataArr.get(clickedPosition).name == "예배시간표") {
							clickedView.startAnimation(animSideDown8);
						} else if (myDataArr.get(clickedPosition).name == "차량시간표") {
							clickedView.startAnimation(animSideDown9);
						} else if (myDataArr.get(clickedPosition).name == "교회전화") {
							clickedView.startAnimation(animSideDown10);
						} else if (myDataArr.get(clickedPosition).name == "교회위치") {
							clickedView.startAnimation(animSideDown11);
						} else if (myDataArr.get(clickedPosition).name == "관리자메뉴") {
							clickedView.startAnimation(animSideDown12);
						}
					}

					if (clickedPosition == 5) {
						if (myDataArr.get(clickedPosition).name == "주간칼럼") {
							clickedView.startAnimation(animSideDown1);
						} else if (myDataArr.get(clickedPosition).name == "주보앱북") {
							clickedView.startAnimation(animSideDown2);
						} else if (myDataArr.get(clickedPosition).name == "지난주설교") {
							clickedView.startAnimation(animSideDown3);
						} else if (myDataArr.get(clickedPosition).name == "영상") {
							clickedView.startAnimation(animSideDown4);
						} else if (myDataArr.get(clickedPosition).name == "성경퀴즈") {
							clickedView.startAnimation(animSideDown5);
						} else if (myDataArr.get(clickedPosition).name == "설교앱") {
							clickedView.startAnimation(animSideDown6);
						} else if (myDataArr.get(clickedPosition).name == "교회안내") {
							clickedView.startAnimation(animSideDown7);
						} else if (myDataArr.get(clickedPosition).name == "예배시간표") {
							clickedView.startAnimation(animSideDown8);
						} else if (myDataArr.get(clickedPosition).name == "차량시간표") {
							clickedView.startAnimation(animSideDown9);
						} else if (myDataArr.get(clickedPosition).name == "교회전화") {
							clickedView.startAnimation(animSideDown10);
						} else if (myDataArr.get(clickedPosition).name == "교회위치") {
							clickedView.startAnimation(animSideDown11);
						} else if (myDataArr.get(clickedPosition).name == "관리자메뉴") {
							clickedView.startAnimation(animSideDown12);
						}
					}

					// Position 6 is reached only when all six marker files exist. It then holds
					// 설교앱, and the blank row follows at 7.
					if (clickedPosition == 6) {
						if (myDataArr.get(clickedPosition).name == "주간칼럼") {
							clickedView.startAnimation(animSideDown1);
						} else if (myDataArr.get(clickedPosition).name == "주보앱북") {
							clickedView.startAnimation(animSideDown2);
						} else if (myDataArr.get(clickedPosition).name == "지난주설교") {
							clickedView.startAnimation(animSideDown3);
						} else if (myDataArr.get(clickedPosition).name == "영상") {
							clickedView.startAnimation(animSideDown4);
						} else if (myDataArr.get(clickedPosition).name == "성경퀴즈") {
							clickedView.startAnimation(animSideDown5);
						} else if (myDataArr.get(clickedPosition).name == "설교앱") {
							clickedView.startAnimation(animSideDown6);
						} else if (myDataArr.get(clickedPosition).name == "교회안내") {
							clickedView.startAnimation(animSideDown7);
						} else if (myDataArr.get(clickedPosition).name == "예배시간표") {
							clickedView.startAnimation(animSideDown8);
						} else if (myDataArr.get(clickedPosition).name == "차량시간표") {
							clickedView.startAnimation(animSideDown9);
						} else if (myDataArr.get(clickedPosition).name == "교회전화") {
							clickedView.startAnimation(animSideDown10);
						} else if (myDataArr.get(clickedPosition).name == "교회위치") {
							clickedView.startAnimation(animSideDown11);
						} else if (myDataArr.get(clickedPosition).name == "관리자메뉴") {
							clickedView.startAnimation(animSideDown12);
						}
					}

					if (clickedPosition == 7) {
						if (myDataArr.get(clickedPosition).name == "주간칼럼") {
							clickedView.startAnimation(animSideDown1);
						} else if (myDataArr.get(clickedPosition).name == "주보앱북") {
							clickedView.startAnimation(animSideDown2);
						} else if (myDataArr.get(clickedPosition).name == "지난주설교") {
							clickedView.startAnimation(animSideDown3);
						} else if (myDataArr.get(clickedPosition).name == "영상") {
							clickedView.startAnimation(animSideDown4);
						} else if (myDataArr.get(clickedPosition).name == "성경퀴즈") {
							clickedView.startAnimation(animSideDown5);
						} else if (myDataArr.get(clickedPosition).name == "설교앱") {
							clickedView.startAnimation(animSideDown6);
						} else if (myDataArr.get(clickedPosition).name == "교회안내") {
							clickedView.startAnimation(animSideDown7);
						} else if (myDataArr.get(clickedPosition).name == "예배시간표") {
							clickedView.startAnimation(animSideDown8);
						} else if (myDataArr.get(clickedPosition).name == "차량시간표") {
							clickedView.startAnimation(animSideDown9);
						} else if (myDataArr.get(clickedPosition).name == "교회전화") {
							clickedView.startAnimation(animSideDown10);
						} else if (myDataArr.get(clickedPosition).name == "교회위치") {
							clickedView.startAnimation(animSideDown11);
						} else if (myDataArr.get(clickedPosition).name == "관리자메뉴") {
							clickedView.startAnimation(animSideDown12);
						}
					}

					if (clickedPosition == 8) {
						if (myDataArr.get(clickedPosition).name == "주간칼럼") {
							clickedView.startAnimation(animSideDown1);
						} else if (myDataArr.get(clickedPosition).name == "주보앱북") {
							clickedView.startAnimation(animSideDown2);
						} else if (myDataArr.get(clickedPosition).name == "지난주설교") {
							clickedView.startAnimation(animSideDown3);
						} else if (myDataArr.get(clickedPosition).name == "영상") {
							clickedView.startAnimation(animSideDown4);
						} else if (myDataArr.get(clickedPosition).name == "성경퀴즈") {
							clickedView.startAnimation(animSideDown5);
						} else if (myDataArr.get(clickedPosition).name == "설교앱") {
							clickedView.startAnimation(animSideDown6);
						} else if (myDataArr.get(clickedPosition).name == "교회안내") {
							clickedView.startAnimation(animSideDown7);
						} else if (myDataArr.get(clickedPosition).name == "예배시간표") {
							clickedView.startAnimation(animSideDown8);
						} else if (myDataArr.get(clickedPosition).name == "차량시간표") {
							clickedView.startAnimation(animSideDown9);
						} else if (myDataArr.get(clickedPosition).name == "교회전화") {
							clickedView.startAnimation(animSideDown10);
						} else if (myDataArr.get(clickedPosition).name == "교회위치") {
							clickedView.startAnimation(animSideDown11);
						} else if (myDataArr.get(clickedPosition).name == "관리자메뉴") {
							clickedView.startAnimation(animSideDown12);
						}
					}

					if (clickedPosition == 9) {
						if (myDataArr.get(clickedPosition).name == "주간칼럼") {
							clickedView.startAnimation(animSideDown1);
						} else if (myDataArr.get(clickedPosition).name == "주보앱북") {
							clickedView.startAnimation(animSideDown2);
						} else if (myDataArr.get(clickedPosition).name == "지난주설교") {
							clickedView.startAnimation(animSideDown3);
						} else if (myDataArr.get(clickedPosition).name == "영상") {
							clickedView.startAnimation(animSideDown4);
						} else if (myDataArr.get(clickedPosition).name == "성경퀴즈") {
							clickedView.startAnimation(animSideDown5);
						} else if (myDataArr.get(clickedPosition).name == "설교앱") {
							clickedView.startAnimation(animSideDown6);
						} else if (myDataArr.get(clickedPosition).name == "교회안내") {
							clickedView.startAnimation(animSideDown7);
						} else if (myDataArr.get(clickedPosition).name == "예배시간표") {
							clickedView.startAnimation(animSideDown8);
						} else if (myDataArr.get(clickedPosition).name == "차량시간표") {
							clickedView.startAnimation(animSideDown9);
						} else if (myDataArr.get(clickedPosition).name == "교회전화") {
							clickedView.startAnimation(animSideDown10);
						} else if (myDataArr.get(clickedPosition).name == "교회위치") {
							clickedView.startAnimation(animSideDown11);
						} else if (myDataArr.get(clickedPosition).name == "관리자메뉴") {
							clickedView.startAnimation(animSideDown12);
						}
					}

					if (clickedPosition == 10) {
						if (myDataArr.get(clickedPosition).name == "주간칼럼") {
							clickedView.startAnimation(animSideDown1);
						} else if (myDataArr.get(clickedPosition).name == "주보앱북") {
							clickedView.startAnimation(animSideDown2);
						} else if (myDataArr.get(clickedPosition).name == "지난주설교") {
							clickedView.startAnimation(animSideDown3);
						} else if (myDataArr.get(clickedPosition).name == "영상") {
							clickedView.startAnimation(animSideDown4);
						} else if (myDataArr.get(clickedPosition).name == "성경퀴즈") {
							clickedView.startAnimation(animSideDown5);
						} else if (myDataArr.get(clickedPosition).name == "설교앱") {
							clickedView.startAnimation(animSideDown6);
						} else if (myDataArr.get(clickedPosition).name == "교회안내") {
							clickedView.startAnimation(animSideDown7);
						} else if (myDataArr.get(clickedPosition).name == "예배시간표") {
							clickedView.startAnimation(animSideDown8);
						} else if (myDataArr.get(clickedPosition).name == "차량시간표") {
							clickedView.startAnimation(animSideDown9);
						} else if (myDataArr.get(clickedPosition).name == "교회전화") {
							clickedView.startAnimation(animSideDown10);
						} else if (myDataArr.get(clickedPosition).name == "교회위치") {
							clickedView.startAnimation(animSideDown11);
						} else if (myDataArr.get(clickedPosition).name == "관리자메뉴") {
							clickedView.startAnimation(animSideDown12);
						}
					}

					// Highest position checked. Any later row would get no animation.
					if (clickedPosition == 11) {
						if (myDataArr.get(clickedPosition).name == "주간칼럼") {
							clickedView.startAnimation(animSideDown1);
						} else if (myDataArr.get(clickedPosition).name == "주보앱북") {
							clickedView.startAnimation(animSideDown2);
						} else if (myDataArr.get(clickedPosition).name == "지난주설교") {
							clickedView.startAnimation(animSideDown3);
						} else if (myDataArr.get(clickedPosition).name == "영상") {
							clickedView.startAnimation(animSideDown4);
						} else if (myDataArr.get(clickedPosition).name == "성경퀴즈") {
							clickedView.startAnimation(animSideDown5);
						} else if (myDataArr.get(clickedPosition).name == "설교앱") {
							clickedView.startAnimation(animSideDown6);
						} else if (myDataArr.get(clickedPosition).name == "교회안내") {
							clickedView.startAnimation(animSideDown7);
						} else if (myDataArr.get(clickedPosition).name == "예배시간표") {
							clickedView.startAnimation(animSideDown8);
						} else if (myDataArr.get(clickedPosition).name == "차량시간표") {
							clickedView.startAnimation(animSideDown9);
						} else if (myDataArr.get(clickedPosition).name == "교회전화") {
							clickedView.startAnimation(animSideDown10);
						} else if (myDataArr.get(clickedPosition).name == "교회위치") {
							clickedView.startAnimation(animSideDown11);
						} else if (myDataArr.get(clickedPosition).name == "관리자메뉴") {
							clickedView.startAnimation(animSideDown12);
						}
					}

				}
			});

			// The same, now rebound, view is returned for the ListView to display at this
			// position.
			return convertView;
		}
	}

	/**
	 * Only calls through. Rows are rebuilt when the view is created, not on resume.
	 */
	@Override
	public void onResume() {
		super.onResume();

	}

	/**
	 * Only calls through. All view setup happens in onCreateView.
	 */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

}
