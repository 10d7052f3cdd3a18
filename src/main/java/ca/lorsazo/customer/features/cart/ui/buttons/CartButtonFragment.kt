/*
 * Embeds a cart button in a host screen, animates short cart messages above it and opens the cart
 * from whichever screen hosts it. A host calls one of the setupInFragment overloads, which commits
 * this fragment into R.id.cart_button_container and hands over the message view binding. It also
 * ties the view model's visibility stream to the container and to a padded sibling view.
 * onViewCreated then binds the layout and subscribes to the view model's message, navigation and
 * dialog streams. The message binding and sibling view are held as fields and cleared in
 * onDestroyView, so late animation callbacks find them null and do nothing.
 */
package ca.lorsazo.customer.features.cart.ui.buttons

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import ca.lorsazo.customer.base.fragment.DisposableBindingFragment
import ca.lorsazo.customer.base.fragment.DisposableFragment
import ca.lorsazo.customer.base.fragment.DisposableFragmentWithoutLayout
import ca.lorsazo.customer.core_android.extensions.setVisible
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.extras.extensions.safeNavigate
import ca.lorsazo.customer.features.cuisine.ui.restaurant.SortableRestaurantListFragment
import ca.lorsazo.customer.features.cuisine.ui.restaurant.SortableRestaurantListFragmentDirections
import ca.lorsazo.customer.features.cuisine.ui.viewall.ViewAllCuisinesFragment
import ca.lorsazo.customer.features.cuisine.ui.viewall.ViewAllCuisinesFragmentDirections
import ca.lorsazo.customer.features.discovery.ui.restaurant.AllDiscoveryRestaurantsFragment
import ca.lorsazo.customer.features.discovery.ui.restaurant.AllDiscoveryRestaurantsFragmentDirections
import ca.lorsazo.customer.features.favourites.ui.ViewAllFavouritesFragment
import ca.lorsazo.customer.features.favourites.ui.ViewAllFavouritesFragmentDirections
import ca.lorsazo.customer.features.home.ui.home.HomeFragmentDirections
import ca.lorsazo.customer.fragments.restaurantdetails.RestaurantDetailsFragment
import ca.lorsazo.customer.features.restaurantdetails.ui.RestaurantDetailsFragmentDirections
import ca.lorsazo.customer.features.search.ui.item.ItemSearchFragment
import ca.lorsazo.customer.features.search.ui.item.ItemSearchFragmentDirections
import ca.lorsazo.customer.uikit.extensions.toPx
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentCartButtonBinding
import com.lorretor.lorsazo_android.databinding.ViewCartMessageBinding
import com.lorretor.lorsazo_android.fragments.AlertDialogFragment
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import org.koin.androidx.viewmodel.ext.android.viewModel

class CartButtonFragment : DisposableBindingFragment<FragmentCartButtonBinding>(R.layout.fragment_cart_button) {

    override val shouldModifyStatusBar: Boolean = false

    private val vm: CartButtonViewModel by viewModel()

    /**
     * Exposes the view model's visibility stream to hosts; lazy defers reading vm, and so
     * resolving the view model, until first use.
     */
    val isComponentVisibleObservable: Observable<Boolean> by lazy {
        vm.isComponentVisible
    }

    private var cartMessageBinding: ViewCartMessageBinding? = null

    private var topSiblingView: View? = null

    /**
     * The setter reapplies padding at once with the current visibility, so a sibling assigned
     * after the button is already shown still gets the right bottom padding.
     */
    var topSibling: View?
        get() = topSiblingView
        set(value) {
            topSiblingView = value
            updateSiblingPadding(isComponentVisible)
        }

    /**
     * Pads the sibling's bottom by the button height (the dimension converted to pixels and
     * truncated by toInt) when visible, or by 0 when hidden, so its content can scroll clear of
     * the button; the other three paddings are kept unchanged.
     */
    fun updateSiblingPadding(visible: Boolean) {
        topSiblingView?.apply {
            val bottomPadding = if (visible) {
                resources.getDimension(R.dimen.cart_button_height).toInt()
            } else {
                0
            }
            setPadding(paddingLeft, paddingTop, paddingRight, bottomPadding)
        }
    }

