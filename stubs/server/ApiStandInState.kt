/*
 * Stand-in for the app's API servers: the in-memory state that the stand-in server
 * (ApiStandInServer) answers from. Customers are kept in the wire shape that the app's
 * CustomerJsonAdapter.CustomerJson reads; tokens map to customer ids; addresses, carts, orders,
 * favourites and push tokens are kept per customer. Restaurants, menus and cuisines come from the
 * data file that ships with the stand-in (stubs/server/restaurants.json, made-up data).
 */
package stubs.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.io.File
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/** The stand-in's JSON: plain maps and lists read and written by Moshi's object adapter. */
internal object StandInJson {
    private val adapter: JsonAdapter<Any> = Moshi.Builder().build().adapter(Any::class.java).serializeNulls()

    /** Whole numbers come back as Long, so they are written without a fraction. */
    fun read(text: String): Any? = normalize(adapter.fromJson(text))

    fun write(value: Any?): String = adapter.toJson(value)

    private fun normalize(value: Any?): Any? = when (value) {
        is Double -> if (value % 1.0 == 0.0 && Math.abs(value) < Long.MAX_VALUE) value.toLong() else value
        is Map<*, *> -> value.entries.associateTo(LinkedHashMap<String, Any?>()) { (k, v) -> k.toString() to normalize(v) }
        is List<*> -> value.mapTo(ArrayList()) { normalize(it) }
        else -> value
    }
}

/** The data file: time zone, cuisines and restaurants (each with its menu). */
class ApiStandInData(
    val timezone: String,
    val cuisines: List<Map<String, Any?>>,
    val restaurants: List<Map<String, Any?>>,
    val carousels: List<Map<String, Any?>> = emptyList(),
    val availableOffers: List<Map<String, Any?>> = emptyList(),
) {
    fun restaurant(id: String): Map<String, Any?>? = restaurants.firstOrNull { it["id"] == id }

    companion object {
        const val DEFAULT_PATH = "stubs/server/restaurants.json"

        /** Reads the given file; without one, stubs/server/restaurants.json from the working directory or the class path. */
        @Suppress("UNCHECKED_CAST")
        fun load(file: File? = null): ApiStandInData {
            val text = when {
                file != null -> file.readText()
                File(DEFAULT_PATH).isFile -> File(DEFAULT_PATH).readText()
                else -> ApiStandInData::class.java.getResource("/$DEFAULT_PATH")?.readText()
                    ?: error("No stand-in data: $DEFAULT_PATH not found")
            }
            val root = StandInJson.read(text) as Map<String, Any?>
            return ApiStandInData(
                timezone = root["timezone"] as? String ?: "UTC",
                cuisines = root["cuisines"] as? List<Map<String, Any?>> ?: emptyList(),
                restaurants = root["restaurants"] as? List<Map<String, Any?>> ?: emptyList(),
                carousels = root["carousels"] as? List<Map<String, Any?>> ?: emptyList(),
                availableOffers = root["availableOffers"] as? List<Map<String, Any?>> ?: emptyList(),
            )
        }
    }
}

