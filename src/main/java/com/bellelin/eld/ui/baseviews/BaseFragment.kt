package com.bellelin.eld.ui.baseviews

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {
	protected fun getBaseActivity(): BaseActivity? {
		return activity as? BaseActivity
	}

	/**
	 * A host that is not a BaseActivity gives null. Callers cast it to their host's class, so a
	 * mismatched class throws ClassCastException where it is cast.
	 */
	val containerActivity: BaseActivity?
		get() = activity as? BaseActivity

	/**
	 * The replaced child is not put on the back stack, so Back does not bring back the previous
	 * child.
	 */
	protected fun replaceChildFragment(containerId: Int, fragment: BaseFragment) {
		childFragmentManager.beginTransaction()
			.replace(containerId, fragment)
			.disallowAddToBackStack()
			.commit()
	}

	protected fun replaceChildFragmentWithArguments(containerId: Int, fragment: BaseFragment, bundleArguments: Bundle?) {
		// Arguments are set before the transaction commits, so the fragment has them when it is
		// created.
		fragment.arguments = bundleArguments
		replaceChildFragment(containerId, fragment)
	}

	fun baseActivity(): BaseActivity? = getBaseActivity()

	fun requestBluetooth() {
		val enableBtIntent = (Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
		// 1253 is the request code for the enable-Bluetooth prompt
		startActivityForResult(enableBtIntent, 1253)
	}
}
