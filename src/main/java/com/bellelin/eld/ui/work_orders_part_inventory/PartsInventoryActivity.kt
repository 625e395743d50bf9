/*
 * Lets the user edit the parts attached to a work order. It reads the order id and its current
 * parts from the launching intent, shows them in a list, and sends search text to the injected
 * view model. Search results open an overlay, and tapping a result closes it and adds the part
 * unless a part with the same id is already listed. The toolbar's submit button saves the whole
 * list through the view model, and a successful save returns the list and a changed flag to the
 * caller before finishing. setupViews must run before setObservers, because the observers use both
 * adapters.
 */
package com.bellelin.eld.ui.work_orders_part_inventory

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager
import com.bellelin.eld.R
import com.bellelin.eld.ui.PartsSearchItemClickListener
import com.bellelin.eld.ui.baseviews.BaseActivity
import com.bellelin.eld.ui.work_order_detail.WorkOrderDetailViewModel
import com.bellelin.eldcore.network.responsemodels.PartDetails
import com.bellelin.eldcore.network.responsemodels.PartSearchDetails
import com.bellelin.eldcore.network.responsemodels.WorkOrderInventory
import com.bellelin.eldcore.repositories.Status
import com.bellelin.eldcore.utils.getValueAfterTextChanged
import com.bellelin.eldcore.utils.gone
import com.bellelin.eldcore.utils.showErrorDialog
import com.bellelin.eldcore.utils.showSuccessDialog
import com.bellelin.eldcore.utils.visible
import kotlinx.android.synthetic.main.activity_parts_inventory.*
import org.koin.android.ext.android.inject
import java.io.Serializable

class PartsInventoryActivity : BaseActivity(), PartsSearchItemClickListener {

    private val viewModel: WorkOrderDetailViewModel by inject()

    private lateinit var partsListingAdapter: PartsListingAdapter

    private lateinit var partsSearchAdapter: PartsSearchAdapter

    /**
     * Never actually null here, since setupViews reads it with a default of 0 when the extra is
     * absent.
     */
    private var workOrderId: Long? = null

