/*
 * Fills a TextView with the amount of the saving of a given type and reports whether one was
 * shown.
 */
package ca.lorsazo.customer.extras.extensions

import android.widget.TextView

import ca.lorsazo.customer.features.payment.model.SavingType
import ca.lorsazo.customer.features.restaurantoffers.model.Saving

import ca.lorsazo.customer.uikit.text.centsToStringNegativeDollars

/**
 * Returns true only for a non-null view and a matching saving; the first match's amount, as cents,
 * sets the text, otherwise the text is left unchanged.
 */
fun TextView?.isDiscountDisplayed(savings: List<Saving>?, type: SavingType): Boolean {
    if (this == null) {
        return false
    }
    return savings?.find { it.savingType == type }?.let {
        this.text = it.amount.toLong().centsToStringNegativeDollars()
        true
    } == true
}
