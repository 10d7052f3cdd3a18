/*
 * Stand-in for the app's API servers: the gateway, legacy (v3), BFF, internal BFF and
 * payment hosts that INetworkProvider and Configuration name, served by one okhttp MockWebServer on
 * a loopback port. A Dispatcher routes each request by method and path to a handler that answers
 * in the request and response shapes of the app's models and JSON adapters, from the in-memory
 * ApiStandInState and the data file stubs/server/restaurants.json. apiStandInModule (Koin) points
 * the app at it. Each real host is one path prefix here:
 *   gateway  /                        (Configuration: /customer/, /restaurant/v1/, /payment/customer/v3/)
 *   legacy   /legacy/                 (Configuration.apiUrl: /legacy/v3/)
 *   BFF      /customer-experience/bff/
 *   internal BFF /internal-bff/
 *   payment (secure) /payments-secure/ (Configuration.paymentSecureApiUrl: /payments-secure/v1/)
 */
package stubs.server

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.io.File
import java.net.InetAddress
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.roundToLong
import kotlin.math.sin
import kotlin.math.sqrt

class ApiStandInServer(dataFile: File? = null) {
    val state = ApiStandInState(ApiStandInData.load(dataFile))
    private val dispatcher = Routes()
    /** Each request served, in order ("GET /customer/v1/cuisines?..."). */
    val served: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()
    /** Each request served with its answer's status, in order ("POST /v3/restaurants/r/carts/create 200"). */
    val answered: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()

    /** Serves the process's loopback port from now on (the last one started serves). */
    fun start(): ApiStandInServer {
        loopback.dispatcher = dispatcher
        return this
    }

    /** Stops serving: requests that come later find their connection closed, as do the Pusher clients. */
    fun stop() {
        if (loopback.dispatcher !== dispatcher) return
        loopback.dispatcher = Stopped
        StandInPusher.closeAll()
    }

    val port: Int get() = loopback.port
    private fun root(prefix: String) = "http://127.0.0.1:$port$prefix"
    val gatewayRoot: String get() = root("/")
    val legacyRoot: String get() = root("/legacy/")
    val bffRoot: String get() = root("/customer-experience/bff/")
    val internalBffRoot: String get() = root("/internal-bff/")
    val paymentSecureRoot: String get() = root("/payments-secure/")
    val garsatiaRoot: String get() = root("/garsatia/v2/")

    /** One request as a handler sees it: the recorded request and the path's captured groups. */
    class Call(val request: RecordedRequest, private val match: MatchResult) {
        fun path(index: Int): String = match.groupValues[index]
        fun query(name: String): String? = request.requestUrl?.queryParameter(name)
        val token: String? get() = request.getHeader("User-Token")

        @Suppress("UNCHECKED_CAST")
        fun body(): Map<String, Any?> = StandInJson.read(request.body.readUtf8()) as? Map<String, Any?> ?: emptyMap()
    }

    class Route(val method: String, val path: Regex, val handler: (Call) -> MockResponse)

