/*
 * Backs the help screen, exposing its version text, chat error visibility and top margins as
 * observables delivered on the given scheduler, plus a click consumer for the chat button and a
 * navigation stream. When the user is logged in and the params ask for a review on a known order,
 * the init block fetches order tracker data once and stores the order and review statuses. A chat
 * click then builds chat parameters from those statuses and emits a chat navigation.
 */
package ca.lorsazo.customer.features.help.ui

import androidx.annotation.StringRes

import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.getOrElse
import arrow.core.toOption

import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.core_android.extensions.capitalizeWords
import ca.lorsazo.customer.features.authentication.data.Authentication
import ca.lorsazo.customer.features.chat.ChatParameters
import ca.lorsazo.customer.features.chat.data.ChatInfoService
import ca.lorsazo.customer.shim.order.OrderStatus
import ca.lorsazo.customer.shim.review.ReviewStatus
import ca.lorsazo.customer.features.authentication.data.preferences.IAuthenticationPreferences
import ca.lorsazo.customer.services.network.LegacyNetwork
import ca.lorsazo.customer.remote.config.RemoteConfigService
import ca.lorsazo.customer.services.environment.Configuration
import ca.lorsazo.customer.core_android.utils.Resources

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.utilities.HelpChatIssueType
import com.lorsazo.android.utilities.helpers.LocaleUtilities

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom

