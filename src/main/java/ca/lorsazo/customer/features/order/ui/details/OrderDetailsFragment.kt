/*
 * Shows one order as a list of row models in a recycler and runs the reorder flow from the same
 * screen. The tracker data is read from the fragment arguments in onViewCreated. A subscription on
 * that single value then builds the rows in this order: restaurant, delivery image, items, totals,
 * payments, vendor, courier and customer, then rewards. A reorder click fetches the restaurant and
 * builds a reorder cart, which may first ask the user about pickup being unavailable. The cart is
 * then stored and the restaurant details screen opens. Each failed or cancelled step pushes false
 * into one shared subject, and that subject resets the reorder button.
 */
package ca.lorsazo.customer.features.order.ui.details

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import arrow.core.None
import arrow.core.toOption
import ca.lorsazo.customer.analytics.Analytics
import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.analytics.events.Screen
import ca.lorsazo.customer.api.SkipApi
import ca.lorsazo.customer.cart.api.domain.model.CartMessage
import ca.lorsazo.customer.cart.api.domain.model.TaxesAndFeesDetails
import ca.lorsazo.customer.components.receipt.ReceiptRewardsDetailsViewModel
import ca.lorsazo.customer.core_android.binding.viewBindingFragment
import ca.lorsazo.customer.core_android.extensions.setupNavigation
import ca.lorsazo.customer.core_android.formatters.currency.ICurrencyFormatter
import ca.lorsazo.customer.core_android.formatters.date.IDateFormatter
import ca.lorsazo.customer.dialogs.WarningDialogFragment
import ca.lorsazo.customer.extras.extensions.safeNavigate
import ca.lorsazo.customer.extras.utilities.Formatter
import ca.lorsazo.customer.features.cart.data.ValidateCartParams
import ca.lorsazo.customer.features.cart.model.ReorderParameters
import ca.lorsazo.customer.features.checkout.data.ICheckoutFormatter
import ca.lorsazo.customer.features.help.ui.HelpParams
import ca.lorsazo.customer.features.home.ui.home.HomeTab
import ca.lorsazo.customer.features.home.ui.home.HomeViewArgs
import ca.lorsazo.customer.features.order.data.CourierUtilities
import ca.lorsazo.customer.features.order.data.OrderManager
import ca.lorsazo.customer.features.order.model.OrderDetailed
import ca.lorsazo.customer.features.order.model.OrderTrackerData
import ca.lorsazo.customer.features.order.ui.details.viewholders.CartItemModel
import ca.lorsazo.customer.features.order.ui.details.viewholders.CourierAndCustomerInfoModel
import ca.lorsazo.customer.features.order.ui.details.viewholders.DeliveryImageModel
import ca.lorsazo.customer.features.order.ui.details.viewholders.OrderDetailsRestaurantModel
import ca.lorsazo.customer.features.order.ui.details.viewholders.OrderTrackerDetailsModels
import ca.lorsazo.customer.features.order.ui.details.viewholders.PaymentModel
import ca.lorsazo.customer.features.order.ui.details.viewholders.ReorderClickListener
import ca.lorsazo.customer.features.order.ui.details.viewholders.RewardModel
import ca.lorsazo.customer.features.order.ui.details.viewholders.SubtotalOTDetailsModel
import ca.lorsazo.customer.features.order.ui.details.viewholders.TaxesAndFeesItemClickListener
import ca.lorsazo.customer.features.order.ui.details.viewholders.TotalOTDetailsModel
import ca.lorsazo.customer.features.order.ui.details.viewholders.VendorRegistrationModel
import ca.lorsazo.customer.features.payment.model.Payment
import ca.lorsazo.customer.features.payment.model.PaymentType
import ca.lorsazo.customer.features.restaurantdetails.ui.step3trampoline.Step3Params
import ca.lorsazo.customer.features.restaurants.data.RestaurantService
import ca.lorsazo.customer.location.Coordinates
import ca.lorsazo.customer.logging.logs.Timber
import ca.lorsazo.customer.model.bridge.toRestaurantSummary
import ca.lorsazo.customer.orderreview.api.data.model.deliveryimage.OrderDeliveredImageArgs
import ca.lorsazo.customer.orderreview.concrete.delegates.IDeliveryImageAnalyticsDelegate
import ca.lorsazo.customer.orderreview.concrete.delegates.IOrderDeliveryImageDelegate
import ca.lorsazo.customer.orderreview.concrete.ui.deliveryimage.statustile.OrderDeliveryImageTileClickListener
import ca.lorsazo.customer.performance.logger.PerformanceLogger
import ca.lorsazo.customer.performance.traces.OrderDetailsTraces
import ca.lorsazo.customer.rewardsold.rewards.data.RewardsService
import ca.lorsazo.customer.services.network.LegacyNetwork
import ca.lorsazo.customer.shim.order.OrderStatus
import ca.lorsazo.customer.shim.order.OrderType
import ca.lorsazo.customer.shim.restaurant.OfferType
import ca.lorsazo.customer.shim.restaurant.OffersOrigin
import com.annimon.stream.Optional
import com.annimon.stream.Stream
import com.lorretor.lorsazo_android.WelcomeNavDirections as TaxesFeesNavGraphDirections
import com.lorretor.lorsazo_android.api.response.RestaurantAndCart
import com.lorretor.lorsazo_android.databinding.FragmentOrderDetailsBinding
import com.lorretor.lorsazo_android.fragments.AlertDialogFragment
import com.lorretor.lorsazo_android.fragments.ReOrderDialogFragment
import com.lorretor.lorsazo_android.model.Cart
import com.lorretor.lorsazo_android.model.JRestaurantWithMenu
import com.lorretor.lorsazo_android.subbuilder.StateFragment
import com.lorretor.lorsazo_android.subbuilder.SubBuilder
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subjects.PublishSubject
import java.util.ArrayList

