/*
 * Opens the video link from the videofilename extra in a WebView with JavaScript enabled, which
 * embedded players need.
 */
package com.jalsarix.npdansung;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Plays the sermon video whose link comes in "videofilename", in the framework's WebView. */
public class NewYoutubeActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		WebView webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		// Without a WebViewClient, page navigations would leave the app for an outside browser.
		webView.setWebViewClient(new WebViewClient());
		webView.setWebChromeClient(new WebChromeClient());
		setContentView(webView);
		webView.loadUrl(getIntent().getStringExtra("videofilename"));
	}
}
