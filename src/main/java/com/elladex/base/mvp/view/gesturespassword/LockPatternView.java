/*
 * Draws a 3x3 grid of rings and records a gesture through it as an ordered cell list. onTouchEvent
 * starts a new pattern on each press, adds each unselected cell the finger enters, plus the
 * skipped middle cell on a straight jump, and reports the result on release; mPattern keeps the
 * order and mSelected the membership. onDraw paints both and a trailing line to the finger, in one
 * colour, or another after setDisplayMode(Wrong).
 */
package com.elladex.base.mvp.view.gesturespassword;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 3x3 gesture pattern view: the finger joins cells, and the listener gets the cells in order.
 */
public class LockPatternView extends View {

	/** One cell of the 3x3 grid; the instances are shared, so cells compare by identity. */
	public static class Cell {
		/**
		 * All nine cells are created once; Cell.of always returns the same instance for a row and
		 * column, so lists of cells compare correctly with plain equals.
		 */
		private static final Cell[][] sCells = new Cell[3][3];
		static {
			for (int i = 0; i < 3; i++) {
				for (int j = 0; j < 3; j++) {
					sCells[i][j] = new Cell(i, j);
				}
			}
		}
		final int row;
		final int column;

		private Cell(int row, int column) {
			this.row = row;
			this.column = column;
		}

		public static Cell of(int row, int column) {
			return sCells[row][column];
		}

		public int getRow() {
			return row;
		}

		public int getColumn() {
			return column;
		}

		@Override
		public String toString() {
			return "(row=" + row + ",clmn=" + column + ")";
		}
	}

	public enum DisplayMode {
		Correct, Wrong
	}

	public interface OnPatternListener {
		void onPatternStart();

		void onPatternCleared();

		void onPatternCellAdded(List<Cell> pattern);

		void onPatternDetected(List<Cell> pattern);
	}

	private OnPatternListener mListener;
	/**
	 * mPattern and mSelected describe the same cells; addOne updates both and clearPattern resets
	 * both.
	 */
	private ArrayList<Cell> mPattern = new ArrayList<Cell>(9);
	private boolean[][] mSelected = new boolean[3][3];
	private DisplayMode mMode = DisplayMode.Correct;
	private boolean mInProgress;
	private boolean mTactile;
	/**
	 * Last touch point, used by onDraw for the line from the final cell to the finger.
	 */
	private float mX, mY;
	private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public LockPatternView(Context context) {
		this(context, null);
	}

	public LockPatternView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mPaint.setStrokeCap(Paint.Cap.ROUND);
	}

	public void setOnPatternListener(OnPatternListener listener) {
		mListener = listener;
	}

	public void setTactileFeedbackEnabled(boolean enabled) {
		mTactile = enabled;
	}

	public void setDisplayMode(DisplayMode mode) {
		mMode = mode;
		invalidate();
	}

	public void clearPattern() {
		mPattern.clear();
		mSelected = new boolean[3][3];
		mMode = DisplayMode.Correct;
		mInProgress = false;
		invalidate();
	}

	private float cellSize() {
		// Side of one cell: a third of the smaller content dimension, e.g. 300 by 450 pixels of
		// content gives 100.
		return Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
				getHeight() - getPaddingTop() - getPaddingBottom()) / 3f;
	}

	private float centerX(int column) {
		float size = cellSize();
		// The grid, three cells wide, is centred in any spare width: with a 600 by 300 content
		// area and no padding, size is 100, the spare 300 splits as 150 each side, and column 0 is
		// centred at 150 + 50 = 200.
		return getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - 3 * size) / 2 + (column + 0.5f) * size;
	}

	private float centerY(int row) {
		float size = cellSize();
		return getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - 3 * size) / 2 + (row + 0.5f) * size;
	}

	/** The cell whose circle holds the point, or null. */
	private Cell hitCell(float x, float y) {
		// The touch radius is 0.35 of a cell, a little larger than the 0.3 ring drawn in onDraw.
		float r = cellSize() * 0.35f;
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 3; j++) {
				float dx = x - centerX(j), dy = y - centerY(i);
				if (dx * dx + dy * dy <= r * r) {
					return Cell.of(i, j);
				}
			}
		}
		return null;
	}

	private void addCell(Cell cell) {
		if (!mPattern.isEmpty()) {
			// A straight jump over the middle cell takes that cell too
			Cell last = mPattern.get(mPattern.size() - 1);
			int dr = cell.row - last.row, dc = cell.column - last.column;
			// Neither step being 1 means both are 0 or 2, so halving them lands exactly on a cell:
			// (0,0) to (0,2) adds (0,1) first, (0,0) to (2,2) adds (1,1), while (0,0) to (2,1)
			// adds nothing between.
			if (Math.abs(dr) != 1 && Math.abs(dc) != 1) {
				Cell middle = Cell.of(last.row + dr / 2, last.column + dc / 2);
				if (!mSelected[middle.row][middle.column]) {
					addOne(middle);
				}
			}
		}
		addOne(cell);
	}

	private void addOne(Cell cell) {
		mSelected[cell.row][cell.column] = true;
		mPattern.add(cell);
		if (mTactile) {
			performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY,
					HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING
							| HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
		}
		if (mListener != null) {
			// The listener receives the live list, which later moves and clearPattern change.
			mListener.onPatternCellAdded(mPattern);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled()) {
			return false;
		}
		mX = event.getX();
		mY = event.getY();
		Cell cell = hitCell(mX, mY);
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Every press starts over, clearing the last pattern and a Wrong display mode.
			clearPattern();
			if (cell != null) {
				mInProgress = true;
				if (mListener != null) {
					mListener.onPatternStart();
				}
				addCell(cell);
			} else if (mListener != null) {
				// A press outside the rings reports a clear; a later move into a ring still starts
				// the pattern through the ACTION_MOVE branch.
				mListener.onPatternCleared();
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (cell != null && !mSelected[cell.row][cell.column]) {
				if (!mInProgress) {
					mInProgress = true;
					if (mListener != null) {
						mListener.onPatternStart();
					}
				}
				addCell(cell);
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Release reports only a started pattern, which stays drawn until the next press or
			// clearPattern.
			if (mInProgress) {
				mInProgress = false;
				if (mListener != null) {
					mListener.onPatternDetected(mPattern);
				}
			}
			break;
		}
		invalidate();
		// Returning true keeps the view receiving the rest of the gesture.
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float size = cellSize();
		int color = mMode == DisplayMode.Wrong ? 0xffff4444 : 0xff3a9bfc;
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeWidth(size / 20);
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 3; j++) {
				mPaint.setColor(mSelected[i][j] ? color : 0xffcccccc);
				canvas.drawCircle(centerX(j), centerY(i), size * 0.3f, mPaint);
			}
		}
		mPaint.setStyle(Paint.Style.FILL);
		mPaint.setColor(color);
		mPaint.setStrokeWidth(size / 12);
		for (int k = 0; k < mPattern.size(); k++) {
			Cell c = mPattern.get(k);
			canvas.drawCircle(centerX(c.column), centerY(c.row), size * 0.1f, mPaint);
			if (k > 0) {
				Cell p = mPattern.get(k - 1);
				canvas.drawLine(centerX(p.column), centerY(p.row), centerX(c.column), centerY(c.row), mPaint);
			}
		}
		if (mInProgress && !mPattern.isEmpty()) {
			Cell c = mPattern.get(mPattern.size() - 1);
			canvas.drawLine(centerX(c.column), centerY(c.row), mX, mY, mPaint);
		}
	}
}
