/*
 * Builds a text box, a send button and a result line in code. A click starts an AsyncTask that
 * sends the typed text to the server's push script off the main thread. The task's outcome is
 * written to the result line back on the main thread. The two fields are the state shared between
 * the click handler and the task.
 */
package com.jalsarix.npdansung;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.net.URLEncoder;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * The admin's push screen: the typed message goes to the server's push script, which sends it on
 * to the phones; the screen says whether the server took it.
 */
public class CustomPush extends AppCompatActivity {

	EditText message;
	TextView result;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("관리자 메뉴");

		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		message = new EditText(this);
		message.setHint("보낼 메시지");
		Button send = new Button(this);
		send.setText("보내기");
		result = new TextView(this);
		layout.addView(message);
		layout.addView(send);
		layout.addView(result);
		setContentView(layout);

		send.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Each click starts a new task with the text as it stands at that moment, and
				// nothing stops several sends from overlapping.
				new SendPush().execute(message.getText().toString());
			}
		});
	}

	private class SendPush extends AsyncTask<String, Void, Boolean> {
		@Override
		protected Boolean doInBackground(String... text) {
			DefaultHttpClient client = new DefaultHttpClient();
			try {
				// The server base comes from the appbook.server system property, which tests point
				// at a local server. Encoding the message as UTF-8 keeps spaces, # and Korean text
				// intact in the query.
				String url = System.getProperty("appbook.server", "https://appbook.example") + "/smartappbook/push/send.php?message=" + URLEncoder.encode(text[0], "UTF-8");
				// Only HTTP 200 counts as sent. Any other status, or an IOException from
				// connecting or reading, gives false.
				return client.execute(new HttpGet(url)).getStatusLine().getStatusCode() == 200;
			} catch (IOException e) {
				return false;
			} finally {
				// Runs on success and on failure, releasing the client's connections either way.
				client.getConnectionManager().shutdown();
			}
		}

		@Override
		protected void onPostExecute(Boolean sent) {
			// onPostExecute runs on the main thread, so it may touch the view.
			result.setText(sent ? "전송되었습니다" : "전송 실패");
		}
	}
}
