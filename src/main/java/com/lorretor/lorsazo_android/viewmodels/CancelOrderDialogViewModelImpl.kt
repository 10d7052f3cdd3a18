/*
 * Drives a cancel-order dialog with Rx relays: the view pushes order id, status, payment type,
 * restaurant name and button clicks into Consumer inputs, and reads texts, enabled flags,
 * progress, navigation and error-dialog signals from Observable outputs. Every derivation is wired
 * once in init, so inputs sent before that are not possible and later inputs flow straight
 * through. Order status picks the title, message and button texts, while a local state relay
 * toggles the progress bar and button enabling. A pending-order action click calls cancelOrder
 * with the latest order id; the reply either navigates away, shows an error dialog, or flips
 * status to ACCEPTED.
 */
package com.lorretor.lorsazo_android.viewmodels

import arrow.core.Either
import ca.lorsazo.customer.core_android.utils.Resources
import ca.lorsazo.customer.network.model.ConnectionError
import ca.lorsazo.customer.network.model.NetworkError
import ca.lorsazo.customer.services.network.GatewayCustomer
import ca.lorsazo.customer.shim.order.OrderStatus
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.lorretor.lorsazo_android.R
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom
import retrofit2.Response

class CancelOrderDialogViewModelImpl(
  resources: Resources,
  gatewayCustomer: GatewayCustomer,
  scheduler: Scheduler
) : CancelOrderDialogViewModel() {

  /**
   * The only two phases: idle with buttons usable, or a cancel request in flight with buttons
   * locked and progress shown.
   */
  enum class State {
    NONE,
    ATTEMPTING_TO_CANCEL
  }

  private val orderIdRelay: BehaviorRelay<String> = BehaviorRelay.create()
  private val titleTextRelay: BehaviorRelay<String> = BehaviorRelay.create()
  private val messageTextRelay: BehaviorRelay<String> = BehaviorRelay.create()
  private val actionButtonTextRelay: BehaviorRelay<String> = BehaviorRelay.create()
  private val dismissButtonTextRelay: BehaviorRelay<String> = BehaviorRelay.create()
  /**
   * Defaults to PENDING, so the status-driven texts get their pending values as soon as init
   * subscribes.
   */
  private val orderStatusRelay: BehaviorRelay<OrderStatus> = BehaviorRelay.createDefault(OrderStatus.PENDING)
  private val isCashPaymentRelay: BehaviorRelay<Boolean> = BehaviorRelay.create()
  private val restaurantNameRelay: BehaviorRelay<String> = BehaviorRelay.create()
  private val actionButtonClickedRelay: BehaviorRelay<Unit> = BehaviorRelay.create()
  private val actionButtonEnabledRelay: BehaviorRelay<Boolean> = BehaviorRelay.create()
  private val dismissButtonClickedRelay: BehaviorRelay<Unit> = BehaviorRelay.create()
  private val dismissButtonEnabledRelay: BehaviorRelay<Boolean> = BehaviorRelay.create()
  /**
   * Navigation and error outputs are PublishRelays, so a subscriber that attaches late misses
   * events emitted earlier instead of having them replayed.
   */
  private val navigateToRelay: PublishRelay<CancelOrderDialogNavigation> = PublishRelay.create()
  private val showProgressBarRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
  private val triggerCancelOrderRelay: BehaviorRelay<Unit> = BehaviorRelay.create()
  private val responseRelay: BehaviorRelay<Either<NetworkError, Response<Unit>>> = BehaviorRelay.create()
  private val errorRelay: PublishRelay<NetworkError> = PublishRelay.create()
  private val successRelay: PublishRelay<Boolean> = PublishRelay.create()
  private val showConnectionErrorDialogRelay: PublishRelay<Unit> = PublishRelay.create()
  private val showUnknownErrorDialogRelay: PublishRelay<Unit> = PublishRelay.create()

  init {
    // Kept local so only the chains in init can change it; its NONE default enables both buttons
    // immediately.
    val state = BehaviorRelay.createDefault(State.NONE)
    // Lifecycle
    disposables += state.subscribe { viewState ->
      when (viewState) {
        State.NONE -> {
          showProgressBarRelay.accept(false)
          actionButtonEnabledRelay.accept(true)
          dismissButtonEnabledRelay.accept(true)
        }

        State.ATTEMPTING_TO_CANCEL -> {
          actionButtonEnabledRelay.accept(false)
          dismissButtonEnabledRelay.accept(false)
          showProgressBarRelay.accept(true)
        }
      }
    }

    // UI Elements
    disposables += orderStatusRelay
      .map { orderStatus ->
        when (orderStatus) {
          OrderStatus.PENDING -> resources.getString(R.string.codf_are_you_sure)
          else -> resources.getString(R.string.codf_just_one_more_step)
        }
      }
      .subscribe(titleTextRelay)
    // Sets the refund message from the payment type, either cash or credits; the accepted-status
    // chain below may overwrite it.
    disposables += isCashPaymentRelay
      .map { isCashPayment ->
        if (isCashPayment) {
          resources.getString(R.string.codf_refund_in_cash)
        } else {
          resources.getString(R.string.codf_refund_in_skip_credits)
        }
      }
      .subscribe(messageTextRelay)
    // An accepted order can no longer be cancelled, so the message names the restaurant instead
    disposables += orderStatusRelay
      .withLatestFrom(restaurantNameRelay, messageTextRelay)
      .map { (orderStatus, restaurantName, messageText) ->
        if (orderStatus == OrderStatus.ACCEPTED) {
          // Resets to NONE because a failed cancellation lands here via ACCEPTED, and the buttons
          // must become usable again.
          state.accept(State.NONE)
          // withLatestFrom drops a status emission until both restaurant name and message text
          // have emitted once. For example, with restaurant "Pho 88" the accepted message is
          // formatted with that name.
          String.format(resources.getString(R.string.codf_order_already_accepted_message), restaurantName)
        } else {
          // For non-accepted statuses the current message is re-emitted unchanged.
          messageText
        }
      }
      .subscribe(messageTextRelay)
    disposables += orderStatusRelay
      .map { orderStatus ->
        when (orderStatus) {
          OrderStatus.PENDING -> resources.getString(R.string.codf_cancel_my_order)
          else -> resources.getString(R.string.codf_chat_with_support)
        }
      }
      .subscribe(actionButtonTextRelay)
    disposables += orderStatusRelay
      .map { orderStatus ->
        when (orderStatus) {
          OrderStatus.PENDING -> resources.getString(R.string.codf_nevermind)
          else -> resources.getString(R.string.codf_continue_with_order)
        }
      }
      .subscribe(dismissButtonTextRelay)


    // Navigation
    disposables += dismissButtonClickedRelay
      .withLatestFrom(orderStatusRelay)
      .map { (_, orderStatus) ->
        CancelOrderDialogNavigation.Dismiss(orderStatus)
      }
      .subscribe(navigateToRelay)
    // Clicks are ignored until a status exists, but the PENDING default makes one always present.
    // map is used only for its side effects, and the bare subscribe() keeps the chain alive.
    disposables += actionButtonClickedRelay
      .withLatestFrom(orderStatusRelay)
      .map { (_, orderStatus) ->
        if (orderStatus == OrderStatus.PENDING) {
          state.accept(State.ATTEMPTING_TO_CANCEL)
          // The cancel chain pairs this trigger with orderIdRelay through withLatestFrom. If no
          // order id was pushed yet, the trigger is dropped and the state stays
          // ATTEMPTING_TO_CANCEL. switchMap drops an older in-flight call when a new trigger
          // arrives, and results are observed on the injected scheduler.
          triggerCancelOrderRelay.accept(Unit)
        } else {
          navigateToRelay.accept(CancelOrderDialogNavigation.ChatWithSupport)
        }
      }
      .subscribe()

    // API Call
    disposables += triggerCancelOrderRelay
      .withLatestFrom(orderIdRelay)
      .switchMap { (_, orderId) -> gatewayCustomer.cancelOrder(orderId) }
      .observeOn(scheduler)
      .subscribe(responseRelay)
    // Right means an HTTP reply arrived, and its isSuccessful flag (2xx) becomes the success
    // value. Left carries a NetworkError from the gateway.
    disposables += responseRelay
      .map { response ->
        when (response) {
          is Either.Right -> {
            successRelay.accept(response.b.isSuccessful)
          }
          is Either.Left -> {
            errorRelay.accept(response.a)
          }
        }
      }
      .subscribe()
    // Any error unlocks the dialog first, then shows the connection dialog for ConnectionError and
    // the generic one for everything else.
    disposables += errorRelay
      .map { errorType ->
        state.accept(State.NONE)
        if (errorType is ConnectionError) {
          showConnectionErrorDialogRelay.accept(Unit)
        } else {
          showUnknownErrorDialogRelay.accept(Unit)
        }
      }
      .subscribe()
    disposables += successRelay
      .map { cancellationSuccessful ->
        if (cancellationSuccessful) {
          // A 2xx reply ends the flow with CancelOrder navigation, leaving the state as
          // ATTEMPTING_TO_CANCEL.
          navigateToRelay.accept(CancelOrderDialogNavigation.CancelOrder)
        } else {
          // A non-2xx reply is treated as the order already being accepted. Pushing ACCEPTED
          // re-runs every status chain, switching the title, the texts and the restaurant message,
          // and resetting state to NONE.
          orderStatusRelay.accept(OrderStatus.ACCEPTED)
        }
      }
      .subscribe()
  }

  /**
   * Each property exposes its relay narrowed to Consumer for inputs or Observable for outputs, so
   * the view cannot push into output streams.
   */
  override val orderId: Consumer<String>
    get() = orderIdRelay

  override val titleText: Observable<String>
    get() = titleTextRelay

  override val messageText: Observable<String>
    get() = messageTextRelay

  override val actionButtonText: Observable<String>
    get() = actionButtonTextRelay

  override val dismissButtonText: Observable<String>
    get() = dismissButtonTextRelay

  override val orderStatus: Consumer<OrderStatus>
    get() = orderStatusRelay

  override val isCashPayment: Consumer<Boolean>
    get() = isCashPaymentRelay

  override val restaurantName: Consumer<String>
    get() = restaurantNameRelay

  override val actionButtonClicked: Consumer<Unit>
    get() = actionButtonClickedRelay

  override val actionButtonEnabled: Observable<Boolean>
    get() = actionButtonEnabledRelay

  override val dismissButtonClicked: Consumer<Unit>
    get() = dismissButtonClickedRelay

  override val dismissButtonEnabled: Observable<Boolean>
    get() = dismissButtonEnabledRelay

  override val navigateTo: Observable<CancelOrderDialogNavigation>
    get() = navigateToRelay

  override val showProgressBar: Observable<Boolean>
    get() = showProgressBarRelay

  override val showConnectionErrorDialog: Observable<Unit>
    get() = showConnectionErrorDialogRelay

  override val showUnknownErrorDialog: Observable<Unit>
    get() = showUnknownErrorDialogRelay
}
