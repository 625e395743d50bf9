/*
 * Shows the injury step of the accident flow, with a 911 shortcut and a confirm button that opens
 * AccidentPhotosFragment. Tapping the 911 icon asks AccidentsViewModel to send an emergency-called
 * alert and then opens the phone dialer. The fragment observes that alert's status to show or hide
 * the activity's loader. The view model comes from viewModel, so it is scoped to this fragment and
 * is a separate instance from the one AccidentFragment shares with the activity.
 */
package com.bellelin.eld.ui.accidents

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer

import com.bellelin.eld.R
import com.bellelin.eld.ui.baseviews.BaseFragment
import com.bellelin.eldcore.repositories.Status
import com.bellelin.eldcore.utils.showAlertDialog
import com.bellelin.eldcore.utils.showErrorDialog
import com.google.android.material.button.MaterialButton

import org.koin.androidx.viewmodel.ext.android.viewModel

class AccidentInjuryFragment : BaseFragment() {

	private val viewModel by viewModel<AccidentsViewModel>()

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return inflater.inflate(R.layout.fragment_accident_injury, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		setToolbar()
		setListeners()
		// setObservers uses viewLifecycleOwner, so it must be called only once the view is
		// created.
		setObservers()
	}

	private fun setObservers() {
		// Observing with viewLifecycleOwner stops updates when the view is destroyed, so the
		// loader calls never reach a dead view.
		viewModel.observeEmergencyCalledAlert().observe(viewLifecycleOwner, Observer { resource ->
			when (resource.status) {
				Status.LOADING -> {
					baseActivity()?.showLoader()
				}
				Status.SUCCESS -> {
					baseActivity()?.hideLoader()
				}
				// The loader is always hidden on error, but the error dialog appears only when the
				// resource carries a message.
				Status.ERROR -> {
					baseActivity()?.hideLoader()
					resource.message?.let { message ->
						context?.showErrorDialog(message = message) {}
					}
				}
				else -> baseActivity()?.hideLoader()
			}
		})
	}

	private fun setToolbar() {
		baseActivity()?.let {
			it.setupCommonToolbar(
				view = requireView().findViewById(R.id.layout_toolbar),
				title = getString(R.string.accidents_title),
				showBackButton = true,
				onBackClick = { it.onBackPressed() })
		}
	}

	private fun setListeners() {
		requireView().findViewById<AppCompatImageView>(R.id.iv_911).setOnClickListener {
			send911Alert()
			// The dialer opens even when the alert could not be sent. ACTION_DIAL only pre-fills
			// the number and lets the user place the call.
			invokeDialerWith911()
		}
		requireView().findViewById<MaterialButton>(R.id.btn_confirm).setOnClickListener {
			navigateToPhotosFragment()
		}
	}

	private fun send911Alert() {
		context?.let {
			// A false return means the alert was not sent, so an error dialog is shown. The caller
			// still goes on to open the dialer.
			if(!viewModel.sendAlertEmergencyCalled(this, it)) {
				it.showAlertDialog(
					getString(R.string.error),
					getString(R.string.fragment_accident_no_connectivity_skip_911_alert),
					getString(R.string.ok) to {})
			}
		}
	}

	private fun invokeDialerWith911() {
		startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(getString(R.string.dialer_invoke_intent_with_911))))
	}

	private fun navigateToPhotosFragment() {
		baseActivity()?.addFragment(
			fragment = AccidentPhotosFragment.newInstance(),
			containerId = com.fleettrack.eld.R.id.content_frame,
			tag = AccidentPhotosFragment.TAG
		)
	}

	companion object {
		val TAG: String = AccidentInjuryFragment::class.java.name
		fun newInstance(): AccidentInjuryFragment {
			return AccidentInjuryFragment()
		}
	}
}
