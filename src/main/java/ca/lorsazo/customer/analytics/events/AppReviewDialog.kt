/*
 * Defines the analytics events for the app review dialog. Cancelled and Submitted go through the
 * sealed base, which fixes the component name, dialog type, component id and warning content type,
 * so each supplies only its event name, action and CTA. Completed and Error are nested here but
 * extend GoogleTagManagerApi, so they are not AppReviewDialog subtypes.
 */
package ca.lorsazo.customer.analytics.events

sealed class AppReviewDialog(
    eventName: EventData.GtmEventName,
    contentAction: EventData.GtmContentAction,
    dialogCta: EventData.GtmContentCta.DialogCta,
    data: EventData.GtmData? = null
) : GoogleTagManagerV2(
    eventName = eventName,
    componentName = EventData.GtmComponentName("appreview"),
    componentType = EventData.GtmComponentType("dialog"),
    componentId = EventData.GtmComponentId("a2323lsdaogoed309"),
    contentType = EventData.GtmContentType.DialogType("warning"),
    contentAction = contentAction,
    contentCta = dialogCta,
    data = data
) {

    /**
     * Both dialog events pass the CTA "undefined" and leave data null through the base default.
     */
    object Cancelled : AppReviewDialog(
        eventName = EventData.GtmEventName("dialog_cancel"),
        contentAction = EventData.GtmContentAction.DialogAction("cancel"),
        dialogCta = EventData.GtmContentCta.DialogCta("undefined")
    )

    object Submitted : AppReviewDialog(
        eventName = EventData.GtmEventName("dialog_accept"),
        contentAction = EventData.GtmContentAction.DialogAction("select"),
        dialogCta = EventData.GtmContentCta.DialogCta("undefined")
    )

    /**
     * Reports a successful googlePlayStore call with no conversation id and null error fields.
     */
    object Completed : GoogleTagManagerApi(
        event = EventData.GtmApiEvent("api_success"),
        api_conversationId = null,
        api_name = EventData.GtmApiName("googlePlayStore"),
        api_action = EventData.GtmApiAction("success"),
        error_code = null,
        error_message = null
    )

    /**
     * This is a data class rather than an object because each instance wraps the caller's error
     * code and message into the API error fields.
     */
    data class Error(val errorCode: String, val errorMessage: String) : GoogleTagManagerApi(
        event = EventData.GtmApiEvent("api_error"),
        api_conversationId = null,
        api_name = EventData.GtmApiName("googlePlayStore"),
        api_action = EventData.GtmApiAction("error"),
        error_code = EventData.GtmApiErrorCode(errorCode),
        error_message = EventData.GtmApiMessage(errorMessage)
    )
}
