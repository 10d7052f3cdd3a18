/*
 * Maps each Unit emission to the customer given at construction, whatever the stream carried.
 */
package ca.lorsazo.customer.services

import ca.lorsazo.customer.model.Customer

import io.reactivex.functions.Function

internal class ReturnCustomer(private val customer: Customer) : Function<Unit, Customer> {

    override fun apply(u: Unit): Customer {
        return customer
    }
}
