/*
 * Shows the local-radius log list screen by inflating its layout without attaching it to the
 * container, then, once the view exists, asking the hosting HomeActivity to set up the shared
 * toolbar with the logo shown.
 */
package com.bellelin.eld.ui.log_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bellelin.eld.R
import com.bellelin.eld.ui.baseviews.BaseFragment
import com.bellelin.eld.ui.home.HomeActivity

class LocalRadiusLogListFragment : BaseFragment() {

    companion object {
        fun newInstance(): LocalRadiusLogListFragment
                = LocalRadiusLogListFragment()

        const val TAG = "LogListFragment"
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_local_radius_log_list,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolBar()
    }



    /**
     * Needs the fragment's view to exist, since requireView throws otherwise, which is why it is
     * reached from onViewCreated; it does nothing when containerActivity is null.
     */
    fun setToolBar() {
        (containerActivity as HomeActivity?)?.setupCommonToolbar(
            requireView().findViewById(R.id.layout_toolbar),
            showLogo = true
        )
    }


}
