/*
 * Wraps a BehaviorRelay<Boolean> as a one-argument function, so each Boolean passed to invoke is
 * pushed into that relay through accept.
 */
package ca.lorsazo.customer.features.address.ui.addressselection

import com.jakewharton.rxrelay2.BehaviorRelay
import kotlin.jvm.internal.FunctionReferenceImpl

private class AddressSelectionViewModelImplRelayAccept(receiver: Any) : FunctionReferenceImpl(1, receiver, BehaviorRelay::class.java, "accept", "accept(Ljava/lang/Object;)V", 0), Function1<Boolean, Unit> {
  override fun invoke(value: Boolean) {
    (receiver as BehaviorRelay<Boolean>).accept(value)
  }
}
