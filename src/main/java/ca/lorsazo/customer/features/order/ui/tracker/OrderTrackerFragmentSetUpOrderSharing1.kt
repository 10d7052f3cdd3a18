/*
 * Lets shareText be passed around as a one-argument function that shares the given text from the
 * bound fragment.
 */
package ca.lorsazo.customer.features.order.ui.tracker

import androidx.fragment.app.Fragment

import ca.lorsazo.customer.core_android.extensions.shareText
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to Fragment.shareText(String)
internal class `OrderTrackerFragment$setUpOrderSharing$1`(receiver: Any?) : FunctionReferenceImpl(
    1,
    receiver,
    Class.forName("ca.lorsazo.customer.core_android.extensions.FragmentExtensionsKt"),
    "shareText",
    "shareText(Landroidx/fragment/app/Fragment;Ljava/lang/String;)V",
    1
), Function1<String, Unit> {

    /**
     * The receiver is cast to Fragment on every call, so a receiver of another type fails with a
     * ClassCastException here rather than when the object is built.
     */
    override fun invoke(p0: String) {
        (this.receiver as Fragment).shareText(p0)
    }
}
