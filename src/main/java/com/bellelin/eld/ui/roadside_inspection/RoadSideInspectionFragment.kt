/*
 * Builds the roadside-inspection menu that a driver uses during a DOT check. onViewCreated first
 * marks the DOT inspection screen on the view model, then sets up the toolbar, button visibility,
 * click handlers and LiveData observers, in that order. Most buttons show the loader and start a
 * view-model call, and the matching observer later hides the loader and shows a dialog or toast,
 * or opens LogHistoryFragment. Sending logs to DOT may first require a password dialog, which is
 * built from the context stored in onAttach.
 */
package com.bellelin.eld.ui.roadside_inspection

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import com.bellelin.eld.R
import com.bellelin.eld.ui.baseviews.BaseFragment
import com.bellelin.eld.ui.log_history.LogHistoryFragment
import com.bellelin.eld.ui.send_logs.SendLogsFragment
import com.bellelin.eld.utils.EmailLogsDialog
import com.bellelin.eld.utils.InputTextDialog
import com.bellelin.eldcore.eldmanager.ELDManager
import com.bellelin.eldcore.eldmanager.dailylog.model.db.DocumentType
import com.bellelin.eldcore.eldmanager.dailylog.model.db.Recipient
import com.bellelin.eldcore.preferences.PreferenceHelper
import com.bellelin.eldcore.repositories.Status
import com.bellelin.eldcore.utils.Utils
import com.bellelin.eldcore.utils.gone
import com.bellelin.eldcore.utils.isValid
import com.bellelin.eldcore.utils.showErrorDialog
import com.bellelin.eldcore.utils.showOkDialog
import com.bellelin.eldcore.utils.showToast
import com.bellelin.eldcore.utils.visible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class RoadSideInspectionFragment : BaseFragment() {
    companion object {
        /**
         * Uses the fully qualified class name, so the tag is unique among fragment tags.
         */
        val TAG: String = RoadSideInspectionFragment::class.java.name

        fun newInstance(): RoadSideInspectionFragment {
            return RoadSideInspectionFragment()
        }
    }

    /**
     * Koin resolves the view model lazily on first access, so its lifetime follows the Koin
     * definition rather than this fragment's.
     */
    private val viewModel by inject<RoadSideInspectionViewModel>()

    /**
     * Set in onAttach, so it is valid only after attachment. The password dialog casts it to
     * Activity.
     */
    private lateinit var mContext: Context

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_roadside_inspection, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before the views and observers are set up, so the view model already knows about
        // this screen when it answers the visibility queries below.
        viewModel.setInDotInspectionScreen()

        setToolBar()
        setupViews()
        setListeners()
        setObservers()
    }

    /**
     * Each button is shown or hidden from a view-model flag every time the view is created.
     * Freemium users lose both the inspection guide and the manual buttons.
     */
    private fun setupViews() {
        requireView().apply {
            findViewById<AppCompatButton>(R.id.btn_inspection_guide)?.apply {
                if (viewModel.isFreemiumUser())
                    gone()
                else
                    visible()
            }
            findViewById<AppCompatButton>(R.id.btn_send_logs_dot)?.apply {
                if (viewModel.shouldShowSendLogsToDot())
                    visible()
                else
                    gone()
            }
            findViewById<AppCompatButton>(R.id.btn_view_log_history)?.apply {
                if (viewModel.shouldShowLogHistory())
                    visible()
                else
                    gone()
            }
            findViewById<AppCompatButton>(R.id.btn_email_logs_dot)?.apply {
                if (viewModel.showEmailLogsButton()) {
                    visible()
                } else
                    gone()
            }
            findViewById<AppCompatButton>(R.id.btn_bulk_download)?.apply {
                if (viewModel.showBulkDownloadButton())
                    visible()
                else
                    gone()
            }

            findViewById<AppCompatButton>(R.id.btn_view_log_manual).apply {
                if (viewModel.isFreemiumUser()) gone()
                else visible()
            }
        }
    }

    private fun setListeners() {
        requireView().apply {
            findViewById<AppCompatButton>(R.id.btn_inspection_guide).setOnClickListener {
                context?.let { it1 ->
                    Utils.openBrowser(
                        it1,
                        "https://eld-docs.example/uploads/dot-cab-card.pdf"
                    )
                }
            }
            findViewById<AppCompatButton>(R.id.btn_send_logs_dot).setOnClickListener {
                // isCanadaCompliance returns a nullable value, so comparing it with true treats
                // null as false. The password prompt appears only when both conditions hold.
                // Otherwise the logs are sent at once.
                if (viewModel.shouldShowAuthentication() && PreferenceHelper.isCanadaCompliance() == true) {
                    showUserAuthenticationDialog()
                } else sendLogsToDot()
            }

            findViewById<AppCompatButton>(R.id.btn_email_logs_dot).setOnClickListener {
                // notation may be null and is passed on as an empty string. The loader stays up
                // until sendLogsResponse is observed.
                EmailLogsDialog(requireContext(), positiveAction = { emailAddress, notation ->
                    baseActivity()?.showLoader()
                    viewModel.sendLogsViaEmail(emailAddress, notation.orEmpty())
                }).show()
            }

            findViewById<AppCompatButton>(R.id.btn_view_log_history).setOnClickListener {
                (containerActivity as? RoadSideInspectionActivity)?.apply {
                    showLoader()
                }
                // The outcome arrives through isIncompleteDocumentSyncSuccess or responseError,
                // and both of them hide the loader.
                viewModel.openLogHistory()
            }

            findViewById<AppCompatButton>(R.id.btn_view_log_manual).setOnClickListener {
                context?.let { it1 ->
                    Utils.openBrowser(
                        it1,
                        "https://eld-docs.example/uploads/manual.pdf"
                    )
                }
            }
            findViewById<AppCompatButton>(R.id.btn_bulk_download).setOnClickListener {
                showBulkDownloadDialog()
            }

        }
    }

    /**
     * Does nothing when the fragment is not attached to an activity.
     */
    private fun showBulkDownloadDialog() {

        activity?.let { fragmentActivity ->
            val bulkDownLoadDialog = BulkDownloadDialog(fragmentActivity) {
                // The activity is passed twice, which fits it serving as two separate parameters
                // of bulkDownload. Progress and the result come back through observeBulkDownload.
                viewModel.bulkDownload(fragmentActivity, fragmentActivity, it.startDate, it.endDate)
            }
            bulkDownLoadDialog.show()
        }
    }

    private fun setToolBar() {
        (containerActivity as? RoadSideInspectionActivity)?.apply {
            // The back arrow calls the host activity's onBackPressed, so it behaves like the
            // system back button.
            setupCommonToolbar(
                view = requireView().findViewById<View>(R.id.layout_toolbar),
                title = getString(R.string.road_side_inspection),
                showBackButton = true,
                onBackClick = { onBackPressed() }
            )
        }
    }

    private fun sendLogsToDot() {
        // Runs before the send screen opens, on every path: directly and after a correct password.
        viewModel.analyzeDtcmMalfunction()
        baseActivity()?.let {
            // Replaces the content frame with SendLogsFragment for a daily log addressed to FMCSA.
            // The final false is passed to startFragment along with the tag.
            it.startFragment(
                SendLogsFragment.newInstance(DocumentType.DAILY_LOG, Recipient.FMCSA),
                com.fleettrack.eld.R.id.content_frame,
                SendLogsFragment.TAG,
                false
            )
        }
    }

    private fun showUserAuthenticationDialog() {
        // Input is accepted only when it passes isValid and its Base64 form equals the stored
        // encoded password. Only then does positiveAction call sendLogsToDot.
        val authDialog =
            InputTextDialog(activity = mContext as Activity,
                subtitle = getString(R.string.dot_screen_auth_alert_message),
                hint = getString(R.string.dot_screen_password_hint),
                inputErrorText = getString(R.string.dot_screen_password_error),
                textValidation = {
                    it.isValid() && Utils.getBase64ConvertedString(it) == PreferenceHelper.getEncodedPassword()
                },
                positiveAction = {
                    sendLogsToDot()
                },
                inputType = (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD))

        authDialog.show()
    }

    private fun setObservers() {
        // Each error is a pair of a code and a message. Both branches hide the loader and, once
        // the dialog is dismissed, add LogHistoryFragment, so the driver still reaches the log
        // history after a failure.
        viewModel.responseError.observe(viewLifecycleOwner, {
            (containerActivity as? RoadSideInspectionActivity)?.apply {
                hideLoader()
                // Offline error
                if (it.first == 101101) {
                    // The offline code gets a fixed localized message in place of the one the view
                    // model sent.
                    showErrorDialog(
                        message = resources.getString(R.string.road_side_inspection_offline_error_text),
                        action = {
                            addFragment(LogHistoryFragment.newInstance(), com.fleettrack.eld.R.id.content_frame, LogHistoryFragment.TAG)
                        }
                    )
                } else {
                    showErrorDialog(message = it.second, action = {
                        addFragment(LogHistoryFragment.newInstance(), com.fleettrack.eld.R.id.content_frame, LogHistoryFragment.TAG)
                    })
                }
            }
        })

        // Each emission triggers ELDManager.syncDocuments, and log history opens only once that
        // sync calls back.
        viewModel.isIncompleteDocumentSyncSuccess.observe(viewLifecycleOwner, {
            (containerActivity as? RoadSideInspectionActivity)?.apply {
                ELDManager.syncDocuments(this) {
                    // The callback work is moved to the main dispatcher, so hiding the loader and
                    // adding the fragment run on the UI thread whatever thread syncDocuments calls
                    // back on.
                    CoroutineScope(Dispatchers.Main).launch {
                        hideLoader()
                        addFragment(LogHistoryFragment.newInstance(), com.fleettrack.eld.R.id.content_frame, LogHistoryFragment.TAG)
                    }
                }
            }
        })

        viewModel.sendLogsResponse.observe(viewLifecycleOwner, {
            baseActivity()?.hideLoader()
            // The title is a blank string resource, so only the message is shown.
            requireContext().showOkDialog(
                title = getString(R.string.blank_string),
                message = when {
                    it.first -> {
                        requireContext().getString(R.string.send_logs_success_message)
                    }
                    // A failure with a non-blank text shows that text. For example, (false,
                    // "Timeout") shows "Timeout", while (false, null) or (false, " ") shows the
                    // generic error message.
                    it.second.isNullOrBlank() -> requireContext().getString(R.string.send_logs_error_message)
                    else -> {
                        // Safe to assert non-null here because the blank check above has already
                        // ruled out null.
                        it.second!!
                    }
                },
                null
            )
        })

        // Observed with the view lifecycle, so updates stop when the view is destroyed.
        viewModel.observeBulkDownload().observe(viewLifecycleOwner) { resource ->
            when(resource.status){
                Status.SUCCESS -> {
                    containerActivity?.apply {
                        hideLoader()
                        // resource.message is converted with toString, so a null message appears
                        // as the text "null".
                        showToast(resource.message.toString())
                    }
                }
                Status.ERROR ->{
                    containerActivity?.apply {
                        hideLoader()
                        showToast(resource.message.toString())
                    }
                }
                // LOADING only shows the loader. Any other status is ignored.
                Status.LOADING -> containerActivity?.showLoader()
                else -> {}

            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept for the password dialog, which needs an Activity rather than the fragment's
        // optional context.
        mContext = context
    }

}
