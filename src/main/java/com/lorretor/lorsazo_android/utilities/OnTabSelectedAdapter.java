package com.lorretor.lorsazo_android.utilities;

import com.google.android.material.tabs.TabLayout;

/**
 * A TabLayout listener whose three callbacks do nothing, so a listener overrides only the one it
 * needs.
 */
public class OnTabSelectedAdapter implements TabLayout.OnTabSelectedListener {

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
