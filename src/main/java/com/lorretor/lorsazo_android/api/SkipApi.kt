/*
 * Wraps the app's v3 REST endpoints for customers, carts, restaurants, order tracking and phone
 * verification, and keeps login, address and customer-config state in the default shared
 * preferences. The constructor is private: initialize(context) creates the one instance held in
 * API, and GsonRequest.getHeaders and removeLoginCredentials read it back through API!!, so
 * initialize must run before any request is sent. Each endpoint fills placeholders such as
 * {customerId} in a path template, appends it to SKIP_BASE_V3_URL, may add a query string, and
 * hands the request to GsonRxHandler. A SparseArray passed with the request maps HTTP status codes
 * to SkipApiErrorReason values. Profiles flow into userProfileBehaviorSubject, whose distinct
 * present values update Crashlytics and Authentication.
 */
package com.lorretor.lorsazo_android.api

import android.app.NotificationManager
import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.os.Build
import android.util.SparseArray

import androidx.core.app.NotificationManagerCompat

import ca.lorsazo.customer.application.SkipApplication
import ca.lorsazo.customer.features.address.model.UserAddress
import ca.lorsazo.customer.features.authentication.data.Authentication
import ca.lorsazo.customer.features.cart.data.CartCreateParams
import ca.lorsazo.customer.features.cart.data.CartUpdateParams
import ca.lorsazo.customer.features.cart.data.ValidateCartParams
import ca.lorsazo.customer.features.order.data.OrderManager
import ca.lorsazo.customer.features.order.data.TimeParameters
import ca.lorsazo.customer.features.permissions.notifications.model.NotificationPreferences
import ca.lorsazo.customer.features.pnv.model.AttemptedPhoneNumberVerification
import ca.lorsazo.customer.features.profile.model.UserProfile
import ca.lorsazo.customer.features.search.model.RestaurantSearchParameters
import ca.lorsazo.customer.logging.Timber
import ca.lorsazo.customer.services.analytics.braze.IBrazeManager
import ca.lorsazo.customer.services.environment.Flavor
import ca.lorsazo.customer.services.environment.FlavorResource
import ca.lorsazo.customer.shim.CustomerConfigJava

import com.android.volley.NetworkResponse
import com.android.volley.ParseError
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.BasicNetwork
import com.android.volley.toolbox.HttpHeaderParser
import com.android.volley.toolbox.HurlStack
import com.android.volley.toolbox.JsonRequest
import com.android.volley.toolbox.NoCache
import com.annimon.stream.Optional
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.lorretor.lorsazo_android.BuildConfig
import com.lorretor.lorsazo_android.api.VolleySkipError.SkipApiErrorReason
import com.lorretor.lorsazo_android.api.response.OptionTypeAdapter
import com.lorretor.lorsazo_android.api.response.RestaurantAndCart
import com.lorretor.lorsazo_android.model.Cart
import com.lorretor.lorsazo_android.model.JRestaurantWithMenu
import com.lorretor.lorsazo_android.model.Times
import com.lorretor.lorsazo_android.utilities.OrderTrackerProgressUtils
import com.lorretor.lorsazo_android.utilities.Tls12SocketFactory
import com.lorsazo.android.utilities.helpers.LocaleUtilities

import java.io.StringReader
import java.io.UnsupportedEncodingException
import java.lang.reflect.Type
import java.net.CookieHandler
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.ExecutionException

import kotlin.Lazy

import org.koin.java.KoinJavaComponent
import org.koin.java.KoinJavaComponent.inject

import rx.Observable
import rx.schedulers.Schedulers
import rx.subjects.BehaviorSubject

/**
 * Open and replaceable through the second initialize overload, so a subclass instance can become
 * the one that getAPI returns and that GsonRequest uses for its headers.
 */
open class SkipApi private constructor(context: Context) {

    private val context: Context = context
    /**
     * Built in init with NoCache over a HurlStack using Tls12SocketFactory, then started; every
     * GsonRxHandler created in this class shares this one queue.
     */
    private val requestQueue: RequestQueue
    private val connectivityManager: ConnectivityManager

    /**
     * Koin lazies resolve only on first .value, so these two are looked up when a profile is
     * emitted or the user logs out, not at construction.
     */
    private var newAuth : Lazy<Authentication> = inject(Authentication::class.java)
    private var orderManager : Lazy<OrderManager> = inject(OrderManager::class.java)

    /**
     * Holds the last known profile. Optional.empty means it is not loaded or the user logged out.
     * getUserProfile reads it as a cache, fetchUserProfile and applyProfileAfterDelete push new
     * values, and removeLoginCredentials resets it.
     */
    private val userProfileBehaviorSubject: BehaviorSubject<Optional<UserProfile>>

    @Deprecated("")
    fun getContext(): Context {
        return this.context
    }

    /**
     * Created with no value, so getConfig falls back to preferences until setConfig has been
     * called at least once.
     */
    private var customerConfig: BehaviorSubject<CustomerConfigJava> =
        BehaviorSubject.create()
    private var cookieHandlerLazy: Lazy<CookieHandler> = inject(CookieHandler::class.java)

    /**
     * The cookie handler is installed as the JVM default first, so the HttpURLConnections that
     * HurlStack opens afterwards use it. The base URL is set before any endpoint can build a path
     * from it.
     */
    init {
        CookieHandler.setDefault(cookieHandlerLazy.value)
        setUpUrls(this.context)
        connectivityManager =
            this.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        requestQueue = RequestQueue(NoCache(), BasicNetwork(HurlStack(null, Tls12SocketFactory())))
        requestQueue.start()
        userProfileBehaviorSubject =
            BehaviorSubject.create(Optional.empty<UserProfile>())
        // distinctUntilChanged compares values with equals, so pushing an equal Optional twice in
        // a row runs onProfileOptional only once. The subscription is kept for the life of the
        // instance.
        userProfileBehaviorSubject.distinctUntilChanged()
            .subscribe({ onProfileOptional(it) })
    }

