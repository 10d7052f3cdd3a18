/*
 * Embeds a cart button in a parent fragment, slides a short cart message above it, pads a sibling
 * view while the button is visible, and opens the cart through a route chosen by the parent's
 * type. The parent calls setupInFragment, which adds this fragment at once, stores the message
 * binding and links container visibility and sibling padding to the view model's visibility
 * stream. onCreateView subscribes to the message, navigation and dialog events. onDestroyView
 * clears the message binding and sibling, so later animation callbacks and padding updates do
 * nothing.
 */
package ca.lorsazo.customer.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.core_android.extensions.setVisible
import ca.lorsazo.customer.uikit.extensions.toPx
import ca.lorsazo.customer.fragments.restaurantdetails.RestaurantDetailsFragment
import ca.lorsazo.customer.features.restaurantdetails.ui.RestaurantDetailsFragmentDirections
import ca.lorsazo.customer.features.cuisine.ui.viewall.ViewAllCuisinesFragment
import ca.lorsazo.customer.features.cuisine.ui.viewall.ViewAllCuisinesFragmentDirections
import ca.lorsazo.customer.features.cuisine.ui.restaurant.SortableRestaurantListFragmentDirections
import ca.lorsazo.customer.features.home.ui.home.HomeFragmentDirections
import ca.lorsazo.customer.features.cart.ui.buttons.CartButtonViewModel

import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentCartButtonBinding
import com.lorretor.lorsazo_android.databinding.ViewCartMessageBinding
import com.lorretor.lorsazo_android.fragments.AlertDialogFragment

import io.reactivex.Observable
import io.reactivex.rxkotlin.plusAssign

class CartButtonFragment : DisposableBindingFragment<FragmentCartButtonBinding>() {

    companion object {
        /**
         * Passed through toPx and added to the button height to give how far the message slides
         * up.
         */
        const val cartMessageExtraSpace = 24
        /**
         * How long, in milliseconds, the message stays up; it is used as the start delay of the
         * fade-out.
         */
        const val cartAnimationDelay: Long = 2000

        const val sharedElementName = "cart_button"
    }

    override val shouldModifyStatusBar: Boolean = false

    internal val vm: CartButtonViewModel by viewModel()
    /**
     * Lazy, so the view model's stream is only read on first access.
     */
    val isComponentVisibleObservable: Observable<Boolean> by lazy { vm.isComponentVisible }
    fun isComponentVisible() = vm.isComponentVisibleLastValue()

    internal var cartMessageBinding: ViewCartMessageBinding? = null

    private var topSiblingView: View? = null

    /**
     * Setting a view applies padding for the current visibility straight away; setting null only
     * drops the reference.
     */
    var topSibling: View?
        get() = topSiblingView
        set(value) {
            topSiblingView = value
            updateSiblingPadding(isComponentVisible())
        }

    /**
     * The bottom padding is cart_button_height when visible and 0 otherwise; the other three sides
     * keep their values.
     */
    private fun updateSiblingPadding(visible: Boolean) {
        topSiblingView?.run {
            val bottomPadding = if (visible) {
                this@CartButtonFragment.resources.getDimension(R.dimen.cart_button_height).toInt()
            } else {
                0
            }
            setPadding(paddingLeft, paddingTop, paddingRight, bottomPadding)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_cart_button, container, false, DataBindingComponentImpl(viewLifecycleOwner.lifecycle))
        binding.vm = vm

        // Slides the message above the cart button, then fades it back out after a delay
        disposables += vm.showCartMessage
            .subscribe {
                // Marked true before the animation starts and set back to false only when the
                // fade-out ends.
                vm.showingCartMessage.accept(true)

                // When no message binding is set, nothing is shown or animated.
                cartMessageBinding?.run {
                    text.text = it.text
                    it.iconId.map(image::setImageResource)
                    root.setBackgroundResource(it.backgroundColor)
                    root.visibility = View.VISIBLE
                    // Raises the message by the button height plus the extra space, so it sits
                    // just above the button and fades in as it rises.
                    ViewCompat.animate(root).withLayer()
                        .alpha(1f)
                        .translationY(-resources.getDimension(R.dimen.cart_button_height) - toPx(cartMessageExtraSpace))
                        .setDuration(300L)
                        .setStartDelay(0L)
                        .withEndAction {
                            // The binding is looked up again in each end action because the view
                            // may have been destroyed while the animation ran.
                            cartMessageBinding?.run {
                                ViewCompat.animate(root).withLayer()
                                    .alpha(0f)
                                    .translationY(0f)
                                    .setDuration(300L)
                                    .setStartDelay(cartAnimationDelay)
                                    .withEndAction {
                                        cartMessageBinding?.run {
                                            root.visibility = View.GONE
                                            vm.showingCartMessage.accept(false)
                                        }
                                    }
                                    .start()
                            }
                        }
                        .start()
                }
            }

        // Picks the cart route by parent type; the else branch covers the home screen and any
        // other parent.
        disposables += vm.navigateToCart
            .subscribe { summary ->
                when (parentFragment) {
                    is RestaurantDetailsFragment -> {
                        // The flag is true only when the cart's restaurant differs from the
                        // restaurant on screen; the other routes always pass true.
                        val action = RestaurantDetailsFragmentDirections.restaurantDetailToCart(summary, (parentFragment as RestaurantDetailsFragment).restaurant.id != summary.id)
                        safeNavigate(action)
                    }
                    is ViewAllCuisinesFragment -> {
                        val action = ViewAllCuisinesFragmentDirections.viewAllCuisinesToCart(summary, true)
                        safeNavigate(action)
                    }
                    is CuisineFragment -> {
                        val action = SortableRestaurantListFragmentDirections.cuisinesToCart(summary, true)
                        safeNavigate(action)
                    }
                    else -> {
                        val action = HomeFragmentDirections.restaurantListToCart(summary, true)
                        safeNavigate(action)
                    }
                }
            }

        // Each event is unpacked into a title and a message for the alert dialog.
        disposables += vm.showDialog.subscribe { (title, message) ->
            AlertDialogFragment.create(childFragmentManager, title, message)
        }

        return binding.root
    }

    fun setupInFragment(parent: DisposableFragment, container: ViewGroup, cartMessageBinding: ViewCartMessageBinding) {
        // commitNow adds the fragment synchronously, so it is attached before its view model is
        // used below.
        parent.childFragmentManager
            .beginTransaction()
            .replace(R.id.cart_button_container, this)
            .commitNow()

        this.cartMessageBinding = cartMessageBinding

        // Starts fully transparent so the fade-in animates it to opaque.
        cartMessageBinding.root.alpha = 0f

        // This subscription belongs to the parent's disposables, so it lasts as long as the parent
        // rather than this fragment's view.
        parent.disposables += vm.isComponentVisible.subscribe {
            container.setVisible(it)
            updateSiblingPadding(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // With the binding cleared, any pending animation end actions find null and stop.
        cartMessageBinding = null

        // Goes through the setter, whose padding update does nothing once the sibling is null.
        topSibling = null
    }
}
