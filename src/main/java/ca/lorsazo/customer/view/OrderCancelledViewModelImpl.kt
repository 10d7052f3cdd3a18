/*
 * Turns a cancelled order into display state and navigation events for its screen. The init block
 * maps the chat, back and order-detail input relays into navigation values, all pushed onto one
 * shared relay that the view observes as navigateTo. Construction then calls setup, which chooses
 * message text, button text, image and overlay colour from the order's status change reason and
 * pushes them into behavior relays. Because these relays replay their latest value, a view that
 * subscribes later still gets the current state, delivered on the given scheduler.
 */
package ca.lorsazo.customer.view

import arrow.core.Either
import arrow.core.Option
import arrow.core.Tuple2
import arrow.core.Tuple4
import arrow.core.getOrElse
import arrow.core.toOption

import ca.lorsazo.customer.model.Images
import ca.lorsazo.customer.model.RejectedReason
import ca.lorsazo.customer.services.Resources

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.utilities.HelpChatIssueType

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign

class OrderCancelledViewModelImpl(
    val scheduler: Scheduler,
    val resources: Resources,
    val params: OrderCancelledParams
) : OrderCancelledViewModel() {

    private val orderTrackerDetailClickedRelay = PublishRelay.create<Unit>()
    private val chatInButtonClickedRelay = PublishRelay.create<Unit>()
    private val navigateToRelay = PublishRelay.create<OrderCancelledNavigation>()
    private val backPressedRelay = PublishRelay.create<Unit>()
    /**
     * Left carries only a drawable id; Right pairs the restaurant's optional images with a
     * drawable id.
     */
    private val loadImageRelay = BehaviorRelay.create<Either<Int, Tuple2<Option<Images>, Int>>>()
    private val messageTextRelay = BehaviorRelay.createDefault("")
    private val supportButtonTextRelay = BehaviorRelay.createDefault("")
    private val overlayImageRelay = BehaviorRelay.create<Int>()
    /**
     * Some(SELF_REJECTION) only when the reason is customer self-rejection and the screen was
     * opened from the order tracker; a self-rejection opened from anywhere else gives None.
     */
    val issueType: Option<HelpChatIssueType> =
        params.orderTracker.order.orderStatusChangeReason.filter { it == RejectedReason.CUSTOMER_SELF_REJECTION && params.isFromOrderTracker }.map { HelpChatIssueType.SELF_REJECTION }

    override val chatInButtonClicked: Consumer<Unit> = chatInButtonClickedRelay
    override val orderTrackerDetailClicked: Consumer<Unit> = orderTrackerDetailClickedRelay
    override val navigateTo: Observable<OrderCancelledNavigation> = navigateToRelay
    override val backPressed: Consumer<Unit> = backPressedRelay
    override val loadImages: Observable<Either<Int, Tuple2<Option<Images>, Int>>> =
        loadImageRelay.observeOn(scheduler)
    override val messageText: Observable<String> = messageTextRelay.observeOn(scheduler)
    override val supportButtonText: Observable<String> = supportButtonTextRelay.observeOn(scheduler)
    override val overlayImage: Observable<Int> = overlayImageRelay.observeOn(scheduler)

    init {
        // Each chat click becomes a ChatIn built from the order number and issueType, and each
        // subscription is added to disposables.
        disposables += chatInButtonClickedRelay
            .map { OrderCancelledNavigation.ChatIn(params.orderTracker.order.number, issueType) }
            .subscribe(navigateToRelay)

        disposables += backPressedRelay
            .map { OrderCancelledNavigation.GoBack }
            .subscribe(navigateToRelay)

        disposables += orderTrackerDetailClickedRelay.map {
            OrderCancelledNavigation.OrderTrackerDetail(
                params.customerId,
                params.orderTracker
            )
        }.subscribe(navigateToRelay)

        // This runs once, after the relays exist, so the behavior relays already hold the chosen
        // values before any view subscribes.
        setup(params.orderTracker.order.orderStatusChangeReason, params.orderTracker.restaurant.images.toOption())
    }

    private fun setup(rejectedReason: Option<RejectedReason>, images: Option<Images>) {
        // Only RESTAURANT_TAKEN_OFFLINE takes this branch with the offline texts, the restaurant
        // images and the closed overlay; any other reason, or no reason, falls through to
        // getOrElse.
        rejectedReason
            .filter { it == RejectedReason.RESTAURANT_TAKEN_OFFLINE }
            .map {
                Tuple4(
                    resources.getString(R.string.aoc_restaurant_offline),
                    resources.getString(R.string.aoc_restaurant_offline_help),
                    Either.right<Tuple2<Option<Images>, Int>>(
                        Tuple2(
                            images,
                            R.drawable.im_review_completed
                        )
                    ),
                    R.color.restaurantClosedOverlay
                )
            }
            .getOrElse {
                // The default branch uses no restaurant images, so the image is a Left holding
                // just the drawable, with the open overlay colour.
                Tuple4(
                    resources.getString(R.string.aoc_have_any_questions),
                    resources.getString(R.string.aor_chat_with_support),
                    Either.left<Int>(R.drawable.im_review_completed),
                    R.color.restaurantOpenOverlay
                )
            }.also { (messageText, supportButtonText, loadImage, overlayImage) ->
                messageTextRelay.accept(messageText)
                supportButtonTextRelay.accept(supportButtonText)
                loadImageRelay.accept(loadImage)
                overlayImageRelay.accept(overlayImage)
            }
    }

}
