package app

import org.json.JSONObject

/**
 * The private constructor forces creation through create, so its data always holds the campaign
 * id.
 */
class PushClickedEvent private constructor(eventType: EventType, eventData: JSONObject) :
    BaseEvent(eventType, eventData) {
    companion object {
        fun create(campaignId: String): PushClickedEvent {
            val eventData = JSONObject()
            eventData.put(IBrazeEvent.DATA_CAMPAIGN_ID, campaignId)
            return PushClickedEvent(EventType.PUSH_CLICKED, eventData)
        }

        /**
         * Returns the Braze campaign id stored in the event's data.
         * @param event Event whose data contains a Braze campaign id under key "cid".
         */
        fun getCampaignId(event: IBrazeEvent): String {
            // getString throws JSONException when the key is absent.
            return event.data.getString(IBrazeEvent.DATA_CAMPAIGN_ID)
        }
    }
}
