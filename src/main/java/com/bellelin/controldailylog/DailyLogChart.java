/*
 * Draws one day of driver duty states as a step line over a per-minute x axis and lets the user
 * select one constant-state run. setData(int) fills one entry per minute with the off-duty value.
 * createChart, restoreDefault and updateDatSet then overwrite minute ranges in the shared mYVals
 * list, reapply the read-only ranges last each time, and rebuild the LineData. getLines turns
 * mYVals into mChartPoints, corner pairs that bound each run; selectPiece uses them to place the
 * left and right highlighters, and drawMarkers labels those highlighters with times. Plotted
 * values are ordinal()+1, or 0 for oil field waiting when that preference is on.
 */
package com.bellelin.controldailylog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import com.bellelin.controldailylog.animation.Easing;
import com.bellelin.controldailylog.components.XAxis;
import com.bellelin.controldailylog.components.YAxis;
import com.bellelin.controldailylog.data.Entry;
import com.bellelin.controldailylog.data.LineData;
import com.bellelin.controldailylog.data.LineDataSet;
import com.bellelin.controldailylog.interfaces.LineDataProvider;
import com.bellelin.controldailylog.utils.FillFormatter;
import com.bellelin.controldailylog.utils.Highlight;
import com.bellelin.controldailylog.utils.MarkerViewDateFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.TimeZone;

public class DailyLogChart extends LineChartBase<LineData>  implements LineDataProvider {

    private FillFormatter mFillFormatter;

    /**
     * Run by notifySelectionChanged; when it is null, nothing runs.
     */
    Runnable mOnSectionChanged;

    private String mDay;
    /**
     * Built by getLines from mYVals; each consecutive pair is the start and end corner of one
     * constant-state run.
     */
    private List<Entry> mChartPoints;
    private TextView mTextViewLeft;
    private TextView mTextViewRight;
    private ArrayList<LineDataSet> dataSets;
    private ArrayList<String> mXVals;
    /**
     * Per-minute entries (value, minute) that each range override edits. They are kept sorted by
     * minute, and a minute can hold two entries where a range ends.
     */
    private ArrayList<Entry> mYVals;
    /**
     * Count of minutes filled by setData; a range ending before its last minute keeps the old
     * tail.
     */
    private int mCurrentXValuesNumber;
    public static final int STEP = 1;
    public static int MINUTES_IN_DAY = 24 * 60;
    /**
     * With STEP 1 this is 1440, one x value per minute.
     */
    public static int X_VALUES_NUMBER = MINUTES_IN_DAY / STEP;
    private SelectedMarkerView mSelectedmarkerViewLeft;
    private SelectedMarkerView mSelectedmarkerViewRight;
    /**
     * Static, so setHighlighterFeatures on any instance changes the image and color for every
     * chart.
     */
    public static Bitmap bitmapDropImage = null;
    public static int highLightColor = 0x05a6ff;
    /**
     * Replayed after every createChart, so these ranges override whatever range that call sets.
     */
    private ArrayList<PositionState> mReadOnlyStates = new ArrayList();
    private int mLeftCorrection = 0;
    private int mRightCorrection = 0;
    private ArrayList<ChartDailyLogModel> dailyLogModelArrayList = new ArrayList<>();
    private Context mContext;
    private int mMax = 0;
    private Boolean isToday = false;

    int lineDataColor = 0xfff58220;
    int transparentColor = 0xffffff;
    int animationTime = 2000;
    TimeZone timeZone = TimeZone.getDefault();
    private static String TAG = "DailyLogChart";

    public DailyLogChart(Context context) {
        super(context);   this.mContext = context;;
    }

    public DailyLogChart(Context context, AttributeSet attrs) {
        super(context, attrs); this.mContext = context;;


    }

