/*
 * Overrides the two-argument setText, which TextView's one-argument setText calls pass through, so
 * all text set in code or from layout attributes has each plain space swapped for U+00A0 before
 * TextView stores it.
 */
package com.jalsarix.npdansung;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView that wraps Korean text by character instead of by word: spaces are made
 * non-breaking, so a line fills up to its end and breaks between syllables, not at the last space.
 */
public class CharacterWrapTextView extends TextView {

	public CharacterWrapTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setText(CharSequence text, BufferType type) {
		// Null passes through as null. Only U+0020 is replaced, so newlines still break lines, and
		// toString drops any styled spans.
		super.setText(text == null ? null : text.toString().replace(' ', '\u00A0'), type);
	}
}
