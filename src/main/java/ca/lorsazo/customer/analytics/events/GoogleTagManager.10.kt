package ca.lorsazo.customer.analytics.events

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.toOption
import ca.lorsazo.customer.analytics.events.EventData.GtmAction
import ca.lorsazo.customer.analytics.events.EventData.GtmCategory
import ca.lorsazo.customer.analytics.events.EventData.GtmLabel
import ca.lorsazo.customer.core_android.extensions.normalize

// Google Tag Manager events: the GarsatiaTracking, SearchCapture, Verification and
// View event types, each with its own action and optional label.
sealed class GoogleTagManager(
    category: GtmCategory,
    private val action: GtmAction,
    private val label: Option<GtmLabel>
) : Event(category, action, label) {

    sealed class View(
        action: GtmAction,
        label: Option<GtmLabel> = None
    ) : GoogleTagManager(GtmCategory("view"), action, label) {
        /**
         * Wraps a plain label in Some, so subclasses such as CategoryEmptyState can pass a
         * GtmLabel directly.
         */
        constructor(action: GtmAction, label: GtmLabel) : this(action, Some(label))

        object CategoryCarousel : View(GtmAction("topNavigation_view"))

        data class CategoryEmptyState(val screenName: String) : View(
            GtmAction("topNavigation_emptyState"),
            GtmLabel(screenName)
        )

        object ChallengeBanner : View(GtmAction("view_challengeBanner"))

        object Cart : View(GtmAction("cart"))

        object AddressSelection : View(GtmAction("get_started"))

        object AllCuisines : View(GtmAction("cuisinetpage_view"))

        /**
         * The order number becomes the label through toString; for example, 1234 is sent as
         * "1234".
         */
        data class ChatGenericError(
            val orderNumber: Int
        ) : View(GtmAction("cc_errormessage_view"), GtmLabel(orderNumber.toString()).toOption())

        data class ChatUnavailable(
            val orderNumber: Int
        ) : View(GtmAction("cc_chatunavailable_view"), GtmLabel(orderNumber.toString()).toOption())
    }

    /**
     * Every Verification event takes a non-null label, so its label is always Some.
     */
    sealed class Verification(
        action: GtmAction,
        label: GtmLabel
    ) : GoogleTagManager(GtmCategory("verification"), action, label.toOption()) {
        data class UserLogsIn(
            val customerId: String
        ) : Verification(
            GtmAction("verify_custo_id"),
            GtmLabel(customerId)
        )

    }
    sealed class SearchCapture(
        action: GtmAction,
        label: GtmLabel
    ) : GoogleTagManager(GtmCategory("capture"), action, label.toOption()) {
        /**
         * The label holds term.normalize(), not the raw text, and the same applies to menu
         * searches below.
         */
        data class RestaurantListSearch(
            val term: String
        ) : SearchCapture(
            GtmAction("resto_capture_search"),
            GtmLabel(term.normalize())
        )

        data class RestaurantMenuSearch(
            val term: String
        ) : SearchCapture(
            GtmAction("menu_capture_search"),
            GtmLabel(term.normalize())
        )
    }

    /**
     * Label defaults to None, which the Succeeded objects rely on; only the Failed classes supply
     * one.
     */
    sealed class GarsatiaTracking(
        action: GtmAction,
        label: Option<GtmLabel> = None
    ) : GoogleTagManager(GtmCategory("GarsatiaTracking"), action, label) {
        object FingerprintSucceeded :
            GarsatiaTracking(GtmAction("trackFingerprint_Succeeded"))

        /**
         * A null message yields None, so the event is sent with no label rather than an empty or
         * "null" one; a non-null message becomes the label as given.
         */
        data class FingerprintFailed(val message: String?) :
            GarsatiaTracking(
                GtmAction("trackFingerprint_Failed"),
                message.toOption().map { GtmLabel(it) }
            )

        object CreateInstanceSucceeded :
            GarsatiaTracking(GtmAction("createInstance_Succeeded"))

        data class CreateInstanceFailed(val message: String?) :
            GarsatiaTracking(
                GtmAction("createInstance_Failed"),
                message.toOption().map { GtmLabel(it) }
            )

        object LogInSucceeded :
            GarsatiaTracking(GtmAction("trackLogIn_Succeeded"))

        data class LogInFailed(val message: String?) :
            GarsatiaTracking(
                GtmAction("trackLogIn_Failed"),
                message.toOption().map { GtmLabel(it) }
            )

        object LogoutSucceeded :
            GarsatiaTracking(GtmAction("trackLogout_Succeeded"))

        data class LogoutFailed(val message: String?) :
            GarsatiaTracking(
                GtmAction("trackLogout_Failed"),
                message.toOption().map { GtmLabel(it) }
            )
    }

}