    /**
     * Writes the companion-level SKIP_BASE_V3_URL, shared by all instances. It becomes the flavor
     * resource followed by "v3/", and every endpoint path is appended to it.
     */
    private fun setUpUrls(context: Context) {
        SKIP_BASE_V3_URL = getCorrectUrl(FlavorResource.Legacy, context) + SERVICE_API_V3_VERSION
    }

    // The stored environment is read, but the production resource is always used.
    private fun getCorrectUrl(flavorResource: FlavorResource, context: Context): String {
        val storedEnvSlug = context.getSharedPreferences(null as String?, MODE_PRIVATE)
            .getString("selectedEnv", null)
        return flavorResource.getResource(Flavor.PROD)
    }

    /**
     * Both the "id" and "token" keys must exist. Any stored string counts, and only a missing key
     * (null from getString) counts as logged out.
     */
    fun isUserLoggedIn(): Boolean {
        val sharedPreferences = context.getSharedPreferences(null as String?, MODE_PRIVATE)
        val id = sharedPreferences.getString(SHARED_PREFERENCES_KEY_USER_LOGIN_ID, null)
        val token = sharedPreferences.getString(SHARED_PREFERENCES_KEY_USER_LOGIN_TOKEN, null)
        return !(id == null || token == null)
    }

    /**
     * Falls back to EMPTY_USER_LOGIN_TOKEN when the key is missing. getAuthenticationHeaders only
     * calls it after isUserLoggedIn has returned true.
     */
    private fun getSavedUserToken(): String? {
        return context.getSharedPreferences(null as String?, MODE_PRIVATE).getString("token", EMPTY_USER_LOGIN_TOKEN)
    }
    /**
     * Unlike getSavedUserLoginId, this yields null rather than a default when no id is stored.
     * fetchCustomerConfig reads it only after isUserLoggedIn.
     */
    private fun getLoginId(): String? {
        return context.getSharedPreferences(null as String?, MODE_PRIVATE).getString(SHARED_PREFERENCES_KEY_USER_LOGIN_ID, null)
    }
    /**
     * The EMPTY_USER_LOGIN_ID default keeps the !! from throwing when the key is missing. The
     * result fills {customerId} in customer paths.
     */
    fun getSavedUserLoginId(): String {
        return context.getSharedPreferences(null as String?, MODE_PRIVATE).getString("id", EMPTY_USER_LOGIN_ID)!!
    }

    /**
     * Logout sequence. It clears the cart and the current address, then removes the login,
     * address, referral and referrer keys in one editor. It then empties the profile subject,
     * refetches the customer config, resets order-tracker progress and deletes the messaging token
     * in the background.
     */
    fun removeLoginCredentials() {
        if (context != null) {
            orderManager.value.clearCart()
            com.lorretor.lorsazo_android.managers.OrderManager.getSharedManager()
                .clearCurrentUserAddressOnLogout()
            val editor =
                context.getSharedPreferences(null as String?, MODE_PRIVATE).edit().remove(SHARED_PREFERENCES_KEY_USER_LOGIN_ID).remove(
                    SHARED_PREFERENCES_KEY_USER_LOGIN_TOKEN
                ).remove(SHARED_PREFERENCES_KEY_BASIC_ADDRESS).remove(
                    SHARED_PREFERENCES_KEY_PREVIOUS_BASIC_ADDRESS).remove(
                        SHARED_PREFERENCES_REFERRAL_CODE).remove(
                            SHARED_PREFERENCES_KEY_CUSTOMER_CONFIG_REFERRER_NAME).remove(
                                SHARED_PREFERENCES_KEY_CUSTOMER_CONFIG_REFERRER_BONUS).remove(
                                    "lastTrackCustomerUpdate")
            // apply updates the in-memory preferences at once and writes to disk later. So the
            // fetchCustomerConfig call below already sees the user as logged out and sends no
            // customerId.
            editor.apply()
            // An empty value passes distinctUntilChanged, but onProfileOptional does nothing for
            // it, so Crashlytics and Authentication are not updated here.
            userProfileBehaviorSubject.onNext(Optional.empty())
            // Goes through the API singleton rather than this instance. The fetch runs on the io
            // scheduler, and a failure is only logged, leaving the previous config in the subject.
            API!!.fetchCustomerConfig().subscribeOn(Schedulers.io()).subscribe(
                { customerConfig -> API!!.setConfig(customerConfig) },
                { throwable -> Timber.e(throwable, "Failed to fetch customer config") })
            // The subscription is added to the application-wide SkipApplication.subscription
            // rather than to anything owned by this class.
            SkipApplication.subscription.add(
                OrderTrackerProgressUtils.cleanProgressPosition(context, true).subscribe()
            )
            // publish().connect() starts the callable on the io scheduler without any subscriber.
            // onErrorResumeNext logs a failure and emits false, so the error does not propagate.
            Observable.fromCallable { deleteFirebaseToken() }
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext { throwable -> logDeleteTokenError(throwable) }
                .publish()
                .connect()
        }
    }

