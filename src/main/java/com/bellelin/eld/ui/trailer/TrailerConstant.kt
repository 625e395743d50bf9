/*
 * Sets MAXIMUM_TRAILER, the trailer-count limit, to 3.
 */
package com.bellelin.eld.ui.trailer

const val MAXIMUM_TRAILER = 3
