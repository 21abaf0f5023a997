package com.jalsarix.npdansung;

import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class Text extends AppCompatActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.text2);
		
		try{
		    String line1="";  

		    String Save_Path1= Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Android" + File.separator +"data"+ File.separator + "com.jalsarix.npdansung"+ File.separator +GetNewJoobo.mostRecentDate+ File.separator + "column" + File.separator + "title.txt";

	        BufferedReader bufReader2 = new BufferedReader(new InputStreamReader(new FileInputStream(Save_Path1)));

		    String line12="";

	      while((line12 = bufReader2.readLine()) != null) {
	    	  line1 += line12 + "\n";
		    }//while
		    bufReader2.close();

	      Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
	      setSupportActionBar(toolbar);
	      setTitle(line1.substring(0, line1.length() - 2));
	      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

		    
		    String line2="";
		    

	      String Save_Path2= Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Android" + File.separator +"data"+ File.separator + "com.jalsarix.npdansung"+ File.separator + GetNewJoobo.mostRecentDate+ File.separator+"column"+File.separator+"text.txt";

	        BufferedReader bufReader3 = new BufferedReader(new InputStreamReader(new FileInputStream(Save_Path2)));


		    String line13="";
		    while((line13 = bufReader3.readLine()) != null) {
		    	line2 += line13 + "\n";
		    }//while
		    bufReader3.close();

		    line2=line2.replace("#", "");

	      CharacterWrapTextView textview= (CharacterWrapTextView) findViewById(R.id.text);
	      
     	  line2 = line2.replace("$", "\n");
	      
	      textview.setText(line2.trim());
	      

		}catch (IOException e) {
	        Log.e("Log", e.getLocalizedMessage());
	    }//catch (IOException e)
		
	}//protected void onCreate(Bundle savedInstanceState) 

	public boolean onSupportNavigateUp(){
	    onBackPressed();
	    return true;
	}
	
}//public class Text extends AppCompatActivity
