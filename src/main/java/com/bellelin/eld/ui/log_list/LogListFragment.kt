/*
 * Shows the driver's daily logs in a list and routes taps on each row to the detail, edit,
 * annotation and signing flows. onViewCreated sets up the toolbar, binds the adapter and asks the
 * view model for logs. It then observes the log LiveData, so each emission replaces the adapter's
 * data. Signing asks for a location in a validated text dialog and passes it to the view model; on
 * success it syncs documents, shows a success dialog and reloads the list. Coming back from the
 * detail screen with result 201 also reloads the list.
 */
package com.bellelin.eld.ui.log_list

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bellelin.eld.R
import com.bellelin.eld.ui.LogItemClickListener
import com.bellelin.eld.ui.baseviews.BaseFragment
import com.bellelin.eld.ui.home.HomeActivity
import com.bellelin.eld.ui.log_detail.LogDetailActivity
import com.bellelin.eld.ui.log_edit.LogEditActivity
import com.bellelin.eld.utils.InputTextDialog
import com.bellelin.eldcore.eldmanager.ELDManager
import com.bellelin.eldcore.eldmanager.dailylog.model.network.DailyLog
import com.bellelin.eldcore.utils.isValidLocation
import com.bellelin.eldcore.utils.showErrorDialog
import com.bellelin.eldcore.utils.showOkDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Passes itself to the adapter as the click listener, so every row callback lands in the overrides
 * below.
 */
class LogListFragment : BaseFragment(), LogItemClickListener {

    private val viewModel: LogListViewModel by viewModel()
    private lateinit var logListAdapter: LogListAdapter

    companion object {
        const val TAG = "LogListFragment"
        fun newInstance(): LogListFragment {
            return LogListFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_log_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolBar()
        // init must run before setObservers, because the observer writes into the lateinit adapter
        // that init assigns.
        init()
        setObservers()
    }



    private fun setToolBar() {
        (containerActivity as HomeActivity?)?.setupCommonToolbar(
            view = view!!.findViewById<View>(R.id.layout_toolbar),
            showLogo = true
        )
    }

    private fun init() {
        logListAdapter = LogListAdapter(this)
        view!!.findViewById<RecyclerView>(R.id.rv_log_list).apply {
            layoutManager = LinearLayoutManager(this.context)
            adapter = logListAdapter
        }
        // Only starts the load; the rows arrive later through observeLogList.
        viewModel.getLogList()
    }

    private fun setObservers() {
        viewModel.observeLogList().observe(viewLifecycleOwner, { logList ->
            logListAdapter.setData(logList)
        })
    }

    override fun onLogClick(dailyLog: DailyLog) {
        // A log without a database id is ignored and no screen opens.
        dailyLog.dailyLogDbId?.let {
            val logDetailActivityIntent = Intent(context, LogDetailActivity::class.java).apply {
                this.putExtra("LOG_ID", it)
            }
            // Request code 200 is the one onActivityResult checks before it reloads.
            startActivityForResult(logDetailActivityIntent, 200)
        }
    }

    override fun onAnnotationClick(annotation: String) {
        (containerActivity as HomeActivity?)?.showOkDialog(message = annotation, action = {})
    }

    override fun onSignIngClick(dailyLog: DailyLog) {

        (containerActivity as HomeActivity?)?.let { activity ->
            val subTitle = getString(R.string.dailylog_sign_dialog_subtitle)
            val hint = getString(R.string.dailylog_sign_dialog_location_hint)
            // The location field starts filled with the latest known address, which the driver can
            // edit.
            val initialValue = ELDManager.getLatestLocationAddress(activity)
            val positiveButtonText = resources.getString(R.string.dailylog_sign_agree_text)
            val negativeButtonText = resources.getString(R.string.dailylog_sign_not_agree_text)
            val verificationErrorText = getString(R.string.dailylog_sign_location_error_text)
            // The dialog gets this check together with the error text to show for an invalid
            // location.
            val validator: (String) -> Boolean = {
                it.isValidLocation()
            }
            InputTextDialog(
                activity = activity,
                subtitle = subTitle,
                hint = hint,
                inputText = initialValue,
                positiveActionText = positiveButtonText,
                negativeActionText = negativeButtonText,
                inputErrorText = verificationErrorText,
                textValidation = validator,
                positiveAction = { location ->
                    (containerActivity as HomeActivity?)?.showLoader()
                    viewModel.signingDailyLog(dailyLog, location, { errorMsg ->
                        (containerActivity as HomeActivity?)?.hideLoader()
                        // The loader is hidden on every error callback, but a dialog appears only
                        // when a message is present.
                        if (errorMsg != null) {
                            showError(errorMsg)
                        }
                    }) { log ->
                        (containerActivity as HomeActivity?)?.hideLoader()
                        // The sync and the success dialog run even when the returned log is null;
                        // only a non-null log reloads the list.
                        ELDManager.syncDocuments(activity, true) { }
                        showSuccess()
                        if (log != null) {
                            updateDailyLog()
                        }
                    }
                }
            ).show()
        }
    }

    fun updateDailyLog() {
        viewModel.getLogList()
    }

    fun showError(errorMsg: String) {
        // Waits 500 ms on the main thread and only then looks up the activity, so the dialog is
        // skipped if the fragment no longer has a HomeActivity.
        CoroutineScope(Dispatchers.Main).launch {
            delay(500)
            (containerActivity as HomeActivity?)?.showErrorDialog(message = errorMsg) {}
        }
    }

    fun showSuccess() {
        CoroutineScope(Dispatchers.Main).launch {
            // Same pattern as showError, with a 100 ms wait.
            delay(100)
            (containerActivity as HomeActivity?)?.let { activity ->
                activity.showOkDialog(message = activity.getString(R.string.success), action = {})
            }
        }
    }

    override fun onEditClick(dailyLog: DailyLog) {
        dailyLog.dailyLogDbId?.let { logId ->
            (containerActivity as HomeActivity?)?.let { activity ->
                val intent = Intent(activity, LogEditActivity::class.java).apply {
                    putExtra("LOG_ID", logId)
                }
                // Started without a result, so coming back from editing does not reload the list
                // here.
                activity.startActivity(intent, null)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request or result code leaves the list unchanged.
        if (requestCode == 200 && resultCode == 201) {
            updateDailyLog()
        }
    }
}
