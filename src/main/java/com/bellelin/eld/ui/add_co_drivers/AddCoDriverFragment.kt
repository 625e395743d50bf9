/*
 * Lets the driver search for co-drivers by typed text, list the matches and send a request to add
 * one after a yes/no confirmation. Each text change in the search field goes to the view model.
 * The search LiveData then shows the loader, fills the results list, or brings back the empty
 * search layout. The adapter gets this fragment as its listener, so `onAddCoDriverClick` opens the
 * confirmation, and "yes" sends the request. The assign LiveData then reports success, with back
 * navigation, or an error dialog. Both observers act only when a `MoreItemActivity` host reports
 * the response as not unauthorized.
 */
package com.bellelin.eld.ui.add_co_drivers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bellelin.eld.R
import com.bellelin.eld.ui.CoDriverItemClickListeners
import com.bellelin.eld.ui.baseviews.BaseFragment
import com.bellelin.eld.ui.moreitem.MoreItemActivity
import com.bellelin.eldcore.models.ApprovedCoDriverDetails
import com.bellelin.eldcore.models.CoDriverDetails
import com.bellelin.eldcore.repositories.Status
import com.bellelin.eldcore.utils.CustomEditText
import com.bellelin.eldcore.utils.gone
import com.bellelin.eldcore.utils.getValueAfterTextChanged
import com.bellelin.eldcore.utils.isValid
import com.bellelin.eldcore.utils.showAlertDialog
import com.bellelin.eldcore.utils.showErrorDialog
import com.bellelin.eldcore.utils.showSuccessDialog
import com.bellelin.eldcore.utils.visible

import kotlin.LazyThreadSafetyMode

import org.koin.android.ext.android.getKoin

class AddCoDriverFragment : BaseFragment(), CoDriverItemClickListeners {

    /**
     * Assigned only in `init()`. Reading it earlier throws `UninitializedPropertyAccessException`,
     * and both `clearUi()` and the search SUCCESS branch read it.
     */
    private lateinit var addCoDriverAdapter: AddCoDriverAdapter
    /**
     * Resolved from Koin on first access. `LazyThreadSafetyMode.NONE` skips locking, so this must
     * only be touched from the main thread, as all callers here are.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<AddCoDriverViewModel>() }

    companion object {
        val TAG: String = AddCoDriverFragment::class.java.name
        fun newInstance() = AddCoDriverFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_add_co_drivers, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        // Runs before `setListeners()` and `setObservers()` because a text change or an incoming
        // response can reach `clearUi()` or `setData`, which need the adapter to exist.
        init()
        setListeners()
        setObservers()
    }

    private fun setupToolbar() {
        (containerActivity as MoreItemActivity?)?.let {
            it.setupCommonToolbar(
                view = requireView().findViewById(R.id.layout_toolbar),
                title = getString(R.string.add_co_driver_title),
                showBackButton = true,
                onBackClick = { it.onBackPressed() }
            )
        }
    }

    private fun init() {
        addCoDriverAdapter =
            AddCoDriverAdapter(this@AddCoDriverFragment)
        requireView().findViewById<RecyclerView>(R.id.rv_add_co_driver).apply {
            layoutManager =
                LinearLayoutManager(context)
            adapter =
                addCoDriverAdapter
        }
    }

    private fun setListeners() {
        requireView().findViewById<CustomEditText>(R.id.et_search_co_driver)
            .getValueAfterTextChanged {
                // Text that fails `isValid()` resets the screen to its initial state instead of
                // searching. Results come back through `observeSearchCoDriverResponse`, not as a
                // return value.
                if (it.isValid()) {
                    viewModel.searchCoDrivers(viewLifecycleOwner, it)
                } else {
                    // Clear adapter and show Search Layout
                    clearUi()
                }
            }
    }

    /**
     * Observers for the view model for the [AddCoDriverViewModel]
     */
    private fun setObservers() {
        // The `== false` check treats a null host (result null) and an unauthorized response
        // (result true) the same way: the update is dropped with no UI change, not even hiding the
        // loader.
        viewModel.observeSearchCoDriverResponse().observe(viewLifecycleOwner) { response ->
            if ((containerActivity as MoreItemActivity?)?.isUnauthorized(response) == false) {
                when (response.status) {
                    Status.LOADING -> {
                        (containerActivity as MoreItemActivity?)?.showLoader()
                    }
                    Status.SUCCESS -> {
                        (containerActivity as MoreItemActivity?)?.hideLoader()
                        // check if an empty list was returned
                        if (response.data?.isNotEmpty() == true) {
                            // `data` is read a second time here. The non-null assertion relies on
                            // the `isNotEmpty() == true` check just above.
                            addCoDriverAdapter.setData(response.data!!)
                            // Show result Recycler View and hide Search Layout
                            requireView().findViewById<LinearLayout>(R.id.layout_search_co_driver)
                                .gone()
                            requireView().findViewById<RecyclerView>(R.id.rv_add_co_driver)
                                .visible()
                        } else {
                            // Clear adapter and show Search Layout
                            clearUi()
                        }
                    }
                    // Clears the list before reporting, so stale results from an earlier search do
                    // not stay on screen after a failed one.
                    Status.ERROR -> {
                        clearUi()
                        (containerActivity as MoreItemActivity?)?.let {
                            it.hideLoader()
                            // Unlike the assign error below, no default text is used here, so a
                            // null message hides the loader without showing any dialog.
                            response.message?.run {
                                it.showErrorDialog(message = this, action = {
                                })
                            }
                        }
                    }
                    else -> (containerActivity as MoreItemActivity?)?.hideLoader()
                }
            }
        }

        // Fed by `sendCoDriverRequest`, which runs only from the "yes" choice in
        // `onAddCoDriverClick`.
        viewModel.observeCoDriverAssignResponse().observe(viewLifecycleOwner) { response ->
            if ((containerActivity as MoreItemActivity?)?.isUnauthorized(response) == false) {
                when (response.status) {
                    Status.LOADING -> {
                        (containerActivity as MoreItemActivity?)?.showLoader()
                    }
                    Status.SUCCESS -> {
                        (containerActivity as MoreItemActivity?)?.let {
                            it.hideLoader()
                            // The lambda given to `showSuccessDialog` calls `onBackPressed()`,
                            // leaving this screen once that callback runs.
                            it.showSuccessDialog(
                                message = getString(R.string.add_co_driver_request_success_message)
                            ) {
                                // Send Back
                                it.onBackPressed()
                            }
                        }
                    }
                    Status.ERROR -> {
                        (containerActivity as MoreItemActivity?)?.let {
                            it.hideLoader()
                            // A null `response.message` falls back to the default error string, so
                            // a failed request always shows a dialog with a title.
                            it.showErrorDialog(
                                title = getString(R.string.add_co_driver_request_error_title),
                                message = response.message
                                    ?: getString(R.string.add_co_driver_request_error_default_message),
                                action = {
                                }
                            )
                        }
                    }
                    else -> (containerActivity as MoreItemActivity?)?.hideLoader()
                }
            }
        }
    }