    private val routes = listOf(
        // Gateway (Configuration.gatewayApiUrl = gateway + "customer/"): services/network/GatewayApi
        Route("GET", Regex("/customer/v1/customers/([^/]*)/mobile-startup"), ::startupInfo),
        Route("GET", Regex("/customer/v1/cuisines"), ::cuisines),
        Route("GET", Regex("/customer/v1/restaurants/search/mobile"), ::restaurants),
        // Item search: stubs/server/ItemSearchRoutes.kt
        Route("GET", Regex("/customer/v1/restaurants/search/items/mobile"), ::itemSearch),
        // Gateway root (features/restaurants/di CategoriesApiDefinition): CategoriesApi
        Route("GET", Regex("/customer/v3/top-navigation-carousels"), ::categories),
        // Legacy (Configuration.apiUrl = legacy + "v3/"): services/network/SkipApi
        Route("POST", Regex("/legacy/v3/customers/([^/]*)/register-push-token"), ::registerPushToken),
        Route("POST", Regex("/legacy/v3/customers/([^/]*)/preferences/notification"), ::notificationPreferences),
        Route("PUT", Regex("/legacy/v3/customers/([^/]*)/preferences"), ::editPreferences),
        // Account and addresses (AccountRoutes): services/network/SkipApi
        Route("POST", Regex("/legacy/v3/customers/create"), ::signUp),
        Route("POST", Regex("/legacy/v3/customers/login"), ::logIn),
        Route("POST", Regex("/legacy/v3/customers/reset-password"), ::resetPassword),
        Route("GET", Regex("/legacy/v3/customers/autocomplete"), ::autocomplete),
        Route("GET", Regex("/legacy/v3/customers/geocode"), ::geocode),
        Route("GET", Regex("/legacy/v3/customers/config"), ::customerConfig),
        Route("GET", Regex("/legacy/v3/customers/([^/]*)/user-profile"), ::userProfile),
        Route("POST", Regex("/legacy/v3/customers/([^/]*)/preferences/addresses"), ::saveAddress),
        Route("DELETE", Regex("/legacy/v3/customers/([^/]*)/preferences/addresses/([^/]*)"), ::deleteAddress),
        // Favourites (AccountRoutes): features/favourites/network/FavouritesAPI on the gateway root
        Route("PUT", Regex("/customer/v2/self/favourite-restaurants/([^/]*)"), ::addFavourite),
        Route("DELETE", Regex("/customer/v2/self/favourite-restaurants/([^/]*)"), ::removeFavourite),
        // Legacy host root (cart/concrete/data/network/ILegacyCartNetwork, absolute "/v3/" paths): CartRoutes.kt
        Route("POST", Regex("/v3/restaurants/([^/]*)/carts/create"), ::createCart),
        Route("PUT", Regex("/v3/restaurants/([^/]*)/carts/([^/]*)"), ::updateCart),
        Route("POST", Regex("/v3/restaurants/([^/]*)/carts/([^/]*)/validate"), ::validateCart),
        // the order params' check of a new order type, address or time (api/SkipApi, legacy v3 root): the same check
        Route("POST", Regex("/legacy/v3/restaurants/([^/]*)/carts/([^/]*)/validate"), ::validateCart),
        // Legacy (services/network/SkipApi reorder): CartRoutes.kt
        Route("POST", Regex("/legacy/v3/restaurants/([^/]*)/carts/([^/]*)/reorder/([^/]*)"), ::reorderCart),
        // Legacy (services/network/SkipApi), payment secure (PaymentSecureApi), gateway payment (GatewayPaymentApi): CheckoutRoutes.kt
        Route("POST", Regex("/legacy/v3/restaurants/([^/]*)/carts/([^/]*)/prepare-checkout"), ::prepareCheckout),
        Route("POST", Regex("/legacy/v3/restaurants/([^/]*)/carts/([^/]*)/checkout"), ::checkoutCart),
        Route("PUT", Regex("/legacy/v3/restaurants/([^/]*)/carts/([^/]*)/payment"), ::updateCartPayment),
        Route("POST", Regex("/payments-secure/v1/payments/tokenize"), ::tokenizeCard),
        Route("POST", Regex("/payment/customer/v3/restaurants/([^/]*)/orders/([^/]*)/payments"), ::payForOrder),
        // Legacy (services/network/SkipApi): GiftCardRoutes.kt
        Route("POST", Regex("/legacy/v3/customers/([^/]*)/gift-cards/([^/]*)/redeem"), ::redeemGiftCard),
        // Browsing and ordering screens (BrowsingRoutes.kt)
        Route("GET", Regex("/legacy/v3/health"), ::health),
        // Order times: stubs/server/TimeRoutes.kt
        Route("GET", Regex("/legacy/v3/restaurants/times"), ::nearbyTimes),
        Route("GET", Regex("/legacy/v3/restaurants/([^/]*)/times"), ::restaurantTimes),
        Route("GET", Regex("/legacy/v3/restaurants/([^/]+)"), ::restaurantDetails),
        // Orders: stubs/server/OrderRoutes.kt
        Route("GET", Regex("/customer/v1/customers/([^/]*)/orders"), ::customerOrders),
        Route("GET", Regex("/legacy/v3/customers/([^/]*)/order-tracker/([^/]*)"), ::orderTracker),
        // The tracker's live updates: stubs/server/StandInPusher.kt (the channel's auth, Pusher's websocket)
        Route("POST", Regex("/legacy/v3/customers/([^/]*)/order-tracker/([^/]*)/auth"), ::pusherAuth),
        Route("GET", Regex("/app/([^/]*)"), { StandInPusher.connect(it.path(1)) }),
        Route("PUT", Regex("/legacy/v3/customers/([^/]*)/order-tracker/([^/]*)/(courier|restaurant)-review"), ::orderReview),
        Route("POST", Regex("/customer/v2/orders/([^/]*)/reject"), ::cancelOrder),
        // Rewards: stubs/server/RewardsRoutes.kt
        Route("GET", Regex("/customer/v1/customers/rewards-config"), ::rewardsConfig),
        Route("GET", Regex("/customer/v1/customers/([^/]*)/rewards-profile"), ::rewardsProfile),
        Route("GET", Regex("/value-programs/customer/v1/challenges"), ::challenges),
        Route("GET", Regex("/value-programs/customer/v1/challenges/count"), ::challengesCount),
        // Phone number verification: stubs/server/PhoneVerificationRoutes.kt
        Route("POST", Regex("/legacy/v3/customers/([^/]*)/send-phone-number-verification"), ::sendPhoneCode),
        Route("POST", Regex("/legacy/v3/customers/([^/]*)/attempt-phone-verification"), ::attemptPhoneCode),
        Route("POST", Regex("/customer/v1/customers/([^/]*)/account/send-phone-verification"), ::sendAccountPhoneCode),
        Route("POST", Regex("/customer/v1/customers/([^/]*)/account/attempt-phone-verification"), ::attemptAccountPhoneCode),
        // Partners and offers: stubs/server/PartnerRoutes.kt
        Route("GET", Regex("/customers/profiles/v1/account-links/internal-accounts/([^/]*)/available-partners"), ::availablePartners),
        Route("GET", Regex("/customer/v2/adjustments/customer-self-service/([^/]*)/orders"), ::selfServiceOrders),
        Route("GET", Regex("/customer/v2/order-issues/orders/([^/]*)"), ::orderIssueDetails),
        Route("POST", Regex("/customer/v2/adjustments/customer-self-service/calculate"), ::selfServiceCalculate),
        Route("POST", Regex("/customer/v2/adjustments/customer-self-service/confirm"), ::selfServiceConfirm),
        Route("POST", Regex("/chats/customer/user"), ::createChatUser),
        Route("GET", Regex("/chats/customer/user/token"), ::chatToken),
        Route("GET", Regex("/chats/customer/channel/([^/]*)/status"), ::chatChannelStatus),
        Route("POST", Regex("/chats/customer/channel/([^/]*)"), ::createChatChannel),
        // Privacy: stubs/server/PrivacyRoutes.kt
        Route("DELETE", Regex("/customer-experience/bff/v1/account/([^/]*)"), ::deleteAccount),
        Route("GET", Regex("/customer/v1/required-consents"), ::requiredConsents),
        // the menu item screen's common client (its API host is the legacy server's): the item, then its cart
        Route("GET", Regex("/legacy/v3/restaurants/([^/]*)/menuitems/([^/]*)"), ::menuItemDetails),
        Route("POST", Regex("/legacy/v3/restaurants/([^/]*)/carts/create"), ::createCart),
        Route("PUT", Regex("/legacy/v3/restaurants/([^/]*)/carts/([^/]*)"), ::updateCart),
        // Saved cards: stubs/server/CheckoutRoutes.kt
        Route("DELETE", Regex("/legacy/v3/customers/([^/]*)/preferences/credit-cards/([^/]*)"), ::deleteCreditCard),
        Route("GET", Regex("/payment/customer/v3/restaurants/([^/]*)/orders/([^/]*)/payments"), ::paymentStatus),
        Route("POST", Regex("/3ds/postback"), ::threeDSecurePostback),
        // Customer notifications (rewards level-up): stubs/server/RewardsRoutes.kt
        Route("GET", Regex("/customer/v1/customers/([^/]*)/notifications"), ::customerNotifications),
        Route("POST", Regex("/customer/v1/customers/([^/]*)/notifications/([^/]*)/acknowledge"), ::acknowledgeNotification),
        Route("GET", Regex("/customer-experience/bff/v1/pre-partner/webview"), ::ageGatePage),
        Route("POST", Regex("/garsatia/v2/(click|fingerprint)"), ::fraudEvent),
        Route("GET", Regex("/customer-experience/bff/v1/partner/([^/]*)"), ::groceriesPartner),
        Route("GET", Regex("/customer-experience/bff/v1/partner/([^/]*)/information"), ::groceriesPartnerInformation),
        Route("GET", Regex("/customer-experience/bff/v1/catalogs/([^/]*)/categories"), ::groceriesCategories),
        Route("GET", Regex("/customer-experience/bff/v1/catalogs/([^/]*)/categories/([^/]*)/products"), ::groceriesCategoryProducts),
        Route("GET", Regex("/customer-experience/bff/v1/catalogs/([^/]*)/categories/([^/]*)/categories"), ::groceriesSubCategories),
        // The menu item screen: stubs/server/MenuItemRoutes.kt
        Route("GET", Regex("/customer-experience/bff/v1/partner/([^/]*)/menu-items/([^/]*)"), ::menuItemSummary),
        Route("POST", Regex("/customer-experience/bff/v1/cartV1/([^/]*)/items"), ::addCartItem),
        Route("PUT", Regex("/customer-experience/bff/v1/cartV1/([^/]*)/items"), ::updateCartItem),
        Route("GET", Regex("/customer-experience/bff/v1/cartV1/([^/]*)/([^/]*)/menuItem"), ::cartItemDetails),
        Route("POST", Regex("/legacy/v3/customers/social-login"), ::socialLogIn),
        // Variable service fee: stubs/server/ServiceFeeRoutes.kt, on the legacy host root
        Route("GET", Regex("/partners/([^/]*)/service-fee-models"), ::serviceFeeModels),
        // Savings pass: stubs/server/SavingsRoutes.kt, on the gateway root
        Route("GET", Regex("/value-programs/customer/v1/rewards/pass"), ::savingsPass),
        // Partner details page: stubs/server/PartnerRoutes.kt
        Route("GET", Regex("/web/partnerships/([^/]*)"), ::partnershipsPage),
        Route("GET", Regex("/customer/v1/offers/restaurant/([^/]*)/mobile"), ::restaurantOffers),
        Route("GET", Regex("/customer-experience/bff/v1/cms/partner-checkout-offers"), ::partnerCheckoutOffers),
        Route("GET", Regex("/customers/profiles/v1/account-links/credit-card-partners/([^/]*)/internal-accounts/([^/]*)/eligible-credit-cards"), ::eligibleCreditCards),
        Route("GET", Regex("/customers/profiles/v1/account-links/credit-card-partners/([^/]*)/bins/([^/]*)/eligibility"), ::binEligibility),
        Route("POST", Regex("/v1/skip-pay/employees/activate"), ::activateSkipPayEmployee),
        Route("PUT", Regex("/legacy/v3/restaurants/([^/]*)/carts/([^/]*)/coupons/([^/]*)"), ::applyVoucher),
        Route("DELETE", Regex("/legacy/v3/restaurants/([^/]*)/carts/([^/]*)/coupons/([^/]*)"), ::deleteVoucher),
        Route("GET", Regex("/v1/skip-pay/employees/([^/]*)/status"), ::skipPayEmployeeStatus),
        Route("GET", Regex("/v1/skip-pay/employees/([^/]*)/allowance"), ::skipPayEmployeeAllowance),
    )

