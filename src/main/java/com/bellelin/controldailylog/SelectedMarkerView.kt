/*
 * Inflates a layout into itself and draws it, with no parent, onto a given canvas at a given
 * point; it is re-measured before each draw so changed text gets its new size.
 */
package com.bellelin.controldailylog

import android.content.Context
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

/**
 * A label the chart draws at a highlight, inflated from [layoutResource]. It is not added to any
 * parent: it is measured at its content's size and drawn straight onto the chart's canvas.
 */
class SelectedMarkerView(context: Context, layoutResource: Int) : RelativeLayout(context) {

    init {
        LayoutInflater.from(context).inflate(layoutResource, this)
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        // Measured here so the view has a size before its first draw.
        measureToContent()
    }

    /** Draws the view with its top-left corner at ([posX], [posY]), sized to its current content. */
    fun draw(canvas: Canvas, posX: Float, posY: Float) {
        measureToContent()
        canvas.save()
        canvas.translate(posX, posY)
        // The one-argument draw is View's own and paints the inflated children at the shifted
        // origin; save and restore keep that shift out of the chart's later drawing.
        draw(canvas)
        canvas.restore()
    }

    private fun measureToContent() {
        val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        measure(unspecified, unspecified)
        layout(0, 0, measuredWidth, measuredHeight)
    }
}
