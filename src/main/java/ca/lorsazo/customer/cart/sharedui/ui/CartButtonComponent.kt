/*
 * Custom layout that wraps an inner cart button and a message popup above it. Once a lifecycle is
 * registered, it collects popup messages from an injected ICartPopUpManager. Each message is set
 * on the popup, which slides up and fades in, stays for a while, then slides back and hides.
 * Clicks and the enabled flag go straight to the inner button.
 */
package ca.lorsazo.customer.cart.sharedui.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.VisibleForTesting
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import org.koin.java.KoinJavaComponent
import ca.lorsazo.customer.cart.api.domain.model.CartPopup
import ca.lorsazo.customer.cart.api.domain.usecase.ICartPopUpManager
import ca.lorsazo.customer.cart.sharedui.databinding.ViewCartButtonComponentBinding
import ca.lorsazo.customer.uikit.R
import ca.lorsazo.customer.uikit.coroutines.LifecycleView
import ca.lorsazo.customer.uikit.extensions.toPx
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CartButtonComponent @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attributeSet, defStyle), LifecycleView {

    /**
     * Read when registerLifecycleOwner launches the message collection. Using it before it is
     * assigned throws UninitializedPropertyAccessException.
     */
    override lateinit var scope: LifecycleCoroutineScope

    /**
     * Resolved lazily from Koin on first access, which happens inside the collection coroutine.
     */
    private val vm: ICartPopUpManager by KoinJavaComponent.inject(ICartPopUpManager::class.java)

    private val binding =
        ViewCartButtonComponentBinding.inflate(LayoutInflater.from(context), this, true)

    override fun registerLifecycleOwner(lifecycle: Lifecycle) {
        super.registerLifecycleOwner(lifecycle)
        binding.cartButtonComponentButton.registerLifecycleOwner(lifecycle)
        scope.launch {
            vm.cartMessages.collect { message ->
                withContext(Dispatchers.Main) {
                    displayCartMessage(message)
                }
            }
        }
    }

    fun linkClicks(click: () -> Unit) {
        binding.cartButtonComponentButton.linkClicks(click)
    }

    fun setClickEnabled(enabled: Boolean) {
        binding.cartButtonComponentButton.setClickEnabled(enabled)
    }

    @VisibleForTesting
    internal fun displayCartMessage(message: CartPopup) {
        binding.cartMessagePopup.setMessage(message)
        showMessage()
    }

    private fun showMessage() {
        binding.cartMessagePopup.isVisible = true

        // Lifts the popup by the button height plus cartMessageExtraSpace converted by toPx,
        // fading it in over 300 ms. The end action then chains the return animation.
        ViewCompat.animate(binding.cartMessagePopup)
            .withLayer()
            .alpha(1f)
            .translationY(-resources.getDimension(R.dimen.cart_button_height) - toPx(cartMessageExtraSpace))
            .setDuration(300L)
            .setStartDelay(0L)
            .withEndAction {
                // After waiting CART_MESSAGE_DEFAULT_TIME_ON_SCREEN (2000 ms), fades and slides
                // back to rest over 300 ms, then hides the view.
                ViewCompat.animate(binding.cartMessagePopup)
                    .withLayer()
                    .alpha(0f)
                    .translationY(0f)
                    .setDuration(300L)
                    .setStartDelay(CART_MESSAGE_DEFAULT_TIME_ON_SCREEN)
                    .withEndAction {
                        binding.cartMessagePopup.isVisible = false
                    }
                    .start()
            }
            .start()
    }

    companion object {
        const val sharedElementName = "cart_button"
        /**
         * Passed through toPx and added to the popup's upward offset.
         */
        const val cartMessageExtraSpace = 24

        const val CART_MESSAGE_DEFAULT_TIME_ON_SCREEN = 2000L
    }

}
