/*
 * Shows the sermon's title and text from the sermon subfolder under GetNewJoobo2.mostRecentDate on
 * external storage, processed the same way as the column screens. The title file is read before
 * the toolbar is installed, and any IOException silently ends setup.
 */
package com.jalsarix.npdansung;

import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class Text2_sermon extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.text2);
		
		// A failure on title.txt leaves no toolbar and no body; a failure on text.txt leaves the
		// title set but the body unchanged.
		try{
		    String title="";  

		    String titlePath= Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Android" + File.separator +"data"+ File.separator + "com.jalsarix.npdansung"+ File.separator +GetNewJoobo2.mostRecentDate+ File.separator + "sermon" + File.separator + "title.txt";

	        BufferedReader titleReader = new BufferedReader(new InputStreamReader(new FileInputStream(titlePath)));
	        
		    String line;
	      // Appending a newline to each line means the title always ends in one once any line is
	      // read.
	      while((line = titleReader.readLine()) != null) {
	    	  title += line + "\n";
		    }//while
		    titleReader.close();

            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            // Cuts two characters from the end, the trailing newline included; an empty title file
            // makes substring throw StringIndexOutOfBoundsException, which this IOException catch
            // does not handle.
            setTitle(title.substring(0, title.length() - 2));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

		    String text="";

	        String textPath= Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Android" + File.separator +"data"+ File.separator + "com.jalsarix.npdansung"+ File.separator + GetNewJoobo2.mostRecentDate+ File.separator+"sermon"+File.separator+"text.txt";

	        BufferedReader textReader = new BufferedReader(new InputStreamReader(new FileInputStream(textPath)));


		    while((line = textReader.readLine()) != null) {
		    	text += line + "\n";
		    }//while
		    textReader.close();

		    // Removes '#', then maps '$' to line breaks, and trim drops the final appended
		    // newline; for example, "Q$R#" yields "Q" and "R" on separate lines.
		    text=text.replace("#", "");

	        CharacterWrapTextView textview= findViewById(R.id.text);
	        
       	    text = text.replace("$", "\n");
	        
	        textview.setText(text.trim());
	        

		}catch (IOException e) {
	    }

	}

	/**
	 * Up arrow performs Back and reports the navigation handled.
	 */
	public boolean onSupportNavigateUp(){
	    onBackPressed();
	    return true;
	}

}