    /**
     * DELETE customers/{customerId}/preferences/addresses/{addressId} with no error mapping. The
     * profile the server returns replaces the cached one through applyProfileAfterDelete.
     */
    fun deleteAddress(addressId: String): Observable<UserProfile> {
        val resourceUrl = (SKIP_BASE_V3_URL + SKIP_RESOURCE_ADDRESSES_DELETE)
            .replace(KEY_URL_PARAM_CUSTOMER_ID, getSavedUserLoginId())
            .replace(KEY_URL_PARAM_ADDRESS_ID, addressId)
        return GsonRxHandler<UserProfile>(connectivityManager, requestQueue).buildObserver(
            Request.Method.DELETE,
            resourceUrl,
            null,
            UserProfile::class.java,
            null,
        ).map { applyProfileAfterDelete(it) }
    }

    /**
     * GET customers/<login id>/user-profile. A 401 response maps to AuthorizationRequired and a
     * 404 to UserNotFound.
     */
    fun fetchUserProfile(): Observable<UserProfile> {
        val resourceUrl = SKIP_BASE_V3_URL + SKIP_CUSTOMERS + getLoginId() + '/' + SKIP_VALIDATE_TOKEN
        val errorSparseArray = SparseArray<SkipApiErrorReason>()
        errorSparseArray.put(401, SkipApiErrorReason.AuthorizationRequired)
        errorSparseArray.put(404, SkipApiErrorReason.UserNotFound)
        return GsonRxHandler<UserProfile>(connectivityManager, requestQueue).buildObserver(
            Request.Method.GET,
            resourceUrl,
            null,
            UserProfile::class.java,
            errorSparseArray,
        ).flatMap {
            // The subject receives the profile as parsed. syncNotifications then runs on that same
            // object in the following map.
            getUserProfileBehaviorSubject().onNext(Optional.of(it))
            Observable.just(it)
        }.map {
            syncNotifications(it)
        }.doOnError {
            // Only AuthorizationRequired clears the credentials. Any other error, UserNotFound
            // included, reaches the subscriber without logging out.
            if (SkipApiErrorReason.getReason(it) == SkipApiErrorReason.AuthorizationRequired) {
                removeLoginCredentials()
            }
        }
    }

    /**
     * Returns the cached profile when the subject holds one, and otherwise fetches it. When not
     * logged in, it fails with UserNotLoggedIn and sends no request.
     */
    fun getUserProfile(): Observable<UserProfile> {
        if (isUserLoggedIn()) {
            if (!getUserProfileBehaviorSubject().value.isPresent) {
                return fetchUserProfile()
            }
            val profile = getUserProfileBehaviorSubject().value.get()
            return Observable.just(profile)
        }
        return Observable.error(VolleySkipError(SkipApiErrorReason.UserNotLoggedIn))
    }

    fun getUserProfileBehaviorSubject(): BehaviorSubject<Optional<UserProfile>> {
        return userProfileBehaviorSubject
    }

    private fun applyProfileAfterDelete(profile: UserProfile): UserProfile {
        // ofNullable turns a null parse result into an empty Optional instead of throwing.
        getUserProfileBehaviorSubject().onNext(Optional.ofNullable(profile))
        return profile
    }

    /**
     * Each flag is true only if app notifications are enabled overall and the named channel is not
     * blocked. For example, notifications on with the delivery channel at IMPORTANCE_NONE gives
     * (true, false).
     */
    private fun syncNotifications(profile: UserProfile): UserProfile {
        val areNotificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
        return profile.setUpSyncState(
            areNotificationsEnabled && isChannelEnabled("marketing_notification_channel_staging"),
            areNotificationsEnabled && isChannelEnabled("delivery_notification_channel_staging"),
        )
    }

    private fun isChannelEnabled(channelId: String): Boolean {
        // Before Android O there are no notification channels, so every channel counts as enabled
        // there.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O ||
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .getNotificationChannel(channelId).importance != NotificationManager.IMPORTANCE_NONE
    }

    /**
     * Prefers the value last passed to setConfig. Without one, it builds a fresh config from
     * preferences on every call.
     */
    fun getConfig(): CustomerConfigJava {
        return customerConfig.value ?: readConfigFromPrefs()
    }

    /**
     * The value is emitted before it is persisted, so getConfig returns it at once. Each field is
     * stored under the key that readConfigFromPrefs reads back.
     */
    fun setConfig(config: CustomerConfigJava) {
        customerConfig.onNext(config)
        val editor = context.getSharedPreferences(null as String?, MODE_PRIVATE).edit()
            .putInt(SHARED_PREFERENCES_KEY_CUSTOMER_CONFIG_REFERRER_BONUS, config.referrerBonus)
            .putInt(SHARED_PREFERENCES_KEY_CUSTOMER_CONFIG_REFEREE_BONUS, config.refereeBonus)
            .putInt(SHARED_PREFERENCES_KEY_CUSTOMER_CONFIG_ORDER_MINIMUM, config.orderMinimum)
            .putString(SHARED_PREFERENCES_KEY_CUSTOMER_CONFIG_REFERRER_NAME, config.referrerName)
        val canRefer = config.canRefer
        // A null canRefer is stored as false.
        editor.putBoolean(SHARED_PREFERENCES_KEY_CUSTOMER_CONFIG_CAN_REFER, canRefer ?: false)
            .putInt(SHARED_PREFERENCES_KEY_CUSTOMER_CONFIG_ADVERT_MINIMUM, config.advertMinimum)
            .apply()
    }

