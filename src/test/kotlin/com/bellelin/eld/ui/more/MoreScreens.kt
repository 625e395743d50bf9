/*
 * Finds and taps entries in the More tab's list by walking the live view tree. open() switches the
 * bottom navigation to More and waits for a shown list backed by MoreItemAdapter. items() and
 * tap() then scroll each adapter position into view through rowAt, since only bound rows have
 * views to read or click.
 */
package com.bellelin.eld.ui.more

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bellelin.eld.AppScreens
import com.bellelin.eld.R
import com.google.android.material.bottomnavigation.BottomNavigationView

/** The More tab of a home screen, as the user opens it and taps its items. */
object MoreScreens {
    fun open(home: Activity): Activity {
        home.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.menu_more
        // Returns the same home screen once the More list can be found under it.
        return AppScreens.until(home) { list(it) != null }
    }

    /** The shown list of More items. */
    private fun list(screen: Activity): RecyclerView? {
        // Depth-first, and it skips any subtree that is not shown, so a hidden list under another
        // screen is never picked.
        fun find(v: View): RecyclerView? = when {
            !v.isShown -> null
            v is RecyclerView && v.adapter is MoreItemAdapter -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        return find(screen.window.decorView)
    }

    /** The names the More list shows. */
    fun items(screen: Activity): List<String> {
        val list = list(screen)!!
        // Rows that never get a view holder are dropped; each remaining row is named by the first
        // text under it.
        return (0 until list.adapter!!.itemCount).mapNotNull { rowAt(list, it)?.let { row -> AppScreens.textsUnder(row).firstOrNull() } }
    }

    fun tap(screen: Activity, name: Int) {
        val list = list(screen)!!
        // Looks at every adapter position, not just the rows on screen. On no match it fails with
        // the names the list does show.
        val text = screen.getString(name)
        ((0 until list.adapter!!.itemCount).map { rowAt(list, it) }.firstOrNull { it != null && text in AppScreens.textsUnder(it) }
            ?: throw AssertionError("No $text in More: ${items(screen)}")).performClick()
    }

    /** The shown view with [id] on the top fragment, where screens are added over others. */
    fun top(screen: Activity, id: Int): View? {
        // Collects every shown view with the id in tree order. Views added later come later, so
        // lastOrNull gives the one on the topmost fragment.
        fun all(v: View): List<View> = if (!v.isShown) emptyList() else
            (if (v.id == id) listOf(v) else emptyList()) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        return all(screen.window.decorView).lastOrNull()
    }

    private fun rowAt(list: RecyclerView, position: Int) = list.run {
        // Scrolling alone does not bind the row; the pump waits, up to the limit of 3000, for the
        // holder at that position to exist.
        scrollToPosition(position)
        AppScreens.pump(3000) { findViewHolderForAdapterPosition(position) != null }
        findViewHolderForAdapterPosition(position)?.itemView
    }
}
