/*
 * Shows a nine-button menu fragment whose first seven labels come from a '#'-separated
 * menutitle.txt on external storage, while the last two labels are fixed. A click only starts that
 * button's animation, and the real action runs later in onAnimationEnd, which finds the button by
 * comparing the finished Animation with the stored instances. Buttons one to seven open
 * ImageViewZoom on the matching menuN.jpg, button eight opens StaffList2, and button nine runs
 * FetchAdminPassword. That task loads a password through getJSONUrl and hands it to
 * askUserPassword, with fail showing errors. The menu fields set in onCreateView are read again in
 * onAnimationEnd, so they must be filled before any click.
 */
package com.jalsarix.npdansung;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class TabMenu2_2 extends Fragment implements AnimationListener{
	
	/**
	 * Full path of menutitle.txt, assigned only when external storage is mounted; otherwise it
	 * stays null, opening it throws NullPointerException, and the catch in onCreateView absorbs
	 * that.
	 */
	String Save_Path;
	private View panel;
	/**
	 * One Animation object per button, even where the same resource is loaded more than once
	 * (incorrect_shake for 5 and 7, slide_down for 6, 8 and 9), because onAnimationEnd tells
	 * buttons apart by object identity and shared instances could not be distinguished.
	 */
	Animation animSideDown1, animSideDown2, animSideDown3, animSideDown4, animSideDown5, animSideDown6, animSideDown7, animSideDown8, animSideDown9;
	/**
	 * Labels parsed from menutitle.txt in token order, also sent as the 'name' extra to
	 * ImageViewZoom; any not reached by parsing stay null.
	 */
	String menu1; String menu2; String menu3; String menu4; String menu5; String menu6; String menu7;
	
	@Override
	   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	      View v = inflater.inflate(R.layout.frag_layout_41, null);
	  
	     panel = v.findViewById(R.id.panel01);
	     
	     // 메뉴2번 이름을 menutitle.txt 파일에서 읽어오기 ('#'으로 구분)
	     
	     if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
	   	{
		   	// Same folder that onAnimationEnd later uses for menu1.jpg to menu7.jpg, keyed by
		   	// GetNewJoobo2.mostRecentDate at the moment the view is created.
		   	Save_Path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Android" + File.separator +"data"+ File.separator + "com.jalsarix.npdansung"+ File.separator + GetNewJoobo2.mostRecentDate + File.separator+ "img"+ File.separator+ "menu2"+File.separator +"menutitle.txt";
	   	}
	    // Every failure is swallowed, whether from a missing file, unmounted storage (null path)
	    // or fewer than seven tokens; titles parsed before the failure keep their values, the rest
	    // stay null, and the buttons are still wired below.
	    try {
			FileInputStream fis = new FileInputStream(Save_Path);
			BufferedReader br = new BufferedReader(new InputStreamReader(fis));
			String lineread = "";
			String c;
			// Lines are joined with no separator, so only the '#' markers split titles; for
			// example, lines "A#B" and "#C#D#E#F#G" give "A#B#C#D#E#F#G", which is seven tokens.
			while ((c = br.readLine()) != null) {
				lineread += c;
			}
			br.close();
			String title;
			String[] token = lineread.split("#");
			title = token[0];
			// Removes a U+FEFF byte-order mark, which a file saved with one carries at the start
			// of the first token, before trimming surrounding whitespace; the same cleanup is
			// repeated for each of the seven tokens.
			title = title.replace("\ufeff", "");
			menu1 = title.trim();

			title = token[1];
			title = title.replace("\ufeff", "");
			menu2 = title.trim();

			title = token[2];
			title = title.replace("\ufeff", "");
			menu3 = title.trim();

			title = token[3];
			title = title.replace("\ufeff", "");
			menu4 = title.trim();
			
			title = token[4];
			title = title.replace("\ufeff", "");
			menu5 = title.trim();
			
			title = token[5];
			title = title.replace("\ufeff", "");
			menu6 = title.trim();
			
			title = token[6];
			title = title.replace("\ufeff", "");
			menu7 = title.trim();
	    	
	    }
	    catch (IOException | ArrayIndexOutOfBoundsException | NullPointerException e) {
		}
	    
	     // The panel slides in each time the view is built; no listener is set on this animation,
	     // so its end never reaches onAnimationEnd.
	     Animation translateLeftAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.translate_left22);
	     
	    panel.setVisibility(View.VISIBLE);
	    panel.startAnimation(translateLeftAnim);
	    
	    
	      Button btndash1 = v.findViewById(R.id.btndash1);
	      Button btndash2 = v.findViewById(R.id.btndash2);
	      Button btndash3 = v.findViewById(R.id.btndash3);
	      Button btndash4 = v.findViewById(R.id.btndash4);
	      Button btndash5 = v.findViewById(R.id.btndash5);
	      Button btndash6 = v.findViewById(R.id.btndash6);
	      Button btndash7 = v.findViewById(R.id.btndash7);
	      Button btndash8 = v.findViewById(R.id.btndash8);
	      Button btndash9 = v.findViewById(R.id.btndash9);
	      
	      btndash1.setText(menu1);
	      btndash2.setText(menu2);
	      btndash3.setText(menu3);
	      btndash4.setText(menu4);
	      btndash5.setText(menu5);
	      btndash6.setText(menu6);
	      btndash7.setText(menu7);
	      // The last two labels are fixed strings, and their actions in onAnimationEnd are not
	      // image views.
	      btndash8.setText("전화걸기");
	      btndash9.setText("관리자메뉴");
	      
	    
		animSideDown1 = AnimationUtils.loadAnimation(getActivity(), R.anim.alpha_translate);
		animSideDown2 = AnimationUtils.loadAnimation(getActivity(),	R.anim.alpha_translate2);
		animSideDown3 = AnimationUtils.loadAnimation(getActivity(), R.anim.scale);
		animSideDown4 = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate);
		animSideDown5 = AnimationUtils.loadAnimation(getActivity(), R.anim.incorrect_shake);
		animSideDown6 = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_down);
		animSideDown7 = AnimationUtils.loadAnimation(getActivity(), R.anim.incorrect_shake);
		animSideDown8 = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_down);
		animSideDown9 = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_down);
		
		// The fragment listens to all nine, so the end of any button animation arrives at
		// onAnimationEnd.
		animSideDown1.setAnimationListener(this);
		animSideDown2.setAnimationListener(this);
		animSideDown3.setAnimationListener(this);
		animSideDown4.setAnimationListener(this);
		animSideDown5.setAnimationListener(this);
		animSideDown6.setAnimationListener(this);
		animSideDown7.setAnimationListener(this);
		animSideDown8.setAnimationListener(this);
		animSideDown9.setAnimationListener(this);
		
		// Clicks never act directly; each one only starts its button's animation, and the action
		// waits for that animation to end.
		btndash1.setOnClickListener(new OnClickListener() {
					
			public void onClick(View v) {
				btndash1.startAnimation(animSideDown1);	
			}
		});
			
		btndash2.setOnClickListener(new OnClickListener() {
				
			public void onClick(View v) {
				btndash2.startAnimation(animSideDown2);		
			}
		});
			
		btndash3.setOnClickListener(new OnClickListener() {
				
			public void onClick(View v) {
				btndash3.startAnimation(animSideDown3);
			}
		});
			
		btndash4.setOnClickListener(new OnClickListener() {
				
			public void onClick(View v) {
				btndash4.startAnimation(animSideDown4);	
			}
		});
		
		btndash5.setOnClickListener(new OnClickListener() {
					
					public void onClick(View arg0) {
				   btndash5.startAnimation(animSideDown5);
					}
		});
		
		btndash6.setOnClickListener(new OnClickListener() {
					
					public void onClick(View arg0) {
					btndash6.startAnimation(animSideDown6);
					}
		});
		
		btndash7.setOnClickListener(new OnClickListener() {
					
					public void onClick(View arg0) {
					btndash7.startAnimation(animSideDown7);
					}
		});
		
		btndash8.setOnClickListener(new OnClickListener() {
					
					public void onClick(View arg0) {
					btndash8.startAnimation(animSideDown8);
					}
		});
		
		btndash9.setOnClickListener(new OnClickListener() {
					
					public void onClick(View arg0) {
					btndash9.startAnimation(animSideDown9);
					}
		});
	     
	     return v;
		 }
	
	/**
	 * Dispatches by reference comparison against the nine fields. For buttons one to seven it
	 * passes 'path' as menuN.jpg next to menutitle.txt and 'name' as menuN; for example, ending
	 * animSideDown3 opens img/menu2/menu3.jpg titled with menu3.
	 */
	public void onAnimationEnd(Animation animation) {

		if (animation == animSideDown1) {
			
			Intent i = new Intent(getActivity(), ImageViewZoom.class);
    	
			// Rebuilt from GetNewJoobo2.mostRecentDate when the animation ends, so it follows that
			// field's current value rather than reusing Save_Path.
			i.putExtra("path",Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Android" + File.separator +"data"+ File.separator + "com.jalsarix.npdansung"+ File.separator + GetNewJoobo2.mostRecentDate + File.separator+ "img"+ File.separator+ "menu2"+File.separator+"menu1.jpg");
			i.putExtra("name",menu1);
    	
			startActivity(i);
		}
		
		else if (animation == animSideDown2){
		
				Intent i = new Intent(getActivity(), ImageViewZoom.class);
		    	
				i.putExtra("path",Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Android" + File.separator +"data"+ File.separator + "com.jalsarix.npdansung"+ File.separator + GetNewJoobo2.mostRecentDate + File.separator+ "img"+ File.separator+ "menu2"+File.separator+"menu2.jpg");
				i.putExtra("name",menu2);
		    	
				startActivity(i);
		}
			
		else if (animation == animSideDown3) {
			
			Intent i = new Intent(getActivity(), ImageViewZoom.class);
	    	
			i.putExtra("path",Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Android" + File.separator +"data"+ File.separator + "com.jalsarix.npdansung"+ File.separator + GetNewJoobo2.mostRecentDate + File.separator+ "img"+ File.separator+ "menu2"+File.separator+"menu3.jpg");
			i.putExtra("name",menu3);
	    	
			startActivity(i);
		}
			
		else if (animation == animSideDown4){
			
			Intent i = new Intent(getActivity(), ImageViewZoom.class);
		    	
			i.putExtra("path",Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Android" + File.separator +"data"+ File.separator + "com.jalsarix.npdansung"+ File.separator + GetNewJoobo2.mostRecentDate + File.separator+ "img"+ File.separator+ "menu2"+File.separator+"menu4.jpg");
			i.putExtra("name",menu4);
		    	
			startActivity(i);
			
		}
		
		else if (animation == animSideDown5){
			
			Intent i = new Intent(getActivity(), ImageViewZoom.class);
		    	
			i.putExtra("path",Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Android" + File.separator +"data"+ File.separator + "com.jalsarix.npdansung"+ File.separator + GetNewJoobo2.mostRecentDate + File.separator+ "img"+ File.separator+ "menu2"+File.separator+"menu5.jpg");
			i.putExtra("name",menu5);
		    	
			startActivity(i);
			
		}
		
		else if (animation == animSideDown6){
		
			Intent i = new Intent(getActivity(), ImageViewZoom.class);
	    	
			i.putExtra("path",Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Android" + File.separator +"data"+ File.separator + "com.jalsarix.npdansung"+ File.separator + GetNewJoobo2.mostRecentDate + File.separator+ "img"+ File.separator+ "menu2"+File.separator+"menu6.jpg");
			i.putExtra("name",menu6);
	    	
			startActivity(i);
			
		}
		
		else if (animation == animSideDown7){
			
			Intent i = new Intent(getActivity(), ImageViewZoom.class);
		    	
			i.putExtra("path",Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Android" + File.separator +"data"+ File.separator + "com.jalsarix.npdansung"+ File.separator + GetNewJoobo2.mostRecentDate + File.separator+ "img"+ File.separator+ "menu2"+File.separator+"menu7.jpg");
			i.putExtra("name",menu7);
		    	
			startActivity(i);
			
		}
						
		else if (animation == animSideDown8) {
			// Button eight opens StaffList2 with no extras.
			Intent i = new Intent(getActivity(), StaffList2.class);
			startActivity(i);
			
		}
		
		else if (animation == animSideDown9) {
	    	// A new task is created on every press, because an AsyncTask instance can be executed
	    	// only once.
	    	new FetchAdminPassword().execute();
		}
	}
	
   /**
    * Fetches the admin password on a worker thread and then shows either the prompt or an error on
    * the UI thread; password stays null unless at least one array element with 'mp49' is parsed.
    */
   private class FetchAdminPassword extends AsyncTask<Void, Void, Void> {
		ArrayList<HashMap<String, String>> MyArrList;
		String password;
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}
		@Override
		protected Void doInBackground(Void... arg0) {
			
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
				StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
						.permitAll().build();
				StrictMode.setThreadPolicy(policy);
			}
	    	   try {
	    		    // getJSONUrl returns an empty string on a non-200 reply or an I/O error; new
	    		    // JSONArray("") then throws JSONException, which leaves password null.
	    		    String jsonStr = getJSONUrl(System.getProperty("appbook.server", "https://appbook.example") + "/smartappbook/admin_password/getJSON_ver.php");
	    		    JSONArray jsonarray = new JSONArray(jsonStr);
	    		    for (int i = 0; i < jsonarray.length(); i++) {
	    		        JSONObject jsonobject = jsonarray.getJSONObject(i);
	    		        // Each element overwrites password, so the last object read wins; a
	    		        // missing key throws JSONException and ends the loop, keeping any value
	    		        // taken from earlier elements.
	    		        password =  jsonobject.getString("mp49");
	    		    }
	    		} catch (JSONException e) {
	    		    e.printStackTrace();
	    		}//try, catch
	    	    return null;
		}//protected Void doInBackground()

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// Runs on the UI thread, which both dialogs need; a null password means nothing usable
			// was read, so the failure message replaces the prompt.
			if (password == null)
				fail("비밀번호 읽기 실패");
			else
				askUserPassword(password);
		}
	}//private class FetchAdminPassword extends AsyncTask<Void, Void, Void>
   
   /**
    * Required by AnimationListener; nothing is done at repeat or start, and all work happens at
    * the end.
    */
   public void onAnimationRepeat(Animation arg0) {
	}
	public void onAnimationStart(Animation arg0) {
	}
	
	/**
	 * Does a blocking GET and returns the body with its line breaks dropped, since lines are
	 * appended without separators; any status other than 200, or a protocol or I/O error, yields
	 * an empty string. It runs here from doInBackground, off the UI thread.
	 */
	public String getJSONUrl(String url) {
		StringBuilder str = new StringBuilder();
		HttpClient client = new DefaultHttpClient();
		HttpGet httpGet = new HttpGet(url);
		try {
			HttpResponse response = client.execute(httpGet);
			StatusLine statusLine = response.getStatusLine();
			int statusCode = statusLine.getStatusCode();
			if (statusCode == 200) { // Download OK
				HttpEntity entity = response.getEntity();
				InputStream content = entity.getContent();
				BufferedReader reader = new BufferedReader(new InputStreamReader(content));
				String line;
				while ((line = reader.readLine()) != null) {
					str.append(line);
				}
				reader.close();
			} 
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Runs after success and after caught errors alike, so a fresh DefaultHttpClient is made
		// per call and its connections are released before returning.
		client.getConnectionManager().shutdown();
		return str.toString();	
	}//public String getJSONUrl(String url)
   
   /**
    * Compares the typed text with the fetched password using exact, case-sensitive equals; a match
    * opens CustomPush and a mismatch calls fail. Cancel has no listener, so it only dismisses the
    * dialog.
    */
   public void askUserPassword(final String password) {
	    final EditText editText = new EditText(getActivity());
	    editText.setHint("비밀번호 입력");
	    new AlertDialog.Builder(getActivity() , AlertDialog.THEME_DEVICE_DEFAULT_LIGHT).setTitle("관리자 메뉴").setView(editText).setMessage("관리자 비밀번호를 입력해주세요")
	        .setPositiveButton("확인", new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface dialog, int which) {
	            	if (editText.getText().toString().equals(password)) {
						Intent i = new Intent(getActivity(), CustomPush.class);
						startActivity(i);
					}//if 
					else {
						fail("비밀번호가 일치하지 않습니다");
					}//else
	            }//public void onClick(DialogInterface dialog, int which)
	        }).setNegativeButton("취소", null).show();
	    
	}//public void askUserPassword(final String password)
   
   /**
    * The dialog cannot be closed by Back or an outside touch; only the OK button closes it, and
    * its listener does nothing else. Callers run on the UI thread (onPostExecute and a dialog
    * click).
    */
   public void fail(String message) {
		new AlertDialog.Builder(getActivity(), AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
				.setTitle("관리자 메뉴")
				.setMessage(message)
				.setCancelable(false)
				.setPositiveButton("확인",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
							}
						}).show();
		return;
	}//public void fail(String message)
   
}//public class TabMenu2_2 extends Fragment
