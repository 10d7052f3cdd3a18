/*
 * Shows a delivery-pass banner in checkout and forwards taps on its switch-payment button to a
 * listener. The view comes from a lazily inflated binding, which onCreateView returns.
 * updateBannerData fills the title, the background image and one of two description states. The
 * listener can be set before or after the banner data, because a click looks it up only when it
 * happens.
 */
package ca.lorsazo.customer.features.checkout.ui.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import ca.lorsazo.customer.base.fragment.DisposableFragment
import ca.lorsazo.customer.core_android.binding.viewBindingFragment
import ca.lorsazo.customer.features.checkout.data.freedeliverypass.model.CheckoutPassData
import ca.lorsazo.customer.uikit.extensions.setImageUrl

import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentFreedeliveryPassBinding

class CheckoutDeliveryPassFragment : DisposableFragment(R.layout.fragment_freedelivery_pass) {


    private val binding by viewBindingFragment { FragmentFreedeliveryPassBinding.inflate(layoutInflater) }
    private var switchPaymentClickListener: OnSwitchPaymentClick? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }


    /**
     * Replaces any earlier listener; until this is called, button clicks do nothing.
     */
    fun setSwitchPaymentClickListener(listener: OnSwitchPaymentClick) {
        this.switchPaymentClickListener = listener
    }



    fun updateBannerData(checkoutPassData: CheckoutPassData) {
        // content view
        binding.savingsPassTitle.text = checkoutPassData.title

        binding.bgView.setImageUrl(
            checkoutPassData.backgroundImageUrl,
            R.drawable.ic_savingspassbg
        )
        // Only an explicit false shows the button with the inactive texts; true and null both take
        // the else branch and hide it.
        if (checkoutPassData.switchButtonVisible == false) {
            binding.switchpaymentButton.visibility = View.VISIBLE
            binding.savingsPassDescription.text = checkoutPassData.isInactiveDescription
            binding.switchpaymentButton.text = checkoutPassData.isInactiveCTAButtonLabel
            binding.switchpaymentButton.text = checkoutPassData.isInactiveCTAButtonLabel
        } else {
            binding.switchpaymentButton.visibility = View.GONE
            binding.savingsPassDescription.text = checkoutPassData.isActiveDescription

        }
        // Setting this again on each update replaces the previous click handler rather than adding
        // another.
        binding.switchpaymentButton.setOnClickListener {
            switchPaymentClickListener?.onSwitchPaymentClick()
        }

    }

}
