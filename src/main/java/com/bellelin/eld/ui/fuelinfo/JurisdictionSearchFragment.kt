/*
 * Screen that lists jurisdictions and filters them as the user types. onViewCreated builds the
 * adapter, wires the search field to it and sets the toolbar. A tap posts the item to the
 * FuelInfoViewModel shared with the host activity, hides the keyboard and pops this screen, so the
 * screen underneath can read the choice.
 */
package com.bellelin.eld.ui.fuelinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bellelin.eld.R
import com.bellelin.eld.ui.JurisdictionSearchItemClickListener
import com.bellelin.eld.ui.baseviews.BaseFragment
import com.bellelin.eldcore.network.responsemodels.JurisdictionItem
import com.bellelin.eldcore.utils.CustomEditText
import com.bellelin.eldcore.utils.Utils
import com.bellelin.eldcore.utils.getValueAfterTextChanged
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class JurisdictionSearchFragment : BaseFragment(), JurisdictionSearchItemClickListener {

    private lateinit var jurisdictionSearchAdapter: JurisdictionSearchAdapter
    /**
     * Koin's sharedViewModel scopes this to the host activity, so the fuel info screen gets the
     * same instance and the same selectedJurisdiction.
     */
    private val viewModel: FuelInfoViewModel by sharedViewModel()

    companion object {

        fun newInstance() = JurisdictionSearchFragment()
        val TAG: String = JurisdictionSearchFragment::class.java.simpleName
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_search_jurisdiction, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init must run before setListeners, because the text callback reads the lateinit adapter.
        init()
        setListeners()
        setToolbar()
    }

    private fun setToolbar() {
        getBaseActivity()?.setupCommonToolbar(
            requireView().findViewById(R.id.toolbar_common),
            getString(R.string.search_jurisdiction_screen_title),
            true
        )
    }

    private fun init() {
        jurisdictionSearchAdapter = JurisdictionSearchAdapter(this)
        // The adapter reads the stored jurisdiction list in its constructor, so the full list
        // shows before any text is typed.
        requireView().findViewById<RecyclerView>(R.id.rv_jurisdiction_list).apply {
            this.layoutManager = LinearLayoutManager(this.context)
            this.adapter = jurisdictionSearchAdapter
        }
    }

    private fun setListeners() {
        requireView().findViewById<CustomEditText>(R.id.et_search_jurisdiction)
            .getValueAfterTextChanged {
                // Each text change rebuilds the adapter's rows from its unfiltered copy, so
                // deleting characters widens the results again.
                jurisdictionSearchAdapter.searchList(it)
            }
    }

    override fun onItemClick(item: JurisdictionItem) {
        // postValue applies the value later on the main thread, so it is not yet readable when
        // this method returns.
        viewModel.selectedJurisdiction.postValue(item)
        Utils.hideKeyboard(requireView(), requireContext())
        // Leaving through the base activity ends this screen, so choosing a jurisdiction is a
        // single tap.
        getBaseActivity()?.popImmediateFragment()
    }
}
