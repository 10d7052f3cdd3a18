/*
 * Keeps the order parameters in step with the tab bar. Selecting a tab passes the order type at
 * the same index in the fragment's jOrderTypes to updateParamsForOrderTypeIfNeeded.
 */
package com.lorretor.lorsazo_android.fragments

import com.google.android.material.tabs.TabLayout

public class OrderParamsFragmentOnCreateViewTabListener(
    internal val fragment: OrderParamsFragment
) : TabLayout.OnTabSelectedListener {
  public override fun onTabSelected(tab: TabLayout.Tab): Unit {
    // Tab positions must line up one to one with jOrderTypes entries for the right type to be
    // chosen.
    fragment.updateParamsForOrderTypeIfNeeded(fragment.jOrderTypes[tab.getPosition()])
  }

  public override fun onTabUnselected(p0: TabLayout.Tab): Unit {
  }

  public override fun onTabReselected(p0: TabLayout.Tab): Unit {
  }
}
