/*
 * The cart screen binds its view model's Rx streams to the UI and sends user actions back through
 * the view model's relays. onViewCreated binds the inflated layout and then runs each setup method
 * once; every subscription they open is added to disposables. The order rows come from the
 * combined restaurant title and order item streams, and the savings rows come from a shared state
 * list that updates in place. Navigation events and alerts from the view model become
 * destinations, dialogs and snackbars. Results that other screens hand back arrive in
 * onNavigationResult. Row models are cached by item id so that a row click can rebuild the menu
 * item arguments.
 */
package ca.lorsazo.customer.features.cart.ui.cart.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import arrow.core.Either
import arrow.core.None
import arrow.core.Some
import arrow.core.right
import arrow.core.toOption
import ca.lorsazo.customer.base.fragment.ScreenFragment
import ca.lorsazo.customer.cart.api.domain.usecase.ICartStateHandler
import ca.lorsazo.customer.concrete.menuItem.ui.model.MenuScreenArguments
import ca.lorsazo.customer.core_android.extensions.hideKeyboard
import ca.lorsazo.customer.core_android.extensions.navController
import ca.lorsazo.customer.core_android.extensions.setupNavigation
import ca.lorsazo.customer.core_android.extensions.showMessageDialog
import ca.lorsazo.customer.core_android.extensions.showPIESnackbar
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.extras.extensions.safeNavigate
import ca.lorsazo.customer.extras.utilities.Formatter
import ca.lorsazo.customer.features.cart.ui.cart.CartNavigation
import ca.lorsazo.customer.features.cart.ui.cart.listener.OnAddItemClickListener
import ca.lorsazo.customer.features.cart.ui.cart.listener.OnRowItemClickListener
import ca.lorsazo.customer.features.cart.ui.cart.model.CartAlerts
import ca.lorsazo.customer.features.cart.ui.cart.model.CartOrderItem
import ca.lorsazo.customer.features.cart.ui.cart.model.CartViewHolderModels
import ca.lorsazo.customer.features.cart.ui.cart.model.OrderItem
import ca.lorsazo.customer.features.cart.ui.cart.model.RestaurantHeaderInfo
import ca.lorsazo.customer.features.cart.ui.cart.model.SavingsInfoModel
import ca.lorsazo.customer.features.cart.ui.cart.model.AwayFromFreeDeliveryModel
import ca.lorsazo.customer.features.cart.ui.cart.model.ReferralBonusAwayModel
import ca.lorsazo.customer.features.checkout.data.ICheckoutFormatter
import ca.lorsazo.customer.features.restaurantdetails.model.MenuItemParams
import ca.lorsazo.customer.features.restaurantdetails.ui.step3trampoline.Step3Params
import ca.lorsazo.customer.kotlin.Do
import ca.lorsazo.customer.logging.logs.Timber
import ca.lorsazo.customer.menu.core.models.offers.FreeItemModalParams
import ca.lorsazo.customer.navigation.BackPressedAware
import ca.lorsazo.customer.navigation.NavigationResult
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary
import ca.lorsazo.customer.features.order.model.OrderItem as FeatureOrderItem
import ca.lorsazo.customer.uikit.R as UiKitR
import ca.lorsazo.customer.cart.sharedui.R as CartSharedR
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.privomex.pie.components.ToastVariant
import com.privomex.pie.theme.JetTheme
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentCartBinding
import com.lorretor.lorsazo_android.fragments.AlertDialogFragment
import com.lorretor.lorsazo_android.fragments.CustomDialog
import com.lorretor.lorsazo_android.fragments.CustomDialogParams
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign
import ca.lorsazo.customer.uikit.text.centsToSmartStringDollars
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CartFragment : ScreenFragment(R.layout.fragment_cart), BackPressedAware,
    NavigationResult, OnRowItemClickListener, OnAddItemClickListener {

    private val args: CartFragmentArgs by navArgs()

    /**
     * Koin builds the view model lazily with the navigation params and the restart flag, so the
     * first access must come after the arguments are available.
     */
    override val vm: CartViewModel by viewModel { parametersOf(args.params, args.shouldRestartOnAddMore) }

    /**
     * Keyed by item id and written each time orderItems emits. Entries are replaced but never
     * removed here. onRowItemClicked reads it to recover restaurant and offer data that the
     * clicked FeatureOrderItem does not carry.
     */
    private val cartOrderItems = mutableMapOf<String, CartOrderItem>()

    internal val checkoutFormatter: ICheckoutFormatter = get()

    internal val formatter: Formatter = get()

    /**
     * Used only for the current cart id when building the menu item screen arguments.
     */
    private val cartStateHandler: ICartStateHandler = get()

    /**
     * Set from the same showProgressBar stream that drives the checkout button's progress view.
     */
    private var isProcessing: Boolean = false

    private fun handleNavigation() {
        // The when is passed as an argument without an else branch, so it must name every
        // CartNavigation case.
        disposables += vm.navigateTo.subscribe {
            Do.exhaustive(when (it) {
                is CartNavigation.Back -> navController.popBackStack()
                is CartNavigation.RestaurantDetail -> navigateToPartner(it.restaurant)
                is CartNavigation.Checkout -> safeNavigate(CartFragmentDirections.cartToCheckout(it.params))
                is CartNavigation.Login -> safeNavigate(CartFragmentDirections.cartFragmentToCreateAccount()
                    .setPopBackToDestinationId(R.id.cartFragment))
                is CartNavigation.AlcoholRestrictionDialog -> safeNavigate(
                    CartFragmentDirections.cartFragmentToCustomDialog(
                        CustomDialogParams(
                            it.title,
                            it.message,
                            it.buttonText,
                            it.shouldNavigateUp,
                            UiKitR.attr.interactive_primary,
                            UiKitR.color.primary_button_text_color
                        )
                    )
                )
                is CartNavigation.RestaurantDetailFromCustomDialog -> navigateToPartner(
                    it.restaurant
                )
                is CartNavigation.FreeItemModal -> safeNavigate(CartFragmentDirections.cartFragmentToFreeItemBottomSheet(it.params))
            })
        }

        disposables += vm.showAlerts.subscribe {
            Do.exhaustive(when (it) {
                is CartAlerts.ConnectionError -> {
                    AlertDialog.Builder(
                        requireContext()
                    )
                        .run {
                            setTitle(UiKitR.string.default_alert_no_internet_error_title)
                            setMessage(UiKitR.string.default_alert_no_internet_error_message)
                            // The OK button only dismisses the dialog, while Try again dismisses
                            // it and pushes proceedWithCheckout, so checkout is attempted again.
                            setNegativeButton(android.R.string.ok) { _dialog, _ ->
                                _dialog.dismiss()
                            }
                            setPositiveButton(UiKitR.string.default_dialog_try_again) { _dialog, _ ->
                                _dialog.dismiss()
                                vm.proceedWithCheckout.accept(Unit)
                            }
                            create().show()
                        }
                }
                is CartAlerts.ShowAlertDialog -> AlertDialogFragment.create(childFragmentManager, it.title, it.message)
            })
        }

        // Any result from CustomDialog, whatever its value, is reported to the view model as the
        // alcohol restriction dialog closing.
        disposables += CustomDialog.result.subscribe {
            vm.alcoholRestrictionDialogClosedEvent.accept(Unit)
        }
    }

    private fun navigateToPartner(restaurant: RestaurantSummary) {
        val directions = CartFragmentDirections.toStep3Trampoline(
            Step3Params(restaurant)
        )
        safeNavigate(directions)
    }

    private fun setupAlerts() {
        disposables += vm.showProgressBar.subscribe { isProcessing = it }

        disposables += vm.showContactlessAlcoholModalError.subscribe {
            MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.have_your_id_modal_not_legal_error_title)
                .setMessage(R.string.have_your_id_model_not_legal_error_message)
                .setPositiveButton(R.string.have_your_id_model_not_legal_error_got_it) { _, _-> }
                .show()
        }

        // Each emission is destructured into a title and a message for a plain message dialog.
        disposables += vm.showNetworkErrorDialog.subscribe { (title, message) ->
            showMessageDialog(title, message)
        }
    }

    private fun setupCheckoutSubscriptions(binding: FragmentCartBinding) {
        disposables += vm.checkoutButtonText.subscribe(binding.checkoutButton::setText)
        // A click only signals prepareCheckoutClicked, and the view model decides whether checkout
        // goes ahead; shouldAllowCheckout separately enables or disables the button.
        binding.checkoutButton.setOnClickListener { vm.prepareCheckoutClicked.accept(Unit) }
        disposables += vm.shouldAllowCheckout.subscribe(binding.checkoutButton::setEnabled)
        disposables += vm.showProgressBar.subscribe(binding.checkoutButtonProgress::setProgress)
    }

    private fun setupNoLongerEligibleForFreeItemWarningSubscription() {
        disposables += vm.showRfoWarning.subscribe {
            // Only a present value shows the warning, and an empty emission is ignored. The
            // message fills in the order minimum as dollars (from cents) and the menu item name.
            it.orNull()?.let { offers ->
                val message =
                    getString(CartSharedR.string.cart_offer_no_longer_eligible_under_min, offers.orderMinimum.centsToSmartStringDollars(), offers.menuItemName)

                // The snackbar is hosted in a ComposeView from the layout, and the !! throws if
                // that id is missing from the inflated view.
                showPIESnackbar(
                    message,
                    ToastVariant.Regular.Warning,
                    requireView().findViewById<ComposeView>(R.id.cart_no_longer_free_item_snackbar)!!
                )
            }
        }
    }

    private fun setupOnBackPressed(binding: FragmentCartBinding) {
        // The toolbar arrow goes through the activity's back handling instead of calling the view
        // model directly.
        setupNavigation(binding.toolbar, UiKitR.drawable.ic_arrow_left) {
            activity?.onBackPressed()
        }
    }

    private fun setupOrderLineItems(binding: FragmentCartBinding) {
        // Called once per view creation, and every later setContent call reuses the same returned
        // state list.
        val savingsRows = setupSavingsSubscriptions()
        // combineLatest emits only after both the title stream and the item stream have emitted
        // once, then again whenever either one emits.
        disposables += Observables.combineLatest(vm.restaurantTitle, vm.orderItems)
            .map { (restaurantTitle, orderItems) ->
                mutableListOf<CartViewHolderModels>().apply {
                    // One header per title character, of which only the first is kept
                    restaurantTitle.map { RestaurantHeaderInfo(restaurantTitle, this@CartFragment) }.firstOrNull()?.let {
                        add(it)
                    }

                    // Rows follow the emitted item order after the optional header, and each row's
                    // id is recorded for later clicks.
                    orderItems.forEach { order ->
                        cartOrderItems[order.item.id] = order
                        // The fragment itself is passed as the row's click and remove listener.
                        add(OrderItem(order.item, order.isFreeItem, this@CartFragment))
                    }
                }
            }
            .subscribe { list ->
                binding.cartItems.apply {
                    // The composition is disposed when the view lifecycle is destroyed, not when
                    // the view detaches.
                    setViewCompositionStrategy(
                        ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
                    )
                    // Every combined emission replaces the whole composed content with a newly
                    // built list; the savings rows are read as state, so their changes recompose it.
                    setContent {
                        JetTheme {
                            CartItemsList(
                                list + savingsRows,
                                checkoutFormatter,
                                formatter,
                            )
                        }
                    }
                }
            }
    }

    /**
     * Returns the same state list the subscriptions fill, so entries appear only as the streams
     * emit, and composed content that reads it recomposes when they do. A stream that emits on
     * subscribe fills it before it is returned. Each emission replaces that stream's row. Each
     * call adds three more subscriptions to disposables.
     */
    internal fun setupSavingsSubscriptions(): List<CartViewHolderModels> {
        val savingsList = mutableStateListOf<CartViewHolderModels>()

        disposables += vm.highlightSavingsDetails.subscribe {
            // Removing before adding keeps at most one SavingsInfoModel. A total of zero or less
            // removes the row and adds nothing.
            savingsList.removeAll { row -> row is SavingsInfoModel }
            if (it.totalSavingsValue > 0) {
                val model = SavingsInfoModel(it.totalSavingsValue, it.offersApplied)
                savingsList.add(model)
            }
        }

        disposables += vm.amountAwayFromFreeDelivery.subscribe {
            savingsList.removeAll { row -> row is AwayFromFreeDeliveryModel }
            // For example, an emission of 500 replaces any old row with one for 500, and a later
            // emission of 0 removes it, leaving no free delivery row.
            if (it > 0) {
                val model = AwayFromFreeDeliveryModel(it)
                savingsList.add(model)
            }
        }

        disposables += vm.referralBonus.subscribe {
            savingsList.removeAll { row -> row is ReferralBonusAwayModel }
            // The pair's second value is both the amount that is tested and the model's first
            // argument, while the pair's first value becomes the second argument.
            if (it.second > 0) {
                val model = ReferralBonusAwayModel(it.second, it.first)
                savingsList.add(model)
            }
        }

        return savingsList
    }

    private fun subscribeShowAlcoholModal() {
        // Each emission opens the alcohol instructions screen with the emitted value as its
        // argument.
        disposables += vm.showContactlessAlcoholModal.subscribe {
            safeNavigate(CartFragmentDirections.actionCartToAlcoholInstructions(it))
        }
    }

    override fun onAddItemClicked() {
        vm.addMoreItemsClicked.accept(Unit)
    }

    override fun onBackPressed(): Boolean {
        // Returning true marks the back press as handled, and the actual navigation comes back
        // through navigateTo as CartNavigation.Back.
        vm.backPressed.accept(Unit)
        return true
    }

    override fun onItemRemovedClicked(orderItem: FeatureOrderItem, offerId: String?) {
        // Only the item is forwarded, and offerId is not used.
        vm.removeCartItem.accept(orderItem)
    }

    override fun onNavigationResult(result: Bundle) {
        hideKeyboard()
        // The boolean is forwarded only when the result contains the key, so a result without it
        // leaves the acknowledgement untouched.
        if (result.containsKey("alcoholInstructions")) {
            vm.acknowledgeAlcoholRestrictions.accept(
                result.getBoolean(
                    "alcoholInstructions"
                )
            )
        }

        // A missing or null orderItem becomes None and still reaches the view model. A value of
        // any other type is logged, and the method returns without notifying the view model at
        // all.
        val orderItemOption = when (val resultOption = result.get("orderItem").toOption()) {
            is None -> None
            is Some -> {
                val value = resultOption.t
                if (value !is FeatureOrderItem) {
                    Timber.e(Exception("Cart received invalid object from navigation: $value"))
                    return
                }
                Some(value)
            }
        }
        // The view model receives exactly one emission for each result that passes the type check,
        // carrying either the returned item or None.
        vm.onNavigationResult.accept(orderItemOption)
    }

    override fun onRowItemClicked(orderItem: FeatureOrderItem) {
        // Clicks on ids that have never been rendered are ignored.
        val item = cartOrderItems[orderItem.id] ?: return
        val restaurantId = item.restaurantId

        // The clicked item is wrapped as Either.Right, and offer fields that are absent become
        // null.
        val params = MenuItemParams(restaurantId,
            vm.orderType,
            orderItem.right(),
            item.showInstructions,
            true,
            isFreeItem = item.isFreeItem,
            offerId = item.offerId.orNull(),
            offerMinimum = item.offerMinimum.orNull())

        val menuItemResult = params.item

        // Because params.item was built with right(), the Right branch runs here and takes the id
        // from the order item's menuItemId field.
        val menuItemId = when (menuItemResult) {
            is Either.Left -> menuItemResult.a.id
            is Either.Right -> menuItemResult.b.menuItemId
        }

        val action = CartFragmentDirections.cartToMenuV2Item(
            MenuScreenArguments(
                params.restaurantId,
                menuItemId,
                cartStateHandler.currentCart?.id,
                item.item.id,
                vm.requestedTime,
                params.orderType.name,
                if(item.isFreeItem) {
                    // When the cart row is a free item, modal params are attached, with a missing
                    // offer minimum becoming 0L and a missing offer id or cart id becoming an
                    // empty string.
                    FreeItemModalParams(
                        menuItemId,
                        params.restaurantId,
                        item.offerMinimum.orNull() ?: 0L,
                        item.offerId.orNull().orEmpty(),
                        cartStateHandler.currentCart?.id.orEmpty(),
                        item.showInstructions,
                    )
                } else { null },
                item.showInstructions
            )
        )
        safeNavigate(action)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The view is already inflated from the layout id passed to ScreenFragment, so this only
        // binds it, and the !! throws if the view has no data binding.
        val binding = DataBindingUtil.bind<FragmentCartBinding>(
            requireView(),
            DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
        )!!
        // Every setup method here subscribes once per view creation, and both setupAlerts and
        // setupCheckoutSubscriptions listen to showProgressBar, so each call adds its own
        // subscription.
        setupOnBackPressed(binding)
        subscribeShowAlcoholModal()
        setupOrderLineItems(binding)
        setupNoLongerEligibleForFreeItemWarningSubscription()
        setupAlerts()
        handleNavigation()
        setupCheckoutSubscriptions(binding)
    }

}
