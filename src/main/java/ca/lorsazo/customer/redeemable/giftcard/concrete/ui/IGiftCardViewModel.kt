/*
 * Abstract view model pairing one shared observable redemption result with operations to redeem a
 * code and read a possibly null skip credit.
 */
package ca.lorsazo.customer.redeemable.giftcard.concrete.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ca.lorsazo.customer.redeemable.giftcard.concrete.extras.GCResult

abstract class IGiftCardViewModel : ViewModel() {
    val giftCardResult = MutableLiveData<GCResult>()
    abstract fun redeemGiftCard(string: String)
    abstract fun getUserSkipCredit(): Long?
}
