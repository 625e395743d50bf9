/*
 * Collects one text value from the driver, checks it against the chosen recipient's rule, and asks
 * the view model to send daily logs with it. newInstance puts the document type and recipient into
 * the arguments. onViewCreated reads them back, then sets up the toolbar, input labels, the send
 * listener and the result observers. A valid send shows the host activity's loader, and either the
 * error or the success observer hides it and shows a dialog.
 */
package com.bellelin.eld.ui.send_logs

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.bellelin.eld.R
import com.bellelin.eld.ui.baseviews.BaseFragment
import com.bellelin.eld.ui.roadside_inspection.RoadSideInspectionActivity
import com.bellelin.eldcore.eldmanager.dailylog.model.db.DocumentType
import com.bellelin.eldcore.eldmanager.dailylog.model.db.Recipient
import com.bellelin.eldcore.eldmanager.location.LocationHelper
import com.bellelin.eldcore.utils.CustomEditText
import com.bellelin.eldcore.utils.invisible
import com.bellelin.eldcore.utils.isValid
import com.bellelin.eldcore.utils.isValidEmail
import com.bellelin.eldcore.utils.showErrorDialog
import com.bellelin.eldcore.utils.showSuccessDialog
import com.bellelin.eldcore.utils.visible
import com.google.android.material.button.MaterialButton
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.inject

class SendLogsFragment : BaseFragment() {

    private val viewModel: SendLogsViewModel by inject()

    /**
     * Read in onViewCreated from the arguments that newInstance sets, so a fragment the system
     * recreates has them too.
     */
    lateinit var documentType: DocumentType

    /**
     * Picks the input title, keyboard type, error text and validator. newInstance sets it to FMCSA
     * unless told otherwise.
     */
    lateinit var recipient: Recipient

    /**
     * Built from the fragment's context and handed to the view model with each send request.
     */
    private lateinit var locationHelper: LocationHelper

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_send_logs, container, false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Both lateinit fields are set only when arguments exist. setupViews reads recipient right
        // after this, so the fragment has to be created through newInstance.
        arguments?.let {
            documentType = it.getSerializable("DocumentType") as DocumentType
            recipient = it.getSerializable("Recipient") as Recipient
        }
        context?.let {
            locationHelper = LocationHelper(it)
        }
        // These calls need the fields set above. setObservers also needs viewLifecycleOwner, which
        // exists once the view is created.
        setupToolBar()
        setupViews()
        setListeners()
        setObservers()
    }

    private fun setupToolBar() {
        (containerActivity as RoadSideInspectionActivity?)?.run {
            val title = getString(R.string.send_logs_title)
            val root = requireView().findViewById<View>(R.id.layout_toolbar)
            setupCommonToolbar(root, title, true, { onBackPressed() })
        }
    }

    private fun setupViews() {
        // A recipient that is neither FMCSA nor EMAIL keeps the texts and input type from the
        // layout.
        if (recipient == Recipient.FMCSA) {
            requireView().findViewById<AppCompatTextView>(R.id.tv_input_title)
                .setText(R.string.send_logs_screen_title)
            requireView().findViewById<CustomEditText>(R.id.et_input)
                .setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS)
            requireView().findViewById<AppCompatTextView>(R.id.tv_error_text)
                .setText(R.string.send_logs_screen_input_error_text)
        } else if (recipient == Recipient.EMAIL) {
            requireView().findViewById<AppCompatTextView>(R.id.tv_input_title)
                .setText(R.string.send_logs_screen_email_title)
            requireView().findViewById<CustomEditText>(R.id.et_input)
                .setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
            requireView().findViewById<AppCompatTextView>(R.id.tv_error_text)
                .setText(R.string.send_logs_screen_email_error_text)
        }
    }

    private fun setListeners() {
        requireView().findViewById<MaterialButton>(R.id.btn_send_logs).setOnClickListener {
            // Only DAILY_LOG does anything here; a tap with any other document type is ignored.
            if (documentType == DocumentType.DAILY_LOG) {
                // && binds tighter than ||, so each check is paired with its own recipient. For
                // example, with EMAIL and the input "abc", only isValidEmail runs, it fails, and
                // the error text is shown.
                if (recipient == Recipient.FMCSA && requireView().findViewById<CustomEditText>(R.id.et_input).text.toString()
                        .isValid()
                    || recipient == Recipient.EMAIL && requireView().findViewById<CustomEditText>(R.id.et_input).text.toString()
                        .isValidEmail()
                ) {
                    // Clears an error left by an earlier failed attempt before the request starts.
                    requireView().findViewById<AppCompatTextView>(R.id.tv_error_text).invisible()
                    viewModel.syncIncompleteLogsToServer(
                        requireContext(),
                        requireView().findViewById<CustomEditText>(R.id.et_input).text.toString(),
                        locationHelper,
                        recipient
                    )
                    (containerActivity as RoadSideInspectionActivity?)?.showLoader()
                } else {
                    requireView().findViewById<AppCompatTextView>(R.id.tv_error_text).visible()
                }
            }

        }
    }

    private fun setObservers() {
        // Tying the observers to the view lifecycle drops them when the view is destroyed. A
        // recreated view then registers fresh ones rather than stacking them.
        viewModel.error.observe(viewLifecycleOwner) {
            (containerActivity as RoadSideInspectionActivity?)?.run {
                hideLoader()
                showErrorDialog(message = it) {}
            }

        }
        viewModel.isSuccess.observe(viewLifecycleOwner) {
            (containerActivity as RoadSideInspectionActivity?)?.run {
                hideLoader()
                // Confirming the success dialog goes back from this screen.
                showSuccessDialog(getString(R.string.send_logs_success_message)) {
                    onBackPressed()
                }
            }
        }
    }

    companion object {

        val TAG: String = SendLogsFragment::class.java.name

        /**
         * The recipient defaults to FMCSA. The bundle keys must match the ones onViewCreated
         * reads.
         */
        fun newInstance(
            documentType: DocumentType,
            recipient: Recipient = Recipient.FMCSA
        ) =
            SendLogsFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("DocumentType", documentType)
                    putSerializable("Recipient", recipient)
                }
            }
    }

}