    private lateinit var backPressedCallback: OnBackPressedCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_parts_inventory)

        setupToolbar()
        setupViews()
        setObservers()

        setupBackNavigation()
    }

    private fun setupToolbar() {
        val toolbar = findViewById<View>(R.id.layout_toolbar)

        // Submit sends the adapter's current list, including parts added in this session, so what
        // is saved is exactly what is shown.
        setupCommonToolbar(
            view = toolbar,
            title = getString(R.string.parts_inventory_screen_title),
            showBackButton = true,
            onBackClick = { onBackPressed() },
            rightBtnText = getString(R.string.parts_inventory_submit_btn),
            rightBtnAction = {
                viewModel.saveInventoryParts(
                    workOrderInventory =
                        WorkOrderInventory(
                            id = workOrderId,
                            partsList = partsListingAdapter.partsList,
                        ),
                    lifecycleOwner = this
                )
            }
        )
    }

    private fun setupViews() {
        partsListingAdapter = PartsListingAdapter()
        rv_parts_list.apply {
            adapter = partsListingAdapter
            layoutManager = LinearLayoutManager(context)
        }

        workOrderId = this.intent.getLongExtra("WORK_ORDER_DETAIL", 0L)
        // The caller must pass this extra as a serializable list of PartDetails. It seeds the
        // listing adapter and decides whether the list or the search hint shows first.
        val workerOrderParts =
            (intent.getSerializableExtra("WORK_ORDER_DETAIL_PARTS") as MutableList<PartDetails>)

        if (workerOrderParts.isNotEmpty()) {
            rv_parts_list.visible()
            tv_search_parts_text.gone()
        } else {
            rv_parts_list.gone()
            tv_search_parts_text.visible()
        }

        partsListingAdapter.setData(workerOrderParts)

        partsSearchAdapter = PartsSearchAdapter(this)
        rv_search_parts_list.apply {
            adapter = partsSearchAdapter
            layoutManager = LinearLayoutManager(context)
        }

        // Each non-blank change starts a new search. Trimmed blank input, such as a field cleared
        // after a selection, starts none, so clearing the field never reopens the overlay.
        et_search_parts.getValueAfterTextChanged {
            val value = it.trim().toString()
            if (value.isNotBlank()) {
                viewModel.searchPart(searchString = value, lifecycleOwner = this)
            }
        }
    }

    // Closes the search overlay on back press while it is shown.
    private fun setupBackNavigation() {
        // While enabled, this callback takes back presses ahead of the activity's default
        // handling. Disabling it lets the next back press fall through to the normal behaviour.
        backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                layout_parts_search.gone()
                // Turned off once the overlay is hidden, so that a further back press leaves the
                // screen.
                isEnabled = false
                et_search_parts.text?.clear()
            }
        }
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    private fun setObservers() {
        // The overlay only opens on a successful search. An error just hides the loader and leaves
        // the overlay as it was.
        viewModel.observeWorkOrderPartsSearchResults().observe(this) { result ->
            when (result.status) {
                Status.LOADING -> {
                    this.showLoader()
                }
                Status.SUCCESS -> {
                    hideLoader()
                    layout_parts_search.visible()
                    // Re-armed each time results arrive, so back closes the overlay before it can
                    // leave the screen.
                    backPressedCallback.isEnabled = true
                    // A null or empty result shows the no-parts message in the open overlay.
                    // Adapter data is replaced only when the list is non-null.
                    if (result.data.isNullOrEmpty()) {
                        tv_no_parts_found.visible()
                        rv_search_parts_list.gone()
                    } else {
                        tv_no_parts_found.gone()
                        rv_search_parts_list.visible()
                    }
                    result.data?.let {
                        partsSearchAdapter.setData(it)
                    }
                }
                Status.ERROR -> {
                    this.hideLoader()
                }
                else -> {
                }
            }
        }

        viewModel.observeSaveInventory().observe(this) { result ->
            when (result.status) {
                Status.LOADING -> {
                    this.showLoader()
                }
                Status.SUCCESS -> {
                    hideLoader()
                    // A SUCCESS status can still carry a failing code. For example, code 400 shows
                    // the server message and keeps the screen open, and a null code also counts as
                    // not 200.
                    if (result.code?.toInt() != 200) {
                        showErrorDialog(
                            message = "${result.message}"
                        ) {}
                    } else {
                        // The list is wrapped in a Bundle under the same key, so the caller must
                        // read the Bundle extra first and then the serializable list inside it.
                        val resultBundle = Bundle()
                        resultBundle.putSerializable(
                            "WORK_ORDER_DETAIL_PARTS",
                            partsListingAdapter.partsList as Serializable
                        )
                        val returnData = Intent()
                        returnData.putExtra(
                            "WORK_ORDER_DETAIL_PARTS",
                            resultBundle
                        )
                        returnData.putExtra(
                            "IS_WORK_ORDER_PARTS_UPDATED",
                            partsListingAdapter.getIsPartsListChanged()
                        )
                        // The caller gets result code 501 with this data. The screen closes only
                        // after the success dialog's action runs.
                        setResult(501, returnData)
                        showSuccessDialog(
                            message =
                            getString(R.string.part_inventory_updated_message)
                        ) {
                            finish()
                        }
                    }
                }
                Status.ERROR -> {
                    this.hideLoader()
                    showErrorDialog(
                        title = "${result.code}",
                        message = result.message.orEmpty()
                    ) {}
                }
                else -> {
                }
            }
        }

        // The adapter drives the empty state from here on: true hides the list and shows the
        // search hint, and false does the reverse.
        partsListingAdapter.observeHidePartsList.observe(this) {
            if (it) {
                rv_parts_list.gone()
                tv_search_parts_text.visible()
            } else {
                rv_parts_list.visible()
                tv_search_parts_text.gone()
            }
        }
    }

    /**
     * The overlay is closed and the search cleared before the duplicate check, so either outcome
     * returns to the parts list. Duplicates are judged by id alone, and a new part is built from
     * the search result.
     */
    override fun onSearchResultItemClicked(partSearchDetails: PartSearchDetails) {
        partsSearchAdapter.clearData()
        layout_parts_search.gone()
        backPressedCallback.isEnabled = false
        et_search_parts.text?.clear()

        val isItemAlreadyAdded =
            partsListingAdapter.partsList.any { it.id == partSearchDetails.id }
        if (isItemAlreadyAdded) {
            showErrorDialog(
                title = getString(R.string.part_inventory_item_already_selected_title),
                message = getString(R.string.part_inventory_item_already_selected_message)
            ) {}
        } else {
            partsListingAdapter.addNewPart(PartDetails(partSearchDetails))
        }
    }
}
