/*
 * Shows the details of one tracked order as a list of rows and runs the reorder flow from that
 * screen. onViewCreated reads the tracker argument and maps each row layout to a holder factory.
 * setupSubscriptions then emits the stored tracker data, which builds the rows in addDataSource.
 * Reorder is a chain of SubBuilders: fetch the restaurant, create a reorder cart, make the legacy
 * reorder call, then route the cart. Each step's onNext starts the next, and each error handler
 * shows a dialog and publishes false on isSuccess. The steps share the process-wide sharedManager,
 * the injected OrderManager's cart and the restaurant field set partway through the chain.
 */
package com.lorretor.lorsazo_android.fragments

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import arrow.core.Either
import arrow.core.None
import arrow.core.toOption
import ca.lorsazo.customer.analytics.Analytics
import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.analytics.events.Screen
import ca.lorsazo.customer.cart.api.domain.model.TaxesAndFeesDetails
import ca.lorsazo.customer.core_android.extensions.navController
import ca.lorsazo.customer.core_android.extensions.setupNavigation
import ca.lorsazo.customer.dialogs.WarningDialogFragment
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.extras.extensions.safeNavigate
import ca.lorsazo.customer.extras.utilities.Formatter
import ca.lorsazo.customer.features.address.model.Accuracy
import ca.lorsazo.customer.features.cart.data.ValidateCartParams
import ca.lorsazo.customer.features.cart.model.ReorderParameters
import ca.lorsazo.customer.features.help.ui.HelpParams
import ca.lorsazo.customer.features.home.ui.home.HomeTab
import ca.lorsazo.customer.features.home.ui.home.HomeViewArgs
import ca.lorsazo.customer.features.order.data.OrderManager
import ca.lorsazo.customer.features.payment.model.PaymentType
import ca.lorsazo.customer.features.restaurantdetails.ui.step3trampoline.Step3Params
import ca.lorsazo.customer.features.restaurantoffers.model.OfferType
import ca.lorsazo.customer.features.restaurantoffers.model.OffersOrigin
import ca.lorsazo.customer.features.restaurants.data.RestaurantService
import ca.lorsazo.customer.features.rewards.data.RewardsService
import ca.lorsazo.customer.logging.Timber
import ca.lorsazo.customer.model.bridge.toJava
import ca.lorsazo.customer.model.bridge.toRestaurantSummary
import ca.lorsazo.customer.orderreview.api.data.model.deliveryimage.OrderDeliveredImageArgs
import ca.lorsazo.customer.orderreview.api.delegates.IDeliveryImageAnalyticsDelegate
import ca.lorsazo.customer.orderreview.api.delegates.IOrderDeliveryImageDelegate
import ca.lorsazo.customer.orderreview.concrete.ui.deliveryimage.statustile.OrderDeliveryImageTileClickListener
import ca.lorsazo.customer.services.network.LegacyNetwork
import ca.lorsazo.customer.shim.Coordinates
import ca.lorsazo.customer.shim.order.JOrderType
import ca.lorsazo.customer.shim.order.OrderType
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary
import com.annimon.stream.Optional
import com.annimon.stream.Stream
import com.annimon.stream.function.Function
import com.annimon.stream.function.Predicate
import com.annimon.stream.internal.Params
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.TaxesFeesNavGraphDirections
import com.lorretor.lorsazo_android.api.SkipApi
import com.lorretor.lorsazo_android.api.response.Order
import com.lorretor.lorsazo_android.api.response.OrderDetailed
import com.lorretor.lorsazo_android.api.response.Payment
import com.lorretor.lorsazo_android.api.response.PurchaseItem
import com.lorretor.lorsazo_android.api.response.RestaurantAndCart
import com.lorretor.lorsazo_android.databinding.FragmentOrderTrackerDetailBinding
import com.lorretor.lorsazo_android.model.Cart
import com.lorretor.lorsazo_android.model.CartMessage
import com.lorretor.lorsazo_android.model.JRestaurantWithMenu
import com.lorretor.lorsazo_android.model.Offers
import com.lorretor.lorsazo_android.model.ordertracker.OrderTrackerData
import com.lorretor.lorsazo_android.subbuilder.StateFragment
import com.lorretor.lorsazo_android.subbuilder.SubBuilder
import com.lorretor.lorsazo_android.utilities.CourierUtilities
import com.lorretor.lorsazo_android.views.viewholders.deliveryimage.DeliveryImageHolder
import com.lorretor.lorsazo_android.views.viewholders.ordertrackerdetails.CartItemOTDetailsHolder
import com.lorretor.lorsazo_android.views.viewholders.ordertrackerdetails.CourierAndCustomerInfo
import com.lorretor.lorsazo_android.views.viewholders.ordertrackerdetails.DetailRestaurantHolder
import com.lorretor.lorsazo_android.views.viewholders.ordertrackerdetails.PaymentDetailHolder
import com.lorretor.lorsazo_android.views.viewholders.ordertrackerdetails.RewardsDetailsHolder
import com.lorretor.lorsazo_android.views.viewholders.ordertrackerdetails.SubtotalOTDetails
import com.lorretor.lorsazo_android.views.viewholders.ordertrackerdetails.TaxesAndFeesItemClickListener
import com.lorretor.lorsazo_android.views.viewholders.ordertrackerdetails.TotalOTDetailsHolder
import com.lorretor.lorsazo_android.views.viewholders.ordertrackerdetails.VendorRegistrationOTDetailsHolder
import common.feature.groceries.usecase.GroceriesEnabledUseCase
import common.services.taxInformation.TaxInformationUseCase
import dashboard.lorsazo.ca.skipflexadapter.SkipFlexAdapter
import dashboard.lorsazo.ca.skipflexadapter.SkipFlexHolder
import java.util.ArrayList
import kotlin.Lazy
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.internal.util.ScalarSynchronousObservable
import rx.schedulers.Schedulers
import rx.subjects.PublishSubject