    private object Stopped : Dispatcher() {
        override fun dispatch(request: RecordedRequest): MockResponse = StandInNetwork.dropped()
    }

    private inner class Routes : Dispatcher() {
        override fun dispatch(request: RecordedRequest): MockResponse {
            val path = request.requestUrl?.encodedPath ?: ""
            served += "${request.method} ${request.path}"
            if (StandInNetwork.isDown(this@ApiStandInServer)) return StandInNetwork.dropped()
            val route = routes.firstNotNullOfOrNull { route -> route.path.matchEntire(path)?.takeIf { route.method == request.method }?.let { route to it } }
            val response = route?.let { (route, match) -> route.handler(Call(request, match)) }
                ?: error(404, "NOT_FOUND", "The stand-in serves no ${request.method} $path")
            answered += "${request.method} ${request.path} ${response.status.substringAfter(' ').substringBefore(' ')}"
            return response
        }
    }

    fun json(value: Any?, code: Int = 200): MockResponse = MockResponse()
        .setResponseCode(code)
        .setHeader("Content-Type", "application/json; charset=utf-8")
        .setBody(StandInJson.write(value))

    /** The body that ApiErrorJsonAdapter reads: error, type (an ApiErrorType name), message. */
    fun error(code: Int, error: String, message: String, type: String = "UNKNOWN"): MockResponse =
        json(linkedMapOf("error" to error, "type" to type, "message" to message, "data" to null), code)

