/*
 * Bundles three callbacks for one CheckoutFragment: a dialog button click, a NestedScrollView
 * scroll change and an RxJava ObservableOnSubscribe. Each override only forwards its arguments,
 * together with the fragment, to a static handler, so all behaviour lives in those handlers.
 */
package ca.lorsazo.customer.features.checkout.ui

import androidx.core.widget.NestedScrollView
import com.lorretor.lorsazo_android.fragments.AlertDialogFragment
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

internal class CheckoutFragmentCallbacks(
    private val checkoutFragment: CheckoutFragment
) : NestedScrollView.OnScrollChangeListener, AlertDialogFragment.DialogClick, ObservableOnSubscribe<Any> {

    override fun onButtonClick() {
        CheckoutFragmentOnViewCreated8.handleButtonClick(checkoutFragment)
    }

    override fun onScrollChange(
        v: NestedScrollView?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        CheckoutFragmentOnViewCreated14.handleScroll(
            checkoutFragment,
            v,
            scrollX,
            scrollY,
            oldScrollX,
            oldScrollY
        )
    }

    /**
     * RxJava calls this for each subscription to an Observable built on this source, so the
     * handler gets a fresh emitter every time.
     */
    override fun subscribe(emitter: ObservableEmitter<Any>) {
        CheckoutFragment.handleSubscribe(checkoutFragment, emitter)
    }
}
