/*
 * Forwards each non-null string to the emitter; nulls are dropped because RxJava 2 rejects null
 * items in onNext.
 */
package ca.lorsazo.customer.features.order.ui.ordertracker

import io.reactivex.ObservableEmitter

internal class OrderTrackerAndroidViewModelImplSetupExportRecording21(private val receiver: ObservableEmitter<String>)  :
    Function1<String?, kotlin.Unit> {
  override fun invoke(p0: String?) {
    (p0)?.let { receiver.onNext(it) }
  }
}
