/*
 * Stateless click listener that hands the clicked view, which may be null, to
 * OrderEditAddressesHolder.onViewClick.
 */
package com.lorretor.lorsazo_android.fragments

import android.view.View

class OrderParamsPageFragmentOrderParamsAdapterOrderEditAddressesHolderExternalSyntheticLambda0 : View.OnClickListener {

    override fun onClick(view: View?) {
        OrderParamsPageFragment.OrderParamsAdapter.OrderEditAddressesHolder.onViewClick(view)
    }
}
