/*
 * Builds the help screen's chat state. It keeps the Zopim chat visitor details in step with login
 * state, and turns each chat button press into a navigation event. That event carries an order
 * number line, an optional review summary, and an issue-specific message and tag. Login state and
 * the live customer are each shared through a replaying stream, so every chain reads the same
 * values. For a logged-in user, when an order number is given and showReview is set, order tracker
 * data is fetched. Its review and order status are cached in mutable fields, which are read later
 * when the button is pressed.
 */
package ca.lorsazo.customer.view

import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.Tuple2
import arrow.core.Tuple3
import arrow.core.getOrElse
import arrow.core.none
import arrow.core.some
import arrow.core.toOption

import ca.lorsazo.customer.extras.extensions.capitalizeWords
import ca.lorsazo.customer.extras.extensions.exhaustive
import ca.lorsazo.customer.model.Customer
import ca.lorsazo.customer.shim.order.OrderStatus
import ca.lorsazo.customer.shim.review.ReviewStatus
import ca.lorsazo.customer.services.Authentication
import ca.lorsazo.customer.services.Configuration
import ca.lorsazo.customer.services.Preferences
import ca.lorsazo.customer.services.Resources
import ca.lorsazo.customer.services.analytics.GoogleTagManager
import ca.lorsazo.customer.services.network.LegacyNetwork

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.utilities.HelpChatIssueType
import com.lorsazo.android.utilities.helpers.LocaleUtilities
import com.zopim.android.sdk.api.ZopimChat
import com.zopim.android.sdk.model.VisitorInfo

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
    val preferences: Preferences,
    legacyNetwork: LegacyNetwork,
    val params: HelpParams
) : HelpViewModel() {

    private val chatButtonClickedRelay = PublishRelay.create<Unit>()
    private val navigateToRelay = PublishRelay.create<HelpNavigation>()
    /**
     * Starts with the app version, and nothing in this class pushes another value, so versionText
     * only ever shows that version.
     */
    private val versionTextRelay = BehaviorRelay.createDefault(configuration.appVersion)
    /**
     * A BehaviorRelay, so a late subscriber to visitorInfo still gets the latest visitor details
     * at once.
     */
    private val visitorInfoRelay = BehaviorRelay.create<VisitorInfo>()

    /**
     * Both fields stay none until a tracker request succeeds. A failed request leaves whatever
     * values were there before.
     */
    private var reviewStatus: Option<ReviewStatus> = none()
    private var orderStatus: Option<OrderStatus> = none()

    override val chatButtonClicked: Consumer<Unit> = chatButtonClickedRelay
    override val navigateTo: Observable<HelpNavigation> = navigateToRelay.observeOn(scheduler)
    override val versionText: Observable<String> = versionTextRelay.observeOn(scheduler)
    override val visitorInfo: Observable<VisitorInfo> = visitorInfoRelay.observeOn(scheduler)

    init {
        // replay().autoConnect() opens one upstream subscription on the first subscriber and
        // replays past values to later ones, so the chains below share a single login stream.
        val loggedIn = preferences.loginId.map { it.isDefined() }.replay().autoConnect()

        val customer = authentication.customerLive.replay().autoConnect()

        disposables += loggedIn.filter { it == false }
            .map { getVisitorInfo(customer = none()) }
            .subscribe(visitorInfoRelay)

        // withLatestFrom drops any logged-in event that arrives before the customer stream has
        // emitted, so no visitor info is built for it.
        disposables += loggedIn.filter { it == true }
            .withLatestFrom(customer)
            .map { (_, customer) -> getVisitorInfo(customer.toOption()) }
            .subscribe(visitorInfoRelay)

        // Every visitor info value, logged in or not, is passed to the chat SDK.
        disposables += visitorInfoRelay.subscribe { ZopimChat.setVisitorInfo(it) }

        // Loads the order's review and status so they can be attached to the chat
        disposables += loggedIn.filter { it == true }
            .withLatestFrom(customer)
            .filter { params.orderNumber.isDefined() && params.showReview }
            .switchMapSingle { (_, customer) ->
                legacyNetwork.getOrderTrackerData(customer.id, params.orderNumber.getOrElse { 0 }.toInt(), LocaleUtilities.getCurrentSupportedLanguage())
            }
            .subscribe {
                // switchMapSingle drops the result of an in-flight request when a newer login
                // event arrives. A Left result is ignored, so a failure simply leaves no review
                // attached to the chat.
                when (it) {
                    is Either.Right -> {
                        reviewStatus = it.b.reviewStatus.toOption()
                        orderStatus = it.b.order.status.toOption()
                    }
                    is Either.Left -> {
                    }
                }
            }

        disposables += chatButtonClickedRelay.map {
            // None, GENERIC and TWO_FACTOR_AUTH give neither message nor tag. UNDELIVERED_ORDER
            // uses the enum's own tag with no message. The four item problems share one message
            // string but each has its own tag.
            val supportMessageAndTag: Tuple2<Option<String>, Option<String>> = when (val issueType = params.issueType) {
                None -> Tuple2(none(), none())
                is Some -> when (val it = issueType.t) {
                    HelpChatIssueType.GENERIC -> Tuple2(none(), none())
                    HelpChatIssueType.SELF_REJECTION ->
                        Tuple2(resources.getString(R.string.zcas_order_cancellation_message).toOption(), SELF_REJECTION_TAG.toOption())
                    HelpChatIssueType.MISSING_ITEMS ->
                        Tuple2(resources.getString(R.string.fh_missing_item_zendesk_message).toOption(), MISSING_ITEM_TAG.toOption())
                    HelpChatIssueType.INCORRECT_ITEMS ->
                        Tuple2(resources.getString(R.string.fh_missing_item_zendesk_message).toOption(), INCORRECT_ITEM_TAG.toOption())
                    HelpChatIssueType.POORLY_PACKAGED_ITEMS ->
                        Tuple2(resources.getString(R.string.fh_missing_item_zendesk_message).toOption(), POORLY_PACKAGED_TAG.toOption())
                    HelpChatIssueType.OBJECT_IN_FOOD ->
                        Tuple2(resources.getString(R.string.fh_missing_item_zendesk_message).toOption(), OBJECT_IN_FOOD_TAG.toOption())
                    HelpChatIssueType.WRONG_TEMPERATURE -> Tuple2(
                        resources.getString(R.string.fh_missing_item_zendesk_message).toOption(), WRONG_TEMPERATURE_TAG.toOption()
                    )
                    HelpChatIssueType.UNDELIVERED_ORDER -> Tuple2(none(), it.tag)
                    HelpChatIssueType.TWO_FACTOR_AUTH -> Tuple2(none(), none())
                }.exhaustive
            }
            val (supportMessage, tag) = supportMessageAndTag
            // The review is read from the cached status when the button is pressed. If the tracker
            // request has not finished yet, reviewTagInfo is none. A message the issue type
            // produced is still dropped when showSupportMessage is false.
            HelpNavigation.Chat(
                orderNumberDescription = getOrderNumberDescription(),
                reviewTagInfo = if (params.showReview) prepareReview() else none(),
                messages = if (!params.showSupportMessage) none() else supportMessage,
                chatConfig = tag
            )
        }.subscribe(navigateToRelay)

        trigger(chatButtonClickedRelay, GoogleTagManager.Engagement.ContactSupportClicked)
    }

    private fun getOrderNumberDescription(): Option<String> =
        when (val orderNumber = params.orderNumber) {
            None -> none()
            is Some -> orderNumber.t.toInt().let {
                // The literal %1$d placeholder is replaced by hand rather than through string
                // formatting. For example, order 1234 turns the template into a line that ends in
                // 1234.
                resources.getString(R.string.hf_order_number).replace("%1\$d", it.toString()).some()
            }
        }

    private fun getVisitorInfo(customer: Option<Customer>): VisitorInfo {
        val (name, email, phone) = when (customer) {
            // A logged-out visitor gets empty strings for name, email and phone.
            None -> Tuple3("", "", "")
            is Some -> Tuple3(
                customer.t.name,
                customer.t.email,
                customer.t.phone
            )
        }
        return VisitorInfo.Builder()
            .name(name)
            .email(email)
            .phoneNumber(phone)
            .build()
    }

    // Yields no message when there is no submitted review for a completed or accepted order
    private fun prepareReview(): Option<String> {
        var message = ""

        // The order status is kept only if it is COMPLETED or ACCEPTED. and() then gives the
        // review status only when both Options are defined. The map runs only for its side effect
        // of building message. For example, a COMPLETED order with only a courier review gives the
        // feedback header, a separator, the courier section and a trailing separator.
        orderStatus.filter { orderStatus ->
            when (orderStatus) {
                OrderStatus.COMPLETED, OrderStatus.ACCEPTED -> true
                else -> false
            }
        }.and(reviewStatus).filter { it.courierSubmittedReview || it.restaurantSubmittedReview }.map {
            message += resources.getString(R.string.fh_order_feedback)
            message += "\n---\n"

            if (it.courierSubmittedReview) {
                message += getReviewList(
                    R.string.fh_courier_feedback,
                    it.courierFormattedName,
                    it.courierTagsWithDescription.map { it.orEmpty() },
                    it.courierCustomerReview,
                    R.string.fh_courier_extra_info
                ) + "\n---\n"
            }

            // The restaurant section comes last, so no separator follows it.
            if (it.restaurantSubmittedReview) {
                message += getReviewList(
                    R.string.fh_restaurant_feedback,
                    it.restaurantFormattedName,
                    it.restaurantTagsWithDescription.map { it.orEmpty() },
                    it.restaurantCustomerReview,
                    R.string.fh_restaurant_extra_info
                )
            }
        }

        // An order without qualifying review yields None.
        return message.takeIf { it.isNotEmpty() }.toOption()
    }

    /**
     * Builds one section. It starts with the title resource, with the reviewed name put in place
     * of %1$s. Each tag description follows on its own line. Last comes the free-text review, put
     * into its own resource with a leading newline. An empty tag map or a blank review adds
     * nothing, so the section can be the title alone.
     */
    fun getReviewList(
        titleResString: Int,
        reviewedName: String,
        tagsWithDescription: Option<Map<String, String>>,
        customerReview: Option<String>,
        customerReviewResString: Int
    ): String {
        var message = ""

        message += resources.getString(titleResString).replace("%1\$s", reviewedName.capitalizeWords())

        tagsWithDescription.filter { it.isNotEmpty() }.map {
            it.entries.forEach {
                // Only the map values are written and the keys are ignored. The order of lines
                // follows the map's own iteration order.
                message += "\n${it.value.capitalizeWords()}"
            }
        }

        customerReview.filter { it.isNotBlank() }.map {
            message += resources.getString(customerReviewResString).replace("%1\$s", "\n" + it)
        }

        return message
    }

    /**
     * Chat tags sent as chatConfig for the matching issue types chosen above.
     */
    companion object {
        const val SELF_REJECTION_TAG = "self-rejection"
        const val MISSING_ITEM_TAG = "missing-item"
        const val INCORRECT_ITEM_TAG = "incorrect-item"
        const val POORLY_PACKAGED_TAG = "poorly-packaged-item"
        const val OBJECT_IN_FOOD_TAG = "object-in-food"
        const val WRONG_TEMPERATURE_TAG = "wrong-temperature"
    }
}
