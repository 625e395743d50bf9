/*
 * Backs a pager whose page count comes from the constructor. Pages are New and Synced, backed by
 * two fixed fragments.
 */
package com.bellelin.eld.ui.ud_log_list

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class HomeTabsAdapter(fragmentManager: FragmentManager, val fragmentCount: Int)
  : FragmentStatePagerAdapter(fragmentManager) {
  private val fragmentTitleList = mutableListOf("New", "Synced")

  override fun getItem(position: Int): Fragment {
    return when (position) {
      0 -> NewUdLogListFragment()
      1 -> UdLogEventListFragment()
      else -> NewUdLogListFragment()
    }
  }

  override fun getPageTitle(position: Int): CharSequence? {
    // Only positions 0 and 1 have titles, so a fragmentCount above 2 makes this throw for later
    // pages.
    return fragmentTitleList[position]
  }

  override fun getCount(): Int {
    return fragmentCount
  }
}
