/*
 * Holds a segment as y = ax + b, flagging vertical segments, whose a and b stay NaN, and offers a
 * bounding-box containment test.
 */
package com.bellelin.eldcore.borders.drawPolygon

data class Line(private val start: Point, private val end: Point) {

    var _start: Point
    var _end: Point
    var _a: Float // y = ax + b
    var _b: Float
    private var _vertical: Boolean

    init {
        _a = Float.NaN
        _b = Float.NaN
        if (end.x - start.x != 0.0f) {
            _start = start
            _end = end
            // For (0,1)-(2,5): a = 4/2 = 2, b = 1 - 2*0 = 1.
            _a = (_end.y - _start.y) / (_end.x - _start.x)
            _b = _start.y - _a * _start.x
            _vertical = false
        } else {
            _start = start
            _end = end
            _vertical = true
        }
    }

    fun isInside(point: Point): Boolean {
        val maxX = (if (_start.x > _end.x) _start else _end).x
        val minX = (if (_start.x < _end.x) _start else _end).x
        val maxY = (if (_start.y > _end.y) _start else _end).y
        val minY = (if (_start.y < _end.y) _start else _end).y
        // Inclusive box test only; it does not check that the point lies on the line itself.
        return minX <= point.x && point.x <= maxX && minY <= point.y && point.y <= maxY
    }

    fun isVertical(): Boolean {
        return _vertical
    }
}
