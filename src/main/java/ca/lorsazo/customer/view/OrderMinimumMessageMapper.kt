/*
 * Turns the amount still missing from the order minimum into checkout button text.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.services.Formatter
import ca.lorsazo.customer.services.Resources
import com.lorretor.lorsazo_android.R
import io.reactivex.functions.Function

internal class OrderMinimumMessageMapper(private val resources: Resources, private val formatter: Formatter) : Function<Long, String> {
    override fun apply(diff: Long): String {
        // A positive shortfall such as 350 is formatted as dollars and inserted into the minimum
        // message. Zero or a negative value gives the plain checkout text.
        return if(diff > 0) {
            String.format(resources.getString(R.string.ac_checkout_order_minimum), formatter.formatCentsToDollars(diff))
        } else {
            resources.getString(R.string.ac_checkout)
        }
    }
}
