/*
 * Lets the user search service centers and returns the chosen one to the calling activity. Text
 * typed into et_search starts a search through the ViewModel. The LiveData observer handles each
 * response by showing or hiding the loader, filling the adapter, or restoring the empty-state logo
 * and text. The adapter is lateinit, so init has to run before observers or listeners can reach
 * setData or clearUi. Tapping a row finishes the activity with RESULT_OK and puts the center under
 * "service_center".
 */
package com.bellelin.eld.ui.dvir.servicecenter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bellelin.eld.R
import com.bellelin.eld.ui.ServiceCenterClickListener
import com.bellelin.eld.ui.baseviews.BaseActivity
import com.bellelin.eldcore.models.ServiceCenter
import com.bellelin.eldcore.repositories.Status
import com.bellelin.eldcore.utils.CustomEditText
import com.bellelin.eldcore.utils.LogUtil
import com.bellelin.eldcore.utils.getValueAfterTextChanged
import com.bellelin.eldcore.utils.invisible
import com.bellelin.eldcore.utils.isValid
import com.bellelin.eldcore.utils.showErrorDialog
import com.bellelin.eldcore.utils.visible
import kotlinx.android.synthetic.main.activity_search.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.Serializable

class ServiceCenterSearchableActivity : BaseActivity(), ServiceCenterClickListener {
    private val viewModel: ChangeServiceCenterViewModel by viewModel()
    private lateinit var changeServiceCenterAdapter: ChangeServiceCenterAdapter
    private var originalMode: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        // Saves the current soft input mode before switching to ADJUST_NOTHING, so the layout is
        // neither resized nor panned when the keyboard opens.
        originalMode = window?.attributes?.softInputMode
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        setToolBar()
        init()
        setObservers()
        setListeners()
    }

    private fun setToolBar() {
        val view: View = findViewById<View>(R.id.layout_toolbar)
        val string: String = getString(R.string.search_service_center_screen_title)
        // The trailing lambda is the toolbar's back action, which is routed through onBackPressed.
        setupCommonToolbar(view, string, true, {
            onBackPressed()
        })
    }

    private fun init() {
        // The activity passes itself as the click listener, so row taps arrive in onServiceCenter.
        changeServiceCenterAdapter = ChangeServiceCenterAdapter((this))
        rv_search_list.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = changeServiceCenterAdapter
        }
    }

    private fun setListeners() {
        (et_search as CustomEditText).getValueAfterTextChanged {
            // Text that fails isValid resets the screen to its empty state instead of starting a
            // search.
            if (it.isValid()) {
                LogUtil.d("SEARCH", it)
                // A search is sent on each valid text change, and its result comes back through
                // the observer in setObservers.
                viewModel.searchServiceCenter(this, it)
            } else {
                clearUi()
            }
        }
    }

    private fun setObservers() {
        viewModel.observeSearchServiceCenterResponse().observe(this) {
            // When isUnauthorized reports true, this observer does nothing further with the
            // response.
            if (isUnauthorized(it))
                return@observe

            when (it.status) {
                Status.LOADING -> {
                    showLoader()
                }

                Status.ERROR -> {
                    clearUi()
                    hideLoader()
                    showErrorDialog(message = it.message!!) {}
                }

                Status.SUCCESS -> {
                    hideLoader()
                    // A non-empty list fills the rows and hides the placeholder; for example,
                    // three centers give three rows and no logo. An empty list clears the rows and
                    // shows the no-results dialog.
                    it.data?.let { responseData ->
                        if (responseData.size > 0) {
                            changeServiceCenterAdapter.setData(responseData)
                            iv_service_engineer_logo.invisible()
                            tv_change_text.invisible()
                        } else {
                            clearUi()
                            hideLoader()
                            showErrorDialog(message = resources.getString(R.string.sorry_no_service_center_found)) {}
                        }
                    }
                    ?: clearUi().also {
                        hideLoader()
                        showErrorDialog(message = resources.getString(R.string.sorry_no_service_center_found)) {}
                    }
                }

                else -> {
                    // Any other status only hides the loader.
                    hideLoader()
                }
            }
        }
    }

    private fun clearUi() {
        // Shared reset for invalid input, errors and empty results: it shows the placeholder again
        // and empties the adapter.
        iv_service_engineer_logo.visible()
        tv_change_text.visible()
        changeServiceCenterAdapter.clearAdapter()
    }

    override fun onServiceCenter(serviceCenter: ServiceCenter) {
        val returnIntent = Intent()
        // The cast requires ServiceCenter to implement Serializable; the caller reads the center
        // back under the "service_center" key.
        returnIntent.putExtra("service_center", serviceCenter as Serializable)
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }
}
