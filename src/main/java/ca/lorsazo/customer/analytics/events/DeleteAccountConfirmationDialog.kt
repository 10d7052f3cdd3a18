/*
 * Defines the analytics events for the account deletion confirmation dialog. The sealed base fixes
 * the component name, dialog type, an empty component id and warning content type. Each singleton
 * supplies only its event name, action and CTA, and data stays null.
 */
package ca.lorsazo.customer.analytics.events

sealed class DeleteAccountConfirmationDialog(
    eventName: EventData.GtmEventName,
    contentAction: EventData.GtmContentAction,
    dialogCta: EventData.GtmContentCta.DialogCta,
    data: EventData.GtmData? = null
) : GoogleTagManagerV2(
    eventName = eventName,
    componentName = EventData.GtmComponentName("accountDeletion"),
    componentType = EventData.GtmComponentType("dialog"),
    componentId = EventData.GtmComponentId(""),
    contentType = EventData.GtmContentType.DialogType("warning"),
    contentAction = contentAction,
    contentCta = dialogCta,
    data = data
) {
    /**
     * Cancel maps to the changeMyMind CTA and Selected maps to deleteMyAccount, so the CTA tells
     * the two choices apart.
     */
    object Cancelled : DeleteAccountConfirmationDialog(
        eventName = EventData.GtmEventName("dialog_cancel"),
        contentAction = EventData.GtmContentAction.DialogAction("cancel"),
        dialogCta = EventData.GtmContentCta.DialogCta("changeMyMind")
    )

    /**
     * A view involves no button press, so its CTA is "undefined".
     */
    object Viewed : DeleteAccountConfirmationDialog(
        eventName = EventData.GtmEventName("dialog_view"),
        contentAction = EventData.GtmContentAction.DialogAction("view"),
        dialogCta = EventData.GtmContentCta.DialogCta("undefined")
    )

    object Selected : DeleteAccountConfirmationDialog(
        eventName = EventData.GtmEventName("dialog_select"),
        contentAction = EventData.GtmContentAction.DialogAction("select"),
        dialogCta = EventData.GtmContentCta.DialogCta("deleteMyAccount")
    )
}
