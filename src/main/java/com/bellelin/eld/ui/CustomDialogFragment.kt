/*
 * Shows a dialog that cannot be cancelled, whose heading, title, action-button text and close-icon
 * visibility come from setters called before it is shown. onViewCreated applies these values to
 * the inflated layout once. A null text leaves its view as the layout defines it, and the close
 * icon follows crossButtonVisibility, which starts as true. The close icon only dismisses the
 * dialog. The action button dismisses it and then calls the listener given through newInstance or
 * setCustomDialogClickListener.
 */
package com.bellelin.eld.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment

import com.bellelin.eld.R
import com.bellelin.eldcore.utils.gone
import com.bellelin.eldcore.utils.visible
import com.google.android.material.button.MaterialButton

/**
 * Generic Fragment and need to show any structured information
 * e.g error dialog with action button,
 */
class CustomDialogFragment : DialogFragment() {

    /**
     * These values are read only once, in onViewCreated, so changing them after the view exists
     * does not change what is shown.
     */
    private var dialogHeading: String? = null
    private var title: String? = null
    private var customDialogClickListener: CustomDialogClickListener? = null
    private var crossButtonVisibility = true
    private var btnActionMessage: String?=null

    /**
     * Assigned in onCreateView; the private set methods below read it, so they must run after
     * that, as they do from onViewCreated.
     */
    private lateinit var dialogView :View
    companion object {
        /**
         * The listener may be null, in which case the action button only dismisses.
         */
        fun newInstance(customDialogClickListener: CustomDialogClickListener?  =null): CustomDialogFragment {
            return CustomDialogFragment().apply {
                setCustomDialogClickListener(customDialogClickListener)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) :android.view.View? {
        // The view is inflated without a parent, so onStart sets the window size instead of the
        // root's layout params.
        val view = inflater.inflate(R.layout.fragment_custom_dialog,null)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CustomDialog)
        // Back presses and outside taps do not close the dialog; only the close icon and the
        // action button do.
        isCancelable = false
        dialogView = view
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setDialogHeading()
        setDialogTitle()
        setActionButton()
        setCrossButton()
        view.findViewById<AppCompatImageView>(R.id.iv_error_close).setOnClickListener {
            dismiss()
        }
        view.findViewById<MaterialButton>(R.id.btn_action).setOnClickListener {
            // Dismissal is requested before the listener runs, so the callback runs while the
            // dialog is already closing.
            dismiss()
            customDialogClickListener?.onActionButtonClick()
        }
    }

    fun getDialogHeading(): String? {
        return dialogHeading
    }

    fun setDialogHeading(dialogHeading: String?) {
        this.dialogHeading = dialogHeading
    }

    fun getTitle(): String? {
        return title
    }

    fun setTitle(title: String?) {
        this.title = title
    }

    fun getCustomDialogClickListener(): CustomDialogClickListener? {
        return customDialogClickListener
    }

    fun setCustomDialogClickListener(customDialogClickListener: CustomDialogClickListener?) {
        this.customDialogClickListener = customDialogClickListener
    }

    fun getCrossButtonVisibility(): Boolean {
        return crossButtonVisibility
    }

    fun setCrossButtonVisibility(crossButtonVisibility: Boolean) {
        this.crossButtonVisibility = crossButtonVisibility
    }

    fun getBtnActionMessage(): String? {
        return btnActionMessage
    }

    fun setBtnActionMessage(btnActionMessage: String?) {
        this.btnActionMessage = btnActionMessage
    }

    override fun onStart() {
        super.onStart()
        // The dialog's window exists by onStart, so it is sized here to full width, with height
        // following the content.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    private fun setDialogTitle(){
        // A non-null title, even an empty one, makes the view visible; null keeps the layout's own
        // visibility.
        title?.let {
            dialogView.findViewById<AppCompatTextView>(R.id.tv_error_title).visible()
            dialogView.findViewById<AppCompatTextView>(R.id.tv_error_title).text =it
        }
    }

    private fun setActionButton(){
        btnActionMessage?.let {
            dialogView.findViewById<MaterialButton>(R.id.btn_action).visible()
            // This sets the field, which holds the same value as it inside this let block.
            dialogView.findViewById<MaterialButton>(R.id.btn_action).text=btnActionMessage
        }
    }

    private fun setCrossButton() {
        if (crossButtonVisibility) {
            // Called from onViewCreated, so the fragment's view is non-null here and is the same
            // view as dialogView.
            view!!.findViewById<AppCompatImageView>(R.id.iv_error_close).visible()
        } else {
            view!!.findViewById<AppCompatImageView>(R.id.iv_error_close).gone()
        }
    }

    private fun setDialogHeading(){
        dialogHeading?.let {
            dialogView.findViewById<AppCompatTextView>(R.id.tv_error_heading).visible()
            dialogView.findViewById<AppCompatTextView>(R.id.tv_error_heading).text =it
        }
    }

    interface CustomDialogClickListener{
        /**
         * The default empty body lets implementers leave it out.
         */
        fun onActionButtonClick() {}
    }
}