    /**
     * Clear all the UI components and show Search Layout
     */
    private fun clearUi() {
        // Show Search Layout
        requireView().findViewById<LinearLayout>(R.id.layout_search_co_driver).visible()
        // hide RecyclerView
        requireView().findViewById<RecyclerView>(R.id.rv_add_co_driver).gone()
        // clear list
        addCoDriverAdapter.clearAdapter()
    }

    /**
     * The request dialog's message is formatted with the co-driver's first and last names. Only
     * the "yes" pair sends a request, using `userId`, with `viewLifecycleOwner` passed along; "no"
     * is an empty action. Nothing happens if the host is null.
     */
    override fun onAddCoDriverClick(coDriverDetails: CoDriverDetails) {
        (containerActivity as MoreItemActivity?)?.let {
            it.showAlertDialog(
                title = getString(R.string.add_co_driver_request_dialog_title),
                message = getString(
                    R.string.add_co_driver_request_dialog_message,
                    coDriverDetails.firstName,
                    coDriverDetails.lastName
                ),
                ok = it.getString(R.string.yes) to {
                    // Send Request
                    viewModel.sendCoDriverRequest(viewLifecycleOwner, coDriverDetails.userId)
                },
                cancel = it.getString(R.string.no) to {
                    // do nothing
                }
            )
        }
    }

    // Not in use in this fragment
    override fun onRemoveCoDriverClick(coDriverDetails: ApprovedCoDriverDetails) {
    }

    // Not in use in this fragment
    override fun onAcceptPendingCoDriverClick(coDriverDetails: ApprovedCoDriverDetails) {
    }

    // Not in use in this fragment
    override fun onRejectPendingCoDriverButtonClicked(coDriverDetails: ApprovedCoDriverDetails) {
    }

    // Not in use in this fragment
    override fun onAcceptDeleteCoDriverButtonClick(coDriverDetails: ApprovedCoDriverDetails) {
    }

    // Not in use in this fragment
    override fun onRejectDeleteCoDriverButtonClick(coDriverDetails: ApprovedCoDriverDetails) {
    }

}
