/*
 * Shows a non-cancelable, title-less reconnection prompt with a transparent window background and
 * routes its buttons: ignore only closes it, while retry and connect-to-new-device run the
 * caller's callback before closing. The connect-to-new-device button and its divider are hidden in
 * setupViews, which must run after the layout is set as content so findViewById can find them.
 */
package com.bellelin.eld.ui.baseviews

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.AppCompatTextView
import com.bellelin.eld.R
import com.bellelin.eldcore.utils.gone

class EldReconnectionDialog(
    context: Context,
    private val onRetry: () -> Unit,
    private val onConnectToNewDevice: () -> Unit
) : AppCompatDialog(context) {

    var customView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The no-title feature has to be requested before content is set on the window, so it
        // comes ahead of super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        customView = LayoutInflater.from(context).inflate(R.layout.dialog_eld_reconnection, null, false)
        customView?.let { setContentView(it) }
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(false)
        setupViews()
        setListeners()
    }

    private fun setListeners() {
        findViewById<AppCompatTextView>(R.id.btn_ignore)!!.setOnClickListener {
            dismiss()

        }

        findViewById<AppCompatTextView>(R.id.btn_retry)!!.setOnClickListener {
            onRetry.invoke()
            dismiss()
        }

        findViewById<AppCompatTextView>(R.id.btn_connect_to_new_device)!!.setOnClickListener {
            onConnectToNewDevice.invoke()
            dismiss()
        }

    }

    private fun setupViews() {
        findViewById<AppCompatTextView>(R.id.btn_connect_to_new_device)!!.gone()
        findViewById<View>(R.id.divider_connect_to_new_device)!!.gone()
    }
}
