/*
 * Exposes a BehaviorRelay's accept as a function that pushes each Boolean.
 */
package ca.lorsazo.customer.features.address.ui.addressselection

import com.jakewharton.rxrelay2.BehaviorRelay

private class RelayAcceptBoolean(receiver: BehaviorRelay<Boolean>) : (Boolean) -> Unit by receiver::accept
