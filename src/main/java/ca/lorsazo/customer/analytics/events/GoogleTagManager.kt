package ca.lorsazo.customer.analytics.events

import arrow.core.None
import arrow.core.Option
import arrow.core.some
import ca.lorsazo.customer.analytics.events.EventData.GtmAction
import ca.lorsazo.customer.analytics.events.EventData.GtmCategory
import ca.lorsazo.customer.analytics.events.EventData.GtmData

/**
 * Event receives only the category's value; action and label are kept here alongside it.
 */
sealed class GoogleTagManager constructor(
    category: GtmCategory,
    action: GtmAction,
    label: Option<Any>,
    val eventName: String = DEFAULT_EVENT_NAME,
    val data: GtmData? = null
) : Event(category.value) {

    val category : GtmCategory = category

    val action : GtmAction = action

    val label : Option<Any> = label

    companion object {
        const val DEFAULT_EVENT_NAME = "trackEvent"
    }

    /**
     * Every subclass here passes only action and label, so all AddressLocation events share
     * category "AddressLocation", event name "trackEvent" and null data. Label defaults to None.
     */
    sealed class AddressLocation(action: GtmAction, label: Option<Any> = None) :
        GoogleTagManager(GtmCategory("AddressLocation"), action, label) {

        /**
         * Objects are singletons, so each of these events is one shared instance with no label.
         */
        object Disabled : AddressLocation(GtmAction("Disabled"))

        object Request : AddressLocation(GtmAction("Request"))

        object Success : AddressLocation(GtmAction("Success"))

        object Canceled : AddressLocation(GtmAction("Canceled"))

        /**
         * The distance string becomes the label unchanged, wrapped in Some.
         */
        data class ShowLocationTooltip(val distance: String) : AddressLocation(
            action = GtmAction("Show location tooltip"),
            label = distance.some()
        )

        data class AppReset(val timeInBackground: String) : AddressLocation(
            action = GtmAction("App reset"), label = timeInBackground.some()
        )

        data class ChangeToClosestLocation(val distance: String) : AddressLocation(
            action = GtmAction("Change to closest location"),
            label = distance.some()
        )

        data class LocationIgnoredDueToStale(val duration: String) : AddressLocation(
            action = GtmAction("Location ignored due to stale"),
            label = duration.some()
        )

        data class LocationIgnoredDueToSpeed(val duration: String) : AddressLocation(
            action = GtmAction("Location ignored due to speed"),
            label = duration.some()
        )

        object Failure : AddressLocation(GtmAction("Failure"))

        object TimedOut : AddressLocation(GtmAction("Timed Out"))

        object ClosestLocationError : AddressLocation(GtmAction("ClosestLocationError"))

        object HasNoPermissionForLocation : AddressLocation(GtmAction("Has no permission for location"))

        object RequestFailWithoutLocation : AddressLocation(GtmAction("Request fail without location"))

    }
}
