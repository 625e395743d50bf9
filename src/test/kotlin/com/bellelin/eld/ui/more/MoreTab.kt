package com.bellelin.eld.ui.more

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.view.View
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
        home as HomeActivity
        home.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.menu_more
        val label = home.getString(item)
        AppScreens.until(home) { AppScreens.shown(it, R.id.rv_list) != null }
        val list = AppScreens.shown(home, R.id.rv_list) as RecyclerView
        for (i in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(i)
            AppScreens.pump(200)
            rowWith(list, label)?.let { it.performClick(); return AppScreens.until(home) { a -> a !== home } }
        }
        throw AssertionError("No More item $label: ${AppScreens.textsUnder(list)}")
    }

    fun rowWith(list: RecyclerView, text: String): View? =
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { text in AppScreens.textsUnder(it) }

    /** The dialog now showing, with its texts; taps its [button] (DialogInterface.BUTTON_*) when given. */
    fun dialog(button: Int? = null): Dialog? {
        val d = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } ?: return null
        if (button != null) when (d) {
            is androidx.appcompat.app.AlertDialog -> d.getButton(button).performClick()
            is android.app.AlertDialog -> d.getButton(button).performClick()
        }
        AppScreens.pump(300)
        return d
    }

    fun dialogText(): String? = dialog()?.window?.decorView?.let { AppScreens.textsUnder(it).joinToString(" ") }

    const val YES = DialogInterface.BUTTON_POSITIVE
}
