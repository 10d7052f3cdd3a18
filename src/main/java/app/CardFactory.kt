/*
 * Turns card JSON into typed card objects. createCards walks a JSON array and passes each element
 * as a string to createCardFromJsonString. That method parses the string into a JSONObject and
 * hands it to createCard, which asks the key provider for the card type and builds the matching
 * card class with the same collaborators. Elements that are missing, of an unhandled type or that
 * fail to parse are left out. The returned list can therefore be shorter than the array, but it
 * keeps the array's order.
 */
package app

import com.braze.enums.CardKey
import com.braze.enums.CardType
import com.braze.models.cards.BannerImageCard
import com.braze.models.cards.CaptionedImageCard
import com.braze.models.cards.Card
import com.braze.models.cards.ControlCard
import com.braze.models.cards.ShortNewsCard
import com.braze.models.cards.TextAnnouncementCard
import com.braze.storage.ICardStorageProvider
import com.braze.support.BrazeLogger
import com.braze.support.BrazeLogger.brazelog
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object CardFactory {
    /**
     * Creates the corresponding card type for a given json card. The card type is detectable
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun createCard(
        jsonObject: JSONObject,
        cardKeyProvider: CardKey.Provider,
        brazeManager: SdkManager,
        cardStorageProvider: ICardStorageProvider<*>,
        cardAnalyticsProvider: CardAnalyticsProvider
    ): Card? {
        // The key provider reads the type from the JSON. Any type outside these five cases gives
        // null rather than an exception, and createCards drops that null.
        return when (cardKeyProvider.getCardTypeFromJson(jsonObject)) {
            CardType.CAPTIONED_IMAGE -> CaptionedImageCard(
                jsonObject, cardKeyProvider, brazeManager, cardStorageProvider, cardAnalyticsProvider
            )
            CardType.BANNER -> BannerImageCard(
                jsonObject, cardKeyProvider, brazeManager, cardStorageProvider, cardAnalyticsProvider
            )
            CardType.SHORT_NEWS -> ShortNewsCard(
                jsonObject, cardKeyProvider, brazeManager, cardStorageProvider, cardAnalyticsProvider
            )
            CardType.TEXT_ANNOUNCEMENT -> TextAnnouncementCard(
                jsonObject, cardKeyProvider, brazeManager, cardStorageProvider, cardAnalyticsProvider
            )
            CardType.CONTROL -> ControlCard(
                jsonObject, cardKeyProvider, brazeManager, cardStorageProvider, cardAnalyticsProvider
            )
            else -> null
        }
    }

    /**
     * Creates the corresponding card type for a given json card. The card type is detectable
     */
    @Throws(JSONException::class)
    private fun createCardFromJsonString(
        jsonString: String,
        cardKeyProvider: CardKey.Provider,
        brazeManager: SdkManager,
        cardStorageProvider: ICardStorageProvider<*>,
        cardAnalyticsProvider: CardAnalyticsProvider
    ): Card? {
        // Throws JSONException if the string is not a JSON object; createCards catches it per
        // element.
        val cardJsonObject = JSONObject(jsonString)
        return createCard(
            cardJsonObject, cardKeyProvider, brazeManager, cardStorageProvider, cardAnalyticsProvider
        )
    }

    /**
     * Takes in a JSONArray representation of a feed and tries to create a list of Cards out of all the JSON
     * elements.
     */
    @JvmStatic
    fun createCards(
        cardJsonStringArray: JSONArray,
        cardKeyProvider: CardKey.Provider,
        brazeManager: SdkManager,
        cardStorageProvider: ICardStorageProvider<*>,
        cardAnalyticsProvider: CardAnalyticsProvider
    ): List<Card> {
        // Example: a three-element array whose second element is malformed yields two cards, the
        // first and third, in that order.
        return (0 until cardJsonStringArray.length())
            .mapNotNull { index ->
                // ignore missing elements
                cardJsonStringArray.opt(index)
            }
            .mapNotNull {
                // Each element is turned into a string and parsed again, so both JSONObject
                // elements and strings holding JSON are accepted.
                try {
                    createCardFromJsonString(
                        it.toString(), cardKeyProvider, brazeManager, cardStorageProvider, cardAnalyticsProvider
                    )
                } catch (e: Exception) {
                    // Any exception, from parsing or from a card constructor, is logged with the
                    // failing element and the whole array. That element is skipped, and the rest
                    // of the batch still runs.
                    brazelog(BrazeLogger.Priority.E, e, CardParseErrorMessage(it, cardJsonStringArray))
                    null
                }
            }
    }
}
