/*
 * Shows one image file under a given title and handles double taps. Touches on the ImageView are
 * passed to a GestureDetector, whose double-tap handler toggles the view's scale around the tapped
 * point.
 */
package com.jalsarix.npdansung;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.ImageView;

/** Shows the image file at "path" under the title "name"; a double tap zooms in and out. */
public class ImageViewZoom extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(getIntent().getStringExtra("name"));

		final ImageView image = new ImageView(this);
		image.setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("path")));
		setContentView(image);

		final GestureDetector detector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDoubleTap(MotionEvent e) {
				// Any scale other than exactly 1 goes back to 1, so double taps alternate between
				// 1, 2.5 and 1.
				float scale = image.getScaleX() == 1f ? 2.5f : 1f;
				// The pivot is set before scaling so the tapped point stays under the finger as
				// the view grows.
				image.setPivotX(e.getX());
				image.setPivotY(e.getY());
				image.setScaleX(scale);
				image.setScaleY(scale);
				return true;
			}
		});
		image.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				return detector.onTouchEvent(event);
			}
		});
	}
}
