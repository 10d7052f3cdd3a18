/*
 * Stand-in for the app's API servers (account and address): the legacy (v3) customer
 * calls of services/network/SkipApi that sign-up, log-in, password reset, the profile and the
 * delivery addresses make. Handlers of ApiStandInServer's routes, working on ApiStandInState:
 * sign-up adds a customer and issues a token, log-in checks the password and issues a token, the
 * calls on a customer answer only to a token issued for it (User-Token header).
 */
package stubs.server

import java.util.UUID
import okhttp3.mockwebserver.MockResponse

// POST customers/create, body AccountInfoJson {name, phoneNumber, email, password, ...} -> CustomerAndTokenJson.
// 400 INVALID_EMAIL / INVALID_PHONE_NUMBER for malformed fields, 409 when the email has an account.
fun ApiStandInServer.signUp(call: ApiStandInServer.Call): MockResponse {
    val body = call.body()
    val email = (body["email"] as? String).orEmpty().trim()
    val phone = (body["phoneNumber"] as? String).orEmpty()
    val password = body["password"] as? String
    val name = (body["name"] as? String).orEmpty()
    if (!EMAIL.matches(email)) return error(400, "BAD_REQUEST", "Invalid email", type = "INVALID_EMAIL")
    if (phone.count { it.isDigit() } < 10) return error(400, "BAD_REQUEST", "Invalid phone number", type = "INVALID_PHONE_NUMBER")
    if (name.isBlank() || password.isNullOrEmpty()) return error(400, "BAD_REQUEST", "Missing data")
    if (state.customerIdByEmail(email) != null) return error(409, "CONFLICT", "An account exists for $email")
    val (customer, token) = state.signUp(name, email, phone, password)
    return json(linkedMapOf("customer" to customer, "token" to token))
}

// POST customers/login, body CredentialsJson {email, password, ...} -> CustomerAndTokenJson; 401 on a wrong email or password;
// 428 (PhoneVerificationRoutes) for a customer whose log-in waits for a phone number check.
fun ApiStandInServer.logIn(call: ApiStandInServer.Call): MockResponse {
    val body = call.body()
    val id = state.customerIdByEmail((body["email"] as? String).orEmpty().trim())
    if (id == null || state.passwords[id] != body["password"]) return error(401, "UNAUTHORIZED", "Invalid email or password")
    if (id in state.phoneCheckOnLogIn) return phoneCheckRequired(id)
    return json(linkedMapOf("customer" to state.customerJson(id), "token" to state.issueToken(id)))
}

// POST customers/reset-password, body {email} -> empty 200 (the server does not say whether the email is known).
fun ApiStandInServer.resetPassword(call: ApiStandInServer.Call): MockResponse {
    val email = (call.body()["email"] as? String).orEmpty().trim()
    if (email.isEmpty()) return error(400, "BAD_REQUEST", "email is required")
    state.customerIdByEmail(email)?.let { state.passwordResets += email }
    return MockResponse().setResponseCode(200)
}

// GET customers/{customerId}/user-profile -> Customer
fun ApiStandInServer.userProfile(call: ApiStandInServer.Call): MockResponse {
    val customerId = call.path(1)
    if (customerId.isEmpty()) return unauthorized()
    return json(customerFor(call, customerId) ?: return unauthorized())
}

// POST customers/{customerId}/preferences/addresses, body AddressJson -> CustomerAndAddressJson.
// An address with an id the customer holds is replaced, one without is added; either becomes the default.
fun ApiStandInServer.saveAddress(call: ApiStandInServer.Call): MockResponse {
    val customerId = call.path(1)
    if (customerId.isEmpty()) return unauthorized()
    customerFor(call, customerId) ?: return unauthorized()
    val body = call.body()
    if ((body["address1"] as? String).isNullOrBlank() && (body["address"] as? String).isNullOrBlank())
        return error(400, "BAD_REQUEST", "address is required")
    val list = state.addresses.getOrPut(customerId) { mutableListOf() }
    val id = (body["id"] as? String)?.takeIf { known -> list.any { it["id"] == known } } ?: UUID.randomUUID().toString()
    val address = LinkedHashMap(body).apply { put("id", id) }
    val index = list.indexOfFirst { it["id"] == id }
    if (index >= 0) list[index] = address else list += address
    state.customers[customerId]!!["defaultAddressId"] = id
    return json(linkedMapOf("customer" to state.customerJson(customerId), "address" to address))
}

// DELETE customers/{customerId}/preferences/addresses/{addressId} -> Customer; 404 for an address the customer lacks.
fun ApiStandInServer.deleteAddress(call: ApiStandInServer.Call): MockResponse {
    val customerId = call.path(1)
    customerFor(call, customerId)?.takeIf { customerId.isNotEmpty() } ?: return unauthorized()
    val addressId = call.path(2)
    if (state.addresses[customerId]?.removeIf { it["id"] == addressId } != true) return error(404, "NOT_FOUND", "No address $addressId")
    val customer = state.customers[customerId]!!
    if (customer["defaultAddressId"] == addressId) customer["defaultAddressId"] = state.addresses[customerId]?.firstOrNull()?.get("id")
    return json(state.customerJson(customerId))
}

// GET customers/autocomplete?address=&latLong=&countryFilter= -> AddressesJson {addresses: ["street, city, province, country"]}
// (AddressEntryJsonAdapter) from the known addresses
fun ApiStandInServer.autocomplete(call: ApiStandInServer.Call): MockResponse {
    val text = call.query("address").orEmpty().trim()
    return json(linkedMapOf("addresses" to state.places.filter { text.isNotEmpty() && it.entry.contains(text, ignoreCase = true) }.map { "${it.entry}, Canada" }))
}

