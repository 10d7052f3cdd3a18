/*
 * Stateless RxJava Function that maps a Customer to its phone string.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.model.Customer

import io.reactivex.functions.Function

internal object YourAccountPhoneMapper : Function<Customer, String> {

    override fun apply(it: Customer): String {
        return it.phone
    }

}