/**
 * Passes itself as the listener to the delivery image row and the subtotal row, so taps on those
 * rows come back to onDeliveryImageClick and onTaxesAndFeesClicked.
 */
class OrderTrackerDetailFragment : StateFragment(),
  OrderDeliveryImageTileClickListener, TaxesAndFeesItemClickListener {

  companion object {

    const val ORDER_TRACKER = "orderTracker"

    /**
     * Compares the item's id with the list entries. addDataSource passes free item names here, so
     * an item counts as free only when its id equals one of those names.
     */
    private fun isListedItem(otherItems: List<*>, item: PurchaseItem): Boolean {
      return item.id in otherItems
    }

    /**
     * Both conditions must hold: a free item offer from any origin other than
     * RESTAURANT_FUNDED_OFFER leaves its item among the main items.
     */
    private fun isFreeItemOffer(offer: Offers): Boolean {
      return offer.offerType == OfferType.FREE_ITEM && offer.origin == OffersOrigin.RESTAURANT_FUNDED_OFFER
    }

    /**
     * Null messages become an empty list, so the emptiness test in moveToCartActivity needs no
     * null check.
     */
    private fun cartMessages(cart: Cart): List<CartMessage> {
      return cart.messages ?: emptyList()
    }

    /**
     * Returns the first summary whose id equals the cart's restaurant id. If none matches it
     * returns an empty Optional, and navigateToCartIfPresent then does nothing.
     */
    private fun findCartRestaurant(cart: Cart?, restaurants: List<RestaurantSummary>): Optional<RestaurantSummary> {
      return Stream.of(restaurants).filter { summary: RestaurantSummary -> isCartRestaurant(cart, summary) }.findFirst()
    }

    private fun isCartRestaurant(cart: Cart?, summary: RestaurantSummary): Boolean {
      // The cart must be non-null here; the !! throws a NullPointerException when it is null.
      return summary.id == cart!!.restaurantId
    }

    /**
     * A failed reorder rethrows its exception, so the stream errors and it reaches
     * onReorderCartError.
     */
    private fun toCartOrNull(either: Either<Exception, ca.lorsazo.customer.features.cart.model.Cart>): Cart? = when(either) {
      is Either.Left -> throw either.a
      is Either.Right -> either.b.toJava()
    }
  }

  /**
   * Each dependency is resolved from Koin only when .value is first read, so nothing is looked up
   * until a method uses it.
   */
  private val formatter: Lazy<Formatter> = KoinJavaComponent.inject(Formatter::class.java)
  private val orderManager: Lazy<OrderManager> = KoinJavaComponent.inject(OrderManager::class.java)
  private val restaurantService: Lazy<RestaurantService> = KoinJavaComponent.inject(RestaurantService::class.java)
  private val rewardsService: Lazy<RewardsService> = KoinJavaComponent.inject(RewardsService::class.java)
  private val analytics: Lazy<Analytics> = KoinJavaComponent.inject(Analytics::class.java)
  private val legacyNetwork: Lazy<LegacyNetwork> = KoinJavaComponent.inject(LegacyNetwork::class.java)
  private val taxInformationUseCase: Lazy<TaxInformationUseCase> = KoinJavaComponent.inject(TaxInformationUseCase::class.java)
  private val groceriesEnabledUseCaseLazy: Lazy<GroceriesEnabledUseCase> = KoinJavaComponent.inject(GroceriesEnabledUseCase::class.java)

  private val deliveryImageDelegate: Lazy<IOrderDeliveryImageDelegate> =
    KoinJavaComponent.inject(IOrderDeliveryImageDelegate::class.java, null) {
      // This parameter lambda runs at the first .value access, so the delegate gets whatever
      // activity the fragment has when the first delivery image click arrives.
      parametersOf(activity)
    }

  private val deliveryImageAnalyticsDelegate: Lazy<IDeliveryImageAnalyticsDelegate> =
    KoinJavaComponent.inject(IDeliveryImageAnalyticsDelegate::class.java)

  /**
   * Set in onViewCreated from the navigation argument. setupSubscriptions checks isInitialized
   * before reading it, because onViewCreated returns early without setting it when the argument is
   * missing.
   */
  private lateinit var orderTrackerData: OrderTrackerData
  /**
   * Cached copy of orderTrackerData.order(), used both to build the rows and to build the reorder
   * parameters.
   */
  private lateinit var order: OrderDetailed
  /**
   * Set only when the restaurant fetch in the reorder chain succeeds. The hazard, pickup and
   * open-status checks and moveToRestaurantDetails read it, so they must run after
   * onRestaurantReceived.
   */
  private lateinit var restaurant: JRestaurantWithMenu
  private lateinit var flexAdapter: SkipFlexAdapter
  /**
   * Rebuilt on every addDataSource call and then handed to flexAdapter.
   */
  private lateinit var dataSource: ArrayList<SkipFlexHolder>
  private lateinit var binding: FragmentOrderTrackerDetailBinding
  /**
   * The shared manager obtained through getSharedManager, separate from the injected orderManager.
   * It supplies the order type, requested time, search parameters and the reorder cart.
   */
  private lateinit var sharedManager: com.lorretor.lorsazo_android.managers.OrderManager
  private lateinit var restaurantId: String
  private var customerId: String? = null
  /**
   * Created in onViewCreated and returned by handleReorderClick. The shown code publishes false on
   * each failed or abandoned reorder path.
   */
  private lateinit var isSuccess: PublishSubject<Boolean>
  /**
   * Each reorder step has its own SubBuilder, built in setupSubscriptions. Calling one builder's
   * subscribe from another builder's onNext is what chains restaurant, cart and reorder.
   */
  private lateinit var validateCartBuilder: SubBuilder<RestaurantAndCart>
  private lateinit var reOrderSubBuilder: SubBuilder<Cart>
  private lateinit var restaurantSubBuilder: SubBuilder<JRestaurantWithMenu>
  private lateinit var cartSubBuilder: SubBuilder<Cart>

  private fun addDataSource() {
    // Clearing first keeps a repeated call from duplicating rows.
    dataSource.clear()
    dataSource.add(
      DetailRestaurantHolder(
          order,
          orderTrackerData.restaurant(),
          orderTrackerData.courier(),
          childFragmentManager
      ) {
        // The row's reorder action starts the flow; the subject that handleReorderClick returns is
        // not used here.
        handleReorderClick()
      }
    )

    // The delivery image row appears only for non-pickup orders from a restaurant whose delco() is
    // true. The order must also be completed, or CourierUtilities must report a courier whose job
    // list lacks the order.
    if (order.type != JOrderType.PICKUP) {
      if (orderTrackerData.restaurant().delco()) {
        if (order.orderStatus == Order.Status.COMPLETED || CourierUtilities.hasCourierAndOrderNotOnJobList(
            orderTrackerData.courier(), order.orderNumber)
        ) {
          dataSource.add(DeliveryImageHolder(order.orderNumber, true, this))
        }
      }
    }

    var freeItems = emptyList<PurchaseItem>()
    // ArrayList copies the line items, so removing the free ones does not change order.lineItems.
    var mainItems = ArrayList(order.lineItems)
    // Line items granted by restaurant-funded free item offers are listed separately
    order.offers?.asSequence()
        ?.filter {
          isFreeItemOffer(it)
        }?.map {
          it.getFreeItemName()
        }?.toList()
        ?.let { freeItemNames ->
          freeItems = mainItems.filter { isListedItem(freeItemNames, it) }
          mainItems.removeAll(freeItems)
        }

    mainItems.forEachIndexed { index, it ->
      dataSource.add(
          CartItemOTDetailsHolder(index, it, false, formatter.value)
      )
    }
    // Free items get their own index sequence, starting again at zero after the main items.
    freeItems.forEachIndexed { index, it ->
      dataSource.add(
          CartItemOTDetailsHolder(index, it, true, formatter.value)
      )
    }

    // A missing payment type falls back to CASH for both the subtotal row and the total row.
    val type = order.paymentType.orElse(PaymentType.CASH)

    val taxesFeesDetails = SubtotalOTDetails(order, type, false, taxInformationUseCase.value)
    // Registering this fragment is what routes taxes-and-fees taps to onTaxesAndFeesClicked.
    taxesFeesDetails.addListener(this)
    dataSource.add(taxesFeesDetails)

    dataSource.add(TotalOTDetailsHolder(order, type, true))

    val successfulPaymentMethod = order.successfulPaymentMethod
    var corporatePayment: Payment? = null
    // Non-corporate payments are added in the order given. A corporate payment is held in
    // corporatePayment and added after the loop.
    for (i in successfulPaymentMethod.indices) {
      val payment = successfulPaymentMethod[i]
      if (payment.paymentType === PaymentType.CORPORATE) {
        corporatePayment = payment
      } else {
        dataSource.add(PaymentDetailHolder(formatter.value, successfulPaymentMethod[i], order))
      }
    }

    // We display any corporate payment at the end
    corporatePayment?.also {
      dataSource.add(PaymentDetailHolder(formatter.value, it, order))
    }

    // Example: an alcohol delivery whose restaurant has no license and no GST/HST gets a row with
    // two empty Optionals. The debug event below is also sent.
    if (orderTrackerData.restaurant().gstHst() != null || order.alcoholDelivery
    ) {
      val alcoholLicense =
        if (order.alcoholDelivery && orderTrackerData.restaurant()
            .alcoholLicense() != null
        ) {
          com.annimon.stream.Optional.ofNullable(orderTrackerData.restaurant().alcoholLicense())
        } else {
          com.annimon.stream.Optional.empty()
        }
      dataSource.add(
          VendorRegistrationOTDetailsHolder(
              com.annimon.stream.Optional.ofNullable(orderTrackerData.restaurant().gstHst()),
              alcoholLicense)
      )
      // Reports an alcohol delivery from a restaurant with no alcohol license to Google Tag
      // Manager as a debug event.
      if (order.alcoholDelivery && orderTrackerData.restaurant().alcoholLicense() == null) {
        analytics.value.let { analytic ->
          analytic.trackGTMEvent(
              GoogleTagManager.Debug.AlcoholDeliveryWithoutLicense(orderTrackerData.order().restaurantId)
          )
        }
      }
    }

    dataSource.add(
        CourierAndCustomerInfo(
            formatter.value,
            order,
            orderTrackerData.restaurant(),
            orderTrackerData.courier()
        )
    )

    val orderRewardsDetails = orderTrackerData.orderRewardsDetails()
    if (orderRewardsDetails != null) {
      // The rewards row is added only when the order has rewards details and the rewards formatter
      // is defined. The holder gets this fragment's disposables for its subscriptions.
      if (rewardsService.value.rewardsFormatter.isDefined()) {
        dataSource.add(RewardsDetailsHolder(orderRewardsDetails, disposables))
      }
    }

    flexAdapter.setItems(dataSource)
    // Attaching the adapter after setItems makes the rebuilt list the one shown.
    binding.recyclerView.adapter = flexAdapter
  }

  private fun buildReorderParams(): ReorderParameters {

    // Accuracy, latitude and longitude must be non-null, or !! throws. Both valueOf calls throw
    // IllegalArgumentException when the string is not the exact name of an enum constant.
    return ReorderParameters(
        Accuracy.valueOf(order.orderInformation.accuracy!!),
        order.orderInformation.customerId.toOption(),
        Coordinates(order.orderInformation.latitude!!, order.orderInformation.longitude!!
        ),
        OrderType.valueOf(order.type.toString())
    )
  }

  private fun checkIfOrderTypeNotAvailable(cart: Cart) {
    // A pickup cart at a restaurant that does not accept pickup asks the user first. Primary
    // clears the cart and goes home, secondary switches to delivery and revalidates, and cancel
    // clears the cart. Any other cart goes straight to moveToCartActivity.
    if (cart.type == JOrderType.PICKUP && !restaurant.acceptsPickup) {
      ReOrderDialogFragment.create(childFragmentManager,
          R.string.frhd_pickup_unavailable, R.string.frhd_switch_delivery,
          this::reOrderDialogPrimaryActionClick,
          this::reOrderDialogSecondaryActionClick,
          this::reOrderDialogCancelCallback
      )
    } else {
      moveToCartActivity(cart)
    }
  }

  private fun createNewValidateCartParams(): ValidateCartParams {
    // The params come from the shared manager's current state, so
    // reOrderDialogSecondaryActionClick sets DELIVERY before creating them.
    return ValidateCartParams(
        com.lorretor.lorsazo_android.managers.OrderManager.getSharedManager())
  }

  private fun getHazardMessageFromCurrentOrder(): com.annimon.stream.Optional<String> {
    // Uses the fetched restaurant together with the shared order type and whether a requested time
    // is set.
    return restaurant.getCalculatedHazardMessage(
        this.resources,
        sharedManager.orderType,
        sharedManager.requestedTime.isPresent)
  }

  private fun handleReorderClick(): Observable<Boolean> {
    // When the cart belongs to another restaurant, nothing is fetched until the user answers the
    // switching dialog. The discard answer calls this method again.
    if (sharedManager.isSwitchingRestaurants(restaurantId)) {
      showRestaurantSwitchingDialog(sharedManager.restaurantName())
    } else {
      // Cleared before generateSearchParameters runs, so the fetch and later checks start with no
      // requested time.
      sharedManager.requestedTime = com.annimon.stream.Optional.empty()
      restaurantSubBuilder.setPersistentObservableAndSubscribe(
          SkipApi.getAPI().fetchRestaurant(restaurantId, sharedManager.generateSearchParameters())
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
      )
    }
    return isSuccess
  }

  private fun moveToCartActivityWithMessages(cartMessages: List<CartMessage>) {
    // A cart with messages ends the flow as unsuccessful. If the injected cart is empty, OK on the
    // first alert goes home; otherwise it opens restaurant details.
    isSuccess.onNext(java.lang.Boolean.FALSE)
    if ((orderManager.value as OrderManager).currentCart.isEmpty()) {
      showCartMessagesAlerts(cartMessages, Runnable { this.moveToRestaurantActivity() })
    } else {
      showCartMessagesAlerts(cartMessages, Runnable { this.moveToRestaurantDetails() })
    }
  }

  private fun navigateToCart(restaurant: RestaurantSummary) {
    val action = OrderTrackerDetailFragmentDirections.trackerDetailToCart(restaurant, true)
    safeNavigate(action, Params(16, 0).build())
  }

  private fun navigateToCartIfPresent(restaurant: com.annimon.stream.Optional<RestaurantSummary>) {
    restaurant.ifPresent(this::navigateToCart)
  }

  private fun reorderCartFromRestaurants(cart: Cart?) {
    // take(1) uses only the first restaurant list emitted, and adding the subscription to
    // disposables ties its lifetime to them. Navigation happens only when a restaurant matches the
    // cart.
    disposables.add((restaurantService.value as RestaurantService).getRestaurants()
        .take(1)
        .map { restaurants: List<RestaurantSummary> ->
          findCartRestaurant(
              cart, restaurants
          )
        }
        .subscribe { restaurant -> navigateToCartIfPresent(restaurant) })
  }

  private fun onRestaurantAndCartReceived(restaurantAndCart: RestaurantAndCart) {
    // Reached after revalidating for delivery. The cart is first stored with its restaurant, then
    // routed the same way as a reorder cart.
    orderManager.value.updateCartWithRestaurant(
        restaurantAndCart.cart,
        restaurantAndCart.restaurant
    )
    moveToCartActivity(restaurantAndCart.cart)
  }

  private fun onValidateCartError(throwable: Throwable) {
    isSuccess.onNext(java.lang.Boolean.FALSE)
    // Publishes false whether or not a hazard message exists; an alert appears only when one does.
    getHazardMessageFromCurrentOrder().ifPresent {
      AlertDialogFragment.create(childFragmentManager, it)
    }
  }

  private fun onRestaurantReceived(restaurantWithMenu: JRestaurantWithMenu) {
    // Stored before the cart request so that every later step reads this restaurant.
    restaurant = restaurantWithMenu
    cartSubBuilder.setCachedObservableAndSubscribe(
        sharedManager.createReorderCart(SkipApi.getAPI(), restaurantWithMenu)
    )
  }

  private fun onRestaurantError(throwable: Throwable) {
    Timber.e(throwable, "Error retrieving restaurant.")
    // The dialog's try-again button calls handleReorderClick, so a retry restarts from the
    // restaurant fetch.
    ConnectionErrorDialog.create(childFragmentManager)
    isSuccess.onNext(java.lang.Boolean.FALSE)
  }

  private fun onCartReceivedForReorder(cart: Cart) {
    // The legacy reorder result is an Either. toCartOrNull turns a Left into a thrown error, which
    // reaches onReorderCartError. toV1Observable adapts the stream for reOrderSubBuilder.
    reOrderSubBuilder.setCachedObservableAndSubscribe((legacyNetwork.value as LegacyNetwork).reorder(
            cart.restaurantId, cart.cartId, order.orderId, buildReorderParams()
        ).toObservable()
        .map { c: Either<Exception, ca.lorsazo.customer.features.cart.model.Cart> ->
          toCartOrNull(c)
        }.toV1Observable()
    )
  }

  private fun onNewCartError(throwable: Throwable) {
    Timber.e(throwable, "Error creating new cart.")
    ConnectionErrorDialog.create(childFragmentManager)
    isSuccess.onNext(java.lang.Boolean.FALSE)
  }

  private fun moveToRestaurantDetails() {
    // Depends on restaurant already set by onRestaurantReceived.
    val action = OrderTrackerDetailFragmentDirections.toStep3Trampoline(
      Step3Params(
        restaurant.toKt().toRestaurantSummary()
        , null
      )
    )
    safeNavigate(action, Params(16, 0).build())
  }

  private fun onClearCartRequested() {
    (orderManager.value as OrderManager).clearCart()
    isSuccess.onNext(java.lang.Boolean.FALSE)
  }

  private fun onReorderCartReceived(cart: Cart) {

    // If no line items survive the reorder, a dialog offers home (primary) or the menu via
    // restaurant details (secondary); cancel clears the cart.
    if (cart.lineItems.isEmpty()) {
      isSuccess.onNext(java.lang.Boolean.FALSE)
      ReOrderDialogFragment.create(
          childFragmentManager,
          R.string.frhd_all_unavailable_items,
          R.string.frhd_view_menu,
          this::moveToRestaurantActivity,
          this::moveToRestaurantDetails,
          this::onClearCartRequested,
      )
    } else {
      (orderManager.value).updateCurrentCart(cart.toKt())
      // Computed after the cart is stored. No hazard goes on to the pickup check. With a hazard, a
      // closed restaurant clears the cart and OK goes home, while an open one continues to the
      // pickup check after OK.
      val hazardMessage = getHazardMessageFromCurrentOrder()
      if (!hazardMessage.isPresent) {
        checkIfOrderTypeNotAvailable(cart)
      } else {
        isSuccess.onNext(java.lang.Boolean.FALSE)
        // The open check uses the shared manager's order type and requested time, both read fresh.
        if (!restaurant.openStatusForParams(
                com.lorretor.lorsazo_android.managers.OrderManager.getSharedManager().getOrderType(),
                sharedManager.requestedTime
            )
        ) {
          (orderManager.value as OrderManager).clearCart()
          AlertDialogFragment.create(
              childFragmentManager,
              hazardMessage.get()) { this.moveToRestaurantActivity() }
        } else {
          AlertDialogFragment.create(
              childFragmentManager,
              hazardMessage.get()) { this.checkIfOrderTypeNotAvailable(cart) }
        }
      }
    }
  }

  private fun onReorderCartError(throwable: Throwable) {
    Timber.e(throwable, "Error getting the reorder cart.")
    // Besides the dialog, the injected cart is cleared and false is published. The dialog's retry
    // restarts at handleReorderClick.
    ConnectionErrorDialog.create(childFragmentManager)
    (orderManager.value as OrderManager).clearCart()
    isSuccess.onNext(java.lang.Boolean.FALSE)
  }

  private fun onOrderTrackerDataReceived(orderTrackerData: OrderTrackerData) {
    // The parameter is not used; addDataSource builds the rows from the fields set in
    // onViewCreated, and then the options menu is refreshed.
    addDataSource()
    requireActivity().invalidateOptionsMenu()
  }

  private fun showCartMessageAlert(cartMessages: List<CartMessage>, finalActionOnOk: Runnable, i: Int) {
    // Only the first alert runs the final action when dismissed
    AlertDialogFragment.create(
        childFragmentManager,
        cartMessages[i].text,
        if (i == 0) AlertDialogFragment.DialogClick { finalActionOnOk.run() } else null
    )
  }

  private fun menuClicked(menuItem: MenuItem): Boolean {
    // Only the help item does something: completed orders go to self-serve, all others to help.
    // Every item is reported as handled by returning true.
    if (menuItem.getItemId() == R.id.action_help) {
      val params = HelpParams(order.orderNumber, null, true, false)
      if (orderTrackerData.order().orderStatus === Order.Status.COMPLETED) {
        safeNavigate(OrderTrackerDetailFragmentDirections.trackerDetailToSelfServe(params), Params(16, 0).build())
      } else {
        safeNavigate(OrderTrackerDetailFragmentDirections.trackerDetailToHelp(params), Params(16, 0).build())
      }
    }
    return true
  }

  private fun moveToCartActivity(cart: Cart?) {
    // A null cart or a cart with no messages goes to reorderCartFromRestaurants. A cart with at
    // least one message goes to moveToCartActivityWithMessages instead.
    val getCartMessages = Function<Cart, List<CartMessage>> { cartMessages(it) }
    val messages = Predicate<List<CartMessage>> { it.isEmpty() }

    com.annimon.stream.Optional.ofNullable(cart)
        .map(getCartMessages)
        .filter(Predicate.Util.negate(messages))
        .ifPresentOrElse(this::moveToCartActivityWithMessages) { reorderCartFromRestaurants(cart) }
  }

  private fun moveToRestaurantActivity() {
    // Goes to home on the Restaurants tab; both flags in HomeViewArgs are false.
    safeNavigate(
        OrderTrackerDetailFragmentDirections.toHome(
            HomeViewArgs(
                HomeTab.Restaurants,
                false,
                false,
            )
        ),
        Params(16, 0).build()
    )
  }

  private fun reOrderDialogCancelCallback() {
    (orderManager.value as OrderManager).clearCart()
    isSuccess.onNext(java.lang.Boolean.FALSE)
  }

  private fun reOrderDialogPrimaryActionClick() {
    (orderManager.value as OrderManager).clearCart()
    moveToRestaurantActivity()
  }

  private fun reOrderDialogSecondaryActionClick() {
    // Switches the shared order to delivery before validating. Validation success goes to
    // onRestaurantAndCartReceived and failure to onValidateCartError.
    sharedManager.orderType = JOrderType.DELIVERY
    validateCartBuilder.setCachedObservableAndSubscribe(
        SkipApi.getAPI().validateCart(createNewValidateCartParams())
    )
  }

  private fun showCartMessagesAlerts(cartMessages: List<CartMessage>, finalActionOnOk: Runnable) {
    // Shows one alert per message, in index order.
    Stream.range(cartMessages.size).forEach { i -> showCartMessageAlert(cartMessages, finalActionOnOk, i) }
  }

  override fun onCreateView(
      inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View {

    return inflater.inflate(R.layout.fragment_order_tracker_detail, container, false)
  }

  override fun onDeliveryImageClick(args: OrderDeliveredImageArgs) {
    // Reports the tap to analytics before the delegate handles the image details.
    deliveryImageAnalyticsDelegate.value.onReceiptDeliveryImageTileClicked(args.orderNumber)
    deliveryImageDelegate.value.itemDetailsClick(args)
  }

  override fun onResume() {
    super.onResume()

    // Marks the order details screen for analytics on every resume.
    KoinJavaComponent.inject<Analytics>(Analytics::class.java).value.setScreen(Screen.ORDER_DETAILS)

    // A ReOrderDialogFragment found under this tag gets its callbacks set again to this instance's
    // three pickup dialog handlers, so a dialog that outlived an earlier view calls this fragment.
    val fragment = childFragmentManager.findFragmentByTag("ReOrderDialogFragment")

    if (fragment is ReOrderDialogFragment) {
      fragment.setDialogClick(
          this::reOrderDialogPrimaryActionClick,
          this::reOrderDialogSecondaryActionClick,
          this::reOrderDialogCancelCallback
      )
    }
  }

  override fun onTaxesAndFeesClicked(taxesAndFeesDetails: TaxesAndFeesDetails) {
    safeNavigate(
      TaxesFeesNavGraphDirections.actionOpenTaxesFeesBottomSheet(
        taxesAndFeesDetails
      )
    )
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Binds the already inflated layout with a lifecycle-aware binding component; !! throws if the
    // view has no binding.
    binding = DataBindingUtil.bind(
        view, DataBindingComponentImpl(viewLifecycleOwner.lifecycle))!!

    // Sets up the close icon, the title and the order tracker menu, whose clicks go to
    // menuClicked.
    setupNavigation(
        binding.toolbar,
        R.drawable.ic_close_default,
        requireContext().resources.getString(R.string.aotd_order_detail_title),
        None,
        R.menu.order_tracker_detail_menu,
        this::menuClicked,
        { it.onBackPressed() },
    )

    this.sharedManager = com.lorretor.lorsazo_android.managers.OrderManager.getSharedManager()

    // A missing or unreadable argument becomes null, and the screen navigates up and returns
    // before any lateinit field is set.
    val orderTracker = try {
      OrderTrackerDetailFragmentArgs.fromBundle(requireArguments()).orderTracker
    } catch (e: Exception) {
      null
    }
    if (orderTracker == null) {
      navController.navigateUp()
      return
    }
    orderTrackerData = orderTracker.toJava()
    order = orderTrackerData.order()
    restaurantId = orderTrackerData.order().restaurant.restaurantId

    // Each row type that addDataSource can add has an entry here: the adapter gets a holder
    // factory keyed by layout id.
    val holderMap = SparseArray<(View) -> SkipFlexHolder>()
    holderMap.put(R.layout.view_order_details_restaurant_row, { view -> DetailRestaurantHolder(view) })
    holderMap.put(R.layout.view_holder_cart_item_details, { view -> CartItemOTDetailsHolder(view) })
    holderMap.put(
        R.layout.view_ot_total_details, { view -> SubtotalOTDetails(view) }
    )
    holderMap.put(R.layout.view_ot_total, { view -> TotalOTDetailsHolder(view) })
    holderMap.put(R.layout.view_payment_detail, { view -> PaymentDetailHolder(view) })
    holderMap.put(R.layout.view_ot_courier_customer_infor, { view -> CourierAndCustomerInfo(view) })
    holderMap.put(R.layout.view_order_details_rewards_row, { view -> RewardsDetailsHolder(view) })
    holderMap.put(R.layout.view_ot_vendor_registration, { view -> VendorRegistrationOTDetailsHolder(view) })
    holderMap.put(
        ca.lorsazo.customer.orderreview.concrete.R.layout.delivery_image_item_view,
        { view -> DeliveryImageHolder(view) }
    )

    flexAdapter = SkipFlexAdapter(holderMap)
    dataSource = ArrayList()

    // Created here, so handleReorderClick and every path that publishes to isSuccess require
    // onViewCreated to have run.
    isSuccess = PublishSubject.create()

  }

  /**
   * Only the last SubBuilder subscribes right away. It emits orderTrackerData once when it is
   * initialized, which calls addDataSource; the other four wait for the reorder steps to subscribe
   * them.
   */
  override fun setupSubscriptions(): Set<SubBuilder<*>> {

    // This is the only builder created with the fragment and a result class; the other three are
    // built from no-argument constructors.
    validateCartBuilder = SubBuilder(this, RestaurantAndCart::class.java)
        .setOnNext { restaurantAndCart -> onRestaurantAndCartReceived(restaurantAndCart) }
        .setOnError { throwable -> onValidateCartError(throwable) }

    restaurantSubBuilder = SubBuilder<JRestaurantWithMenu>()
        .setOnNext { restaurantWithMenu -> onRestaurantReceived(restaurantWithMenu) }
        .setOnError { throwable -> onRestaurantError(throwable) }

    cartSubBuilder = SubBuilder<Cart>()
        .setOnNext { cart -> onCartReceivedForReorder(cart) }
        .setOnError { throwable -> onNewCartError(throwable) }

    reOrderSubBuilder = SubBuilder<Cart>()
        .setOnNext { cart -> onReorderCartReceived(cart) }
        .setOnError { throwable -> onReorderCartError(throwable) }

    return SubBuilder.addAll(validateCartBuilder,
        restaurantSubBuilder,
        cartSubBuilder,
        reOrderSubBuilder,
        SubBuilder<OrderTrackerData>()
            .setOnNext { orderTrackerData ->
              onOrderTrackerDataReceived(
                  orderTrackerData
              )
            }
            .setPersistentObservableAndSubscribe(
                ScalarSynchronousObservable.create(
                    if (this::orderTrackerData.isInitialized) orderTrackerData else null
                )
            )
    )
  }

  private fun showRestaurantSwitchingDialog(oldRestaurantName: String) {
    val dialogTitle: String? = null
    // Names the restaurant the current cart belongs to. The title is left null.
    val dialogMessage = resources.getString(R.string.frd_cart_switch_message, oldRestaurantName)
    WarningDialogFragment.createDefault(
        childFragmentManager,
        WarningDialogFragment.DialogData(
            dialogTitle,
            dialogMessage,
            R.string.frd_cart_switch_discard,
            android.R.string.cancel,
        ),
        object : WarningDialogFragment.DialogActionListener {
          override fun onCancel(fragment: WarningDialogFragment) {
            isSuccess.onNext(false)
            fragment.dismiss()
          }

          override fun onPositiveButtonClicked(fragment: WarningDialogFragment) {
            (orderManager.value as OrderManager).clearCart()
            fragment.dismiss()
            handleReorderClick()
          }

          override fun onNegativeButtonClicked(fragment: WarningDialogFragment) {
            isSuccess.onNext(false)
            fragment.dismiss()
          }
        })
  }

  /**
   * Shown when any reorder step fails. OK only closes the dialog, while try again closes it and
   * restarts the reorder on the parent fragment.
   */
  class ConnectionErrorDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
      val builder = AlertDialog.Builder(requireContext())
      builder.setTitle(ca.lorsazo.customer.uikit.R.string.default_alert_no_internet_error_title)
          .setMessage(ca.lorsazo.customer.uikit.R.string.default_alert_no_internet_error_message)
          .setNegativeButton(
              android.R.string.ok
          ) { dialog: DialogInterface?, whichButton: Int -> dismissFromNegative() }.setPositiveButton(
              ca.lorsazo.customer.uikit.R.string.default_dialog_try_again
          ) { dialog: DialogInterface?, whichButton: Int ->
            retryFromPositive()
          }
      return builder.create()
    }

    private fun dismissFromNegative() {
      dismiss()
    }

    private fun retryFromPositive() {
      dismissAllowingStateLoss()
      (parentFragment as OrderTrackerDetailFragment?)?.handleReorderClick()
    }

    companion object {
      private const val TAG = "OrderTrackerDialog"

      /**
       * Adds the dialog with a fragment transaction committed with commitAllowingStateLoss, so
       * showing it from an async error callback after state is saved does not throw.
       */
      fun create(fragmentManager: FragmentManager) {
        val dialog = ConnectionErrorDialog()
        val fm = fragmentManager
        val ft = fm.beginTransaction()
        ft.add(dialog, TAG)
        ft.commitAllowingStateLoss()
      }
    }
  }
}