    /**
     * The customer a call names: the guest for an empty id; a stored customer only with a token
     * issued for it. Null means the call is unauthorised.
     */
    fun customerFor(call: Call, customerId: String): Map<String, Any?>? = when {
        customerId.isEmpty() -> state.guestCustomer()
        state.customerIdFor(call.token) != customerId -> null
        else -> state.customerJson(customerId)
    }

    fun unauthorized() = error(401, "UNAUTHORIZED", "Unknown customer or token")

    // GET v1/customers/{customerId}/mobile-startup?referralCode= -> StartupInfoJsonAdapter.StartupInfoJson
    private fun startupInfo(call: Call): MockResponse {
        val customerId = call.path(1)
        val customer = customerFor(call, customerId) ?: return unauthorized()
        val referrer = call.query("referralCode")?.let { state.customerByReferralCode(it) }?.takeIf { it["id"] != customerId }
        val orders = state.orders[customerId].orEmpty()
        val last = orders.lastOrNull()
        return json(
            linkedMapOf(
                "customer" to customer,
                // ActiveOrderSummary entries are the orders not yet delivered or cancelled.
                "activeOrders" to orders.filter { it["active"] == true }.map { it["summary"] },
                "lastOrder" to last?.let { linkedMapOf("orderNumber" to it["orderNumber"], "needsReview" to it["needsReview"]) },
                "config" to REFERRAL_TERMS + linkedMapOf(
                    "canRefer" to customerId.isNotEmpty(),
                    "referrerName" to referrer?.get("name"),
                    "sessionTimeout" to null,
                ),
                "availableOffers" to state.data.availableOffers,
            )
        )
    }

