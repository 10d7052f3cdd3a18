/*
 * Builds the two-page checkout payment pager, a credit card page and then a cash page, and gives
 * both pages the same view model passed in. Titles are read from resources once at construction,
 * and their count sets the number of pages.
 */
package ca.lorsazo.customer.features.checkout.ui.payment

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import ca.lorsazo.customer.features.checkout.ui.CashPageFragment
import ca.lorsazo.customer.features.checkout.ui.CreditPageFragment

import com.lorretor.lorsazo_android.R

/**
 * Paging adapter for main checkout payment pager
 */

class CheckoutPaymentPagerAdapter(context: Context, fm: FragmentManager, private val checkoutVM: CheckoutPaymentViewModel)
    : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {

    /**
     * The order must match getItem, with index 0 for credit and index 1 for cash.
     */
    private val titles = listOf(context.getString(R.string.vppt_credit_card_payment), context.getString(R.string.vppt_cash_payment))

    // --------------------------------
    // API
    // --------------------------------

    override fun getCount() = titles.size

    /**
     * Any position other than 0 gives the cash page, so a third title would also need its own
     * branch here.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> CreditPageFragment().apply {
                this.checkoutVM = this@CheckoutPaymentPagerAdapter.checkoutVM
            }
            else -> CashPageFragment().apply {
                this.checkoutVM = this@CheckoutPaymentPagerAdapter.checkoutVM
            }
        }
    }

    override fun getPageTitle(position: Int) = titles[position]
}
