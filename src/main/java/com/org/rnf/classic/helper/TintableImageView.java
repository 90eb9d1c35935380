package com.org.rnf.classic.helper;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView tinted with the colour that a ColorStateList gives for its current state; the tint
 * follows every state change. A null list means no tint.
 */
public class TintableImageView extends ImageView {

	private ColorStateList tint;

	public TintableImageView(Context context) {
		super(context);
	}

	public TintableImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setColorFilter(ColorStateList tint) {
		this.tint = tint;
		updateTintColor();
	}

	@Override
	protected void drawableStateChanged() {
		super.drawableStateChanged();
		updateTintColor();
	}

	private void updateTintColor() {
		if (tint == null) {
			clearColorFilter();
		} else {
			setColorFilter(tint.getColorForState(getDrawableState(), 0));
		}
	}
}
