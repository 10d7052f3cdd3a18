/*
 * Turns the screen parameters into fixed display state, and turns click streams into navigation
 * events. In init, each input relay is mapped to an OrderCancelledNavigation value and fed into
 * navigateToRelay. setup then runs once, picks the texts, images and tint from the order's status
 * change reason, and pushes them into BehaviorRelays. Those relays replay their latest value to
 * the view whenever it subscribes. Navigation uses a PublishRelay, which keeps nothing, so clicks
 * made while nobody observes navigateTo are lost.
 */
package ca.lorsazo.customer.features.order.ui.cancelled

import ca.lorsazo.customer.shim.restaurant.Images
import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.Tuple2
import arrow.core.Tuple4
import arrow.core.toOption
import ca.lorsazo.customer.core_android.utils.Resources
import ca.lorsazo.customer.features.order.model.RejectedReason
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.utilities.HelpChatIssueType
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign
import ca.lorsazo.customer.uikit.R as uikitR

/**
 * The scheduler is applied only to the four display streams. navigateTo is not moved onto it, so
 * it emits on whatever thread pushed the click.
 */
class OrderCancelledViewModelImpl(
    val scheduler: Scheduler,
    val resources: Resources,
    val params: OrderCancelledParams,
) : OrderCancelledViewModel() {

    private val orderTrackerDetailClickedRelay = PublishRelay.create<Unit>()
    override val orderTrackerDetailClicked: Consumer<Unit> = orderTrackerDetailClickedRelay

    private val chatInButtonClickedRelay = PublishRelay.create<Unit>()
    override val chatInButtonClicked: Consumer<Unit> = chatInButtonClickedRelay

    private val navigateToRelay = PublishRelay.create<OrderCancelledNavigation>()
    override val navigateTo: Observable<OrderCancelledNavigation> = navigateToRelay

    private val backPressedRelay = PublishRelay.create<Unit>()
    override val backPressed: Consumer<Unit> = backPressedRelay

    /**
     * setup fills every one of these relays during construction. Subscribers therefore receive the
     * setup values rather than the empty-string defaults.
     */
    private val loadImageRelay = BehaviorRelay.create<Either<Int, Tuple2<Option<Images>, Int>>>()
    private val messageTextRelay = BehaviorRelay.createDefault("")
    private val supportButtonTextRelay = BehaviorRelay.createDefault("")
    private val overlayImageRelay = BehaviorRelay.create<Int>()

    /**
     * observeOn changes only the thread that delivers values. The accept calls in setup still run
     * on the constructing thread.
     */
    override val loadImages = loadImageRelay.observeOn(scheduler)
    override val messageText = messageTextRelay.observeOn(scheduler)
    override val supportButtonText = supportButtonTextRelay.observeOn(scheduler)
    override val overlayImage = overlayImageRelay.observeOn(scheduler)

    // Only a self-rejection seen from the order tracker opens the chat with a preset issue type
    val issueType: Option<HelpChatIssueType> =
        params.orderTracker.order.orderStatusChangeReason.toOption()
            .filter { rejectedReason ->
                rejectedReason == RejectedReason.CUSTOMER_SELF_REJECTION && params.isFromOrderTracker
            }
            .map { HelpChatIssueType.SELF_REJECTION }

    init {
        // issueType is declared above this init block, so it is already initialized here. Each
        // ChatIn reuses that same precomputed value.
        disposables += chatInButtonClickedRelay.map {
            OrderCancelledNavigation.ChatIn(
                orderNumber = params.orderTracker.order.number,
                issueType = issueType
            )
        }.subscribe(navigateToRelay)

        disposables += backPressedRelay.map {
            OrderCancelledNavigation.GoBack
        }.subscribe(navigateToRelay)

        disposables += orderTrackerDetailClickedRelay.map {
            OrderCancelledNavigation.OrderTrackerDetail(params.customerId, params.orderTracker)
        }.subscribe(navigateToRelay)

        // This call must stay below the relay declarations, because property initializers and init
        // blocks run in declaration order. Otherwise the relays would still be null when setup
        // accepts into them.
        setup(
            rejectedReason = params.orderTracker.order.orderStatusChangeReason.toOption(),
            images = params.orderTracker.restaurant.images.toOption()
        )
    }

    // An offline restaurant shows its own images; every other case falls back to the generic drawable
    private fun setup(
        rejectedReason: Option<RejectedReason>,
        images: Option<Images>
    ) {
        // Arrow tuples are data classes, so they can be destructured here. For example,
        // RESTAURANT_TAKEN_OFFLINE with images Some(x) gives the offline texts,
        // Right(Tuple2(Some(x), im_review_completed)) and R.attr.primary. Any other reason, or
        // None, gives the generic texts, Left(im_review_completed) and the uikit transparent attr.
        val (message, buttonTitle, bottomImagesOrDrawable, topImageTint) =
            when (rejectedReason) {
                is Some -> {
                    // The is Some check smart-casts rejectedReason, so t is the wrapped
                    // RejectedReason.
                    when (rejectedReason.t) {
                        // Right is chosen even when images is None. The view then still receives
                        // the fallback drawable id alongside the empty option.
                        RejectedReason.RESTAURANT_TAKEN_OFFLINE -> {
                            Tuple4(
                                resources.getString(R.string.aoc_restaurant_offline),
                                resources.getString(R.string.aoc_restaurant_offline_help),
                                Either.Right(Tuple2(images, uikitR.drawable.im_review_completed)),
                                R.attr.primary
                            )
                        }
                        else -> {
                            // This branch matches the None branch below, so a reason other than
                            // offline renders exactly like a missing reason.
                            val genericMessage = resources.getString(R.string.aoc_have_any_questions)
                            val genericButtonTitle = resources.getString(R.string.aor_chat_with_support)
                            Tuple4(
                                genericMessage,
                                genericButtonTitle,
                                Either.Left(uikitR.drawable.im_review_completed),
                                uikitR.attr.transparent
                            )
                        }
                    }
                }
                is None -> {
                    val genericMessage = resources.getString(R.string.aoc_have_any_questions)
                    val genericButtonTitle = resources.getString(R.string.aor_chat_with_support)
                    Tuple4(
                        genericMessage,
                        genericButtonTitle,
                        Either.Left(uikitR.drawable.im_review_completed),
                        uikitR.attr.transparent
                    )
                }
            }

        // Each relay gets exactly one value per view model, because setup is private and called
        // only from init. The screen content therefore never changes after construction.
        messageTextRelay.accept(message)
        supportButtonTextRelay.accept(buttonTitle)
        loadImageRelay.accept(bottomImagesOrDrawable)
        overlayImageRelay.accept(topImageTint)
    }
}
