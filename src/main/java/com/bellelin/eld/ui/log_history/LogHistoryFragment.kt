/*
 * Lists stored documents, opens a tapped one as a PDF and lets the user resync the set.
 * onViewCreated sets up the toolbar, the LiveData observer, the adapter and the resync button, and
 * init asks LogHistoryViewModel for the list. Each list the repository publishes goes to the
 * adapter and hides the loader. A resync shows the loader and syncs through ELDManager. On success
 * it reloads the list, so the observer hides the loader, and on failure it hides the loader
 * itself.
 */
package com.bellelin.eld.ui.log_history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bellelin.eld.R
import com.bellelin.eld.ui.DocumentClickListener
import com.bellelin.eld.ui.baseviews.BaseFragment
import com.bellelin.eld.ui.roadside_inspection.RoadSideInspectionActivity
import com.bellelin.eldcore.eldmanager.ELDManager
import com.bellelin.eldcore.eldmanager.common.FilesHelper
import com.bellelin.eldcore.eldmanager.dailylog.model.network.Document
import com.google.android.material.button.MaterialButton

import org.koin.android.ext.android.inject

class LogHistoryFragment : BaseFragment(), DocumentClickListener {

    // region variables
    private val viewModel: LogHistoryViewModel by inject()
    private lateinit var logHistoryAdapter: LogHistoryAdapter

    // endregion
    companion object {
        val TAG = LogHistoryFragment::class.java.name
        fun newInstance() = LogHistoryFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_log_history, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolBar()
        // The observer can be attached before init because LiveData delivers only once the view
        // lifecycle has started, and init has created the adapter by then.
        setObservers()
        init()
        setListeners()
    }

    // region - private functions
    private fun init() {
        logHistoryAdapter = LogHistoryAdapter(this)

        view?.findViewById<RecyclerView>(R.id.rv_log_list)?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = logHistoryAdapter
        }

        viewModel.getHistoryLogList()
    }

    private fun setObservers() {
        viewModel.observeHistoryLogList().observe(viewLifecycleOwner) {
            logHistoryAdapter.setData(it)
            // This also ends the loader shown by resyncDocuments.
            getBaseActivity()?.hideLoader()
        }
    }

    private fun setListeners() {
        view?.findViewById<MaterialButton>(R.id.btn_resync_documents)?.setOnClickListener {
            resyncDocuments()
        }
    }

    /**
     * Does nothing when containerActivity is null, and the toolbar's back action calls the
     * activity's onBackPressed.
     */
    private fun setToolBar() {
        (containerActivity as RoadSideInspectionActivity?)?.let { activity ->
            activity.setupCommonToolbar(
                view?.findViewById(R.id.layout_toolbar),
                activity.getString(R.string.log_history_screen_title),
                true,
                {
                    activity.onBackPressed()
                }
            )
        }
    }

    override fun onDocumentClick(document: Document) {
       // Nothing happens when the document has no fileName or the fragment has no context.
       document.fileName?.let {
           context?.let { context ->
               val file = FilesHelper.getFileByName(context, it)
               FilesHelper.openPdfFile(context, file)
           }
       }
    }

    private fun resyncDocuments() {
        getBaseActivity()?.apply {
            showLoader()
            ELDManager.syncDocuments(requireContext()) {
                // On success the loader stays up until the reloaded list reaches the observer in
                // setObservers.
                if (it) {
                    viewModel.getHistoryLogList()
                } else {
                    hideLoader()
                }
            }
        }
    }
// endregion
}
