package com.bellelin.eldcore.borders.drawPolygon

/**
 * A polygon vertex or a tested position: x is the latitude and y the longitude.
 */
data class Point(val x: Float, val y: Float)
