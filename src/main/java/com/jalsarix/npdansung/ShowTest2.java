/*
 * Each question is a fresh instance of this activity. It reads the extras name, number and score,
 * builds the question and its choice buttons from that question's file, and on a pick saves the
 * answer. It then starts the next instance with number+1 and the updated score and finishes
 * itself. When a question file cannot be read, the chain ends and the score is shown instead, so
 * the quiz covers the consecutive files from 1.txt onward.
 */
package com.jalsarix.npdansung;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * One quiz question, read from quiz/"number".txt as question#choice#choice...#k (k: the number of
 * the right choice). A picked choice is saved to quiz/"number".aaa and the next question opens with
 * the running score in the "score" extra; past the last question the score is shown.
 */
public class ShowTest2 extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		final String name = getIntent().getStringExtra("name");
		// Both extras arrive as strings and must be integer text. A missing or non-numeric value
		// makes parseInt throw.
		final int number = Integer.parseInt(getIntent().getStringExtra("number"));
		final int score = Integer.parseInt(getIntent().getStringExtra("score"));
		final String quizpath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Android" + File.separator + "data" + File.separator + "com.jalsarix.npdansung" + File.separator + GetNewJoobo2.mostRecentDate + File.separator + "quiz";

		setTitle(name);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		TextView question = new TextView(this);
		question.setTextSize(20);
		layout.addView(question);
		setContentView(layout);

		String lineread = "";
		try {
			// Lines are joined with no separator, so a question spread over several lines keeps
			// its # fields. The platform default charset decodes the file.
			BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(quizpath + "/" + number + ".txt")));
			String c;
			while ((c = br.readLine()) != null) {
				lineread += c;
			}
			br.close();
		} catch (IOException e) {
			// Reaching here means the previous question was the last, so number-1 questions were
			// asked. With number 3 and score 1 this shows 점수: 2문제 중 1문제 정답.
			question.setText("점수: " + (number - 1) + "문제 중 " + score + "문제 정답");
			return;
		}

		// Strips any U+FEFF byte order mark before splitting. For Q#a#b#c#2 the tokens are Q, a,
		// b, c and 2.
		final String[] token = lineread.replace("\ufeff", "").split("#");
		// The last field is the right choice's number, 2 in that example, and it must parse as an
		// integer or onCreate throws.
		final int answer = Integer.parseInt(token[token.length - 1].trim());
		question.setText(number + ". " + token[0].trim());

		// Buttons cover tokens 1 to length-2 and are numbered from 1, the same numbering the
		// answer field uses.
		for (int i = 1; i < token.length - 1; i++) {
			final int choice = i;
			Button button = new Button(this);
			button.setText(choice + ") " + token[i].trim());
			button.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					try {
						// Overwrites this question's answer file with the picked number. A failed
						// write is swallowed and the quiz still moves on.
						FileOutputStream fos = new FileOutputStream(quizpath + "/" + number + ".aaa");
						fos.write(String.valueOf(choice).getBytes());
						fos.close();
					} catch (IOException e) {
					}
					Intent intent = new Intent(ShowTest2.this, ShowTest2.class);
					intent.putExtra("number", String.valueOf(number + 1));
					// The score rises by one only when the picked number equals the answer field.
					intent.putExtra("score", String.valueOf(choice == answer ? score + 1 : score));
					intent.putExtra("name", name);
					startActivity(intent);
					// Finishing keeps one quiz screen on the back stack, so Back cannot return to
					// an answered question.
					finish();
				}
			});
			layout.addView(button);
		}
	}
}