    // GET v1/cuisines?latitude=&longitude= -> CuisineAdapter.CuisinesJson
    private fun cuisines(call: Call): MockResponse = json(linkedMapOf("cuisines" to state.data.cuisines))

    // GET customer/v3/top-navigation-carousels -> CategoriesCarouselDtoJson (no carousels in the data)
    private fun categories(call: Call): MockResponse = json(linkedMapOf("carousels" to emptyList<Any>()))

    // GET v1/restaurants/search/mobile?order_type=&lat=&lon=&requested_time= -> RestaurantSummariesJson
    @Suppress("UNCHECKED_CAST")
    private fun restaurants(call: Call): MockResponse {
        val lat = call.query("lat")?.toDoubleOrNull() ?: return error(400, "BAD_REQUEST", "lat is required")
        val lon = call.query("lon")?.toDoubleOrNull() ?: return error(400, "BAD_REQUEST", "lon is required")
        val pickup = call.query("order_type").equals("PICKUP", ignoreCase = true)
        val requestedTime = call.query("requested_time")?.toLongOrNull()
        val favourites = state.customerIdFor(call.token)?.let { state.favourites[it] }.orEmpty()
        val summaries = state.data.restaurants
            .filter { !pickup || it["acceptsPickup"] != false }
            .map { restaurant ->
                val position = (restaurant["location"] as Map<String, Any?>)["position"] as Map<String, Any?>
                val km = distanceKm(lat, lon, (position["latitude"] as Number).toDouble(), (position["longitude"] as Number).toDouble())
                LinkedHashMap(restaurant).apply {
                    remove("menu")
                    put("distance", linkedMapOf("value" to (km * 10).roundToLong() / 10.0, "unit" to "KM"))
                    put("isFavourite", restaurant["id"] in favourites)
                } to km
            }
            .sortedBy { it.second }
            .map { it.first }
        return json(
            linkedMapOf(
                "restaurants" to summaries,
                "timezone" to state.data.timezone,
                "hazardMessage" to null,
                "invalidOrderTime" to (requestedTime != null && requestedTime < System.currentTimeMillis()),
                "topPlacement" to emptyList<Any>(),
                "restaurantOffers" to emptyList<Any>(),
                "carousels" to discoveryCarousels(summaries),
            )
        )
    }

