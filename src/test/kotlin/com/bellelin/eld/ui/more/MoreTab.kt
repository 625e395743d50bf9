/*
 * Helpers for tapping More items from the home screen and answering whatever dialog the app shows.
 * tap() selects the More tab, waits for its list and scrolls position by position until a bound
 * row carries the label. dialogText() and answer() check the tagged CustomDialogFragment first and
 * fall back to the latest platform dialog.
 */
package com.bellelin.eld.ui.more

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bellelin.eld.AppScreens
import com.bellelin.eld.R
import com.bellelin.eld.ui.home.HomeActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.robolectric.shadows.ShadowDialog

/** The user's taps on the dashboard's More tab and on the dialogs the app opens. */
object MoreTab {
    /** Taps More in the bottom navigation, then the item labelled [item]; returns the screen that opens. */
    fun open(home: Activity, item: Int): Activity {
        tap(home, item)
        // Waits until the screen AppScreens reports is a different activity from home, and returns
        // that screen.
        return AppScreens.until(home) { a -> a !== home }
    }

    /** Taps More in the bottom navigation, then the item labelled [item]. */
    fun tap(home: Activity, item: Int) {
        // The cast fails at once if the caller did not pass the home screen.
        home as HomeActivity
        home.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.menu_more
        val label = home.getString(item)
        AppScreens.until(home) { AppScreens.shown(it, R.id.rv_list) != null }
        val list = AppScreens.shown(home, R.id.rv_list) as RecyclerView
        for (i in 0 until list.adapter!!.itemCount) {
            // rowWith only sees attached children, so each position is scrolled into view and
            // given a short pump before the search. The first match is clicked and the method
            // returns.
            list.scrollToPosition(i)
            AppScreens.pump(200)
            rowWith(list, label)?.let { it.performClick(); return }
        }
        throw AssertionError("No More item $label: ${AppScreens.textsUnder(list)}")
    }

    fun rowWith(list: RecyclerView, text: String): View? =
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { text in AppScreens.textsUnder(it) }

    /** The texts of the dialog now showing over [screen] (an AlertDialog or the app's CustomDialogFragment), or null. */
    fun dialogText(screen: Activity): String? {
        AppScreens.pump(300)
        // The pump lets a freshly posted dialog appear. The fragment dialog wins when present; a
        // platform dialog counts only while it is still showing.
        val d = custom(screen)?.view ?: ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
        return d?.let { AppScreens.textsUnder(it).joinToString(" ") }
    }

    /** Taps the dialog's [button], or the CustomDialogFragment's action button. */
    fun answer(screen: Activity, button: Int = YES) {
        val custom = custom(screen)?.view
        // With no fragment dialog, only the two AlertDialog types are handled; any other latest
        // dialog is left untouched.
        if (custom != null) custom.findViewById<View>(R.id.btn_action).performClick()
        else when (val d = ShadowDialog.getLatestDialog()) {
            is androidx.appcompat.app.AlertDialog -> d.getButton(button).performClick()
            is android.app.AlertDialog -> d.getButton(button).performClick()
        }
        AppScreens.pump(300)
    }

    /**
     * Null when the screen is not a FragmentActivity or no DialogFragment has that tag.
     */
    private fun custom(screen: Activity) = (screen as? FragmentActivity)?.supportFragmentManager
        ?.findFragmentByTag("CustomDialogFragment") as? DialogFragment

    const val YES = DialogInterface.BUTTON_POSITIVE
}
