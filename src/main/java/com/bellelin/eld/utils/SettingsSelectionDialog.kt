/*
 * Shows a titled, non-cancelable dialog that lists selectable settings items in a RecyclerView
 * driven by SettingsSelectionAdapter. The adapter toggles isChecked on the objects in the passed
 * list as rows are tapped. The save button passes the currently checked items to onSave and then
 * dismisses. The close icon only dismisses, but any isChecked changes made so far stay on the
 * caller's items.
 */
package com.bellelin.eld.utils

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bellelin.eld.R
import com.bellelin.eldcore.models.settings.SettingsSelectionItem
import com.google.android.material.button.MaterialButton

class SettingsSelectionDialog<T> (
    context: Context,
    private val title: String,
    private val list: List<SettingsSelectionItem<T>>,
    private val singleSelection: Boolean = true,
    private val btnText: String = context.getString(R.string.settings_dialog_save),
    private val onSave: (List<SettingsSelectionItem<T>>) -> Unit,
) : AppCompatDialog(context) {

    /**
     * Root of the inflated layout; it is null until onCreate runs.
     */
    var customView: View? = null
    /**
     * Assigned in setupViews; setListeners must run afterwards, because the save click reads it.
     */
    private lateinit var listAdapter: SettingsSelectionAdapter<T>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate and setContentView, since the window feature must be
        // requested before any content is installed.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        customView = LayoutInflater.from(context).inflate(R.layout.dialog_settings_selection, null, false)
        customView?.let { setContentView(it) }
        this.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The dialog can only be closed through the close icon or the save button.
        setCancelable(false)
        setupViews()
        setListeners()
    }

    private fun setupViews() {
        findViewById<AppCompatTextView>(R.id.tv_title).text = title
        // The adapter receives the caller's list itself, so row taps change those same item
        // objects.
        listAdapter = SettingsSelectionAdapter(context, list, singleSelection)
        findViewById<RecyclerView>(R.id.rv_list).apply {
            adapter = listAdapter
            // The dialog's context is named explicitly, because inside apply the RecyclerView
            // would otherwise supply its own context.
            layoutManager = LinearLayoutManager(this@SettingsSelectionDialog.context)
        }
        findViewById<MaterialButton>(R.id.btn_save).text = btnText
    }

    private fun setListeners() {
        findViewById<AppCompatImageView>(R.id.iv_close). setOnClickListener { dismiss() }
        findViewById<MaterialButton>(R.id.btn_save). setOnClickListener {
            // onSave receives only the checked items, in list order, and is called before the
            // dialog is dismissed.
            onSave(listAdapter.getSelectedItems())
            dismiss()
        }
    }

}