    public DailyLogChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle); this.mContext = context;;

    }


    /**
     * Runs the base setup first, then installs the step renderer, the fill formatter and the touch
     * listener. drawAxis then configures the axes and reads the oil field preference through
     * mContext.
     */
    @Override
    protected void init(Context context) {

        super.init(context);
        setGridBackgroundColor(transparentColor);
        mRenderer = new DailyLogRenderer(this, mAnimator, mViewPortHandler);
        mFillFormatter = new DefaultFillFormatter();
        mChartPoints = new ArrayList<Entry>();
        mListener = new DailyLogChartTouchListener(this, mViewPortHandler.getMatrixTouch());
        setDrawGridBackground(false);
        setHighlightEnabled(true);
        setPinchZoom(false);
        animationTime = 400;
        isToday = false;
        drawAxis();
    }

    private void drawAxis() {
        YAxis leftYaxis = getAxisLeft();
        leftYaxis.removeAllLimitLines();
        // With the preference on, the axis spans 0 to 5, which gives the value 0 used for oil
        // field waiting its own row. Otherwise it spans 1 to 5, one row per state value.
        if(ChartPreferenceManager.isOilFieldException(mContext)){
            leftYaxis.setLabelCount(5);
            leftYaxis.setAxisMaxValue(5);
            leftYaxis.setAxisMinValue(0);
            leftYaxis.setStartAtZero(true);
        }else{
            leftYaxis.setLabelCount(4);
            leftYaxis.setAxisMaxValue(5);
            leftYaxis.setAxisMinValue(1);
            leftYaxis.setStartAtZero(false);
        }
        leftYaxis.setValueFormatter(new DriversActivityValueFormatter());
        leftYaxis.setDrawLimitLinesBehindData(true);
        YAxis rightYAsis = getAxisRight();
        rightYAsis.setEnabled(false);
        XAxis xAxis = getXAxis();
        xAxis.setSpaceBetweenLabels(1);
        xAxis.setLabelsToSkip(14);
        // The x labels must exist before any LineData is built, because setData and createChart
        // both pass mXVals.
        initXAxisValues();
        animateX(animationTime, Easing.EasingOption.EaseInOutQuart);

    }

    @Override
    protected void selectPiece(MotionEvent e) {

        Entry entry = getEntryByTouchPoint(e.getX(), e.getY());
        // A touch that finds no entry changes nothing.
        if (entry == null) return;

        int selectedIndex = entry.getXIndex();
        // Pairs are walked two at a time, so a touch at minute 130 inside a run from 120 to 180
        // highlights 120 and 180. On a shared boundary the later run wins, because later matches
        // overwrite earlier ones.
        for (int i = 0; i < mChartPoints.size() - 1; i = i + 2) {
            if ((selectedIndex >= mChartPoints.get(i).getXIndex()) && (selectedIndex <= mChartPoints.get(i + 1).getXIndex())) {
                setLeftHighlighter(new Highlight(mChartPoints.get(i).getXIndex(), 0));
                setRightHighlighter(new Highlight(mChartPoints.get(i + 1).getXIndex(), 0));
            }
        }
        invalidate();
    }

    @Override
    protected void drawMarkers(Canvas canvas) {

        super.drawMarkers(canvas);
        if ((mSelectedmarkerViewLeft != null) && (mSelectedmarkerViewRight != null)) {

            // Needs at least two highlights, left at index 0 and right at index 1, as selectPiece
            // sets them.
            int left = mIndicesToHightlight[0].getXIndex();
            int right = mIndicesToHightlight[1].getXIndex();

            float posLeft[] = new float[2];
            float posRight[] = new float[2];
            posLeft[0] = left;
            posRight[0] = right;

            getTransformer(mData.getDataSetByIndex(0).getAxisDependency()).pointValuesToPixel(posLeft);
            getTransformer(mData.getDataSetByIndex(0).getAxisDependency()).pointValuesToPixel(posRight);
            // Moves the left marker so its right edge sits on the left highlight; if that crosses
            // the left edge, it is placed a quarter of its width in.
            posLeft[0] -= mSelectedmarkerViewLeft.getWidth();
            if (posLeft[0] < 0)
                posLeft[0] = mSelectedmarkerViewLeft.getWidth() / 4f;

            // Keeps the right marker inside the view width.
            if (posRight[0] > getWidth() - mSelectedmarkerViewRight.getWidth())
                posRight[0] = getWidth() - mSelectedmarkerViewRight.getWidth();

            String txtLeft = MarkerViewDateFormatter.convertIndexToTime(timeZone, left, STEP);

            String txtRight = MarkerViewDateFormatter.convertIndexToTime(timeZone, right, STEP);

           mTextViewLeft.setText(txtLeft);
            mTextViewRight.setText(txtRight);


            float markerOffsetLeft = posLeft[0];
            float markerOffsetRight = posRight[0];
            // The left marker is drawn one marker height above the right one, so the two labels
            // sit on different rows.
            float markerOffsetTop = getHeight() - mSelectedmarkerViewLeft.getHeight() * 3;
            float markerOffsetBottom = getHeight() - mSelectedmarkerViewRight.getHeight() * 2;
            mSelectedmarkerViewLeft.draw(canvas, markerOffsetLeft, markerOffsetTop);
            mSelectedmarkerViewRight.draw(canvas, markerOffsetRight, markerOffsetBottom);

        }
    }

    @Override
    protected void calcMinMax() {
        super.calcMinMax();
        // When every entry shares one x index the span is 0; setting it to 1 keeps a nonzero x
        // range whenever there is data.
        if (mDeltaX == 0 && mData.getYValCount() > 0)
            mDeltaX = 1;
    }


    private void initXAxisValues() {
        mXVals = new ArrayList<String>();


        // Builds 1441 labels for minutes 0 to 1440 inclusive, and only whole hours get text.
        // Minutes 0 and 1440 get "M" and 720 gets "N". Other hours use a 12-hour number: minute
        // 780 is hour 13, labelled 1.
        for (int i = 0; i <= X_VALUES_NUMBER; i++) {
            if (isHour(i)) {
                int hour = i / 60;
                if (isNoon(i)) {
                    mXVals.add("M");
                } else if (isMidnight(i)) {
                    mXVals.add("N");
                } else {
                    mXVals.add((hour >= 12 ? hour - 12 : hour) + "");

                }
            } else {
                mXVals.add("");
            }
        }
    }


    /**
     * Resets the day to off-duty with currentMinutes entries, minutes 0 to currentMinutes-1, each
     * valued OffDuty.ordinal()+1, which is 4. The labels still span the whole day, so the line
     * stops at the current minute.
     */
    public void setData(int currentMinutes) {

        mCurrentXValuesNumber = currentMinutes;
        mMax = currentMinutes;

        mYVals = new ArrayList<Entry>();

        for (int i = 0; i < mCurrentXValuesNumber; i++) {
            mYVals.add(new Entry(ChartDriverState.OffDuty.ordinal()+1, i));
        }


        dataSets = new ArrayList<LineDataSet>();
        dataSets.add(createDataSet());

        LineData data = new LineData(mXVals, dataSets);
        hideNoChartAvailableData();
        setData(data);

    }

    private void calculateCorrection(int startTime, int endTime) {

        boolean leftBorder = false;
        boolean rightBorder = false;

        for (int i = 0; i < mYVals.size() - 1; i++) {

            if (mYVals.get(i).getXIndex() == mYVals.get(i + 1).getXIndex()) {
                if (mYVals.get(i).getXIndex() < startTime) {
                    mLeftCorrection++;
                    mRightCorrection++;
                } else if (mYVals.get(i).getXIndex() == startTime) {
                    mRightCorrection++;
                    leftBorder = true;
                } else if (mYVals.get(i).getXIndex() == endTime) {
                    rightBorder = true;
                } else if (mYVals.get(i).getXIndex() > startTime && mYVals.get(i).getXIndex() < endTime) {
                    mRightCorrection++;
                }

            }
        }

        if (leftBorder && rightBorder)
            mRightCorrection++;

    }

    private LineDataSet createDataSet() {

        // Passes mYVals with the chart_title string as the label; circles and value text are
        // turned off, so only the line shows.
        LineDataSet set = new LineDataSet(mYVals, mContext.getString(R.string.chart_title));
        set.setColor(lineDataColor);
        set.setCircleColor(Color.WHITE);
        set.setLineWidth(3f);
        set.setCircleSize(3f);
        set.setDrawCircleHole(false);
        set.setValueTextSize(9f);
        set.setFillAlpha(65);
        set.setValueTextColor(Color.WHITE);
        set.setFillColor(Color.WHITE);
        set.setDrawCircles(false);
        set.setDrawValues(false);

        return set;
    }


    private boolean isHour(int value) {
        return value % 60 == 0;
    }

    private boolean isMidnight(int value) {
        return value == (60 * 12);
    }

    private boolean isNoon(int value) {
        return value == 0 || value == 60 * 24;
    }

    /**
     * @param startTime In minutes
     * @param endTime   In minutes
     * @param state     new state
     */

    public void setReadOnlyRange(int startTime, int endTime, ChartDriverState state, boolean isOilField) {
        // Ranges accumulate here and each is replayed by every later createChart.
        mReadOnlyStates.add(new PositionState(startTime, endTime, state, isOilField));
    }


    /**
     * @param startTime In minutes
     * @param endTime   In minutes
     * @param state     new state
     */
    public void createChart(int startTime, int endTime, ChartDriverState state, boolean isOilField) {

        // The requested range is applied first and the read-only ranges after it, so the read-only
        // state wins wherever they overlap.
        overrideXValues(startTime, endTime, state, isOilField);

        for (PositionState positionState : mReadOnlyStates) {
            // Read-only ranges are redrawn using their stored flag, not this call's isOilField.
            overrideXValues(positionState.mStartTime, positionState.mEndTime, positionState.mDriverState, positionState.mIsOilFieldWaiting);
        }


        dataSets = new ArrayList<LineDataSet>();
        dataSets.add(createDataSet());

        LineData data = new LineData(mXVals, dataSets);
        // Old chart content is cleared before the rebuilt data is installed.
        clear();
        setData(data);
        invalidate();
        mLeftCorrection = 0;
        mRightCorrection = 0;
        // Rebuilds mChartPoints from the edited entries, so the next selection sees the new runs.
        getLines();

    }

    private class PositionState {
        private final int mStartTime;
        private final int mEndTime;
        private final ChartDriverState mDriverState;
        private final boolean mIsOilFieldWaiting;

        public PositionState(final int startTime, final int endTime, final ChartDriverState driverState, boolean isOilField) {
            mStartTime = startTime;
            mEndTime = endTime;
            mDriverState = driverState;
            mIsOilFieldWaiting = isOilField;
        }
    }


    /**
     * Replaces minutes startTime to endTime by keeping the entries before startTime, adding one
     * new entry per minute of the range, then keeping the old entries from endTime onward.
     */
    private void overrideXValues(final int startTime, final int endTime, final ChartDriverState state, final boolean isOilField) {
        List<Entry> newvalues = new LinkedList<>();
        // Sorting by minute keeps the prefix and tail scans valid, and it happens even when the
        // range turns out empty.
        Collections.sort(mYVals, new Comparator<Entry>() {
            @Override
            public int compare(Entry e1, Entry e2) {
                return e1.getXIndex() - e2.getXIndex();
            }
        });
        // A range with equal ends leaves the entries unchanged.
        if (startTime == endTime) {
            return;
        }

        int start = startTime;
        if (start != 0) {
            if (mYVals == null || mYVals.isEmpty()) {
                return;
            }
            // The start is capped at the entry count.
            if (startTime > mYVals.size()) {
                start = mYVals.size();
            }
            // The prefix is found by minute, as an earlier range's end leaves two entries there.
            int head = 0;
            while (head < mYVals.size() && mYVals.get(head).getXIndex() < start) head++;
            newvalues.addAll(mYVals.subList(0, head));
        }
        // Both ends are included. Each value is state.ordinal()+1, or 0 when both the oil field
        // preference and isOilField are on.
        for (int i = start; i <= endTime; i++) {
            if(ChartPreferenceManager.isOilFieldException(mContext)){
                newvalues.add(new Entry(isOilField ? 0 : state.ordinal()+1, i));
            }else {
                newvalues.add(new Entry(state.ordinal()+1, i));
            }

        }
        // The tail is copied from the last entry at endTime onward, so its old value follows the
        // range there and the range ends at endTime. A range reaching the last recorded minute has
        // no tail.
        if (endTime < mCurrentXValuesNumber-1) {
            // Example: minutes 0 to 9 all valued 4, mCurrentXValuesNumber 10, range 3 to 5
            // Driving. The prefix keeps 0 to 2, the loop adds 3 to 5 valued 2, and the scan stops
            // at the old entry for minute 5. The result is 0-2 at 4, 3-5 at 2, then 5-9 at 4:
            // eleven entries, two of them at minute 5.
            int tail = mYVals.size();
            while (tail > 1 && mYVals.get(tail - 1).getXIndex() > endTime) tail--;
            newvalues.addAll(mYVals.subList(tail - 1, mYVals.size()));
        }
        // The same list object is kept and only its contents are replaced.
        mYVals.clear();
        mYVals.addAll(newvalues);
    }

    /**
     * Returns the corner points from getLines, not the per-minute entries.
     */
    public List<Entry> getYValues() {
        return mChartPoints;
    }

    private static List<LineDataSet> toList(LineDataSet data) {
        List<LineDataSet> list = new ArrayList<LineDataSet>();
        list.add(data);
        return list;
    }





    /**
     * Turns mYVals into step corners: the first entry, then at each value change a point with the
     * old value at the new minute plus the new entry, then the last entry. For example, values
     * 4,4,2 at minutes 0,1,2 give (4,0),(4,2),(2,2),(2,2), which are pairs bounding each run.
     */
    private void getLines() {

        mChartPoints.clear();
        // Without entries there are no corners to build.
        if (mYVals.isEmpty())
            return;
        mChartPoints.add(mYVals.get(0));

        for (int i = 0; i < mYVals.size() - 1; i++) {

            if (mYVals.get(i).getVal() != mYVals.get(i + 1).getVal()) {
                mChartPoints.add(new Entry(mYVals.get(i).getVal(), mYVals.get(i + 1).getXIndex()));
                mChartPoints.add(mYVals.get(i + 1));

            }
        }
        mChartPoints.add(mYVals.get(mYVals.size() - 1));
        printEntries(mChartPoints);
    }

    public void setSelectedMarkerViewLeft(SelectedMarkerView markerView) {
        this.mSelectedmarkerViewLeft = markerView;
        // Each marker view needs a TextView with id txt_marker; drawMarkers writes the time into
        // it and draws only once both sides are set.
        this.mTextViewLeft = (TextView) mSelectedmarkerViewLeft.findViewById(R.id.txt_marker);

    }

    public void setSelectedMarkerViewRight(SelectedMarkerView markerView) {
        this.mSelectedmarkerViewRight = markerView;
        this.mTextViewRight = (TextView) mSelectedmarkerViewRight.findViewById(R.id.txt_marker);
    }


    public DailyLogChartTouchListener chartTouchListener() {
        return mListener;
    }


    private void printEntries(List<Entry> entries) {

        for (Entry entry : entries) {

        }
    }

    @Override
    public void setFillFormatter(FillFormatter formatter) {
        // Null brings back the default formatter, so after init getFillFormatter does not return
        // null.
        if (formatter == null)
            mFillFormatter = new DefaultFillFormatter();
        else {
            mFillFormatter = formatter;
        }
    }

    @Override
    public FillFormatter getFillFormatter() {
        return mFillFormatter;
    }

    @Override
    public LineData getLineData() {
        return mData;
    }

    public void restoreDefault() {

        // Replays the stored ranges in list order through createChart, so later models overwrite
        // earlier ones where they overlap. STEP is 1, so the times pass through unchanged.
        if (dailyLogModelArrayList != null && !dailyLogModelArrayList.isEmpty()) {
            for (ChartDailyLogModel model : dailyLogModelArrayList) {
                createChart(model.getStartTime()/DailyLogChart.STEP, model.getEndTime()/DailyLogChart.STEP, model.getDriverState(), model.getIsOilfieldWaiting());
            }
        }
    }

    public void setDefaultEntryList(ArrayList<ChartDailyLogModel> list) {
        this.dailyLogModelArrayList = list;
    }

    public int getMax() {
        return mMax;
    }

    public void setOnSelectionChanaged(Runnable chaged) {
        this.mOnSectionChanged = chaged;
    }

    public void updateDatSet() {
        restoreDefault();
        // Both highlighters must already be set. The selected run is reapplied on top of the
        // defaults, using the touch listener's state with oil field waiting off.
        createChart(getLeftHighlighter().getXIndex(), getRightHighlighter().getXIndex(), chartTouchListener().getDriverState(), false);
    }

    public void notifySelectionChanged() {
        if (mOnSectionChanged != null) mOnSectionChanged.run();
    }

    public void isTheDateToday(Boolean isItToday) {
        isToday = isItToday;

    }

    /**
     * Only the x axis grid is recolored.
     */
    public void setGridColor(int color) {
        getXAxis().setGridColor(color);
    }
    public void setXAxisLabelColor(int color) {
        // Colors the labels of the left (state) axis.
        getAxisLeft().setTextColor(color);
    }

    public void setYAxisLabelColor(int color) {
        // Colors the labels of the x (time) axis.
        getXAxis().setTextColor(color);

    }

    public void setLineDataColor(int lineDataColor){
        this.lineDataColor = lineDataColor;
    }

    public int getLineDataColor(){
        return lineDataColor;
    }

    public void setHighlighterFeatures(Bitmap bitmapImageDrop, int color){
        bitmapDropImage = bitmapImageDrop;
        highLightColor = color;
    }
    public static int getHighLightColor(){
        return highLightColor;
    }

    public static Bitmap getBitmapSelectionImage(){
        return bitmapDropImage;
    }

    public void setTimeZone(TimeZone timeZone){
        // drawMarkers uses this zone to turn highlight minutes into time text.
        this.timeZone = timeZone;
    }


}
