/*
 * Shows the first accident screen, where the driver confirms an accident. Pressing confirm asks
 * AccidentsViewModel to send an accident alert, shows an error dialog if that call returns false,
 * and then opens AccidentInjuryFragment either way. The view model comes from sharedViewModel, so
 * it is scoped to the hosting activity and not to this fragment.
 */
package com.bellelin.eld.ui.accidents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bellelin.eld.R
import com.bellelin.eld.ui.baseviews.BaseFragment
import com.bellelin.eldcore.utils.showAlertDialog
import com.google.android.material.button.MaterialButton

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class AccidentFragment : BaseFragment() {

	private val viewModel by sharedViewModel<AccidentsViewModel>()

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return inflater.inflate(R.layout.fragment_accident, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Both helpers call requireView(), so they must run here, after the view exists, and not
		// in onCreateView.
		setToolbar()
		setListeners()
	}

	private fun setToolbar() {
		baseActivity()?.setupCommonToolbar(
			view = requireView().findViewById(R.id.layout_toolbar),
			title = getString(R.string.accidents_title),
			showBackButton = true,
			onBackClick = { baseActivity()?.onBackPressed() })
	}

	private fun setListeners() {
		requireView().findViewById<MaterialButton>(R.id.btn_confirm).setOnClickListener {
			// With no attached context, neither the alert nor the navigation happens.
			context?.let { context ->
				if(!viewModel.sendAccidentAlert(this, context)) {
					context.showAlertDialog(
						getString(R.string.error),
						getString(R.string.fragment_accident_no_connectivity_skip_alert),
						getString(R.string.ok) to {})
				}
				// Runs whether or not the alert was sent, so a failed send never blocks the flow;
				// the dialog only informs.
				navigateToInjuriesFragment()
			}
		}
	}

	private fun navigateToInjuriesFragment() {
		baseActivity()?.addFragment(
			fragment = AccidentInjuryFragment.newInstance(),
			containerId = com.fleettrack.eld.R.id.content_frame,
			tag = AccidentInjuryFragment.TAG
		)
	}

	companion object {
		val TAG: String = AccidentFragment::class.java.name
		fun newInstance(): AccidentFragment {
			return AccidentFragment()
		}
	}
}
