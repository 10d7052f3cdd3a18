/*
 * Turns domain values into display strings for the UI, and FormatterImpl implements every method
 * here using app string resources and the current locale.
 */
package ca.lorsazo.customer.extras.utilities

import arrow.core.None
import arrow.core.Option

import ca.lorsazo.customer.shim.order.OrderType
import ca.lorsazo.customer.shim.restaurant.Distance
import ca.lorsazo.customer.shim.restaurant.Offers

interface Formatter {
    fun formatScore(score: Int): String
    fun formatNumber(number: Int): String
    fun formatCreditCardNumber(number: String): String
    fun formatDistanceToString(distance: Distance): String
    fun formatEstimatedTimeToString(min: Int, max: Int): String
    /**
     * An empty list yields None instead of an empty string.
     */
    fun formatLineItems(items: List<String>): Option<String>
    fun formatOrderType(orderType: OrderType): String
    fun formatPossession(name: String): String

    /**
     * With the default None, the masked number has no leading label.
     */
    fun maskCreditCardNumber(number: String, prepend: Option<String> = None): String

    fun getOfferName(offer: Offers): String

    fun formatTimeStampToShortDate(epochTimeStamp: Long): String
}
