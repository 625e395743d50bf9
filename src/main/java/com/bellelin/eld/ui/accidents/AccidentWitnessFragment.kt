/*
 * Shows the accident's witnesses as a list, or an add-party hint when there are none, reading them
 * from the AccidentsViewModel that this fragment shares with its hosting activity. The list is
 * rebuilt from the view model when the view is created, when the fragment resumes, and when the
 * view model signals a witness change. Tapping a witness or the add row opens the witness editor,
 * and the confirm button moves on to the police report step.
 */
package com.bellelin.eld.ui.accidents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.bellelin.eld.R
import com.bellelin.eld.ui.baseviews.BaseFragment

import kotlinx.android.synthetic.main.fragment_accident_witness.*

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class AccidentWitnessFragment : BaseFragment() {

    /**
     * Scoped to the activity, so a witness added in the editor fragment lands in the same Accident
     * that this fragment reads.
     */
    private val viewModel: AccidentsViewModel by sharedViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_accident_witness, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolBar()
        setListeners()
        setObservers()

        setWitnessViews()
    }

    private fun setObservers() {
        // Any emission triggers a full rebuild of the list, and the posted value itself is
        // ignored.
        viewModel.onWitnessListUpdatedLiveData.observe(viewLifecycleOwner) { setWitnessViews() }
    }

    override fun onResume() {
        super.onResume()

        setWitnessViews()
    }

    /**
     * Builds a fresh adapter on every call, so the list always matches accident.accidentWitnesses
     * at that moment. The safe calls turn each view update into a no-op when the synthetic view
     * lookup yields null.
     */
    private fun setWitnessViews() {
        if (viewModel.hasWitnesses()) {
            val adapter = WitnessListAdapter { navigateToWitnessFragment(it) }
            adapter.setData(viewModel.accident.accidentWitnesses)

            rv_witness_list?.layoutManager = LinearLayoutManager(context)
            rv_witness_list?.adapter = adapter
            rv_witness_list?.visibility = View.VISIBLE
            tv_accident_add_party_info?.visibility = View.GONE
        } else {
            rv_witness_list?.visibility = View.GONE
            tv_accident_add_party_info?.visibility = View.VISIBLE
        }
    }

    private fun setToolBar() {
        baseActivity()?.let {
            it.setupCommonToolbar(layout_toolbar,
                    getString(R.string.accidents_title),
                    true,
                    { it.onBackPressed() })
        }
    }

    private fun setListeners() {
        // Passing a null id asks the editor for a new witness instead of opening an existing one.
        layout_add_party.setOnClickListener { navigateToWitnessFragment(null) }
        btn_confirm.setOnClickListener { navigateToPoliceReportFragment() }
    }

    private fun navigateToWitnessFragment(witnessId: String?) {
        // The id picks which existing witness the editor loads, and null means none.
        baseActivity()?.addFragment(AccidentAddWitnessPartyFragment.newInstance(
                uniqueId = witnessId), com.fleettrack.eld.R.id.content_frame, AccidentAddWitnessPartyFragment.TAG)
    }

    private fun navigateToPoliceReportFragment() {
        baseActivity()?.addFragment(AccidentPoliceReportFragment.newInstance(), com.fleettrack.eld.R.id.content_frame, AccidentPoliceReportFragment.TAG)
    }

    companion object {
        val TAG: String = AccidentWitnessFragment::class.java.name

        fun newInstance(): AccidentWitnessFragment = AccidentWitnessFragment()
    }
}
