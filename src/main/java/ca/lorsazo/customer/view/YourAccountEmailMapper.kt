/*
 * Stateless RxJava Function that maps a Customer to its email string.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.model.Customer

import io.reactivex.functions.Function

internal object YourAccountEmailMapper : Function<Customer, String> {

    override fun apply(it: Customer): String {
        return it.email
    }

}