// GET customers/geocode?address= -> GeocodeJson for a known address ("street, city, province[, country]" or "lat,lon")
fun ApiStandInServer.geocode(call: ApiStandInServer.Call): MockResponse {
    val text = call.query("address").orEmpty().trim()
    val coordinates = text.split(",").mapNotNull { it.trim().toDoubleOrNull() }.takeIf { it.size == 2 }
    val place = if (coordinates != null) state.places.minByOrNull { (it.latitude - coordinates[0]).let { d -> d * d } + (it.longitude - coordinates[1]).let { d -> d * d } }
    else state.places.firstOrNull { text.startsWith("${it.streetNumber} ${it.street}", ignoreCase = true) }
    place ?: return error(404, "NOT_FOUND", "No address matches $text")
    return json(place.toGeocode())
}

/** A street address the geocoder knows (the stand-in's city). */
class StandInPlace(
    val streetNumber: String, val street: String, val city: String, val province: String,
    val postalCode: String, val latitude: Double, val longitude: Double,
) {
    val entry: String get() = "$streetNumber $street, $city, $province"
    /** GeocodeJsonAdapter.GeocodeJson: "NONE" for no warning and no edit radius. */
    fun toGeocode() = linkedMapOf(
        "streetNumber" to streetNumber, "street" to street, "city" to city, "province" to province, "postalCode" to postalCode,
        "country" to "Canada", "latlng" to linkedMapOf("lat" to latitude, "lng" to longitude), "addressWarning" to "NONE", "addressEditRadius" to "NONE",
    )
}

private val EMAIL = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")

// PUT customer/v2/self/favourite-restaurants/{restaurantId} -> empty 204; the customer is the token's ("self").
fun ApiStandInServer.addFavourite(call: ApiStandInServer.Call): MockResponse {
    val customerId = state.customerIdFor(call.token) ?: return unauthorized()
    val restaurantId = call.path(1)
    state.data.restaurant(restaurantId) ?: return error(404, "NOT_FOUND", "No restaurant $restaurantId")
    state.favourites.getOrPut(customerId) { java.util.concurrent.ConcurrentHashMap.newKeySet() } += restaurantId
    return MockResponse().setResponseCode(204)
}

// DELETE customer/v2/self/favourite-restaurants/{restaurantId} -> empty 204; 404 when it is not a favourite.
fun ApiStandInServer.removeFavourite(call: ApiStandInServer.Call): MockResponse {
    val customerId = state.customerIdFor(call.token) ?: return unauthorized()
    if (state.favourites[customerId]?.remove(call.path(1)) != true) return error(404, "NOT_FOUND", "Not a favourite")
    return MockResponse().setResponseCode(204)
}

/** The referral programme's terms (cents): the customer config's, and the referee's voucher on a cart (VoucherRoutes.kt). */
internal val REFERRAL_TERMS = linkedMapOf("referrerBonus" to 500, "refereeBonus" to 500, "advertMinimum" to 1500, "orderMinimum" to 1000)

// GET customers/config?customerId=&referralCode= -> CustomerConfigJson (the referral programme's terms); a known
// customer may refer friends, a guest may not.
fun ApiStandInServer.customerConfig(call: ApiStandInServer.Call): MockResponse {
    val customerId = call.query("customerId").orEmpty()
    if (customerId.isNotEmpty()) customerFor(call, customerId) ?: return unauthorized()
    val referrer = call.query("referralCode")?.let { state.customerByReferralCode(it) }
    return json(REFERRAL_TERMS + linkedMapOf(
        "canRefer" to customerId.isNotEmpty(), "referrerName" to referrer?.get("name"), "sessionTimeout" to null,
    ))
}

// POST customers/social-login, body SocialAccountJson {provider, idToken, code, email, name, ...} -> CustomerAndTokenJson.
// The provider's account id: Google's is the id token's "sub" claim (its payload read, as the server reads it after
// Google's check), Facebook's and Apple's come as code. A customer linked to that id is signed in; 404
// SOCIAL_CUSTOMER_EXISTS_NO_SOCIAL_ID where the email has an unlinked account, SOCIAL_CUSTOMER_NOT_FOUND otherwise.
fun ApiStandInServer.socialLogIn(call: ApiStandInServer.Call): MockResponse {
    val body = call.body()
    val provider = body["provider"] as? String
    val field = mapOf("googleplus" to "googleplusId", "facebook" to "facebookId", "apple" to "appleId")[provider]
        ?: return error(400, "BAD_REQUEST", "Unknown provider $provider")
    val claims = (body["idToken"] as? String)?.split(".")?.getOrNull(1)
        ?.let { runCatching { StandInJson.read(String(java.util.Base64.getUrlDecoder().decode(it))) as? Map<*, *> }.getOrNull() }
    val socialId = (if (provider == "googleplus") claims?.get("sub") else body["code"]) as? String
    if (socialId.isNullOrEmpty()) return error(401, "UNAUTHORIZED", "The provider's token names no account")
    val email = (body["email"] as? String ?: claims?.get("email") as? String).orEmpty().trim()
    val id = state.customers.entries.firstOrNull { it.value[field] == socialId }?.key
        ?: return if (state.customerIdByEmail(email) != null) error(404, "NOT_FOUND", email, type = "SOCIAL_CUSTOMER_EXISTS_NO_SOCIAL_ID")
        else error(404, "NOT_FOUND", email, type = "SOCIAL_CUSTOMER_NOT_FOUND")
    return json(linkedMapOf("customer" to state.customerJson(id), "token" to state.issueToken(id)))
}
