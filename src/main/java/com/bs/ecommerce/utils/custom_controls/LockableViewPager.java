/*
 * A ViewPager whose page swiping can be switched off: while swipeEnabled is false, both touch
 * hooks return false without calling ViewPager, so swipe gestures never change the page.
 */
package com.bs.ecommerce.utils.custom_controls;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * Custom viewpager that supports the activation/disactivation of the Swipe
 * feature.
 */
public class LockableViewPager extends ViewPager {

	public boolean swipeEnabled;

	public LockableViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Swiping starts enabled; only setEnableSwipe or a direct write to the public field turns
		// it off.
		this.swipeEnabled = true;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (this.swipeEnabled) {
			return super.onInterceptTouchEvent(ev);
		}

		// Not intercepting leaves the touch stream with the child views.
		return false;
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (this.swipeEnabled) {
			return super.onTouchEvent(ev);
		}

		return false;
	}

	public void setEnableSwipe(boolean enableSwipe) {
		this.swipeEnabled = enableSwipe;
	}

}
