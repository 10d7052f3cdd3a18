/*
 * Returns its receiver; appending it to a when forces exhaustive branches.
 */
package ca.lorsazo.customer.core_android.extensions

val <T> T.exhaustive: T
    get() = this