    /**
     * GET customers/config with a 404 mapped to NotFound. For example, logged-in id 42 with stored
     * referral code AB gives customers/config?customerId=42&referralCode=AB, with the keys in
     * HashMap iteration order. Logged out without a code, the bare path is sent.
     */
    private fun fetchCustomerConfig(): Observable<CustomerConfigJava> {
        val resourceUrl =
            SKIP_BASE_V3_URL + SKIP_RESOURCE_CUSTOMER_CONFIG
        val errorSparseArray = SparseArray<SkipApiErrorReason>()
        errorSparseArray.put(404, SkipApiErrorReason.NotFound)
        val params: MutableMap<String, Any?> = HashMap()
        if (isUserLoggedIn()) {
            params["customerId"] = getLoginId()
        }
        getReferralCode().ifPresent { referralCode -> putReferralCode(referralCode, params) }
        return GsonRxHandler<CustomerConfigJava>(connectivityManager, requestQueue).buildObserver(
            Request.Method.GET,
            formattedUrlString(resourceUrl, params),
            null,
            CustomerConfigJava::class.java,
            errorSparseArray,
        )
    }

    /**
     * Only a non-temporary address is copied to the previous-address key. The caller applies the
     * editor.
     */
    private fun saveAddressIfPermanent(editor: SharedPreferences.Editor, address: UserAddress) {
        if (!address.isTemporaryAddress) {
            editor.putString(SHARED_PREFERENCES_KEY_PREVIOUS_BASIC_ADDRESS,
                GSON.toJson(address))
        }
    }

    fun getPreviousAddress(): Optional<UserAddress> {
        return fetchAddress(SHARED_PREFERENCES_KEY_PREVIOUS_BASIC_ADDRESS)
    }

    /**
     * Reads the JSON stored under the given key. A missing key gives an empty Optional, and
     * malformed JSON makes Gson throw from parseAddress.
     */
    private fun fetchAddress(
        consts: String,
    ): Optional<UserAddress> {
        val sharedPreferences = context.getSharedPreferences(null as String?, MODE_PRIVATE)
        val basicAddress = sharedPreferences.getString(consts, null)
        return Optional.ofNullable<String>(basicAddress).map { parseAddress(it) }
    }

    fun loadAddress(): Optional<UserAddress> {
        return fetchAddress(SHARED_PREFERENCES_KEY_BASIC_ADDRESS)
    }

    private fun parseAddress(basicAddress: String): UserAddress {
        return GSON.fromJson(basicAddress, UserAddress::class.java)
    }

