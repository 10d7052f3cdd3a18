/*
 * Shows a checkout order detail panel whose item list is expanded or collapsed as the view model's
 * isExpanded stream emits. The latest list from vm.listItems is cached in a field and only reaches
 * the adapter when an expand runs. Expanding rotates the chevron to 180 degrees and submits the
 * cached items once the 100 ms animation ends. Collapsing rotates it back to 0 and submits an
 * empty list. Both subscriptions are added to the disposables held by DisposableFragment.
 */
package ca.lorsazo.customer.fragments.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorCompat
import androidx.databinding.DataBindingUtil
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.fragments.DisposableFragment
import ca.lorsazo.customer.ui.adapters.CheckoutOrderDetailAdapter
import ca.lorsazo.customer.ui.adapters.CheckoutOrderDetailListItem
import ca.lorsazo.customer.view.checkout.CheckoutOrderDetailViewModel
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentCheckoutOrderDetailBinding
import io.reactivex.rxkotlin.plusAssign
import org.koin.androidx.viewmodel.ext.android.getViewModel

class CheckoutOrderDetailFragment : DisposableFragment() {

    companion object

    val vm: CheckoutOrderDetailViewModel by lazy {
        getViewModel<CheckoutOrderDetailViewModel>()
    }

    /**
     * Starts empty, so an expand before vm.listItems has emitted shows no rows.
     */
    private var listItems = listOf<CheckoutOrderDetailListItem>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding component is tied to the view lifecycle, not the fragment lifecycle.
        val binding = DataBindingUtil.inflate<FragmentCheckoutOrderDetailBinding>(
            layoutInflater,
            R.layout.fragment_checkout_order_detail,
            container,
            false,
            DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
        )
        binding.vm = vm
        val adapter = CheckoutOrderDetailAdapter(lifecycle)
        binding.recyclerView.adapter = adapter

        // Each emission starts a fresh chevron animation, so repeated emissions replay the
        // rotation and resubmit the list.
        disposables += vm.isExpanded.subscribe {
            if (it) {
                expand(
                    binding.imageViewChevron,
                    adapter
                )
            } else {
                collapse(
                    binding.imageViewChevron,
                    adapter
                )
            }
        }

        disposables += vm.listItems.subscribe {
            listItems = it
        }

        return binding.root
    }

    private fun collapse(
        chevronImage: View,
        adapter: CheckoutOrderDetailAdapter
    ) {
        // The list is cleared in the end action, so rows disappear only after the chevron has
        // turned back.
        rotateChevron(0f, chevronImage).withEndAction {
            adapter.submitList(listOf())
        }.start()
    }

    private fun expand(
        chevronImage: View,
        adapter: CheckoutOrderDetailAdapter
    ) {
        // Submits the field's value at the end of the animation, not at the moment expand was
        // called.
        rotateChevron(180f, chevronImage).withEndAction {
            adapter.submitList(listItems)
        }.start()
    }

    /**
     * Returns the animator unstarted so callers can attach an end action first; withLayer draws
     * the view on a hardware layer while it rotates.
     */
    private fun rotateChevron(rotation: Float, chevronImage: View): ViewPropertyAnimatorCompat =
        ViewCompat.animate(chevronImage)
            .rotation(rotation)
            .setDuration(100)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .withLayer()
}
