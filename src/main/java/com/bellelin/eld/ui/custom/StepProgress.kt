package com.bellelin.eld.ui.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import com.bellelin.eld.R
import com.bellelin.eldcore.utils.dpToPx

/**
 * Draws stepCount rounded bars in a row, with a gap after every bar but the last. The first
 * progressStepCount bars use the progress color and are widened by progressStepMultiplier.
 */
class StepProgress : View {

    private var stepCount = 5;
    private var progressStepCount = 0;
    private var cornerRadius = 0f
    private var breakStepMultiplier = 1f
    private var progressStepMultiplier = 1.2f


    private var progressColor = Color.GREEN
    private var stepColor = Color.DKGRAY
    var attrs: AttributeSet? = null
    /**
     * Constructor used when this view is created programmatically.
     *
     * @param context used to allocate resources
     */
    constructor(context: Context): super(context) {
        initViewParams()
    }

    /**
     * Constructor used when this view is created by the "LayoutInflater" from an XML.
     *
     * @param context used to allocate resources
     * @param attrs used in obtaining the styled attributes
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        this.attrs = attrs
        initViewParams()
    }

    /**
     * Constructor used when this view is created by the "LayoutInflater" from an XML.
     *
     * @param context used to allocate resources
     * @param attrs used in obtaining the styled attributes
     * @param defStyleAttr the attribute in the current theme that contains the reference to a style resource
     * that supplies the default values for the view. Can be 0 to not look for default values.
     */
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        this.attrs = attrs
        initViewParams()
    }

    /**
     * Constructor used when this view is created by the "LayoutInflater" from an XML.
     *
     * @param context used to allocate resources
     * @param attrs used in obtaining the styled attributes
     * @param defStyleAttr the attribute in the current theme that contains the reference to a style resource
     * that supplies the default values for the view. Can be 0 to not look for default values.
     * @param defStyleRes the resource identifier of a style resource that supplies the default values for the view.
     * can be 0 to not look for default values
     */
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int)
            : super(context, attrs, defStyleAttr, defStyleRes) {
        this.attrs = attrs
        initViewParams()
    }




    /**
     *
     * private methods
     *
     */

    private var progressPaint: Paint? = null
    private var breakPaint: Paint? = null
    private var stepWidth: Float? = null
    private var progressStepWidth: Float? = null
    private var breakWidth: Float? = null

    private fun initViewParams() {
        // Default style attribute and resource are both 0, so any attribute not set in XML falls
        // back to the literal default passed to each getter below.
        context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.StepProgress,
                0, 0).apply {

            try {
                progressColor = getColor(R.styleable.StepProgress_step_progress_color, Color.GREEN)
                stepColor = getColor(R.styleable.StepProgress_step_color, Color.DKGRAY)

                stepCount = getInteger(R.styleable.StepProgress_step_count, 5)
                progressStepCount = getInteger(R.styleable.StepProgress_progress_step_count, 0)


                // getDimension returns pixels, so this 2f default is 2 px, while setCornerRadius
                // takes dp and converts.
                cornerRadius = getDimension(R.styleable.StepProgress_step_corner_radius, 2f)
                breakStepMultiplier = getFloat(R.styleable.StepProgress_step_size_multiplier, 1f)
                progressStepMultiplier = getFloat(R.styleable.StepProgress_progress_step_size_multiplier, 1.2f)

            } finally {
                // The TypedArray must be recycled even if one of the reads above throws.
                recycle()
            }
        }

        initParams()
        calculateStepWidth()
    }

    private fun initParams(){
        progressPaint = Paint().apply {
            style = Paint.Style.FILL
            color = progressColor
            strokeCap = Paint.Cap.ROUND
        }

        breakPaint = Paint().apply {
            style = Paint.Style.FILL
            color = stepColor
            strokeCap = Paint.Cap.ROUND
        }
    }

    private fun calculateStepWidth(){
         // Total width is stepCount bars, plus the extra width of the progress bars, plus
         // (stepCount - 1) gaps, all measured in units of stepWidth. For example, width 300, 5
         // steps, gap multiplier 1, progress multiplier 1.2 and 2 steps in progress give 300 /
         // (5*2 + 2*0.2 - 1) = 300 / 9.4 ≈ 31.9.
         stepWidth = width / (stepCount * (breakStepMultiplier + 1) + progressStepCount * (progressStepMultiplier - 1) - breakStepMultiplier)
        stepWidth?.let {
            progressStepWidth = it * progressStepMultiplier
            breakWidth = it * breakStepMultiplier
        }
    }



    /**
     *
     * public methods
     *
     */

    fun setStepCount(count: Int) {
        // Bar width depends on the step count, so it is recomputed before the redraw.
        stepCount = count
        calculateStepWidth()
        invalidate()
        requestLayout()
    }

    fun setProgressStepCount(count: Int) {
        progressStepCount = count
        calculateStepWidth()
        invalidate()
        requestLayout()
    }

    fun setCornerRadius(radiusInDp: Float){
        cornerRadius = if(context == null) 0f else context.dpToPx(radiusInDp)
        invalidate()
        requestLayout()
    }


    /**
     *
     * override
     *
     */

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        // With no steps there is nothing to draw.
        if(stepCount <= 0) return
        // Recomputed on every draw because width is 0 until layout, so a value computed at
        // construction would give zero-width bars.
        calculateStepWidth()


        // The setters accept any count, and the drawn progress is held to 0..stepCount here.
        if(progressStepCount < 0) progressStepCount = 0
        if(progressStepCount > stepCount) progressStepCount = stepCount

        if(stepWidth!= null && breakWidth != null && progressPaint != null &&
                breakPaint != null && progressStepWidth != null){
            for (index in 1..stepCount){
                val isProgressStep = index <= progressStepCount

                //calculate draw points
                val left:Float= when {
                    // For a progress bar, every earlier bar is a progress bar. Otherwise all
                    // progress bars come first, then the plain bars between them and this one.
                    // Each earlier bar adds one gap. For example, index 4 with 2 in progress and
                    // widths 38.3/31.9/31.9 gives 2*38.3 + 1*31.9 + 3*31.9 = 204.2.
                    index <= progressStepCount -> (index - 1) * (progressStepWidth!!)
                    else -> progressStepCount * progressStepWidth!! + (index -progressStepCount-1) * (stepWidth!!)
                } + (index - 1) * breakWidth!!

                val right: Float = when(isProgressStep){
                    true -> left +  progressStepWidth!!
                    else -> left +  stepWidth!!
                }


                canvas?.drawRoundRect(
                        /*left*/  left,
                        /*top*/  0f,
                        /*right*/  right,
                        /*bottom*/  height.toFloat(),
                        /*rx*/  cornerRadius,
                        /*ry*/  cornerRadius,
                        /*paint*/  if(isProgressStep) progressPaint!! else breakPaint!!)

                if(index == stepCount){
                    break
                }
            }
        }


    }
}
