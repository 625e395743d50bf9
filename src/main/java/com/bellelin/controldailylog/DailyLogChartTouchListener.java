/*
 * Turns touches on the daily log chart into moves of its left and right highlighters. onTouch
 * passes each event to a GestureDetector, which calls back the tap and long-press methods here. On
 * ACTION_DOWN it then records the start point and decides which highlighters the finger grabbed.
 * Each ACTION_MOVE beyond 5 pixels from that point drags the grabbed highlighters and rebuilds the
 * chart between their x indexes, using the driver state last given to setDriverState.
 */
package com.bellelin.controldailylog;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.bellelin.controldailylog.data.BarLineScatterCandleData;
import com.bellelin.controldailylog.data.BarLineScatterCandleDataSet;
import com.bellelin.controldailylog.data.Entry;
import com.bellelin.controldailylog.data.LineDataSet;
import com.bellelin.controldailylog.listener.OnChartGestureListener;
import com.bellelin.controldailylog.utils.Highlight;

/**
 * Touchlistener for the daily log chart. Handles dragging of the left and right highlighters and tapping.
 *
 */
public class DailyLogChartTouchListener<T extends LineChartBase<? extends BarLineScatterCandleData<? extends
		BarLineScatterCandleDataSet<? extends Entry>>>> extends
		GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {

	private GestureDetector mGestureDetector ;
	private DailyLogChart mChart ;
	private Matrix mMatrix = new Matrix();
	private Matrix mSavedMatrix = new Matrix();

	// the last highlighted object (via touch)
	private Highlight mLastHighlighted ;
	/**
	 * Set on each ACTION_DOWN and read by every following move; both can be true, so one drag
	 * moves both highlighters. A down that hits no point leaves the previous values.
	 */
	private boolean isLeftHighlightTouch, isRightHighlightTouch;
	private PointF mTouchStartPoint = new PointF();

	private ChartDriverState mDriverState;


	public DailyLogChartTouchListener(DailyLogChart lineChart, Matrix touchMatrix) {
		mChart = lineChart;
		mMatrix = touchMatrix;
		// The detector reports back to this object, so the tap and long-press overrides below
		// receive its callbacks.
		mGestureDetector = new GestureDetector(lineChart.getContext(), this);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		// Handle touch events here...
		mGestureDetector.onTouchEvent(event) ;

		// Masking strips the pointer index bits so multi-touch actions match these cases.
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
				saveTouchStart(event);
				setHighlightTouch(event);
				break;
			case MotionEvent.ACTION_POINTER_DOWN:
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_POINTER_UP:
				break;
			case MotionEvent.ACTION_MOVE:
				// Distance is measured from the down point, not the previous move, so once the
				// finger passes 5 pixels every later move drags and rebuilds.
				if (distance(event.getX(), mTouchStartPoint.x,
						event.getY(), mTouchStartPoint.y) > 5f) {
					performHighlightDrag(event);
					mChart.restoreDefault();

					mChart.createChart(mChart.getLeftHighlighter().getXIndex(), mChart.getRightHighlighter().getXIndex(),
							mDriverState, false
							);
				}
				break;
		}
		return true;
	}

	private void setHighlightTouch(MotionEvent e) {

		Highlight touchHighlight = mChart.getHighlightByTouchPoint(e.getX(),
				e.getY());

		Highlight leftHighlighter = mChart.getLeftHighlighter();
		Highlight rightHighlighter = mChart.getRightHighlighter();

		int highlighterDistance = rightHighlighter.getXIndex() - leftHighlighter.getXIndex();

		if (touchHighlight != null) {

			// Far apart, a highlighter is grabbed only within 75 indexes of the touch: left 10,
			// right 200, touch at 50 grabs only left. Close together, the touch must be at or
			// outside a highlighter: left 40, right 100, touch at 70 grabs neither, touch at 30
			// grabs left.
			if(highlighterDistance > 75) {

				// only detect 75 indexes away from either side: (Tighten the touch)
				isLeftHighlightTouch = (leftHighlighter.getXIndex() <= touchHighlight.getXIndex()+75)
						&& (leftHighlighter.getXIndex() >= touchHighlight.getXIndex()-75);
				isRightHighlightTouch = (rightHighlighter.getXIndex() <= touchHighlight.getXIndex()+75)
						&& (rightHighlighter.getXIndex() >= touchHighlight.getXIndex()-75);

			} else {

				// Default normal values
				isLeftHighlightTouch =
						leftHighlighter.getXIndex() >= touchHighlight.getXIndex();
				isRightHighlightTouch =
						rightHighlighter.getXIndex() <= touchHighlight.getXIndex();
			}

		}


	}

	public void setDriverState(ChartDriverState driverState) {
		mDriverState = driverState;
	}

	private void saveTouchStart(MotionEvent event) {
		mSavedMatrix.set(mMatrix);
		mTouchStartPoint.set(event.getX(), event.getY());
	}

	private void performHighlightDrag(MotionEvent e) {

		Highlight h = mChart.getHighlightByTouchPoint(e.getX(), e.getY());
		// The last entry of the first data set must exist, so an empty data set makes the drag do
		// nothing.
		int lastIndex = mChart.getData().getDataSetByIndex(0).getEntryCount()  - 1;
		Entry lastEntry = ((LineDataSet)mChart.getData().getDataSetByIndex(0)).getEntryForXIndex(lastIndex) ;

		Highlight leftHighlighter = mChart.getLeftHighlighter();
		Highlight rightHighlighter = mChart.getRightHighlighter();

		// Repeated moves over the same highlighted point are skipped, and points past getMax are
		// ignored.
		if (lastEntry != null && h != null && !h.equalTo(mLastHighlighted) && h.getXIndex() <= (mChart.getMax())) {
			mLastHighlighted = h;

			if(isLeftHighlightTouch) {
				// Left is kept strictly before right: with right at 50 and the finger at 60, left
				// becomes 49.
				if(h.getXIndex() >= rightHighlighter.getXIndex()) {
						mChart.setLeftHighlighter(
								new Highlight(rightHighlighter.getXIndex() - 1,
										h.getDataSetIndex())
						);
				} else {
					mChart.setLeftHighlighter(h);
				}
			}

			if(isRightHighlightTouch) {
				// Re-read because the left highlighter may have just moved in the same drag.
				leftHighlighter = mChart.getLeftHighlighter();
				if(h.getXIndex() <= leftHighlighter.getXIndex()) {
					// Right is kept strictly after left: with left at 30 and the finger at 20,
					// right becomes 31.
					mChart.setRightHighlighter(
							new Highlight(leftHighlighter.getXIndex() + 1,
									h.getDataSetIndex())
					);
				} else {
					mChart.setRightHighlighter(h);
				}

			}

			mChart.invalidate();
			mChart.notifySelectionChanged();

		}
	}

	/**
	 * returns the distance between two points
	 */
	private static float distance(float eventX, float startX, float eventY,
								  float startY) {
		float dx = eventX - startX;
		float dy = eventY - startY;
		// Plain Euclidean distance in screen pixels.
		return (float) Math.sqrt(dx * dx + dy * dy);
	}

	@Override
	public boolean onDoubleTap(MotionEvent e) {
		return super.onDoubleTap(e);
	}

	@Override
	public void onLongPress(MotionEvent e) {
		// Long presses are only forwarded when a chart gesture listener is set.
		OnChartGestureListener l = mChart.getOnChartGestureListener();
		if (l != null)
			l.onChartLongPressed(e);
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {

		return super.onSingleTapUp(e);
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		// Fires only once the detector has ruled out a double tap.
		OnChartGestureListener l = mChart.getOnChartGestureListener();
		if (l != null)
			l.onChartSingleTapped(e);
		return super.onSingleTapConfirmed(e);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		return super.onFling(e1, e2, velocityX, velocityY);
	}

	public ChartDriverState getDriverState() { return mDriverState; }
}