/**
 * Acts as the listener for the delivery image tile, the taxes and fees row and the reorder button.
 * The last two reach the adapter in onCreate.
 */
class OrderDetailsFragment : StateFragment(),
    OrderDeliveryImageTileClickListener,
    TaxesAndFeesItemClickListener,
    ReorderClickListener {

    companion object {
        const val ORDER_TRACKER = "orderTracker"
    }

    private val currencyFormatter: ICurrencyFormatter by inject()
    private val dateFormatter: IDateFormatter by inject()
    private val checkoutFormatter: ICheckoutFormatter by inject()
    private val formatter: Formatter by inject()
    private val orderManager: OrderManager by inject()
    private val restaurantService: RestaurantService by inject()
    private val rewardsService: RewardsService by inject()
    private val analytics: Analytics by inject()
    internal val legacyNetwork: LegacyNetwork by inject()
    private val binding: FragmentOrderDetailsBinding
            by viewBindingFragment { FragmentOrderDetailsBinding.inflate(layoutInflater) }
    /**
     * Koin resolves this delegate lazily on first use, so the hosting activity passed as its
     * parameter is the one attached at that time.
     */
    private val deliveryImageDelegate: IOrderDeliveryImageDelegate by inject { parametersOf(activity) }
    private val deliveryImageAnalyticsDelegate: IDeliveryImageAnalyticsDelegate by inject()
    /**
     * Shared with the host activity through Koin, so the rewards rows read the same view model as
     * other screens in that activity.
     */
    private val rewardsViewModel: ReceiptRewardsDetailsViewModel by sharedViewModel()
    private val performanceLogger: PerformanceLogger by inject()

    /**
     * Built in onCreate rather than with the view, so the same adapter instance is reattached if
     * the view is recreated.
     */
    private lateinit var adapter: OrderDetailsRecyclerAdapter
    /**
     * Read from the arguments in onViewCreated. Every row builder and the help menu read it.
     */
    private lateinit var orderTrackerData: OrderTrackerData
    internal lateinit var order: OrderDetailed
    /**
     * Set only when the restaurant fetch of a reorder emits. The pickup check, the hazard message
     * and moveToRestaurantDetails all read it, so they may only run after that fetch.
     */
    private lateinit var restaurant: JRestaurantWithMenu
    /**
     * Reused across rebuilds. createElements clears it first, so a second emission does not
     * duplicate rows.
     */
    private val elements = ArrayList<OrderTrackerDetailsModels>()
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var restaurantId: String
    /**
     * Legacy shared manager that holds the order type, the requested time and the current cart's
     * restaurant for the reorder flow.
     */
    private lateinit var sharedManager: com.lorretor.lorsazo_android.managers.OrderManager

    private lateinit var validateCartBuilder: SubBuilder<RestaurantAndCart>
    private lateinit var restaurantSubBuilder: SubBuilder<JRestaurantWithMenu>
    private lateinit var cartSubBuilder: SubBuilder<Cart>
    internal lateinit var reOrderSubBuilder: SubBuilder<Cart>

    /**
     * Every value pushed in this class is false, meaning a failed or cancelled reorder. As a
     * PublishSubject it drops values sent while nothing is subscribed.
     */
    private lateinit var isSuccess: PublishSubject<Boolean>

    /**
     * Kept so that a new reorder click, or destruction of the view, cancels the previous reorder
     * chain.
     */
    private var reorderSubscription: Subscription? = null

    override fun onDestroyView() {
        // Unsubscribing here stops a late emission from resetting a button on an adapter whose
        // view is gone.
        reorderSubscription?.unsubscribe()
        reorderSubscription = null
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is passed as both click listeners, so taxes-and-fees taps and reorder taps
        // come back to the overrides below.
        adapter = OrderDetailsRecyclerAdapter(
            dateFormatter = dateFormatter,
            currencyFormatter = currencyFormatter,
            checkoutFormatter = checkoutFormatter,
            formatter = formatter,
            analytics = analytics,
            rewardsViewModel = rewardsViewModel,
            taxesAndFeesItemClickListener = this,
            reorderClickListener = this
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Stopped at the end of createElements, so this trace spans from view creation to the
        // first set of rows.
        performanceLogger.startTimer(OrderDetailsTraces.ORDER_DETAILS_OPEN.value)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // After the screen is reported, any reorder dialog already held by the child fragment
        // manager under that tag gets this instance's three handlers again, so its buttons call
        // into the live fragment.
        analytics.setScreen(Screen.ORDER_DETAILS)
        (childFragmentManager.findFragmentByTag("ReOrderDialogFragment") as? ReOrderDialogFragment)?.setDialogClick(
            ::reOrderDialogPrimaryActionClick,
            ::reOrderDialogSecondaryActionClick,
            ::reOrderDialogCancelCallback
        )
    }

    override fun onTaxesAndFeesClicked(taxesAndFeesDetails: TaxesAndFeesDetails) {
        // The trace wraps only the navigation call, so it measures issuing the action, not how
        // long the sheet takes to appear.
        performanceLogger.startTimer(OrderDetailsTraces.ORDER_DETAILS_TAXES_AND_FEES_OPEN.value)
        val action = TaxesFeesNavGraphDirections.actionOpenTaxesFeesBottomSheet(taxesAndFeesDetails)
        safeNavigate(action)
        performanceLogger.stopTimer(OrderDetailsTraces.ORDER_DETAILS_TAXES_AND_FEES_OPEN.value)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Close icon, title and the help menu. Menu taps go to menuClicked, and the empty lambda
        // ignores the other callback.
        setupNavigation(
            binding.toolbar,
            ca.lorsazo.customer.uikit.R.drawable.ic_close_default,
            requireContext().resources.getString(com.lorretor.lorsazo_android.R.string.aotd_order_detail_title),
            None,
            com.lorretor.lorsazo_android.R.menu.order_tracker_detail_menu,
            { item -> menuClicked(item) },
            { }
        )

        sharedManager = com.lorretor.lorsazo_android.managers.OrderManager.getSharedManager()
        try {
            // The tracker data is the only argument this screen reads.
            orderTrackerData = OrderDetailsFragmentArgs.fromBundle(requireArguments()).orderTracker
        } catch (e: Exception) {
            Timber.e(e, "Error getting order tracker data.")
        }

        // restaurantId is the id that handleReorderClick fetches, and the help flow uses
        // order.number.
        order = orderTrackerData.order
        restaurantId = orderTrackerData.order.restaurant.id
        layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        isSuccess = PublishSubject.create<Boolean>()
    }

    /**
     * The reorder builders chain as restaurant fetch → reorder cart → pickup check → filled cart
     * (reOrderSubBuilder). validateCartBuilder is used only after the user chooses delivery in the
     * pickup dialog. The fifth builder shows the rows.
     */
    override fun setupSubscriptions(): Set<SubBuilder<*>> {
        validateCartBuilder = SubBuilder<RestaurantAndCart>(
            this,
            RestaurantAndCart::class.java
        )
            .setOnNext { restaurantAndCart ->
                orderManager.updateCartWithRestaurant(restaurantAndCart.cart, restaurantAndCart.restaurant)
                // The cart is attached to the restaurant before navigating, so the next screen
                // sees both together.
                moveToCartActivity(restaurantAndCart.cart)
            }
            .setOnError { _ ->
                isSuccess.onNext(false)
                // Reads restaurant, which is already set because this builder only subscribes
                // after the pickup dialog, and that dialog follows the restaurant fetch.
                val hazardMessage = getHazardMessageFromCurrentOrder()
                if (hazardMessage.isPresent) {
                    AlertDialogFragment.create(childFragmentManager, hazardMessage.get())
                }
            }
        restaurantSubBuilder = SubBuilder<JRestaurantWithMenu>()
            .setOnNext { jRestaurantWithMenu ->
                restaurant = jRestaurantWithMenu
                // Creating the reorder cart needs the fetched menu, so it only starts once the
                // restaurant has arrived.
                cartSubBuilder
                    .setCachedObservableAndSubscribe(
                        sharedManager.createReorderCart(SkipApi.getApi(), jRestaurantWithMenu)
                    )
            }
            .setOnError { exception ->
                Timber.e(exception, "Error retrieving restaurant.")
                // This dialog's "try again" button calls onReorderClick, restarting the whole
                // chain from the restaurant fetch.
                ConnectionErrorDialog.create(childFragmentManager)
                isSuccess.onNext(false)
            }
        cartSubBuilder = SubBuilder<Cart>()
            .setOnNext { reorderCart ->
                checkIfOrderTypeNotAvailable(reOrderCart = reorderCart)
            }
            .setOnError { exception ->
                Timber.e(exception, "Error creating new cart.")
                ConnectionErrorDialog.create(childFragmentManager)
                isSuccess.onNext(false)
            }
        reOrderSubBuilder = SubBuilder<Cart>()
            .setOnNext { cartWithReOrderItems ->
                // the filled cart becomes the app's cart before the restaurant opens on it
                orderManager.updateCurrentCart(cartWithReOrderItems.toFeatureCart())
                moveToCartActivity(reOrderCart = cartWithReOrderItems)
            }
            .setOnError { exception ->
                Timber.e(exception, "Error getting the reorder cart.")
                ConnectionErrorDialog.create(childFragmentManager)
                // The cart is cleared when filling it fails, before the button is reset.
                orderManager.clearCart()
                isSuccess.onNext(false)
            }
        // The last builder emits the tracker data once. It builds the rows and asks the activity
        // to rebuild its options menu.
        return SubBuilder.addAll<Any>(
            validateCartBuilder,
            restaurantSubBuilder,
            cartSubBuilder,
            reOrderSubBuilder,
            SubBuilder<OrderTrackerData>()
                .setOnNext {
                    createElements()
                    requireActivity().invalidateOptionsMenu()
                }
                .setPersistentObservableAndSubscribe(Observable.just(orderTrackerData))
        )
    }

    /**
     * The !! throws if the cart is null, and restaurant must already be set by the restaurant
     * builder. Example: a PICKUP cart for a restaurant whose acceptsPickup is false shows the
     * dialog; a DELIVERY cart skips it.
     */
    private fun checkIfOrderTypeNotAvailable(reOrderCart: Cart?) {
        when {
            // Only a pickup reorder at a restaurant that no longer accepts pickup asks the user.
            // Its three outcomes are discard and go home, switch to delivery, or cancel. Every
            // other cart is filled with this order's lines, then goes on (reOrderSubBuilder).
            reOrderCart!!.type == OrderType.PICKUP && !restaurant.acceptsPickup ->
                ReOrderDialogFragment.create(
                    childFragmentManager,
                    com.lorretor.lorsazo_android.R.string.frhd_pickup_unavailable,
                    com.lorretor.lorsazo_android.R.string.frhd_switch_delivery,
                    ::reOrderDialogPrimaryActionClick,
                    ::reOrderDialogSecondaryActionClick,
                    ::reOrderDialogCancelCallback
                )
            else -> OrderDetailsFragmentSetupSubscriptions5(this)(reOrderCart)
        }
    }

    /**
     * Rebuilds every row from scratch and hands the full list to the adapter. The
     * ORDER_DETAILS_OPEN trace stops here.
     */
    private fun createElements() {
        elements.clear()

        elements.add(
            OrderDetailsRestaurantModel(
                order = order,
                restaurant = orderTrackerData.restaurant,
                courier = orderTrackerData.courier
            )
        )

        // Helper calls append in sequence, so this order is the on-screen order.
        createDeliveryImageElement()
        createPurchaseElements()
        createTotalElements()
        createPaymentMethodElements()
        createVendorElement()

        elements.add(
            CourierAndCustomerInfoModel(
                order = order,
                restaurant = orderTrackerData.restaurant,
                courier = orderTrackerData.courier
            )
        )

        // The rewards row is added only when rewards details exist and the rewards formatter is
        // defined.
        orderTrackerData.orderRewardsDetails?.let {
            if (rewardsService.rewardsFormatter.isDefined()) {
                elements.add(RewardModel(it))
            }
        }

        adapter.replace(elements)
        performanceLogger.stopTimer(OrderDetailsTraces.ORDER_DETAILS_OPEN.value)
    }

    private fun createPurchaseElements() {
        // A line is marked free only for FREE_ITEM offers funded by the restaurant. Example: offer
        // ids {a}, line ids a and b → a is free, b is not.
        val freeItemOffers = order.offers
            .filter { offer ->
                offer.offerType == OfferType.FREE_ITEM && offer.origin == OffersOrigin.RESTAURANT_FUNDED_OFFER
            }
        val freeItemOfferIds = freeItemOffers
            .map { offer -> offer.id }
            .toSet()
        order.lineItems.forEach { item ->
            val isAFreeItemOffer = freeItemOfferIds.contains(item.id)
            elements.add(CartItemModel(orderItem = item, isFreeItem = isAFreeItemOffer))
        }
    }

    private fun createTotalElements() {
        // A missing payment type is treated as CASH for both the subtotal and the total rows.
        val paymentType = order.paymentType ?: PaymentType.CASH
        elements.add(SubtotalOTDetailsModel(order = order, paymentType = paymentType, false))
        elements.add(TotalOTDetailsModel(order = order, paymentType = paymentType, true))
    }

    private fun createPaymentMethodElements() {
        // Non-corporate payments keep their order, and a corporate payment goes last. Example:
        // [CORPORATE c1, CARD x, CORPORATE c2] gives rows x then c2, so only the last corporate
        // payment is shown.
        var corporatePayment: Payment? = null
        order.successfulPaymentMethod
                .forEach { payment ->
                    if (payment.paymentType == PaymentType.CORPORATE) {
                        corporatePayment = payment
                    } else {
                        elements.add(PaymentModel(payment = payment, order = order))
                    }
                }
        corporatePayment?.let {
            elements.add(PaymentModel(payment = it, order = order))
        }
    }

    private fun createVendorElement() {
        // The vendor row appears when the restaurant has a GST/HST value or the order is an
        // alcohol delivery. Either field passed to it may be null.
        if (orderTrackerData.restaurant.gstHst != null || order.alcoholDelivery) {
            elements.add(VendorRegistrationModel(orderTrackerData.restaurant.gstHst, orderTrackerData.restaurant.alcoholLicense))
            if (order.alcoholDelivery && orderTrackerData.restaurant.alcoholLicense == null) {
                // Only a debug event is tracked. The row is still added without a license.
                analytics.trackEvent(GoogleTagManager.Debug.AlcoholDeliveryWithoutLicense(orderTrackerData.order.id))
            }
        }
    }

    private fun createDeliveryImageElement() {
        // isDelco requires a non-pickup order and a restaurant flagged delco.
        val isDelco = order.type != OrderType.PICKUP && orderTrackerData.restaurant.delco
        // Only evaluated for delco orders
        val isCompleted = {
            order.status == OrderStatus.COMPLETED || CourierUtilities.hasCourierAndOrderNotOnJobList(orderTrackerData.courier, order.number)
        }
        // Because of &&, isCompleted() is invoked only when isDelco is true.
        if (isDelco && isCompleted()) {
            elements += DeliveryImageModel(order.number, true, this)
        }
    }

    /**
     * Only the help item acts. The function returns true for every item, so each tap counts as
     * handled.
     */
    private fun menuClicked(item: MenuItem): Boolean {
        if (item.itemId == com.lorretor.lorsazo_android.R.id.action_help) {
            val helpArgs = HelpParams(order.number, null, true, false)

            // Completed orders go to self serve, and any other status goes to help, with the same
            // arguments.
            if (orderTrackerData.order.status == OrderStatus.COMPLETED) {
                val selfServeAction = OrderDetailsFragmentDirections.trackerDetailToSelfServe(helpArgs)
                safeNavigate(selfServeAction)
            } else {
                val helpAction = OrderDetailsFragmentDirections.trackerDetailToHelp(helpArgs)
                safeNavigate(helpAction)
            }
        }
        return true
    }

    private fun moveToCartActivity(reOrderCart: Cart?) {
        // A non-null cart with at least one message shows the alerts first. Otherwise, one
        // snapshot of the restaurant list is taken, and the details open only if a restaurant
        // there has the cart's restaurantId; if none matches, nothing happens.
        Optional.ofNullable(reOrderCart)
            .map { cart -> cart.messages }
            .filter { messages -> messages!!.isNotEmpty() }
            .ifPresentOrElse(
                { messages -> showCartMessagesAlerts(messages, Runnable { moveToRestaurantDetails() }) },
                {
                    // Added to disposables so the restaurants lookup is tied to this fragment's
                    // cleanup.
                    disposables.add(
                        restaurantService.getRestaurants().take(1)
                            .map { restaurants ->
                                Optional.ofNullable(restaurants.firstOrNull { it.id == reOrderCart?.restaurantId })
                            }
                            .subscribe { restaurantSummary -> restaurantSummary.ifPresent { moveToRestaurantDetails() } }
                    )
                }
            )
    }

    private fun showCartMessagesAlerts(messages: List<CartMessage>?, callback: Runnable) {
        // Creates one alert per message, then runs the callback in the same loop right after
        // creating the last one. Example: three messages → callback at index 2. With an empty list
        // the callback would never run, which is why the caller filters out empty lists.
        Stream.range(0, messages!!.size).forEach { index ->
            AlertDialogFragment.create(childFragmentManager, messages[index].text)
            if (index == messages.size - 1) {
                callback.run()
            }
        }
    }

    /**
     * Used when the user discards the reorder: opens home on the Restaurants tab.
     */
    private fun moveToRestaurantActivity() {
        val homeViewAction = OrderDetailsFragmentDirections.toHome(
            HomeViewArgs(HomeTab.Restaurants, false, false))
        safeNavigate(homeViewAction)
    }

    private fun moveToRestaurantDetails() {
        // The local value shadows the restaurant field and is the converted copy used to build the
        // summary.
        val restaurant = restaurant.toKt()
        val summary = restaurant.toRestaurantSummary()

        val action = OrderDetailsFragmentDirections.toStep3Trampoline(Step3Params(summary))
        safeNavigate(action)
    }

    /**
     * Nested no-connection dialog. Its "try again" button restarts the reorder on the fragment
     * that hosts it.
     */
    class ConnectionErrorDialog : DialogFragment() {

        companion object {
            private const val TAG = "OrderTrackerDialog"

            fun create(manager: FragmentManager) {
                manager.beginTransaction()
                    .add(ConnectionErrorDialog(), TAG)
                    .commitAllowingStateLoss()
            }
        }

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            return AlertDialog.Builder(requireContext())
                .setTitle(ca.lorsazo.customer.uikit.R.string.default_alert_no_internet_error_title)
                .setMessage(ca.lorsazo.customer.uikit.R.string.default_alert_no_internet_error_message)
                .setNegativeButton(android.R.string.ok) { _, _ ->
                    dismiss()
                }
                .setPositiveButton(ca.lorsazo.customer.uikit.R.string.default_dialog_try_again) { _, _ ->
                    dismissAllowingStateLoss()
                    // Casts the parent to OrderDetailsFragment and calls onReorderClick on it.
                    Optional.ofNullable(parentFragment as OrderDetailsFragment)
                        .ifPresent(OrderDetailsFragment::onReorderClick)
                }
                .create()
        }
    }

    private fun reOrderDialogPrimaryActionClick() {
        // Discards the cart before leaving for the restaurants list.
        orderManager.clearCart()
        moveToRestaurantActivity()
    }

    private fun reOrderDialogSecondaryActionClick() {
        // Set first, so the shared manager already holds DELIVERY when the validate params are
        // built from it.
        sharedManager.setOrderType(OrderType.DELIVERY)
        val cartWithReOrderItems =
            SkipApi.getApi().validateCart(createNewValidateCartParams())
        // The validated result goes to validateCartBuilder, whose success path opens the cart and
        // whose error path may show a hazard message.
        validateCartBuilder.setCachedObservableAndSubscribe(cartWithReOrderItems)
    }

    private fun reOrderDialogCancelCallback() {
        // Cancelling clears the cart and resets the reorder button.
        orderManager.clearCart()
        isSuccess.onNext(false)
    }

    /**
     * Copies location and customer data from the order information.
     */
    internal fun buildReorderParams(): ReorderParameters {
        return ReorderParameters(
            accuracy = order.information.accuracy,
            customerId = order.information.customerId.toOption(),
            coordinates = Coordinates(order.information.latitude, order.information.longitude),
            orderType = OrderType.valueOf(order.type.toString())
        )
    }

    /*
     * Validate Cart Params
     */
    private fun createNewValidateCartParams(): ValidateCartParams {
        // Looks up the shared manager again rather than using the field; both come from
        // getSharedManager.
        val sharedManager = com.lorretor.lorsazo_android.managers.OrderManager.getSharedManager()
        return ValidateCartParams(sharedManager)
    }

    private fun getHazardMessageFromCurrentOrder(): Optional<String> {
        // The message depends on the manager's current order type and on whether a requested time
        // is set. handleReorderClick clears that requested time before the fetch.
        return restaurant.getCalculatedHazardMessage(
            resources,
            sharedManager.orderType,
            sharedManager.requestedTime.isPresent
        )
    }

    /**
     * Returns the shared isSuccess subject, so callers see later failures from any step of this
     * chain.
     */
    private fun handleReorderClick(): Observable<Boolean> {
        val restaurantID = restaurantId
        // When the cart belongs to another restaurant, no fetch starts. The switch dialog decides,
        // and the same subject is returned.
        if (sharedManager.isSwitchingRestaurants(restaurantID)) {
            showRestaurantSwitchingDialog(sharedManager.restaurantName())
            return isSuccess
        }
        // The requested time is cleared before the search parameters are generated from the same
        // manager.
        sharedManager.requestedTime = Optional.empty()
        val restaurants = restaurantID.let {
            SkipApi.getApi().fetchRestaurant(it, sharedManager.generateSearchParameters())
        }
        // Fetches on the IO scheduler and delivers to the restaurant builder on the main thread.
        restaurantSubBuilder.setPersistentObservableAndSubscribe(
            restaurants
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        )

        return isSuccess
    }

    private fun showRestaurantSwitchingDialog(restaurantName: String) {
        val message: String =
            resources.getString(com.lorretor.lorsazo_android.R.string.frd_cart_switch_message, restaurantName)
        WarningDialogFragment.createDefault(
            fragmentManager = childFragmentManager,
            data = WarningDialogFragment.DialogData(
                message = message,
                positiveButton = com.lorretor.lorsazo_android.R.string.frd_cart_switch_discard,
                negativeButton = android.R.string.cancel
            ),
            listener = object : WarningDialogFragment.DialogActionListener {
                // Clears the cart, then runs handleReorderClick again. Its returned subject is the
                // same one onReorderClick already subscribed to, so the result still reaches the
                // button.
                override fun onPositiveButtonClicked(dialog: WarningDialogFragment) {
                    orderManager.clearCart()
                    dialog.dismiss()
                    handleReorderClick()
                }

                override fun onNegativeButtonClicked(dialog: WarningDialogFragment) {
                    // Declining the switch resets the reorder button without touching the cart.
                    isSuccess.onNext(false)
                    dialog.dismiss()
                }

                override fun onCancel(dialog: WarningDialogFragment) {
                    // Dismissing the dialog is handled the same way as declining.
                    isSuccess.onNext(false)
                    dialog.dismiss()
                }
            }
        )
    }

    override fun onDeliveryImageClick(orderDeliveredImageArgs: OrderDeliveredImageArgs) {
        // The analytics delegate is called before the delegate that opens the image details.
        deliveryImageAnalyticsDelegate.onReceiptDeliveryImageTileClicked(orderDeliveredImageArgs.orderNumber)
        deliveryImageDelegate.itemDetailsClick(orderDeliveredImageArgs)
    }

    override fun onReorderClick() {
        // Cancels any earlier chain before starting a new one. Each emission, which here is always
        // false, resets the reorder button, and errors are only logged.
        reorderSubscription?.unsubscribe()
        reorderSubscription = handleReorderClick()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { adapter.resetReorderListener?.resetReorderButton() }
            .doOnError { error -> Timber.e(error) }
            .subscribe()
    }
}
