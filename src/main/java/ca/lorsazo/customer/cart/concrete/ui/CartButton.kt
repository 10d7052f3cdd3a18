/*
 * Shows a cart button driven by a stream of CartButtonState from a Koin-injected view model. After
 * registerLifecycleOwner, the view hides itself and collects cartButtonState in its scope, sending
 * each value through updateState to a loading, active or inactive layout. Clicks reach the view
 * model's buttonClicked until linkClicks installs a debounced callback instead.
 */
package ca.lorsazo.customer.cart.concrete.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import org.koin.java.KoinJavaComponent
import ca.lorsazo.customer.cart.concrete.R
import ca.lorsazo.customer.cart.concrete.databinding.ViewCartButtonBinding
import ca.lorsazo.customer.cart.concrete.view.CartButtonState
import ca.lorsazo.customer.cart.concrete.view.ICartButtonViewModel
import ca.lorsazo.customer.helpers.views.DebounceOnClickListener
import ca.lorsazo.customer.uikit.coroutines.LifecycleView
import ca.lorsazo.customer.uikit.text.formatCentsToDollars
import kotlinx.coroutines.launch

class CartButton @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr), LifecycleView {

    private val vm: ICartButtonViewModel by KoinJavaComponent.inject(ICartButtonViewModel::class.java)
    private val binding: ViewCartButtonBinding = ViewCartButtonBinding.inflate(LayoutInflater.from(context), this, true)

    override lateinit var scope: LifecycleCoroutineScope

    init {
        // Default handler; a view holds one click listener, so a later linkClicks call replaces
        // this one.
        binding.root.setOnClickListener {
            vm.buttonClicked()
        }
    }

    private fun formatItemCount(itemCount: Int): String {
        // For example, 120 items give the max_item_count string formatted with 99, while 99 items
        // give "99".
        return if (itemCount > MAX_ITEM_COUNT) {
            resources.getString(R.string.max_item_count, MAX_ITEM_COUNT)
        } else {
            itemCount.toString()
        }
    }

    private fun setItemCountText(itemCount: String) {
        binding.cartButtonCountText.text = itemCount
    }

    private fun setTotalText(total: String) {
        binding.cartButtonPriceText.text = total
    }

    private fun setUpActiveState(state: CartButtonState.Active) {
        setTotalText(formatCentsToDollars(state.total))
        setItemCountText(formatItemCount(state.itemCount))

        binding.cartButtonActiveGroup.visibility = View.VISIBLE
        binding.cartButtonProgressbar.visibility = View.GONE
        // With zero items the outer visibility is left as it was, so a button still hidden from
        // registration stays hidden, while one shown during loading stays shown.
        if (state.itemCount > 0) {
            visibility = View.VISIBLE
        }
    }

    private fun setUpInactiveState() {
        visibility = View.GONE
    }

    private fun setUpLoadingState() {
        // INVISIBLE rather than GONE keeps the active group's space, so the spinner appears
        // without the layout changing size.
        binding.cartButtonActiveGroup.visibility = View.INVISIBLE
        binding.cartButtonProgressbar.visibility = View.VISIBLE
        visibility = View.VISIBLE
    }

    fun linkClicks(click: () -> Unit) {
        binding.root.setOnClickListener(object : DebounceOnClickListener(300L) {
            override fun doClick(view: View) {
                click()
            }
        })
    }

    override fun registerLifecycleOwner(lifecycle: Lifecycle) {
        super.registerLifecycleOwner(lifecycle)
        visibility = View.GONE
        // scope is lateinit, so it must already be assigned here or launch throws
        // UninitializedPropertyAccessException; the collection runs until that scope is cancelled.
        scope.launch {
            vm.cartButtonState.collect {
                updateState(it)
            }
        }
    }

    fun setClickEnabled(enabled: Boolean) {
        binding.root.isEnabled = enabled
    }

    fun updateState(state: CartButtonState) {
        return when (state) {
            CartButtonState.Inactive -> setUpInactiveState()
            is CartButtonState.Active -> setUpActiveState(state)
            CartButtonState.Loading -> setUpLoadingState()
        }
    }

    companion object {
        const val MAX_ITEM_COUNT = 99
    }
}
