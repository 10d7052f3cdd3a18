/*
 * Exposes Authentication.setCurrentAddress as a function from Address to an Observable of Option,
 * by delegating to the bound method reference.
 */
package ca.lorsazo.customer.features.address.ui.addressselection

import arrow.core.Option
import ca.lorsazo.customer.address.api.model.Address
import ca.lorsazo.customer.features.authentication.data.Authentication
import io.reactivex.Observable

private class SetCurrentAddress(receiver: Authentication) : (Address) -> Observable<out Option<*>> by receiver::setCurrentAddress
