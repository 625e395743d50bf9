/*
 * Callbacks for opening, editing or removing a Trailer from a list.
 */
package com.bellelin.eld.ui

import com.bellelin.eldcore.models.Trailer

interface TrailerItemClickListener {

    fun onTrailerClick(trailer: Trailer)
    fun onTrailerEditClick(trailer: Trailer)
    fun onTrailerRemoveClick(trailer: Trailer)
}
