/*
 * Shows an order's detail list under a header whose chevron rotates as the list expands or
 * collapses. Once the view exists, the fragment binds the layout to the view model and subscribes
 * to two streams. The item stream only refreshes a cached list. The expansion stream drives the
 * chevron animation, and the adapter gets that cached list, or an empty one, only when each
 * rotation ends.
 */
package ca.lorsazo.customer.features.checkout.ui.order

import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorCompat
import androidx.databinding.DataBindingUtil
import ca.lorsazo.customer.base.fragment.DisposableFragment
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentCheckoutOrderDetailBinding
import io.reactivex.rxkotlin.plusAssign
import org.koin.androidx.viewmodel.ext.android.viewModel

class CheckoutOrderDetailFragment : DisposableFragment(R.layout.fragment_checkout_order_detail) {

    val vm: CheckoutOrderDetailViewModel by viewModel()

    /**
     * Read only by expand, so the adapter shows the items cached at the moment an expansion
     * animation finishes.
     */
    private var listItems = listOf<CheckoutOrderDetailListItem>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binds the view that is already inflated; the binding component gets the view lifecycle,
        // not the fragment's.
        val binding = DataBindingUtil.bind<FragmentCheckoutOrderDetailBinding>(
            requireView(),
            DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
        )!!.apply {
            vm = this@CheckoutOrderDetailFragment.vm
        }

        val adapter = CheckoutOrderDetailAdapter(lifecycle)
        binding.recyclerView.adapter = adapter

        // Each emission starts a new rotation: true turns the chevron to 180 and then fills the
        // list, and false turns it to 0 and then empties the list.
        disposables += vm.isExpanded.subscribe { isExpanded ->
            if (isExpanded) {
                expand(binding.imageViewChevron, adapter)
            } else {
                collapse(binding.imageViewChevron, adapter)
            }
        }

        disposables += vm.listItems.subscribe { listItems ->
            this.listItems = listItems
        }
    }

    private fun collapse(view: View, adapter: CheckoutOrderDetailAdapter) {
        // The list is cleared only once the chevron has finished rotating
        rotateChevron(CHEVRON_COLLAPSE_ROTATION, view).withEndAction {
            adapter.submitList(emptyList())
        }.start()
    }

    /**
     * Mirrors collapse: the rows appear only once the chevron has reached 180.
     */
    private fun expand(view: View, adapter: CheckoutOrderDetailAdapter) {
        rotateChevron(CHEVRON_EXPAND_ROTATION, view).withEndAction {
            adapter.submitList(listItems)
        }.start()
    }

    /**
     * Returns the animator without starting it, so callers can attach an end action before calling
     * start.
     */
    private fun rotateChevron(rotation: Float, view: View): ViewPropertyAnimatorCompat {
        return ViewCompat.animate(view)
            .rotation(rotation)
            .setDuration(CHEVRON_ANIMATION_DURATION)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .withLayer()
    }

    companion object {

        private const val CHEVRON_EXPAND_ROTATION = 180f

        private const val CHEVRON_COLLAPSE_ROTATION = 0f

        private const val CHEVRON_ANIMATION_DURATION: Long = 100
    }
}