    /**
     * When the new address is temporary, the stored address, if it is permanent, is first copied
     * to the previous-address key so getPreviousAddress can restore it. Both writes go out in the
     * single apply below, and userAddress must not be null.
     */
    open fun saveUserAddress(userAddress: UserAddress?) {
        val context = context ?: return
        val sharedPreferences = context.getSharedPreferences(null as String?, MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        if (userAddress!!.isTemporaryAddress) {
            loadAddress().ifPresent { address -> saveAddressIfPermanent(editor, address) }
        }
        editor.putString(SHARED_PREFERENCES_KEY_BASIC_ADDRESS, GSON.toJson(userAddress)).apply()
    }

    /**
     * Defaults apply when nothing was stored: 0 for the bonuses and order minimum, a null name,
     * false for canRefer, and DEF_ADVERT_MINIMUM_VALUE for advertMinimum.
     */
    private fun readConfigFromPrefs(): CustomerConfigJava {
        val customerConfig = CustomerConfigJava()
        val sharedPreferences = context.getSharedPreferences(null as String?, MODE_PRIVATE)
        customerConfig.referrerBonus = sharedPreferences.getInt(SHARED_PREFERENCES_KEY_CUSTOMER_CONFIG_REFERRER_BONUS, 0)
        customerConfig.refereeBonus = sharedPreferences.getInt(SHARED_PREFERENCES_KEY_CUSTOMER_CONFIG_REFEREE_BONUS, 0)
        customerConfig.orderMinimum = sharedPreferences.getInt(SHARED_PREFERENCES_KEY_CUSTOMER_CONFIG_ORDER_MINIMUM, 0)
        customerConfig.referrerName = sharedPreferences.getString(SHARED_PREFERENCES_KEY_CUSTOMER_CONFIG_REFERRER_NAME, null)
        customerConfig.canRefer = sharedPreferences.getBoolean(SHARED_PREFERENCES_KEY_CUSTOMER_CONFIG_CAN_REFER, false)
        customerConfig.advertMinimum = sharedPreferences.getInt(SHARED_PREFERENCES_KEY_CUSTOMER_CONFIG_ADVERT_MINIMUM,
            DEF_ADVERT_MINIMUM_VALUE
        )
        return customerConfig
    }

    fun getReferralCode(): Optional<String> {
        val sharedPreferences = context.getSharedPreferences(null as String?, MODE_PRIVATE)
        val referralCode = sharedPreferences.getString(SHARED_PREFERENCES_REFERRAL_CODE, null)
        return Optional.ofNullable<String>(referralCode)
    }

    /**
     * Unlike the Observable endpoints, this returns its result directly from getData and declares
     * InterruptedException and ExecutionException. It POSTs channelName, socketId and
     * BuildConfig.ORDER_TRACKER_VERSION to
     * customers/{customerId}/order-tracker/{orderNumber}/auth, and no status codes are mapped.
     */
    @Throws(InterruptedException::class, ExecutionException::class, VolleyError::class)
    fun authorizerPusher(orderId: Long, channelName: String?, socketId: String?): String {
        val resourceUrl = (SKIP_BASE_V3_URL + SKIP_RESOURCE_ORDER_TRACKER_AUTH)
            .replace(KEY_URL_PARAM_CUSTOMER_ID, getSavedUserLoginId())
            .replace(KEY_URL_PARAM_ORDER_NUMBER, orderId.toString())

        val params: MutableMap<String?, Any?> = HashMap()
        params["channelName"] = channelName
        params["socketId"] = socketId
        params["version"] = BuildConfig.ORDER_TRACKER_VERSION
        return GsonRxHandler<String>(connectivityManager, requestQueue).getData(
            Request.Method.POST,
            resourceUrl,
            params,
            String::class.java,
            SparseArray(),
        ) as String
    }

    /**
     * The query string comes from TimeParameters.parameterMap through formattedUrlString, and no
     * status codes are mapped.
     */
    fun getAdvancedTimesByLatLong(timeParameters: TimeParameters): Observable<Times> {
        val resourceUrl = SKIP_BASE_V3_URL + SKIP_RESOURCE_SFP_TIME_LATLONG
        return GsonRxHandler<Times>(connectivityManager, requestQueue).buildObserver(
            Request.Method.GET,
            formattedUrlString(resourceUrl, timeParameters.parameterMap),
            null,
            Times::class.java,
            null,
        )
    }

    /**
     * Same as getAdvancedTimesByLatLong but scoped to restaurants/{restaurantId}/times.
     */
    fun getAdvancedTimesByRestaurant(
        restaurantId: String,
        timeParameters: TimeParameters,
    ): Observable<Times> {
        val resourceUrl = (SKIP_BASE_V3_URL + SKIP_RESOURCE_SFP_TIME_RESTAURANT)
            .replace(KEY_URL_PARAM_RESTAURANT_ID, restaurantId)
        return GsonRxHandler<Times>(connectivityManager, requestQueue).buildObserver(
            Request.Method.GET,
            formattedUrlString(resourceUrl, timeParameters.parameterMap),
            null,
            Times::class.java,
            null,
        )
    }

    /**
     * POST restaurants/{restaurantId}/carts/create with the parameters as body. A 400 response
     * maps to PaymentFailed.
     */
    fun createCart(createParams: CartCreateParams): Observable<Cart> {
        val resourceUrl = (SKIP_BASE_V3_URL + SKIP_RESOURCE_RESTAURANT_CREATE_CART)
            .replace(KEY_URL_PARAM_RESTAURANT_ID, createParams.restaurantId)
        val errorSparseArray = SparseArray<SkipApiErrorReason>()
        errorSparseArray.put(400, SkipApiErrorReason.PaymentFailed)
        return GsonRxHandler<Cart>(connectivityManager, requestQueue).buildObserver(
            Request.Method.POST,
            resourceUrl,
            createParams.getParameters(),
            Cart::class.java,
            errorSparseArray,
        )
    }

    /**
     * Both ids are required, and a null fails at !! before any request. This reads with GET the
     * same path that updateCart writes with PUT.
     */
    fun getCart(restaurantId: String?, cartId: String?): Observable<Cart> {
        val resourceUrl = (SKIP_BASE_V3_URL + SKIP_RESOURCE_RESTAURANT_UPDATE_CART)
            .replace(KEY_URL_PARAM_RESTAURANT_ID, restaurantId!!)
            .replace(KEY_URL_PARAM_CART_ID, cartId!!)

        val errorSparseArray = SparseArray<SkipApiErrorReason>()
        errorSparseArray.put(400, SkipApiErrorReason.PaymentFailed)

        return GsonRxHandler<Cart>(connectivityManager, requestQueue).buildObserver(
            Request.Method.GET,
            resourceUrl,
            null as Any?,
            Cart::class.java,
            errorSparseArray,
        )
    }

    /**
     * Same request as the id overload, with both ids taken from updateParams.
     */
    fun getCart(updateParams: CartUpdateParams): Observable<Cart> {
        val resourceUrl = (SKIP_BASE_V3_URL + SKIP_RESOURCE_RESTAURANT_UPDATE_CART)
            .replace(KEY_URL_PARAM_RESTAURANT_ID, updateParams.restaurantId)
            .replace(KEY_URL_PARAM_CART_ID, updateParams.cartId)

        val errorSparseArray = SparseArray<SkipApiErrorReason>()
        errorSparseArray.put(400, SkipApiErrorReason.PaymentFailed)

        return GsonRxHandler<Cart>(connectivityManager, requestQueue).buildObserver(
            Request.Method.GET,
            resourceUrl,
            null as Any?,
            Cart::class.java,
            errorSparseArray,
        )
    }

    fun fetchRestaurant(
        restaurantId: String,
        searchParameters: RestaurantSearchParameters,
    ): Observable<JRestaurantWithMenu> {
        // Fails at once, without a request, when the search parameters carry no location.
        if (!searchParameters.location.isPresent) {
            return Observable.error(IllegalStateException("No address for customer"))
        }
        val resourceUrl =
            (SKIP_BASE_V3_URL + SKIP_RESOURCE_RESTAURANTS_DETAILS).replace(KEY_URL_PARAM_RESTAURANT_ID,
                restaurantId)
        val errorSparseArray = SparseArray<SkipApiErrorReason>()
        errorSparseArray.put(404, SkipApiErrorReason.NotFound)
        return GsonRxHandler<JRestaurantWithMenu>(connectivityManager, requestQueue).buildObserver(
            Request.Method.GET,
            formattedUrlString(resourceUrl, searchParameters.parameters),
            null,
            JRestaurantWithMenu::class.java,
            errorSparseArray,
        )
    }

    /**
     * PUT on the cart path with the update parameters as body. A 400 response maps to
     * PaymentFailed.
     */
    fun updateCart(updateParams: CartUpdateParams): Observable<Cart> {
        val resourceUrl = (SKIP_BASE_V3_URL + SKIP_RESOURCE_RESTAURANT_UPDATE_CART)
            .replace(KEY_URL_PARAM_RESTAURANT_ID, updateParams.restaurantId)
            .replace(KEY_URL_PARAM_CART_ID, updateParams.cartId)
        val errorSparseArray = SparseArray<SkipApiErrorReason>()
        errorSparseArray.put(400, SkipApiErrorReason.PaymentFailed)

        return GsonRxHandler<Cart>(connectivityManager,
            requestQueue).buildObserver(Request.Method.PUT, resourceUrl, updateParams.getParameters(), Cart::class.java, errorSparseArray)
    }

    fun validateCart(validateCartParams: ValidateCartParams): Observable<RestaurantAndCart> {
        // Missing latitude or longitude fails at once with a bare Throwable. Past this check,
        // restaurantId and cartId must be non-null.
        if (validateCartParams.latitude == null || validateCartParams.longitude == null) {
            return Observable.error(Throwable())
        }
        val resourceUrl = (SKIP_BASE_V3_URL + SKIP_RESOURCE_VALIDATE_CART)
            .replace(KEY_URL_PARAM_RESTAURANT_ID, validateCartParams.restaurantId!!)
            .replace(KEY_URL_PARAM_CART_ID, validateCartParams.cartId!!)
        // An empty SparseArray: no status code is mapped to a reason for this call.
        val errorSparseArray = SparseArray<SkipApiErrorReason>()
        return GsonRxHandler<RestaurantAndCart>(connectivityManager, requestQueue).buildObserver(
            Request.Method.POST,
            resourceUrl,
            validateCartParams.toMap(),
            RestaurantAndCart::class.java,
            errorSparseArray,
        )
    }

    /**
     * POST with country and phoneVerificationMethod as body. A 409 response maps to DataConflict.
     */
    fun postPhoneVerification(
        country: String?,
        verificationMethod: String?,
    ): Observable<Void> {
        val resourceUrl = (SKIP_BASE_V3_URL + SKIP_RESOURCE_PHONE_VERIFICATION)
            .replace(KEY_URL_PARAM_CUSTOMER_ID, getSavedUserLoginId())
        val params: MutableMap<String, Any?> = HashMap()
        params["country"] = country
        params["phoneVerificationMethod"] = verificationMethod
        val errorSparseArray = SparseArray<SkipApiErrorReason>()
        errorSparseArray.put(409, SkipApiErrorReason.DataConflict)
        return GsonRxHandler<Void>(connectivityManager, requestQueue).buildObserver(
            Request.Method.POST,
            resourceUrl,
            params,
            Void::class.java,
            errorSparseArray,
        )
    }

    fun postEnteredCode(verificationCode: String?): Observable<AttemptedPhoneNumberVerification> {
        val resourceUrl = (SKIP_BASE_V3_URL + SKIP_RESOURCE_SEND_PHONE_CODE)
            .replace(KEY_URL_PARAM_CUSTOMER_ID, getSavedUserLoginId())
        // singletonMap gives a one-entry immutable body, and a null code is kept as a null value.
        val codeMap = Collections.singletonMap("verificationCode", verificationCode)
        return GsonRxHandler<AttemptedPhoneNumberVerification>(connectivityManager, requestQueue).buildObserver(
            Request.Method.POST,
            resourceUrl,
            codeMap,
            AttemptedPhoneNumberVerification::class.java,
            null,
        )
    }

    /**
     * After the POST succeeds, its String response is discarded. The preferences are passed to the
     * injected IBrazeManager and the profile is refetched, so the emitted profile comes from
     * fetchUserProfile and also lands in the subject.
     */
    fun postNotificationPreferences(notificationPreferences: NotificationPreferences): Observable<UserProfile> {
        val resourceUrl = (SKIP_BASE_V3_URL + SKIP_RESOURCE_NOTIFICATIONS)
            .replace(KEY_URL_PARAM_CUSTOMER_ID, getSavedUserLoginId())
        val updateBraze: Lazy<IBrazeManager> = KoinJavaComponent.inject(IBrazeManager::class.java)
        return GsonRxHandler<String>(connectivityManager, requestQueue).buildObserver(
            Request.Method.POST,
            resourceUrl,
            notificationPreferences,
            String::class.java,
            null
        ).flatMap {
            updateBraze.value.setNotificationPreferences(notificationPreferences)
            fetchUserProfile()
        }
    }

    private fun onProfileOptional(optional: Optional<UserProfile>?) {
        optional!!.ifPresent { it: UserProfile? -> updateProfileIdentity(it) }
    }

    /**
     * Runs for each distinct present profile. It requires a non-null id for Crashlytics and passes
     * the converted profile to Authentication.
     */
    private fun updateProfileIdentity(profile: UserProfile?) {
        FirebaseCrashlytics.getInstance().setUserId(profile!!.id!!)
        newAuth.value.updateCustomer(profile.toKt())
    }

    /**
     * A Volley JSON request whose body is the GSON JSON of requestBody (a null body becomes the
     * JSON literal null) and whose response is parsed into the type carried by token.
     */
    class GsonRequest<T>(
        method: Int,
        url: String,
        requestBody: Any?,
        token: TypeToken<*>,
        listener: Response.Listener<T>?,
        errorListener: Response.ErrorListener,
        addAuthenticationHeaders: Boolean,
        injectContentHeader: Boolean,
    ) : JsonRequest<T>(method, url, GSON.toJson(requestBody), listener, errorListener) {
        private val addAuthenticationHeaders: Boolean
        private val injectContentHeader: Boolean
        private val listener: Response.Listener<T>?
        private val clazz: Type = token.type

        override fun deliverResponse(response: T) {
            if (this.listener != null) {
                this.listener.onResponse(response)
            }
        }

        /**
         * With addAuthenticationHeaders, the map starts from API!!.getAuthenticationHeaders(),
         * with the app token plus the user token when logged in. It then adds platform, app
         * version, API version, language and build headers, and Content-Type only when
         * injectContentHeader is set. User-Agent is added in both branches.
         */
        override fun getHeaders(): Map<String, String> {
            val headers: MutableMap<String, String> = if (addAuthenticationHeaders) {
                val map = API!!.getAuthenticationHeaders()
                if (injectContentHeader) {
                    map[HEADER_CONTENT_TYPE] = HEADER_CONTENT_TYPE_VALUE
                }
                map["Platform"] = "Android"
                map["Platform-Version"] = Build.VERSION.RELEASE
                map["App-Version"] = "4.141.2"
                map["Api-Version"] = Integer.toString(BuildConfig.API_VERSION.toInt())
                map["Accept-Language"] = LocaleUtilities.getLanguageCode(LocaleUtilities.getCurrentSupportedLocale())
                map["App-Build"] = Integer.toString(1042016)
                map
            } else {
                HashMap()
            }
            headers["User-Agent"] = "LorsaZo/1042016 " + System.getProperty("http.agent")
            return headers
        }

        /**
         * The body is decoded as UTF-8 whatever charset the response declares. A String target
         * only has one leading and one trailing double quote stripped, so "\"abc\"" becomes abc.
         * Other targets go through GSON, and only JsonSyntaxException becomes a ParseError.
         */
        override fun parseNetworkResponse(response: NetworkResponse): Response<T> {
            try {
                val responseString = String(response.data, StandardCharsets.UTF_8)
                @Suppress("UNCHECKED_CAST")
                val parsed: T = if (clazz == String::class.java) {
                    responseString.replace("^\"|\"$".toRegex(), "") as T
                } else {
                    GSON.fromJson(StringReader(responseString), clazz)
                }
                return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response))
            } catch (e: JsonSyntaxException) {
                Timber.e(e, "Failed to parse response")
                return Response.error(ParseError(e))
            }
        }