class HelpViewModelImpl(
    val configuration: Configuration,
    val scheduler: Scheduler,
    val resources: Resources,
    val authentication: Authentication,
    val preferences: IAuthenticationPreferences,
    legacyNetwork: LegacyNetwork,
    val remoteConfigService: RemoteConfigService,
    private val chatInfoService: ChatInfoService,
    val params: HelpParams
) : HelpViewModel() {
    /**
     * The remote flag is read once here, so the error visibility and both margins below are fixed
     * for the life of this view model.
     */
    private val chatEnabled = remoteConfigService.isChatEnabled()
    private val versionTextRelay = BehaviorRelay.createDefault(configuration.appVersion)
    /**
     * The error shows only when chat is disabled, because it takes the negation of the flag.
     */
    private val chatErrorVisibilityRelay = BehaviorRelay.createDefault(!chatEnabled)
    private val titleMarginTopRelay =
        if (chatEnabled) {
            BehaviorRelay.createDefault(resources.getDimensionPixelSize(R.dimen.chat_top_margin))
        } else {
            BehaviorRelay.createDefault(resources.getDimensionPixelSize(R.dimen.activity_vertical_margin))
        }
    private val buttonMarginTopRelay =
        if (chatEnabled) {
            BehaviorRelay.createDefault(resources.getDimensionPixelSize(R.dimen.chat_button_margin))
        } else {
            BehaviorRelay.createDefault(resources.getDimensionPixelSize(R.dimen.activity_vertical_margin))
        }
    private val chatButtonClickedRelay = PublishRelay.create<Unit>()
    private val navigateToRelay = PublishRelay.create<HelpNavigation>()

    /**
     * Exposing the relay as a Consumer lets the view push clicks without being able to subscribe
     * to them.
     */
    override val chatButtonClicked: Consumer<Unit> = chatButtonClickedRelay
    override val navigateTo: Observable<HelpNavigation> = navigateToRelay.observeOn(scheduler)
    override val versionText: Observable<String> = versionTextRelay.observeOn(scheduler)
    override val chatErrorVisibility: Observable<Boolean> = chatErrorVisibilityRelay.observeOn(scheduler)
    override val titleMarginTop: Observable<Int> = titleMarginTopRelay.observeOn(scheduler)
    override val buttonMarginTop: Observable<Int> = buttonMarginTopRelay.observeOn(scheduler)

    /**
     * Both statuses are written by the tracker subscription in init and read on the chat click
     * path, and they stay None until a successful response arrives.
     */
    private var orderStatus: Option<OrderStatus> = None
    private var reviewStatus: Option<ReviewStatus> = None

    init {
        // replay().autoConnect() shares one upstream subscription among later subscribers and
        // replays earlier values to them.
        val isLoggedIn = preferences.loginId.map(Option<String>::isDefined).replay().autoConnect()
        val customer = authentication.customerLive.replay().autoConnect()

        // withLatestFrom drops any login emission that comes before customer has emitted.
        // switchMapSingle cancels an in-flight tracker request when a newer login emission
        // arrives. The 0 fallback is never used, because the filter above already requires
        // orderNumber to be non-null.
        disposables += isLoggedIn
            .filter { it }
            .withLatestFrom(customer)
            .filter { params.orderNumber != null && params.showReview }
            .switchMapSingle { legacyNetwork.getOrderTrackerData(it.second.id, params.orderNumber ?: 0, LocaleUtilities.getCurrentSupportedLanguage()) }
            .subscribe {
                // A Left result is ignored, so both statuses keep their previous values.
                when (it) {
                    is Either.Right -> {
                        reviewStatus = it.b.reviewStatus.toOption()
                        orderStatus = it.b.order.status.toOption()
                    }
                    is Either.Left -> {
                    }
                }
            }

        // Each click switches to a fresh buildChatInfo stream and drops any previous one that is
        // still running, then forwards the result to the navigation relay.
        disposables += chatButtonClickedRelay
            .switchMap { chatInfoService.buildChatInfo(getChatParameters()).map { HelpNavigation.Chat(it) } }
            .subscribe(navigateToRelay)

        chatButtonClickedRelay.trigger(GoogleTagManager.Engagement.ContactSupportClicked)
        if (chatEnabled.not())
            chatButtonClickedRelay.trigger(GoogleTagManager.Debug.ContactSupportDuringMaintenanceClicked)
    }

    /**
     * The statuses are read at click time, so a click made before the tracker response arrives
     * gets a None review. A missing issue type falls back to GENERIC.
     */
    private fun getChatParameters(): ChatParameters {
        val review = if (params.showReview) prepareReview() else None
        return ChatParameters(params.showSupportMessage, params.issueType ?: HelpChatIssueType.GENERIC, params.orderNumber.toOption(), review)
    }

    // Summarizes the submitted reviews, only for completed or accepted orders
    private fun prepareReview(): Option<String> {
        val validOrderStatus = orderStatus.let { status ->
            when (status) {
                is Some -> status.takeIf { OrderStatus.COMPLETED == it.t || OrderStatus.ACCEPTED == it.t } ?: None
                else -> None
            }
        }
        // Review data is considered only when the order passed the status check.
        val validReviewStatus = if (validOrderStatus.isDefined()) reviewStatus else None

        return validReviewStatus.let { reviewStatus ->
            when (reviewStatus) {
                is Some -> {
                    // A review status with neither courier nor restaurant submissions becomes
                    // None.
                    reviewStatus.takeIf { review -> review.t.courierSubmittedReview || review.t.restaurantSubmittedReview } ?: None
                }
                else -> None
            }
        }.let { validStatus ->
            var result = ""
            when (validStatus) {
                is Some -> {
                    val status = validStatus.t
                    // When both reviews were submitted, the text reads: header, separator, courier
                    // block, separator, restaurant block. When only the courier review was
                    // submitted, it ends with a trailing separator. When only the restaurant
                    // review was submitted, it reads: header, separator, restaurant block.
                    result += resources.getString(R.string.fh_order_feedback) + "\n---\n"
                    if (status.courierSubmittedReview) {
                        result += getReviewList(
                            titleResString = R.string.fh_courier_feedback,
                            reviewedName = status.courierFormattedName,
                            tagsWithDescription = status.courierTagsWithDescription.flatMap { it.toOption() },
                            customerReview = status.courierCustomerReview,
                            customerReviewResString = R.string.fh_courier_extra_info
                        ) + "\n---\n"
                    }

                    if (status.restaurantSubmittedReview) {
                        result += getReviewList(
                            titleResString = R.string.fh_restaurant_feedback,
                            reviewedName = status.restaurantFormattedName,
                            tagsWithDescription = status.restaurantTagsWithDescription.flatMap { it.toOption() },
                            customerReview = status.restaurantCustomerReview,
                            customerReviewResString = R.string.fh_restaurant_extra_info
                        )
                    }
                }
                None -> {}
            }
            // When validStatus is None, result stays empty and the method returns None.
            result.takeIf { it.isNotEmpty() }.toOption()
        }
    }

    /**
     * Placeholders are filled with a literal replace of %1$s rather than format arguments, so a
     * resource without that token leaves the name or review out. Tag map keys are ignored, and
     * each value is appended on its own line in the map's iteration order.
     */
    fun getReviewList(
        @StringRes titleResString: Int,
        reviewedName: String,
        tagsWithDescription: Option<Map<String, String>>,
        customerReview: Option<String>,
        @StringRes customerReviewResString: Int
    ): String {
        var result = resources.getString(titleResString).replace("%1\$s", reviewedName.capitalizeWords())

        if (tagsWithDescription is Some && tagsWithDescription.t.isNotEmpty()) {
            for ((_, value) in tagsWithDescription.t) {
                result += "\n" + value.capitalizeWords()
            }
        }

        // Blank or absent customer text adds nothing. Otherwise the review text, preceded by a
        // newline, takes the place of the placeholder in the extra-info string.
        if (customerReview is Some && !customerReview.t.isBlank()) {
            result += resources.getString(customerReviewResString).replace("%1\$s", "\n" + customerReview.t)
        }
        return result
    }
}
