/*
 * Shows the details of one menu item and turns the view model's streams into toolbar, list,
 * button, dialog and navigation updates. User actions go the other way: list item events, the
 * add-to-cart button, the toolbar close icon and the back press all become view model calls. Every
 * subscription goes into `disposables`. Keyboard and system-bar insets are turned into bottom
 * padding on the root view. The collapsing app bar switches the toolbar colours, scrim and status
 * bar between an image header and a plain one. Leaving the screen builds a result bundle and
 * navigates up with it.
 */
package ca.lorsazo.customer.features.menuitem.ui

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.VisibleForTesting
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import arrow.core.None
import arrow.core.Option
import arrow.core.Tuple2
import arrow.core.toOption
import ca.lorsazo.customer.base.fragment.ScreenFragment
import ca.lorsazo.customer.core_android.extensions.hideKeyboard
import ca.lorsazo.customer.core_android.extensions.scrollToPositionWithOffset
import ca.lorsazo.customer.core_android.extensions.setScrollableWindow
import ca.lorsazo.customer.core_android.extensions.setStatusBarLight
import ca.lorsazo.customer.core_android.extensions.showMessageDialog
import ca.lorsazo.customer.core_android.utils.SimpleDraweeUtils
import ca.lorsazo.customer.extras.extensions.FragmentDataBindingProperty
import ca.lorsazo.customer.extras.extensions.navigateUpWithResult
import ca.lorsazo.customer.features.order.model.OrderItem
import ca.lorsazo.customer.core_android.extensions.exhaustive
import ca.lorsazo.customer.navigation.BackPressedAware
import ca.lorsazo.customer.reactive.windowInsets
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary
import ca.lorsazo.customer.uikit.R as uiR
import ca.lorsazo.customer.uikit.components.colors
import ca.lorsazo.customer.uikit.features.menuitem.MenuItemAdapter
import ca.lorsazo.customer.uikit.features.menuitem.MenuItemListItemEvent
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jakewharton.rxbinding3.material.offsetChanges
import com.jakewharton.rxbinding3.recyclerview.scrollStateChanges
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentMenuItemDetailsBinding
import com.lorretor.lorsazo_android.fragments.AlertDialogFragment
import com.lorretor.lorsazo_android.views.LinearGradientDrawable
import io.reactivex.rxkotlin.plusAssign
import kotlin.math.max
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class MenuItemDetailsFragment :
    ScreenFragment(R.layout.fragment_menu_item_details),
    BackPressedAware {

    /**
     * Navigation arguments. Their `params` both create the view model and supply the
     * `comingFromItemSearch` flag that is written into the result bundle.
     */
    private val args by navArgs<MenuItemDetailsFragmentArgs>()

    override val vm: MenuItemDetailsViewModel by viewModel { parametersOf(args.params) }

    private val binding by FragmentDataBindingProperty<FragmentMenuItemDetailsBinding>()

    /**
     * Created lazily with the fragment's `disposables`, so one adapter instance serves the
     * fragment and is attached only when the list has none yet.
     */
    private val adapter by lazy { MenuItemAdapter(disposables) }

    /**
     * Always returns false after telling the view model; what false means to the caller is set by
     * BackPressedAware.
     */
    override fun onBackPressed(): Boolean {
        vm.backPressed()
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        hideKeyboard()

        // The adapter must be attached before the list stream below starts submitting item lists.
        setupRecyclerView()

        setupKeyboardBehaviour()

        disposables += vm.toolbarTitle.subscribe {
            setupToolbarTitle(it)
        }

        disposables += vm.toolbarImage.subscribe {
            setupToolbarImage(it)
        }

        disposables += vm.isLoading.subscribe {
            binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
        }

        disposables += vm.buttonState.subscribe(binding.addToCartButton::render)

        disposables += vm.listItems.subscribe {
            adapter.submitList(it)
        }

        // Each adapter event maps to exactly one view model call, except SpecialInstructionsFocus,
        // which only collapses the app bar to make room for typing. Because `exhaustive` makes the
        // `when` an expression, any new event type must be handled here.
        disposables += adapter.events().subscribe {
            when (it) {
                is MenuItemListItemEvent.Select -> vm.selectOption(it.groupId, it.option)
                is MenuItemListItemEvent.Check -> vm.checkOption(it.groupId, it.option)
                is MenuItemListItemEvent.Uncheck -> vm.uncheckOption(it.groupId, it.option)
                is MenuItemListItemEvent.UpdateOptionQuantity -> vm.updateOptionQuantity(
                    it.groupId,
                    it.option,
                    it.quantity
                )
                MenuItemListItemEvent.IncreaseQuantity -> vm.increaseQuantity()
                MenuItemListItemEvent.DecreaseQuantity -> vm.decreaseQuantity()
                is MenuItemListItemEvent.UpdateSpecialInstructions -> vm.updateSpecialInstructions(
                    it.value
                )
                is MenuItemListItemEvent.SpecialInstructionsFocus -> binding.appbar.setExpanded(
                    false
                )
            }.exhaustive
        }

        disposables += binding.addToCartButton.events().subscribe {
            vm.addToCartClicked()
        }

        // An offset of 0 puts the requested group's row at the top of the list.
        disposables += vm.moveListToGroupOption.subscribe {
            binding.recyclerView.scrollToPositionWithOffset(it, 0)
        }

        // Each message in an emitted batch opens its own dialog.
        disposables += vm.messages.subscribe {
            it.forEach { message -> AlertDialogFragment.create(parentFragmentManager, message) }
        }

        // For RestaurantChanged, the positive button passes the alert's state back through
        // `discardButtonClicked`, and the negative button only closes the dialog. Unavailable
        // formats its message with the toolbar's current title. The other cases report the same
        // alert back through `alertClicked` when dismissed.
        disposables += vm.showAlert.subscribe {
            when (it) {
                is MenuItemDetailsAlert.RestaurantChanged -> {
                    MaterialAlertDialogBuilder(requireContext()).apply {
                        setMessage(getString(it.message, it.restaurantName))
                        setNegativeButton(it.negativeButtonText) { _, _ -> }
                        setPositiveButton(it.positiveButtonText) { _, _ ->
                            vm.discardButtonClicked.accept(it.state)
                        }
                        show()
                    }
                }
                MenuItemDetailsAlert.Unavailable -> showMessageDialog(
                    getString(it.title),
                    getString(it.message, binding.toolbar.title),
                    false,
                    { vm.alertClicked(it) }
                )
                MenuItemDetailsAlert.NetworkError -> showMessageDialog(
                    getString(it.title),
                    getString(it.message),
                    false,
                    { vm.alertClicked(it) }
                )
                MenuItemDetailsAlert.UnknownError -> showMessageDialog(
                    getString(it.title),
                    getString(it.message),
                    false,
                    { vm.alertClicked(it) }
                )
            }
        }

        // Both navigation variants become an (order item, restaurant) pair; GoBack carries no
        // order item. A restaurant that is not a RestaurantSummary is turned into None by the safe
        // cast and is left out of the result.
        disposables += vm.navigateTo.map {
            when (it) {
                is MenuItemDetailsNavigation.GoBack -> Tuple2(None, it.restaurant)
                is MenuItemDetailsNavigation.GoBackWithResult -> Tuple2(
                    it.orderItem.toOption(),
                    it.restaurant
                )
            }
        }.subscribe { (orderItem, restaurant) ->
            navigateUpWithResult(orderItem, restaurant.flatMap { (it as? RestaurantSummary).toOption() })
        }
    }

    /**
     * Each key is added only when its Option holds a value. The from-search flag is always
     * written, so the caller can rely on it being present.
     */
    private fun navigateUpWithResult(
        orderItem: Option<OrderItem>,
        restaurant: Option<RestaurantSummary>
    ) {
        val result = Bundle()
        orderItem.fold({}, {
            result.putParcelable(RESULT_INTENT_KEY_ORDER_ITEM, it)
        })
        restaurant.fold({}, {
            result.putParcelable(RESULT_INTENT_KEY_RESTAURANT_SUMMARY, it)
        })
        result.putBoolean(RESULT_INTENT_KEY_FROM_SEARCH, args.params.comingFromItemSearch)
        navigateUpWithResult(result)
    }

    private fun setToolbarColorStyle(@ColorInt color: Int) {
        binding.toolbar.setTitleTextColor(color)
        // SRC_ATOP recolours the icon's visible pixels while keeping its transparency.
        binding.toolbar.navigationIcon?.colorFilter =
            PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    }

    private fun setToolbarScrim(isCollapsed: Boolean) {
        // Fades the scrim in or out over 300 ms. Because alpha is animated from its current value,
        // repeated calls do not cause a jump.
        binding.scrimView.animate()
            .alpha(if (isCollapsed) 1.0f else 0.0f)
            .setDuration(300)
            .start()
    }

    private fun setupKeyboardBehaviour() {
        // Lay out behind the system bars; the insets are applied as padding below
        @Suppress("DEPRECATION")
        binding.root.setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        )

        // Shared by the inset subscription and the animation callback, so the keyboard padding
        // never drops below the last known system-bar inset.
        var navigationBarHeight = 0
        disposables += binding.root.windowInsets()
            .map {
                // From R on, the keyboard is followed by the animation callback, so only the
                // system bars count here. Below R, the keyboard is included and the larger bottom
                // inset wins, e.g. a bar of 48 and a keyboard of 300 gives padding 300.
                val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    WindowInsetsCompat.Type.systemBars()
                } else {
                    WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime()
                }

                return@map it.getInsets(type).bottom
            }
            .distinctUntilChanged()
            .subscribe {
                navigationBarHeight = it
                binding.root.setPadding(
                    binding.root.paddingLeft,
                    binding.root.paddingTop,
                    binding.root.paddingRight,
                    navigationBarHeight
                )
            }

        // DISPATCH_MODE_STOP keeps the animation from being dispatched to child views. Padding
        // follows the keyboard frame by frame, e.g. a bar of 48 and a keyboard at 120
        // mid-animation gives 120, and a closed keyboard falls back to 48.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ViewCompat.setWindowInsetsAnimationCallback(
                binding.root,
                object : WindowInsetsAnimationCompat.Callback(DISPATCH_MODE_STOP) {
                    override fun onProgress(
                        insets: WindowInsetsCompat,
                        runningAnimations: MutableList<WindowInsetsAnimationCompat>
                    ): WindowInsetsCompat {
                        val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())

                        // Follow the keyboard while it animates, never going below the system bars
                        if (runningAnimations.firstOrNull() != null) {
                            binding.root.updatePadding(
                                bottom = max(navigationBarHeight, imeInsets.bottom)
                            )
                        }
                        return insets
                    }
                }
            )
        } else {
            // Below R no animation callback is registered, so keyboard padding comes only from the
            // inset stream above.
            setScrollableWindow(true)
        }

        // Hide the keyboard as soon as the user starts dragging the list
        disposables += binding.recyclerView.scrollStateChanges()
            .distinctUntilChanged()
            .filter { it == RecyclerView.SCROLL_STATE_DRAGGING }
            .subscribe {
                hideKeyboard()
            }
    }

    /**
     * The null check keeps a second call from replacing the adapter. A null item animator turns
     * off change animations when lists are resubmitted. Once the add-to-cart button has its
     * measured height, that height becomes bottom list padding, so the last row can scroll clear
     * of the button.
     */
    private fun setupRecyclerView() {
        with(binding) {
            if (recyclerView.adapter == null) {
                recyclerView.itemAnimator = null
                recyclerView.adapter = adapter
                addToCartButton.doOnPreDraw {
                    recyclerView.updatePadding(bottom = it.height)
                }
            }
        }
    }

    @VisibleForTesting
    fun setupToolbarImage(imageUrl: Option<String>) {
        with(binding) {
            updateStatusBarAndToolbar(imageUrl.isEmpty())

            appbar.setExpanded(imageUrl.isDefined(), false)

            toolbarImage.isVisible = imageUrl.isDefined()

            imageUrl.fold(
                { setToolbarColorStyle(colors.contentDefault) },
                { url ->
                    toolbarImage.foreground = LinearGradientDrawable()
                    toolbarImage.doOnPreDraw {
                        appbar.layoutParams.height = toolbarImage.height
                        appbar.requestLayout()
                    }
                    SimpleDraweeUtils.setImageUrl(toolbarImage, url)

                    disposables += appbar
                        .offsetChanges()
                        .map { collapsingToolbarLayout.height + it < collapsingToolbarLayout.scrimVisibleHeightTrigger }
                        .distinctUntilChanged()
                        .subscribe { isCollapsed -> updateStatusBarAndToolbar(isCollapsed) }
                }
            )
        }
    }

    @VisibleForTesting
    fun setupToolbarTitle(title: String) = with(binding.toolbar) {
        this.title = title
        setNavigationIcon(uiR.drawable.ic_close_default)
        setNavigationOnClickListener { vm.backPressed() }
    }

    @VisibleForTesting
    fun updateStatusBarAndToolbar(isCollapsed: Boolean) {
        setToolbarColorStyle(if (isCollapsed) colors.contentDefault else colors.contentLight)
        setToolbarScrim(isCollapsed)
        setStatusBarLight(isCollapsed)
    }


    /**
     * Keys of the result bundle that the previous screen receives through `navigateUpWithResult`.
     */
    companion object {
        const val RESULT_INTENT_KEY_ORDER_ITEM = "orderItem"
        const val RESULT_INTENT_KEY_RESTAURANT_SUMMARY = "restaurantSummary"
        const val RESULT_INTENT_KEY_RESTAURANT = "restaurant"
        const val RESULT_INTENT_KEY_FROM_SEARCH = "from_search"

    }
}
