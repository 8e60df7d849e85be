/*
 * Draws mCount filled circles in a row, centred in the view, with the circle at index mFocus in
 * the focus colour and the rest in the normal colour. Size, spacing and colours come from
 * FlowIndicator XML attributes or from density-based defaults. setCount triggers a re-measure and
 * a redraw, while setFocus only triggers a redraw.
 */
package com.elladex.base.mvp.view.viewpager;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.lenovo.app.phone.mobilelenovo.R;

/**
 * A row of page dots; the dot of the focused page is drawn in the focus colour.
 */
public class FlowIndicator extends View {
	private int mCount;
	private int mFocus;
	/**
	 * Defaults are 4 dp for the radius and 8 dp for the gap; at density 2 that is 8 px and 16 px.
	 */
	private float mRadius;
	private float mSpace;
	private int mNormalColor;
	private int mFocusColor;
	private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public FlowIndicator(Context context) {
		this(context, null);
	}

	public FlowIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = context.getResources().getDisplayMetrics().density;
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlowIndicator);
		mCount = a.getInteger(R.styleable.FlowIndicator_count, 1);
		mRadius = a.getDimension(R.styleable.FlowIndicator_radius, 4 * density);
		mSpace = a.getDimension(R.styleable.FlowIndicator_space, 8 * density);
		mNormalColor = a.getColor(R.styleable.FlowIndicator_normal_color, 0xff999999);
		mFocusColor = a.getColor(R.styleable.FlowIndicator_focus_color, 0xffffffff);
		a.recycle();
	}

	public void setCount(int count) {
		mCount = count;
		requestLayout();
		invalidate();
	}

	public void setFocus(int focus) {
		mFocus = focus;
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Width is dot diameters plus gaps plus padding. Three dots of radius 4 with space 8 give
		// 3*8 + 2*8 = 40 px; with zero dots the max keeps the gap term at 0.
		int w = (int) (mCount * 2 * mRadius + Math.max(mCount - 1, 0) * mSpace) + getPaddingLeft() + getPaddingRight();
		int h = (int) (2 * mRadius) + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float total = mCount * 2 * mRadius + Math.max(mCount - 1, 0) * mSpace;
		// Starts from the first dot's centre, so the row is centred in the width actually given,
		// whatever resolveSize allowed.
		float x = (getWidth() - total) / 2 + mRadius;
		float y = getHeight() / 2f;
		for (int i = 0; i < mCount; i++) {
			// A focus index outside 0..mCount-1 leaves every dot in the normal colour.
			mPaint.setColor(i == mFocus ? mFocusColor : mNormalColor);
			canvas.drawCircle(x, y, mRadius, mPaint);
			x += 2 * mRadius + mSpace;
		}
	}
}