class ApiStandInState(val data: ApiStandInData) {
    /** Customer id to the customer in CustomerJson's wire shape. */
    val customers = ConcurrentHashMap<String, MutableMap<String, Any?>>()
    /** Token (sent by the app as User-Token) to customer id. */
    val tokens = ConcurrentHashMap<String, String>()
    val passwords = ConcurrentHashMap<String, String>()
    val pushTokens = ConcurrentHashMap<String, String>()
    val addresses = ConcurrentHashMap<String, MutableList<MutableMap<String, Any?>>>()
    val carts = ConcurrentHashMap<String, MutableMap<String, Any?>>()
    val orders = ConcurrentHashMap<String, MutableList<MutableMap<String, Any?>>>()
    val favourites = ConcurrentHashMap<String, MutableSet<String>>()
    /** Customer id to confirmed rewards points, and to the rewards challenges the customer holds (RewardsRoutes). */
    val rewardsPoints = ConcurrentHashMap<String, Int>()
    val challenges = ConcurrentHashMap<String, MutableList<Map<String, Any?>>>()
    /** Customer id to the savings pass the customer holds (SavingsRoutes). */
    val savingsPasses = ConcurrentHashMap<String, Map<String, Any?>>()
    /** While set, partners' service-fee models answer 500 (the fee service is failing; ServiceFeeRoutes). */
    @Volatile var serviceFeeModelsFailing = false
    /** Customer id to the ids of the customer notifications the customer has acknowledged (RewardsRoutes). */
    val acknowledgedNotifications = ConcurrentHashMap<String, MutableSet<String>>()
    /** While set, the rewards profile answers 500 (the rewards service is failing). */
    @Volatile var rewardsProfileFailing = false
    /** Emails a password reset was sent to (AccountRoutes). */
    val passwordResets: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())
    /** What the device-fingerprint SDK sent (FraudRoutes): each payload with the path it came on ("click", "fingerprint"). */
    val fraudEvents: MutableList<Map<String, Any?>> = java.util.Collections.synchronizedList(mutableListOf())
    /** The street addresses that the geocoder and autocomplete know (AccountRoutes), near the restaurants of the data file. */
    val places = listOf(
        StandInPlace("10", "Example Street", "Sample City", "ON", "K1A 0A1", 45.0015, -75.0015),
        StandInPlace("25", "Maple Avenue", "Sample City", "ON", "K1A 0B2", 45.0105, -75.0190),
    )

    fun customerIdByEmail(email: String): String? =
        customers.entries.firstOrNull { (it.value["email"] as? String).equals(email, ignoreCase = true) }?.key
    /** Card token (payment-secure tokenizer) to its payer id, permanence and the card as the token shows it. */
    val cardTokens = ConcurrentHashMap<String, MutableMap<String, Any?>>()
    /** Gift card claim code (upper case, no dashes) to its amount in cents and who redeemed it. */
    val giftCards = ConcurrentHashMap<String, MutableMap<String, Any?>>()
    /** Voucher code (upper case) to its rules (VoucherRoutes): centsOff, minimumSubtotalCents (optional). */
    val vouchers = ConcurrentHashMap<String, Map<String, Any?>>()
    /** Phone number checks (PhoneVerificationRoutes): customer id to the code last sent, its method, expiry and attempts left. */
    val phoneChecks = ConcurrentHashMap<String, MutableMap<String, Any?>>()
    /** Customer id to the phone number that the customer confirmed with a code. */
    val verifiedPhones = ConcurrentHashMap<String, String>()
    /** Customers whose log-in waits for a phone number check (428 with a pnv token), and pnv token to customer id. */
    val phoneCheckOnLogIn: MutableSet<String> = ConcurrentHashMap.newKeySet()
    val pnvTokens = ConcurrentHashMap<String, String>()
    /** Partner programs a customer may link an account to (PartnerRoutes), and customer id to partner id to the linked account's name. */
    val partnerPrograms: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf("CIBC"))
    val partnerLinks = ConcurrentHashMap<String, MutableMap<String, String>>()
    /** Partner id to the card BINs (first six digits) its program takes, and to the offer the checkout shows (PartnerCardRoutes). */
    val partnerBins = ConcurrentHashMap<String, MutableSet<String>>(mapOf("CIBC" to mutableSetOf("450060", "451015")))
    val partnerCheckoutOffers = ConcurrentHashMap<String, Map<String, Any?>>(mapOf("CIBC" to linkedMapOf(
        "title" to "Free delivery with your CIBC card", "isInactiveDescription" to "Link a CIBC card to get free delivery",
        "isActiveDescription" to "Pay with your linked CIBC card to get free delivery", "isInactiveCTAButtonLabel" to "Switch card",
    )))
    /** Skip Pay invite id to the benefit recipient (employee) it was sent for and the customer who activated it (SkipPayRoutes). */
    val skipPayInvites = ConcurrentHashMap<String, MutableMap<String, Any?>>()
    /** Whether the device's region needs the customer's consent before cookies are stored (PrivacyRoutes). */
    @Volatile
    var cookieConsentRequired: Boolean = false

    /** Adds a customer and issues a token for it; returns the customer's wire map and the token. */
    fun signUp(name: String, email: String, phoneNumber: String, password: String, locale: String = "en"): Pair<Map<String, Any?>, String> {
        val id = UUID.randomUUID().toString()
        val customer = newCustomer(id, name, email, phoneNumber, locale)
        customers[id] = customer
        passwords[id] = password
        return customerJson(id)!! to issueToken(id)
    }

    fun issueToken(customerId: String): String = UUID.randomUUID().toString().also { tokens[it] = customerId }

    fun customerIdFor(token: String?): String? = token?.takeIf { it.isNotEmpty() }?.let { tokens[it] }

    /** The customer as the app reads it, with its current addresses; null when unknown. */
    fun customerJson(id: String): Map<String, Any?>? {
        val customer = customers[id] ?: return null
        return LinkedHashMap(customer).apply { put("addresses", addresses[id].orEmpty().map { LinkedHashMap(it) }) }
    }

    /** The customer the startup call answers for a device that is not logged in (empty customer id). */
    fun guestCustomer(): Map<String, Any?> = newCustomer(id = "", name = "", email = "", phoneNumber = "", locale = "en")

    fun customerByReferralCode(code: String): Map<String, Any?>? = customers.values.firstOrNull { it["referralCode"] == code }

    private fun newCustomer(id: String, name: String, email: String, phoneNumber: String, locale: String): MutableMap<String, Any?> =
        linkedMapOf(
            "id" to id,
            "name" to name,
            "email" to email,
            "phoneNumber" to phoneNumber,
            "referralCode" to if (id.isEmpty()) "" else id.take(8).uppercase(),
            "creditBalanceCents" to 0L,
            "isSocialCreatedPassword" to false,
            "defaultAddressId" to null,
            "googleplusId" to null,
            "facebookId" to null,
            "appleId" to null,
            "addresses" to emptyList<Any>(),
            "creditCards" to emptyList<Any>(),
            "preferredLocale" to locale,
            "notificationPreferences" to linkedMapOf("receivePushMarketing" to false, "receiveOrderUpdates" to "NOT_SPECIFIED"),
            "recentlyUsedCreditCardId" to null,
            "agreedToSPrivacyPolicy" to false,
            "billingAddress" to null,
        )
}
