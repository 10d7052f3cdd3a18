/*
 * Forwards each Boolean it is called with to the given BehaviorRelay's accept.
 */
package ca.lorsazo.customer.features.address.ui.addressselection

import com.jakewharton.rxrelay2.BehaviorRelay

private class RelayAcceptBooleanOther(receiver: BehaviorRelay<Boolean>) : (Boolean) -> Unit by receiver::accept