    /**
     * Read synchronously from the view model's last emitted value rather than by subscribing.
     */
    val isComponentVisible: Boolean
        get() = vm.isComponentVisibleLastValue()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds the already-inflated view instead of inflating it again, with a binding component
        // tied to the view lifecycle; the !! throws if the view carries no data binding.
        binding = DataBindingUtil.bind<FragmentCartButtonBinding>(
            requireView(),
            DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
        )!!
        binding.vm = vm
        disposables += vm.showCartMessage
            .subscribe { cartMessage ->
                vm.showingCartMessage.accept(true)
                cartMessageBinding?.apply {
                    text.setText(cartMessage.text)
                    // An empty icon hides the image entirely (GONE), while a present one shows it
                    // with that resource.
                    cartMessage.iconId.fold(
                        ifEmpty = {
                            image.visibility = View.GONE
                        },
                        ifSome = { iconId ->
                            image.visibility = View.VISIBLE
                            image.setImageResource(iconId)
                        }
                    )
                    root.setBackgroundResource(cartMessage.backgroundColor)
                    root.visibility = View.VISIBLE
                    // Slides up by the button height plus cartMessageExtraSpace passed through
                    // toPx, so the message sits above the button with a gap, fading in over 300
                    // ms.
                    ViewCompat.animate(root)
                        .withLayer()
                        .alpha(1f)
                        .translationY(-resources.getDimension(R.dimen.cart_button_height) - toPx(cartMessageExtraSpace))
                        .setDuration(300)
                        .setStartDelay(0)
                        .withEndAction {
                            // Checked again because the view may have been destroyed during the
                            // first animation; onDestroyView nulls this binding.
                            cartMessageBinding?.apply {
                                // The start delay of timeOnScreen keeps the message visible for
                                // that long before it fades out over 300 ms and returns to its
                                // resting position.
                                ViewCompat.animate(root)
                                    .withLayer()
                                    .alpha(0f)
                                    .translationY(0f)
                                    .setDuration(300)
                                    .setStartDelay(cartMessage.timeOnScreen)
                                    .withEndAction {
                                        cartMessageBinding?.apply {
                                            // GONE after the fade so the invisible message takes
                                            // no space, and only then is showing reported as
                                            // false.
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
        // The navigation action is picked by the type of the parent fragment, because each host
        // screen has its own action to the cart.
        disposables += vm.navigateToCart
            .subscribe { cuisineSummary ->
                when (parentFragment) {
                    is RestaurantDetailsFragment -> {
                        // The flag is true only when the restaurant on screen differs from the
                        // cart's restaurant; e.g. viewing restaurant 5 with a cart from restaurant
                        // 7 passes true. All other branches pass true.
                        safeNavigate(
                            RestaurantDetailsFragmentDirections.restaurantDetailToCart(
                                cuisineSummary,
                                (parentFragment as RestaurantDetailsFragment).restaurant.id != cuisineSummary.id
                            )
                        )
                    }
                    is ViewAllCuisinesFragment -> {
                        safeNavigate(
                            ViewAllCuisinesFragmentDirections.viewAllCuisinesToCart(
                                cuisineSummary,
                                true
                            )
                        )
                    }
                    is SortableRestaurantListFragment -> {
                        safeNavigate(
                            SortableRestaurantListFragmentDirections.cuisinesToCart(
                                cuisineSummary,
                                true
                            )
                        )
                    }
                    is ItemSearchFragment -> {
                        safeNavigate(
                            ItemSearchFragmentDirections.itemSearchToCart(
                                cuisineSummary,
                                true
                            )
                        )
                    }
                    is AllDiscoveryRestaurantsFragment -> {
                        safeNavigate(
                            AllDiscoveryRestaurantsFragmentDirections.carouselToCart(
                                cuisineSummary,
                                true
                            )
                        )
                    }
                    is ViewAllFavouritesFragment -> {
                        safeNavigate(
                            ViewAllFavouritesFragmentDirections.viewAllFavouritesToCart(
                                cuisineSummary,
                                true
                            )
                        )
                    }
                    else -> {
                        // Any parent not matched above, including none, falls back to the home
                        // screen's action.
                        safeNavigate(
                            HomeFragmentDirections.restaurantListToCart(
                                cuisineSummary,
                                true
                            )
                        )
                    }
                }
            }
        // show cart dialog observer
        disposables += vm.showDialog
            .subscribe { title ->
                AlertDialogFragment.create(childFragmentManager, title.first, title.second)
            }
    }

    /**
     * Setting topSibling to null goes through its setter, which then finds no view to pad.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        cartMessageBinding = null
        topSibling = null
    }

    /**
     * The three overloads accept the different host base classes and pass the same pieces to
     * setupIn.
     */
    fun setupInFragment(parent: DisposableFragment, container: ViewGroup, cartMessageBinding: ViewCartMessageBinding) =
        setupIn(parent.childFragmentManager, parent.disposables, container, cartMessageBinding)

    fun setupInFragment(parent: DisposableFragmentWithoutLayout, container: ViewGroup, cartMessageBinding: ViewCartMessageBinding) =
        setupIn(parent.childFragmentManager, parent.disposables, container, cartMessageBinding)

    /** For the older screens' base (the restaurant details screen that the navigation graph names). */
    fun setupInFragment(parent: ca.lorsazo.customer.fragments.DisposableFragment, container: ViewGroup, cartMessageBinding: ViewCartMessageBinding) =
        setupIn(parent.childFragmentManager, parent.disposables, container, cartMessageBinding)

    private fun setupIn(fragmentManager: FragmentManager, parentDisposables: CompositeDisposable, container: ViewGroup, cartMessageBinding: ViewCartMessageBinding) {
        // commitNow runs the replace synchronously instead of scheduling it, so the fragment is in
        // place when setupIn continues.
        fragmentManager.beginTransaction()
            .replace(R.id.cart_button_container, this)
            .commitNow()

        this.cartMessageBinding = cartMessageBinding
        // Starts fully transparent so that the first message fades in from nothing.
        cartMessageBinding.root.alpha = 0f
        // Added to the parent's disposables, so this subscription lasts as long as the host and
        // not this fragment's view; each emission shows or hides the container and updates the
        // sibling padding to match.
        parentDisposables += vm.isComponentVisible
            .subscribe {
                container.setVisible(it)
                updateSiblingPadding(it)
            }
    }

    companion object {
        const val sharedElementName = "cart_button"
        /**
         * Extra gap, in the units toPx takes, added above the button height when a cart message
         * slides up.
         */
        const val cartMessageExtraSpace = 24
    }
}
