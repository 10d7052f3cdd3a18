/*
 * Ignores the Unit input and always yields the YourAccount navigation value.
 */
package ca.lorsazo.customer.view

import io.reactivex.functions.Function

object YourAccountNavigationMapper : Function<Unit, HeaderNavigation.YourAccount> {
    override fun apply(it: Unit): HeaderNavigation.YourAccount = HeaderNavigation.YourAccount
}
