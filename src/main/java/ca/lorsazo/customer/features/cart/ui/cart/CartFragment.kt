/*
 * Shows the cart as a list, binds the view model's streams to the toolbar, warning banner and
 * checkout button, and routes its navigation and alert events to navigation directions and
 * dialogs. Each `cartRow` emission is mapped into adapter models and handed to the adapter in one
 * replace. Along the way each order item's stub is stored by id so a later row click can build
 * menu-item navigation arguments. `showProgressBar` also drives `isProcessing`, which blocks
 * touches on the list. `onCreate` must build the adapter before `onViewCreated` attaches it, and
 * all subscriptions are added to `disposables`.
 */
package ca.lorsazo.customer.features.cart.ui.cart

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import arrow.core.Either
import arrow.core.None
import arrow.core.Some
import arrow.core.toOption
import ca.lorsazo.customer.base.fragment.ScreenFragment
import ca.lorsazo.customer.cart.api.domain.usecase.ICartStateHandler
import ca.lorsazo.customer.concrete.menuItem.ui.model.MenuScreenArguments
import ca.lorsazo.customer.core_android.extensions.hideKeyboard
import ca.lorsazo.customer.core_android.extensions.navController
import ca.lorsazo.customer.core_android.extensions.setGone
import ca.lorsazo.customer.core_android.extensions.setupNavigation
import ca.lorsazo.customer.core_android.extensions.showMessageDialog
import ca.lorsazo.customer.core_android.formatters.currency.ICurrencyFormatter
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.extras.extensions.safeNavigate
import ca.lorsazo.customer.extras.utilities.Formatter
import ca.lorsazo.customer.features.cart.ui.cart.holder.OnRowItemClickListener
import ca.lorsazo.customer.features.cart.ui.cart.model.CartFreeDeliveryModel
import ca.lorsazo.customer.features.cart.ui.cart.model.CartFreeItemMessageModel
import ca.lorsazo.customer.features.cart.ui.cart.model.CartModel
import ca.lorsazo.customer.features.cart.ui.cart.model.CartOfferValidModel
import ca.lorsazo.customer.features.checkout.data.ICheckoutFormatter
import ca.lorsazo.customer.features.menuitem.extensions.menuItemDetailsNavigation
import ca.lorsazo.customer.features.menuv2.remoteconfig.IMenuV2RemoteConfig
import ca.lorsazo.customer.features.restaurantdetails.model.MenuItemParams
import ca.lorsazo.customer.features.restaurantdetails.ui.step3trampoline.Step3Params
import ca.lorsazo.customer.kotlin.Do
import ca.lorsazo.customer.logging.logs.Timber
import ca.lorsazo.customer.menu.core.models.offers.FreeItemModalParams
import ca.lorsazo.customer.navigation.BackPressedAware
import ca.lorsazo.customer.navigation.NavigationResult
import ca.lorsazo.customer.reactive.orEmpty
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary
import ca.lorsazo.customer.uikit.R
import ca.lorsazo.customer.features.order.model.OrderItem as KtOrderItem
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lorretor.lorsazo_android.R as AppR
import com.lorretor.lorsazo_android.databinding.FragmentCartBinding
import com.lorretor.lorsazo_android.fragments.AlertDialogFragment
import com.lorretor.lorsazo_android.fragments.CustomDialog
import com.lorretor.lorsazo_android.fragments.CustomDialogParams
import com.lorretor.lorsazo_android.model.OrderItem as ClientOrderItem
import ca.lorsazo.customer.views.DividerItemDecoration
import io.reactivex.rxkotlin.plusAssign
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CartFragment : ScreenFragment(AppR.layout.fragment_cart),
    BackPressedAware,
    NavigationResult,
    OnRowItemClickListener {

    private val args: CartFragmentArgs by navArgs()
    /**
     * Mirrors the latest `showProgressBar` value. While it is true, the touch listener set in
     * `onViewCreated` intercepts every list touch.
     */
    private var isProcessing = false
    /**
     * Keyed by order item id and filled as a side effect of mapping `cartRow`, so it is only as
     * current as the last emission. A later emission with the same id overwrites the entry, and
     * nothing in this class removes entries.
     */
    private val orderItemStubsMap: MutableMap<String, CartRow.OrderItemStub> = mutableMapOf()

    /**
     * Assigned in `onCreate`, so it lives as long as the fragment instance rather than its view.
     * This is why `onViewCreated` checks `hasObservers()` before changing stable ids.
     */
    private lateinit var adapter: CartFragmentRecyclerAdapter

    /**
     * The view model gets the navigation args' `params` and `shouldRestartOnAddMore` as Koin
     * parameters, in that order.
     */
    override val vm: CartViewModel by viewModel { parametersOf(args.params, args.shouldRestartOnAddMore) }
    private val currencyFormatter: ICurrencyFormatter = get()
    private val checkoutFormatter: ICheckoutFormatter = get()
    private val formatter: Formatter = get()
    private val menuV2RemoteConfig: IMenuV2RemoteConfig = get()
    /**
     * Read only when building menu v2 arguments, to supply the current cart id.
     */
    internal val cartStateHandler: ICartStateHandler = get()

    private fun handleNavigation() {
        // Each `CartNavigation` case becomes a generated direction passed through `safeNavigate`,
        // except `Back`, which pops the back stack directly.
        disposables += vm.navigateTo.subscribe { navigation ->
            Do exhaustive when (navigation) {
                is CartNavigation.Back -> navController.popBackStack()
                is CartNavigation.Checkout -> {
                    val action = CartFragmentDirections.cartToCheckout(navigation.params)
                    safeNavigate(action)
                }
                is CartNavigation.Login -> {
                    // The cart fragment's destination id is set as the pop-back target on the
                    // create-account action.
                    CartFragmentDirections.cartFragmentToCreateAccount()
                        .setPopBackToDestinationId(AppR.id.cartFragment)
                        .let {
                            safeNavigate(it)
                        }
                }
                is CartNavigation.RestaurantDetail -> {
                    // Both restaurant cases open the same Step3 trampoline with the restaurant
                    // summary carried by the event.
                    navigateToPartner(navigation.restaurant)
                }
                is CartNavigation.RestaurantDetailFromCustomDialog -> {
                    navigateToPartner(navigation.restaurant)
                }
                is CartNavigation.AlcoholRestrictionDialog -> {
                    // Title, message, button text and `shouldNavigateUp` come from the event. The
                    // two colour values are fixed uikit resources.
                    val action =
                        CartFragmentDirections.cartFragmentToCustomDialog(
                            CustomDialogParams(
                                title = navigation.title,
                                content = navigation.message,
                                negativeButtonTextResId = navigation.buttonText,
                                shouldNavigateUp = navigation.shouldNavigateUp,
                                colorStyleId = R.attr.interactive_primary,
                                buttonTextColorStyleId = R.color.primary_button_text_color
                            )
                        )
                    safeNavigate(action)
                }
                is CartNavigation.FreeItemModal -> {
                    val action = CartFragmentDirections.cartFragmentToFreeItemBottomSheet(navigation.params)
                    safeNavigate(action)
                }
            }
        }

        // `ConnectionError` builds a dialog in place, while `ShowAlertDialog` delegates to
        // `AlertDialogFragment` on the child fragment manager.
        disposables += vm.showAlerts.subscribe { alert ->
            Do exhaustive when (alert) {
                is CartAlerts.ConnectionError -> {
                    AlertDialog.Builder(requireContext()).apply {
                        this.setTitle(R.string.default_alert_no_internet_error_title)
                        this.setMessage(R.string.default_alert_no_internet_error_message)
                        this.setNegativeButton(android.R.string.ok) { dialog, _ ->
                            dialog.dismiss()
                        }
                        // Try again pushes `Unit` into `proceedWithCheckout`, so checkout is
                        // retried without another button press. OK only dismisses.
                        this.setPositiveButton(R.string.default_dialog_try_again) { dialog, _ ->
                            dialog.dismiss()
                            vm.proceedWithCheckout.accept(Unit)
                        }
                        this.create().show()
                    }
                }
                is CartAlerts.ShowAlertDialog -> {
                    AlertDialogFragment.create(
                        childFragmentManager,
                        alert.title,
                        alert.message
                    )
                }
            }
        }

        // Any emission from `CustomDialog.result` is reported as the alcohol restriction dialog
        // closing, and its payload is ignored.
        disposables += CustomDialog.result.subscribe {
            vm.alcoholRestrictionDialogClosedEvent.accept(Unit)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        // Binds to the view already inflated from the layout id given to `ScreenFragment`. The
        // binding component gets the view lifecycle, and `!!` assumes the layout is a data binding
        // layout.
        val binding = DataBindingUtil.bind<FragmentCartBinding>(
            requireView(),
            DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
        )!!
        with(binding) {

            // The toolbar arrow goes through the activity's back handling rather than popping the
            // back stack here.
            setupNavigation(toolbar, R.drawable.ic_arrow_left) { activity?.onBackPressed() }
            cartRecycler.addItemDecoration(DividerItemDecoration(requireContext(), AppR.drawable.line_divider))
            cartRecycler.itemAnimator = DefaultItemAnimator()
            // Swallow touches on the list while a request is in progress
            cartRecycler.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
                // Returning `true` claims the gesture, so no row or child view gets the event
                // while a request is in progress.
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean = isProcessing
                override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) = Unit
                override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit
            })

            // RecyclerView throws if stable ids are changed while the adapter has observers.
            // Because the adapter outlives the view, a recreated view may find it still observed.
            if (!adapter.hasObservers()) {
                adapter.setHasStableIds(false)
            }
            cartRecycler.adapter = adapter

            disposables += vm.showContactlessAlcoholModal.subscribe { params ->
                val action = CartFragmentDirections.actionCartToAlcoholInstructions(params)
                safeNavigate(action)
            }

            setupSubscriptions()
            handleNavigation()

            // An empty warning hides the banner. Otherwise the text is shown.
            disposables += vm.showRfoWarning.subscribe { warning ->
                fragmentCartRfoWarning.setGone(warning.isEmpty())
                fragmentCartRfoWarningText.text = warning.orEmpty()
            }

            disposables += vm.restaurantTitle.subscribe { restaurantTitle.text = it }

            disposables += vm.checkoutButtonText.subscribe { checkoutButton.text = it }

            disposables += vm.shouldAllowCheckout.subscribe { checkoutButton.isEnabled = it }

            // `showProgressBar` is also subscribed in `setupSubscriptions`, where it updates
            // `isProcessing`.
            disposables += vm.showProgressBar.subscribe { checkoutButtonProgress.setProgress(it) }

            // Tapping the restaurant header and tapping add-more items send the same event.
            restaurantLayout.setOnClickListener { vm.addMoreItemsClicked.accept(Unit) }
            addMoreItems.setOnClickListener { vm.addMoreItemsClicked.accept(Unit) }
            // Taps only reach the view model while `shouldAllowCheckout` has left the button
            // enabled.
            checkoutButton.setOnClickListener { vm.prepareCheckoutClicked.accept(Unit) }

        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, before any view is created, so `onViewCreated` always
        // finds an initialised adapter.
        adapter = CartFragmentRecyclerAdapter(
            currencyFormatter = currencyFormatter,
            checkoutFormatter = checkoutFormatter,
            formatter = formatter
        )
    }

    private fun setupSubscriptions() {
        // For example, rows `[OrderItemStub(id "a"), FreeDelivery]` become `[CartModel,
        // CartFreeDeliveryModel]`, and map key "a" now holds that stub. `adapter.replace` then
        // swaps the whole list.
        disposables += vm.cartRow.map { rows ->
            rows.map { row ->
                when (row) {
                    is CartRow.RAFOffer ->
                        CartOfferValidModel(
                            potentialRafUSD = row.referralAmountLeft,
                            rafCreditText = row.referralValue
                        )
                    is CartRow.FreeDelivery ->
                        CartFreeDeliveryModel(
                            remainingSpendUSD = row.amountAwayFromFreeDelivery,
                            hasDeliveryPass = row.hasDeliveryPass
                        )
                    is CartRow.OrderItemStub -> CartModel(
                        item = row.item.toJava(),
                        isFreeItem = row.isFreeItem,
                        listener = this
                    ).also { orderItemStubsMap[row.item.id] = row }
                    is CartRow.FreeItemMessage -> CartFreeItemMessageModel(
                        potentialFreeItemUSD = row.amountAwayFromFreeItem,
                        itemName = row.freeItemName
                    )
                }
            }
        }.subscribe(adapter::replace)

        disposables += vm.showProgressBar.subscribe {
            isProcessing = it
        }

        // The positive button has an empty handler, so tapping it only closes the dialog.
        disposables += vm.showContactlessAlcoholModalError.subscribe {
            val builder = MaterialAlertDialogBuilder(requireContext()).apply {
                setTitle(AppR.string.have_your_id_modal_not_legal_error_title)
                setMessage(AppR.string.have_your_id_model_not_legal_error_message)
                setPositiveButton(AppR.string.have_your_id_model_not_legal_error_got_it) { _, _ ->
                }
            }
            builder.show()
        }

        disposables += vm.showNetworkErrorDialog.subscribe {
            // The pair carries the dialog's two values in order: `first`, then `second`.
            showMessageDialog(it.first, it.second)
        }
    }

    /**
     * Always consumes the back press. Leaving the screen happens only through a
     * `CartNavigation.Back` emission handled in `handleNavigation`.
     */
    override fun onBackPressed(): Boolean {
        vm.backPressed.accept(Unit)
        return true
    }

    override fun onNavigationResult(result: Bundle) {
        hideKeyboard()
        // The flag is forwarded only when the key is present, so results from other screens leave
        // the acknowledgement untouched.
        if (result.containsKey("alcoholInstructions")) {
            vm.acknowledgeAlcoholRestrictions.accept(result.getBoolean("alcoholInstructions"))
        }
        // A missing `orderItem` key is still forwarded as `None`. A client-model item is converted
        // with `toKt`, and a Kotlin-model item passes through unchanged.
        val orderItemOption = when (val option = result["orderItem"].toOption()) {
            is None -> None
            is Some -> {
                val orderItem = when (val value = option.t) {
                    is ClientOrderItem -> value.toKt()
                    is KtOrderItem -> value
                    else -> {
                        // Any other type is logged and the method returns early, so the view model
                        // gets no `onNavigationResult` for this result at all.
                        Timber.e(Exception("Cart received invalid object from navigation: $value"))
                        return
                    }
                }
                Some(orderItem)
            }
        }
        vm.onNavigationResult.accept(orderItemOption)
    }

    override fun onRowItemClicked(orderItem: ClientOrderItem) {
        // Clicks on items with no recorded stub are ignored, which can happen before the first
        // `cartRow` emission is mapped.
        val orderItemStub = orderItemStubsMap[orderItem.id] ?: return
        val restaurantId = orderItemStub.restaurantId
        val orderType = vm.orderType
        val ktOrderItem = orderItem.toKt()
        val itemProperties = Either.Right(ktOrderItem)
        val isFreeItem = orderItemStub.isFreeItem
        // The stub's optional offer values become nullable for `MenuItemParams`, and an absent
        // value becomes `null`.
        val offerMinimum = orderItemStub.offerMinimum.orNull()
        val offerId = orderItemStub.offerId.orNull()
        val showInstructions = orderItemStub.showInstructions
        // `isEditingOrder` is taken from the stub's `showInstructions`, and `isCurrentCartItem` is
        // always `true` from the cart.
        val params = MenuItemParams(
            restaurantId,
            orderType,
            item = itemProperties,
            isEditingOrder = showInstructions,
            isCurrentCartItem = true,
            freeItem = isFreeItem,
            offerMinimum = offerMinimum,
            offerId = offerId)

        // The remote config result selects between the old item details screen, which takes
        // `MenuItemParams`, and menu v2, which takes `MenuScreenArguments`.
        menuItemDetailsNavigation(
            isMenuV2EnabledResult = menuV2RemoteConfig.isMenuV2Enabled(),
            navToOldMenuItemDetails = {
                val action = CartFragmentDirections.cartToMenuItemDetails(params)
                safeNavigate(action)
            },
            navToMenuItemDetails = {
                val itemId = when (val item = params.item) {
                    is Either.Left -> {
                        item.value.id
                    }
                    is Either.Right -> {
                        item.value.menuItemId
                    }
                }
                val partnerId = params.restaurantId
                val cartId = cartStateHandler.getCurrentCart()?.id
                val orderItemId = orderItemStub.item.id
                val requestedTime = vm.requestedTime
                val orderType = params.orderType.name
                val freeItemParams = if(orderItemStub.isFreeItem){
                    FreeItemModalParams(
                        itemId = itemId,
                        partnerId = partnerId,
                        offerMinimum = orderItemStub.offerMinimum.orNull() ?: 0L,
                        offerId = orderItemStub.offerId.orNull().orEmpty(),
                        cartId = cartStateHandler.getCurrentCart()?.id ?: "",
                        showInstructions = orderItemStub.showInstructions
                    )
                } else {
                    null
                }
                val menuArguments = MenuScreenArguments(
                    restaurantId = partnerId,
                    itemId = itemId,
                    cartId = cartId,
                    orderItemId = orderItemId,
                    requestedTime = requestedTime,
                    orderType = orderType,
                    freeItemModalParams = freeItemParams
                )
                val action = CartFragmentDirections.cartToToMenuV2Item(menuArguments)
                safeNavigate(action)
            }
        )
    }

    override fun onItemRemovedClicked(orderItem: ClientOrderItem, offerId: String?) {
        // Only the converted item reaches the view model, and the `offerId` argument is not
        // forwarded.
        vm.removeCartItem.accept(orderItem.toKt())
    }

    private fun navigateToPartner(restaurantSummary: RestaurantSummary) {
        // The summary is wrapped in `Step3Params` for the trampoline destination, which serves
        // both restaurant navigation cases.
        CartFragmentDirections.toStep3Trampoline(
            Step3Params(restaurantSummary)
        ).let {
            safeNavigate(it)
        }
    }
}
