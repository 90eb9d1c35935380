/*
 * Draws the text twice when a stroke width is set: first an outline in strokeColor, then the
 * normal fill on top.
 */
package com.org.rnf.classic.helper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView that can draw an outline of one colour behind the fill of its text.
 */
public class MagicTextView extends TextView {

	private float strokeWidth;
	private int strokeColor;

	public MagicTextView(Context context) {
		super(context);
	}

	public MagicTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setStroke(float width, int color) {
		strokeWidth = width;
		strokeColor = color;
		// Asks for a redraw so the new stroke shows.
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Width 0, the initial value, skips the outline. The stroke pass borrows the shared text
		// Paint and the text colour, then restores FILL and the fill colour so the final
		// super.onDraw draws normal text over the outline.
		if (strokeWidth > 0) {
			int fillColor = getCurrentTextColor();
			Paint paint = getPaint();
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(strokeWidth);
			setTextColor(strokeColor);
			super.onDraw(canvas);
			paint.setStyle(Paint.Style.FILL);
			setTextColor(fillColor);
		}
		super.onDraw(canvas);
	}
}
