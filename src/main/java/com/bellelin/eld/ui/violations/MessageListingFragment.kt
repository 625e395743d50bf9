/*
 * Inflates the message listing layout and does nothing else; newInstance just calls the
 * no-argument constructor, and TAG holds the class's full name.
 */
package com.bellelin.eld.ui.violations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bellelin.eld.R
import com.bellelin.eld.ui.baseviews.BaseFragment

class MessageListingFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_message_listing, container, false)
    }

    companion object {
        val TAG = MessageListingFragment::class.java.name
        fun newInstance(): MessageListingFragment {
            return MessageListingFragment()
        }
    }

}