    // POST customers/{customerId}/register-push-token, body PushToken {token, type} -> empty 200.
    // The guest (empty id) registers the device's token under the empty id.
    private fun registerPushToken(call: Call): MockResponse {
        val customerId = call.path(1)
        customerFor(call, customerId) ?: return unauthorized()
        val token = call.body()["token"] as? String ?: return error(400, "BAD_REQUEST", "token is required")
        state.pushTokens[customerId] = token
        return json(emptyMap<String, Any>())
    }

    // POST customers/{customerId}/preferences/notification, body NotificationPreferencesJson -> Customer
    private fun notificationPreferences(call: Call): MockResponse {
        val customerId = call.path(1)
        customerFor(call, customerId) ?: return unauthorized()
        val body = call.body()
        val preferences = linkedMapOf(
            "receivePushMarketing" to (body["receivePushMarketing"] as? Boolean ?: false),
            "receiveOrderUpdates" to (body["receiveOrderUpdates"] as? String ?: "NOT_SPECIFIED"),
        )
        if (customerId.isEmpty()) return json(state.guestCustomer() + ("notificationPreferences" to preferences))
        state.customers[customerId]!!["notificationPreferences"] = preferences
        return json(state.customerJson(customerId))
    }

    // PUT customers/{customerId}/preferences, body: the changed CustomerJson fields -> Customer
    private fun editPreferences(call: Call): MockResponse {
        val customerId = call.path(1)
        val known = customerFor(call, customerId) ?: return unauthorized()
        val changes = call.body().filterKeys { it in EDITABLE }
        if (customerId.isEmpty()) return json(known + changes)
        state.customers[customerId]!!.putAll(changes)
        return json(state.customerJson(customerId))
    }

    internal companion object {
        val EDITABLE = setOf("name", "email", "phoneNumber", "preferredLocale", "agreedToSPrivacyPolicy")
        const val EARTH_RADIUS_KM = 6371.0
        /**
         * One MockWebServer on a loopback port for the process: the app's configuration names that port from its start
         * (apiStandInModule, in place before SkipApplication's initializers run), and whichever server is started serves it.
         */
        private val loopback: MockWebServer by lazy { MockWebServer().apply { dispatcher = Stopped; start(InetAddress.getByName("127.0.0.1"), 0) } }

        fun distanceKm(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
            val dLat = Math.toRadians(lat2 - lat1)
            val dLon = Math.toRadians(lon2 - lon1)
            val a = sin(dLat / 2).pow(2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLon / 2).pow(2)
            return 2 * EARTH_RADIUS_KM * asin(sqrt(a))
        }
    }
}

/** README's server command: serves on a loopback port until stopped, printing each root. */
fun main() {
    val server = ApiStandInServer().start()
    println("API stand-in: gateway ${server.gatewayRoot}, legacy ${server.legacyRoot}, BFF ${server.bffRoot}, " +
        "internal BFF ${server.internalBffRoot}, payments ${server.paymentSecureRoot}")
    Thread.currentThread().join()
}
