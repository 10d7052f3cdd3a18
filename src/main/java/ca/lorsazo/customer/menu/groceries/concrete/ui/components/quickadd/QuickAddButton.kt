/*
 * A compound view that lets a shopper change a product's cart quantity with minus and plus buttons
 * around a count. Each tap changes the shown count at once but waits 300 ms before sending it to
 * the view model, so a burst of taps sends one value. Taps only act when the view model allows an
 * operation, and the view model is locked before the change. setUp fills the view model's tracked
 * cart item and starts collectors on its quantity and enabled flows, which then drive the loading,
 * expanded and collapsed looks.
 */
package ca.lorsazo.customer.menu.groceries.concrete.ui.components.quickadd

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope

import ca.lorsazo.customer.cart.api.domain.model.CartItem
import ca.lorsazo.customer.cart.api.domain.model.PriceCategory
import ca.lorsazo.customer.core_android.extensions.setVisible
import ca.lorsazo.customer.menu.groceries.api.domain.model.product.Product
import ca.lorsazo.customer.menu.groceries.concrete.databinding.ViewQuickAddBinding
import ca.lorsazo.customer.menu.groceries.concrete.view.quickadd.IQuickAddViewModel
import ca.lorsazo.customer.shim.restaurant.ItemOption
import ca.lorsazo.customer.uikit.coroutines.LifecycleView

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.koin.java.KoinJavaComponent.inject

class QuickAddButton
@JvmOverloads
constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attributeSet, defStyleAttr), LifecycleView {
    override lateinit var scope: LifecycleCoroutineScope

    private var quantityJob: Job? = null
    private var enabledJob: Job? = null

    private val vm: IQuickAddViewModel by inject(IQuickAddViewModel::class.java)
    private val updateHandler = Handler(Looper.getMainLooper())
    // Reads count when it runs, not when it was posted, so only the latest count after a burst
    // reaches the view model; trackedItem must already be set by setUp.
    private val updateItemRunnable = Runnable { vm.setQuantity(vm.trackedItem.copy(quantity = count)) }
    private val binding = ViewQuickAddBinding.inflate(LayoutInflater.from(context), this, true)
    private var count = 0

    init {
        binding.quickAddMinus.setOnClickListener {
            runIfNotLocked {
                setQuantity(count - 1)
                updateHandler.removeCallbacks(updateItemRunnable)
                // Removing and reposting restarts the window: three taps 100 ms apart send one
                // update, 300 ms after the last tap.
                updateHandler.postDelayed(updateItemRunnable, QUICK_ADD_DELAY)
            }
        }

        binding.quickAddPlus.setOnClickListener {
            runIfNotLocked {
                // At 99 a tap changes nothing and posts no update.
                if (count < MAX_NUMBER_ITEMS) {
                    setQuantity(count + 1)
                    updateHandler.removeCallbacks(updateItemRunnable)
                    updateHandler.postDelayed(updateItemRunnable, QUICK_ADD_DELAY)
                }
            }
        }
        // Starts collapsed, with only the plus button showing.
        setQuantity(0)
    }

    // Turns the product's optional single option into a one-entry list with quantity 1, or an
    // empty list when there is no option info.
    private fun buildOptions(trackedItem: Product): List<ItemOption> {
        return trackedItem.cartDetails.menuV1OptionInfo?.let {
            listOf(ItemOption(0, it.optionGroupName, it.optionName, 1))
        } ?: emptyList()
    }

    // Hides minus and count and drops minus's start constraint, so the layout shrinks to the plus
    // button; it also ends any loading state.
    private fun collapseButton() {
        binding.quickAddMinus.visibility = View.GONE
        binding.quickAddCount.visibility = View.GONE
        binding.quickAddMinus.isEnabled = true
        binding.quickAddPlus.isEnabled = true
        binding.quickAddProgress.setVisible(false)
        ConstraintSet().apply {
            clone(binding.root)
            clear(binding.quickAddMinus.id, ConstraintSet.START)
            applyTo(binding.root)
        }
    }

    // Shows minus and count and pins minus to the parent's start so the view widens; it also ends
    // any loading state.
    private fun expandButton() {
        binding.quickAddMinus.setVisible(true)
        binding.quickAddCount.setVisible(true)
        binding.quickAddMinus.isEnabled = true
        binding.quickAddPlus.isEnabled = true
        binding.quickAddProgress.setVisible(false)
        ConstraintSet().apply {
            clone(binding.root)
            connect(
                binding.quickAddMinus.id,
                ConstraintSet.START,
                binding.root.id,
                ConstraintSet.START,
            )
            applyTo(binding.root)
        }
    }

    // Taps that arrive while the view model disallows operations are dropped, not queued.
    private fun runIfNotLocked(function: () -> Unit) {
        if (vm.isAllowedOperation) {
            vm.lock()
            function()
        }
    }

    // INVISIBLE keeps the count's space so the width stays the same while the progress shows; the
    // buttons stay disabled until a later quantity update or enabled emission turns them back on.
    private fun setLoadingState() {
        binding.quickAddProgress.setVisible(true)
        binding.quickAddCount.visibility = View.INVISIBLE
        binding.quickAddMinus.isEnabled = false
        binding.quickAddPlus.isEnabled = false
    }

    // Zero or a negative value collapses the view and stores 0 in count; any positive value
    // expands it.
    private fun setQuantity(quantity: Int) {
        count = quantity
        if (quantity > 0) {
            expandButton()
        } else {
            count = 0
            collapseButton()
        }
        binding.quickAddCount.text = quantity.toString()
    }

    override fun registerLifecycleOwner(lifecycle: Lifecycle) {
        super.registerLifecycleOwner(lifecycle)
        // Each bind registers again, so the previous bind's collectors are cancelled first.
        quantityJob?.cancel()
        // Quantities from the view model replace the locally tapped count.
        quantityJob = scope.launch {
            vm.quantityUpdate.collect {
                when (it) {
                    QuickAddState.Loading -> {
                        // only show the loading state when the item is already in the cart
                        if (count > 0) setLoadingState()
                    }
                    is QuickAddState.QuantityUpdate -> setQuantity(it.quantity)
                }
            }
        }

        enabledJob?.cancel()
        // Each emission overrides whatever expand, collapse or loading last set on both buttons.
        enabledJob = scope.launch {
            vm.buttonsEnabled.collect {
                binding.quickAddMinus.isEnabled = it
                binding.quickAddPlus.isEnabled = it
            }
        }
    }

    // Builds a new tracked cart item with quantity 0 and the product's price in three price
    // fields, and hides the view when the product can't be instantly added.
    fun setUp(trackedItem: Product, lifecycle: Lifecycle) {
        vm.trackedItem =
            CartItem(
                null,
                trackedItem.id,
                0,
                null,
                buildOptions(trackedItem),
                trackedItem.name,
                trackedItem.price,
                0L,
                trackedItem.price,
                trackedItem.price,
                PriceCategory.FOOD,
            )
        setVisible(trackedItem.cartDetails.canInstantAdd)
        registerLifecycleOwner(lifecycle)
    }

    companion object {
        private const val QUICK_ADD_DELAY = 300L
        private const val MAX_NUMBER_ITEMS = 99
    }
}
