/*
 * Stores a polygon as its closed list of sides and tests whether a point lies inside it with an
 * even-odd ray count.
 */
package com.bellelin.eldcore.borders.drawPolygon

/**
 * Closed polygon: each vertex joins the next one, and the last joins the first.
 */
class Polygon private constructor(private val sides: List<Line>) {

    /**
     * Casts a ray from the point towards growing x and counts the sides it crosses; an odd count
     * means inside. Only sides whose ends lie on both sides of the point's y are crossed, so a
     * horizontal side never counts and a vertex on the ray counts once.
     */
    fun contains(point: Point): Boolean {
        var inside = false
        for (side in sides) {
            if ((side._start.y > point.y) != (side._end.y > point.y)) {
                val crossingX = if (side.isVertical()) side._start.x else (point.y - side._b) / side._a
                if (crossingX > point.x) inside = !inside
            }
        }
        return inside
    }

    class Builder {
        private val vertices = ArrayList<Point>()

        fun addVertex(point: Point): Builder {
            vertices.add(point)
            return this
        }

        /**
         * Side i joins vertex i to vertex (i + 1) mod size, so three vertices give the sides 0–1,
         * 1–2 and 2–0. An empty builder gives no sides, and contains is then always false. map
         * builds a new list, so later addVertex calls do not change a built polygon.
         */
        fun build(): Polygon =
            Polygon(vertices.indices.map { Line(vertices[it], vertices[(it + 1) % vertices.size]) })
    }
}
