/*
 * Hosts two pages in a ViewPager, alerts first and messages second, with a TabLayout that takes
 * its tab labels from the adapter's page titles. The pages live in the child fragment manager, so
 * they follow this fragment's lifecycle.
 */
package com.bellelin.eld.ui.violations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bellelin.eld.R
import com.bellelin.eld.ui.baseviews.BaseFragment
import com.google.android.material.tabs.TabLayout

/**
 * Two tabs: the current alerts and violations, and the messages.
 */
class AlertsAndMessagesFragment : BaseFragment() {

    companion object {
        val TAG: String = AlertsAndMessagesFragment::class.java.name
        fun newInstance() = AlertsAndMessagesFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_alerts_and_messages, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        baseActivity()?.setupCommonToolbar(
            view = view.findViewById(R.id.layout_toolbar),
            title = getString(R.string.alerts_and_messages_title),
            showBackButton = true,
            onBackClick = { baseActivity()?.onBackPressed() }
        )
        val pager = view.findViewById<ViewPager>(R.id.vp_alerts_and_messages)
        // The title list fixes the page count and order; a third title would add a page that
        // getItem fills with another messages page.
        pager.adapter = TabsAdapter(childFragmentManager, listOf(getString(R.string.alerts_tab), getString(R.string.messages_tab)))
        view.findViewById<TabLayout>(R.id.tb_alerts_and_messages).setupWithViewPager(pager)
    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page on screen is resumed; the others
     * are at most started.
     */
    private class TabsAdapter(fragmentManager: FragmentManager, private val titles: List<String>) :
        FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * Every position other than 0 gets the messages page.
         */
        override fun getItem(position: Int): Fragment =
            if (position == 0) AlertsListingFragment.newInstance() else MessageListingFragment.newInstance()

        override fun getPageTitle(position: Int): CharSequence = titles[position]

        override fun getCount(): Int = titles.size
    }
}