        /**
         * The constructor parameters are not properties, so the fields are assigned here. A null
         * listener makes deliverResponse drop the result.
         */
        init {
            this.listener = listener
            this.addAuthenticationHeaders = addAuthenticationHeaders
            this.injectContentHeader = injectContentHeader
        }
    }

    /**
     * Builds a new mutable map on every call, so getHeaders can add entries to it freely.
     */
    private fun getAuthenticationHeaders(): MutableMap<String, String> {
        val headers: MutableMap<String, String> = HashMap()
        headers[HEADER_KEY_APP_TOKEN] = HEADER_KEY_APP_TOKEN_VALUE
        if (isUserLoggedIn()) {
            headers[HEADER_KEY_LOGIN_TOKEN] = getSavedUserToken()!!
        }
        return headers
    }

    companion object {
        /**
         * Shared by request bodies, response parsing and the address JSON in preferences. Nulls
         * are serialized, and OptionTypeAdapter.factory handles the types it covers.
         */
        private val GSON: Gson = GsonBuilder().registerTypeAdapterFactory(OptionTypeAdapter.factory).serializeNulls().create()

        /**
         * Null until initialize runs, and every API!! use throws before then.
         */
        private var API: SkipApi? = null

        /**
         * Empty until an instance runs setUpUrls, after which every endpoint path is appended to
         * it.
         */
        private var SKIP_BASE_V3_URL: String = ""

        /**
         * Placeholders are filled with String.replace, which substitutes every occurrence in the
         * template.
         */
        private const val KEY_URL_PARAM_RESTAURANT_ID = "{restaurantId}"
        private const val KEY_URL_PARAM_CART_ID = "{cartId}"
        private const val KEY_URL_PARAM_CUSTOMER_ID = "{customerId}"
        private const val KEY_URL_PARAM_ADDRESS_ID = "{addressId}"
        private const val KEY_URL_PARAM_ORDER_NUMBER = "{orderNumber}"

        private const val SERVICE_API_V3_VERSION = "v3/"
        private const val SKIP_CUSTOMERS = "customers/"
        private const val SKIP_RESOURCE_PHONE_VERIFICATION =
            SKIP_CUSTOMERS + KEY_URL_PARAM_CUSTOMER_ID + "/send-phone-number-verification"
        private const val SKIP_RESOURCE_SEND_PHONE_CODE =
            SKIP_CUSTOMERS + KEY_URL_PARAM_CUSTOMER_ID + "/attempt-phone-verification"
        private const val SKIP_RESOURCE_RESTAURANTS_DETAILS = "restaurants/$KEY_URL_PARAM_RESTAURANT_ID"
        private const val SKIP_RESOURCE_SFP_TIME_LATLONG = "restaurants/times"
        private const val SKIP_RESOURCE_SFP_TIME_RESTAURANT =
            "restaurants/$KEY_URL_PARAM_RESTAURANT_ID/times"
        private const val SKIP_RESOURCE_RESTAURANT_CREATE_CART =
            "restaurants/$KEY_URL_PARAM_RESTAURANT_ID/carts/create"
        private const val SKIP_RESOURCE_RESTAURANT_UPDATE_CART =
            "restaurants/$KEY_URL_PARAM_RESTAURANT_ID/carts/$KEY_URL_PARAM_CART_ID"
        private const val SKIP_RESOURCE_ADDRESSES_DELETE =
            (SKIP_CUSTOMERS + KEY_URL_PARAM_CUSTOMER_ID + "/preferences/addresses/"
                    + KEY_URL_PARAM_ADDRESS_ID)
        private const val SKIP_RESOURCE_ORDER_TRACKER_AUTH =
            SKIP_CUSTOMERS + KEY_URL_PARAM_CUSTOMER_ID + "/order-tracker/" + KEY_URL_PARAM_ORDER_NUMBER + "/auth"
        private const val SKIP_RESOURCE_VALIDATE_CART =
            "restaurants/$KEY_URL_PARAM_RESTAURANT_ID/carts/$KEY_URL_PARAM_CART_ID/validate"
        private const val SKIP_RESOURCE_NOTIFICATIONS =
            SKIP_CUSTOMERS + KEY_URL_PARAM_CUSTOMER_ID + "/preferences/notification"

        private const val SKIP_RESOURCE_CUSTOMER_CONFIG = "customers/config"
        private const val SKIP_VALIDATE_TOKEN = "user-profile"

        /**
         * Keys in the default shared preferences file that every method here opens with a null
         * name.
         */
        private const val SHARED_PREFERENCES_KEY_USER_LOGIN_ID = "id"
        const val SHARED_PREFERENCES_KEY_USER_LOGIN_TOKEN = "token"
        private const val SHARED_PREFERENCES_REFERRAL_CODE = "referral_code"
        private const val SHARED_PREFERENCES_KEY_CUSTOMER_CONFIG_CAN_REFER = "canRefer"
        private const val SHARED_PREFERENCES_KEY_CUSTOMER_CONFIG_REFERRER_BONUS = "referrerBonus"
        private const val SHARED_PREFERENCES_KEY_CUSTOMER_CONFIG_REFEREE_BONUS = "refereeBonus"
        private const val SHARED_PREFERENCES_KEY_CUSTOMER_CONFIG_ORDER_MINIMUM = "orderMinimum"

        private const val SHARED_PREFERENCES_KEY_CUSTOMER_CONFIG_REFERRER_NAME = "referrerName"
        private const val SHARED_PREFERENCES_KEY_CUSTOMER_CONFIG_ADVERT_MINIMUM = "advertMinimum"

        private const val SHARED_PREFERENCES_KEY_BASIC_ADDRESS = "customer_address"
        private const val SHARED_PREFERENCES_KEY_PREVIOUS_BASIC_ADDRESS = "previous_customer_address"

        private const val DEF_ADVERT_MINIMUM_VALUE = 12

        private const val HEADER_KEY_APP_TOKEN_VALUE = "<APP_TOKEN>"
        private const val HEADER_KEY_APP_TOKEN = "App-Token"
        private const val HEADER_KEY_LOGIN_TOKEN = "User-Token"
        const val EMPTY_USER_LOGIN_TOKEN = ""
        private const val EMPTY_USER_LOGIN_ID = ""
        private const val HEADER_CONTENT_TYPE = "Content-Type"
        private const val HEADER_CONTENT_TYPE_VALUE = "application/json; charset=utf-8"

        private fun putReferralCode(referralCode: String, params: MutableMap<String, Any?>) {
            params["referralCode"] = referralCode
        }

        // Builds "url?key=value&key2=value2"; keys with a null value are sent without "=value".
        @Throws(IllegalArgumentException::class)
        private fun formattedUrlString(url: String, params: Map<String, Any?>?): String {
            // Keys and values are encoded as UTF-8 form data, then every + is turned into %20; a
            // literal + was already encoded as %2B. For example, {q: "a b", x: null} gives
            // url?q=a%20b&x. The trailing & is removed, and null or empty params return url
            // unchanged.
            if (params != null && params.isNotEmpty()) {
                try {
                    val builder = StringBuilder(url)
                    builder.append("?")
                    for (key in params.keys) {
                        builder.append(URLEncoder.encode(key, "UTF-8"))
                        if (params[key] != null) {
                            builder.append("=")
                            builder.append(URLEncoder.encode(params[key].toString(), "UTF-8"))
                        }
                        builder.append("&")
                    }
                    builder.deleteCharAt(builder.length - 1)
                    return builder.toString().replace("+", "%20")
                } catch (e: UnsupportedEncodingException) {
                    throw IllegalArgumentException()
                }
            }
            return url
        }

        /**
         * Returns true once deleteToken has been called. The Task that deleteToken returns is not
         * waited on.
         */
        private fun deleteFirebaseToken(): Boolean? {
            FirebaseMessaging.getInstance().deleteToken()
            return true
        }

        private fun logDeleteTokenError(throwable: Throwable): Observable<Boolean?> {
            Timber.e(throwable, "Failed to delete instance")
            return Observable.just(false)
        }

        /**
         * Creates the instance only on the first call. Later calls ignore their context and return
         * the existing instance.
         */
        @JvmStatic
        fun initialize(context: Context): SkipApi? {
            if (API == null) {
                API = SkipApi(context)
            }
            return API
        }

        @JvmStatic
        fun getAPI(): SkipApi? {
            return API
        }

        /**
         * Replaces the singleton unconditionally; passing null clears it.
         */
        @JvmStatic
        fun initialize(mockApi: SkipApi?) {
            API = mockApi
        }

    }

}
