/*
 * Wraps the customer backend's REST endpoints and the account state kept on the device, as one
 * shared instance that initialize creates and getApi returns. Each endpoint method fills a path
 * template after SKIP_BASE_V3_URL, builds a map from HTTP status to error reason, and hands both
 * to a fresh GsonRxHandler over the single Volley queue, which gives back an Observable. Login id
 * and token, saved addresses, referral code and a copy of the customer config live in the
 * preferences file opened with a null name. The current profile sits in a BehaviorSubject whose
 * distinct values are forwarded to crash reporting and Authentication. GsonRequest is the Volley
 * request that adds the shared headers and parses bodies with the shared GSON.
 */
package ca.lorsazo.customer.api

import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.os.Build
import android.util.SparseArray
import androidx.core.app.NotificationManagerCompat
import ca.lorsazo.customer.address.api.model.UserAddress
import ca.lorsazo.customer.application.SkipApplication
import ca.lorsazo.customer.features.authentication.data.Authentication
import ca.lorsazo.customer.features.cart.data.CartCreateParams
import ca.lorsazo.customer.features.cart.data.CartUpdateParams
import ca.lorsazo.customer.features.cart.data.ValidateCartParams
import ca.lorsazo.customer.features.order.data.OrderManager
import ca.lorsazo.customer.features.order.data.TimeParameters
import ca.lorsazo.customer.features.order.data.tracker.OrderTrackerProgressUtils
import ca.lorsazo.customer.features.permissions.notifications.model.NotificationPreferences
import ca.lorsazo.customer.features.pnv.model.AttemptedPhoneNumberVerification
import ca.lorsazo.customer.features.profile.model.UserProfile
import ca.lorsazo.customer.features.search.model.RestaurantSearchParameters
import ca.lorsazo.customer.logging.crash.ICrashlyticsSdk
import ca.lorsazo.customer.logging.logs.Timber
import ca.lorsazo.customer.services.analytics.braze.IBrazeManager
import ca.lorsazo.customer.services.environment.Configuration
import ca.lorsazo.customer.shim.CustomerConfigJava
import com.android.volley.Cache
import com.android.volley.Network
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
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.lorretor.lorsazo_android.BuildConfig
import com.lorretor.lorsazo_android.api.GsonRxHandler
import com.lorretor.lorsazo_android.api.VolleySkipError
import com.lorretor.lorsazo_android.api.VolleySkipError.SkipApiErrorReason
import com.lorretor.lorsazo_android.api.response.OptionTypeAdapter
import com.lorretor.lorsazo_android.api.response.RestaurantAndCart
import com.lorretor.lorsazo_android.model.Cart
import com.lorretor.lorsazo_android.model.JRestaurantWithMenu
import com.lorretor.lorsazo_android.model.Times
import com.lorsazo.android.utilities.helpers.LocaleUtilities
import java.io.StringReader
import java.io.UnsupportedEncodingException
import java.lang.reflect.Type
import java.net.CookieHandler
import java.net.HttpURLConnection
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.util.concurrent.ExecutionException
import java.util.regex.Pattern
import kotlin.Lazy
import org.koin.java.KoinJavaComponent.get
import org.koin.java.KoinJavaComponent.inject
import rx.Observable
import rx.schedulers.Schedulers
import rx.subjects.BehaviorSubject

/**
 * The constructor is private, so instances come only from initialize; construction installs the
 * cookie handler, starts the request queue and subscribes to profile changes, all before any
 * endpoint is called.
 */
class SkipApi private constructor(private val context: Context) {
    /**
     * Resolved in init and set as the process default CookieHandler, so the HttpURLConnection
     * calls made by HurlStack store and resend cookies through it.
     */
    private val cookieHandlerLazy: Lazy<CookieHandler> = inject(CookieHandler::class.java)

    private val connectivityManager: ConnectivityManager
    private val requestQueue: RequestQueue
    /**
     * Holds the config last given to setConfig; it starts with no value, which makes getConfig
     * rebuild the config from preferences instead.
     */
    private val customerConfig: BehaviorSubject<CustomerConfigJava?> = BehaviorSubject.create()

    private val newAuth: Lazy<Authentication> = inject(Authentication::class.java)
    private val orderManager: Lazy<OrderManager> = inject(OrderManager::class.java)
    private val crashlyticsSdk: Lazy<ICrashlyticsSdk> = inject(ICrashlyticsSdk::class.java)
    /**
     * Starts as Optional.empty so getUserProfile treats the profile as not yet loaded; as a
     * BehaviorSubject it replays the latest profile to each new subscriber.
     */
    private val userProfileBehaviorSubject: BehaviorSubject<Optional<UserProfile>> =
        BehaviorSubject.create(Optional.empty())

    init {
        // Installed before the queue starts so the first request already goes through the shared
        // cookie store.
        CookieHandler.setDefault(cookieHandlerLazy.value)
        connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // NoCache means no response is stored on disk, so every request goes to the network.
        val diskCache: Cache = NoCache()
        val network: Network = BasicNetwork(HurlStack())
        requestQueue = RequestQueue(diskCache, network)
        // start() launches Volley's dispatcher threads; requests added before or without it would
        // sit in the queue and never run.
        requestQueue.start()

        // This subscription lasts as long as the instance. Repeated equal profiles are skipped,
        // and Optional.empty (sent on logout) does nothing because of ifPresent.
        userProfileBehaviorSubject
            // Decompiled as lift(QueryKt.INSTANCE): an R8-renamed Rx 1 operator singleton, as distinctUntilChanged lifts.
            .distinctUntilChanged()
            .subscribe { profile: Optional<UserProfile> ->
                profile.ifPresent { userProfile ->
                    userProfile.id?.let { crashlyticsSdk.value.setUserId(it) }
                    // Runs for every distinct present profile, even when its id is null and the
                    // crash user id was left unchanged.
                    this.newAuth.value.updateCustomer(userProfile.toKt())
                }
            }
    }

    /**
     * Method that will fetch the user profile object from api.
     * Calling this will make an async api call to fetch the user profile.
     * You can subscribe to the result
     * @return               An observable of UserProfile
     */
    fun fetchUserProfile(): Observable<UserProfile> {
        // Built from the stored login id; for id 42 the path is customers/42/user-profile after
        // the base URL.
        val url = SKIP_BASE_V3_URL + SKIP_CUSTOMERS + getLoginId() + "/user-profile"
        // Only 401 and 404 get named reasons here; any other status is left to GsonRxHandler's own
        // handling.
        val errors = SparseArray<SkipApiErrorReason?>().apply {
            put(HttpURLConnection.HTTP_UNAUTHORIZED, VolleySkipError.SkipApiErrorReason.AuthorizationRequired)
            put(HttpURLConnection.HTTP_NOT_FOUND, VolleySkipError.SkipApiErrorReason.UserNotFound)
        }

        // Each call makes its own handler but shares the one connectivity manager and request
        // queue.
        val rxHandler = GsonRxHandler<UserProfile>(connectivityManager, requestQueue)
        return rxHandler.buildObserver(Request.Method.GET, url, null, UserProfile::class.java, errors)
            .flatMap { responseProfile ->
                this.userProfileBehaviorSubject.onNext(Optional.of(responseProfile))
                // The subject gets the profile as parsed, before the notification sync step below,
                // so cached readers and the init subscription see it at this point.
                Observable.just(responseProfile)
            }
            .map { userProfile: UserProfile -> syncNotifications(userProfile) }
            .doOnError { error ->
                if (VolleySkipError.SkipApiErrorReason.getReason(error) == VolleySkipError.SkipApiErrorReason.AuthorizationRequired) {
                    // A 401 logs the user out locally. doOnError does not consume the error, so
                    // the subscriber still receives it afterwards.
                    removeLoginCredentials()
                }
            }
    }

    /**
     * Picks one of three paths: no stored login gives an immediate UserNotLoggedIn error with no
     * request; a cached profile is emitted at once without a request; otherwise fetchUserProfile
     * goes to the network and fills the cache.
     */
    fun getUserProfile(): Observable<UserProfile> {
        return when {
            !isUserLoggedIn() -> {
                Observable.error(VolleySkipError(SkipApiErrorReason.UserNotLoggedIn))
            }
            // A cached profile may be older than the server's copy; only fetchUserProfile,
            // deleteAddress and postNotificationPreferences refresh it.
            userProfileBehaviorSubject.value.isPresent -> {
                Observable.just(userProfileBehaviorSubject.value.get())
            }
            else -> {
                fetchUserProfile()
            }
        }
    }

    /**
     * Reads the backup address that saveUserAddress keeps while a temporary address is current.
     */
    fun getPreviousAddress(): Optional<UserAddress> {
        return fetchAddress(SHARED_PREFERENCES_KEY_PREVIOUS_BASIC_ADDRESS)
    }

    /**
     * Reads the current address stored by saveUserAddress.
     */
    fun loadAddress(): Optional<UserAddress> {
        return fetchAddress(SHARED_PREFERENCES_KEY_BASIC_ADDRESS)
    }

    /**
     * When the new address is temporary and the current one is not, the current one is copied to
     * the backup key first. Example: home is stored, save temp A gives previous home and current
     * A; then save temp B leaves previous home, because A is temporary, and sets current B.
     */
    fun saveUserAddress(customerAddress: UserAddress) {
        val preferences = context.getSharedPreferences(null as String?, Context.MODE_PRIVATE)

        val editor = preferences.edit()
        if (customerAddress.isTemporaryAddress) {
            loadAddress().ifPresent {
                if (!it.isTemporaryAddress) {
                    editor.putString(SHARED_PREFERENCES_KEY_PREVIOUS_BASIC_ADDRESS, GSON.toJson(it))
                }
            }
        }
        // Both puts go through one editor and one apply, so the backup and the new current address
        // are written together. apply writes to disk in the background, but the new values can be
        // read at once.
        editor.putString(SHARED_PREFERENCES_KEY_BASIC_ADDRESS, GSON.toJson(customerAddress)).apply()
    }

    /**
     * A missing key gives Optional.empty; stored text is parsed by GSON, so malformed JSON throws
     * out of this method instead of giving empty.
     */
    private fun fetchAddress(key: String): Optional<UserAddress> {
        val jsonUserAddress = Optional.ofNullable(context.getSharedPreferences(null as String?, Context.MODE_PRIVATE).getString(key, null))
        return if (jsonUserAddress.isPresent) {
            Optional.ofNullable(GSON.fromJson(jsonUserAddress.get(), UserAddress::class.java))
        } else {
            Optional.empty()
        }
    }

    fun getContext(): Context {
        return context
    }

    fun getUserProfileBehaviorSubject(): BehaviorSubject<Optional<UserProfile>> {
        return userProfileBehaviorSubject
    }

    /**
     * Notification channels exist only from API 26; on older versions this returns true, so the
     * result then depends only on the app-wide setting.
     */
    private fun isChannelEnabled(channelId: String): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val channel = notificationManager.getNotificationChannel(channelId)
            channel.importance != NotificationManager.IMPORTANCE_NONE
        } else {
            true
        }
    }

    /**
     * Each flag is true only when notifications are enabled for the whole app and the named
     * channel's importance is not NONE. The profile returned is whatever setUpSyncState gives
     * back.
     */
    private fun syncNotifications(userProfile: UserProfile): UserProfile {
        val notificationManagerCompat = NotificationManagerCompat.from(context)
        val areNotificationsEnabled = notificationManagerCompat.areNotificationsEnabled()
        val syncAdvert = areNotificationsEnabled && isChannelEnabled("marketing_notification_channel_staging")
        val systemDelivery = areNotificationsEnabled && isChannelEnabled("delivery_notification_channel_staging")
        return userProfile.setUpSyncState(syncAdvert, systemDelivery)
    }

    /**
     * Returns the body directly instead of an Observable, so the caller waits for getData; its
     * declared checked exceptions pass straight to the caller.
     */
    @Throws(InterruptedException::class, ExecutionException::class, VolleyError::class)
    fun authorizerPusher(orderNumber: Long, channelName: String, socketId: String): String {
        // Fills both placeholders; customer 42 and order 1001 give
        // customers/42/order-tracker/1001/auth. The !! throws if the stored id is null.
        val url = SKIP_BASE_V3_URL + SKIP_RESOURCE_ORDER_TRACKER_AUTH.replace(KEY_URL_PARAM_CUSTOMER_ID, getSavedUserLoginId()!!)
            .replace(KEY_URL_PARAM_ORDER_NUMBER, orderNumber.toString())

        val parameters = hashMapOf<String, Any?>()
        parameters["channelName"] = channelName
        parameters["socketId"] = socketId
        // The version sent is the build's ORDER_TRACKER_VERSION constant.
        parameters["version"] = BuildConfig.ORDER_TRACKER_VERSION

        val rxHandler = GsonRxHandler<String>(connectivityManager, requestQueue)
        // An empty SparseArray gives no status its own error reason.
        val data = rxHandler.getData(Request.Method.POST, url, parameters, String::class.java, SparseArray())
        return data as String
    }

    /**
     * Updates the in-memory subject first, so getConfig returns this object right away, then
     * copies the fields to preferences for use when the subject has no value. A null canRefer is
     * stored as false.
     */
    fun setConfig(config: CustomerConfigJava) {
        customerConfig.onNext(config)
        context.getSharedPreferences(null as String?, Context.MODE_PRIVATE)
            .edit()
            .putInt(SHARED_PREFERENCES_KEY_CUSTOMER_CONFIG_REFERRER_BONUS, config.referrerBonus)
            .putInt(SHARED_PREFERENCES_KEY_CUSTOMER_CONFIG_REFEREE_BONUS, config.refereeBonus)
            .putInt(SHARED_PREFERENCES_KEY_CUSTOMER_CONFIG_ORDER_MINIMUM, config.orderMinimum)
            .putString(SHARED_PREFERENCES_KEY_CUSTOMER_CONFIG_REFERRER_NAME, config.referrerName)
            .putBoolean(SHARED_PREFERENCES_KEY_CUSTOMER_CONFIG_CAN_REFER, if (config.canRefer == null) false else config.canRefer)
            .putInt(SHARED_PREFERENCES_KEY_CUSTOMER_CONFIG_ADVERT_MINIMUM, config.advertMinimum)
            .apply()
    }

    /**
     * Prefers the in-memory config. Otherwise it builds a new object from preferences, with 0,
     * null, false and DEF_ADVERT_MINIMUM_VALUE as defaults. That object is not pushed into the
     * subject, so each call before setConfig builds a fresh one.
     */
    fun getConfig(): CustomerConfigJava {
        var config: CustomerConfigJava? = customerConfig.value
        if (config == null) {
            config = CustomerConfigJava()
            val sp = context.getSharedPreferences(null as String?, Context.MODE_PRIVATE)
            config.referrerBonus = sp.getInt(SHARED_PREFERENCES_KEY_CUSTOMER_CONFIG_REFERRER_BONUS, 0)
            config.refereeBonus = sp.getInt(SHARED_PREFERENCES_KEY_CUSTOMER_CONFIG_REFEREE_BONUS, 0)
            config.orderMinimum = sp.getInt(SHARED_PREFERENCES_KEY_CUSTOMER_CONFIG_ORDER_MINIMUM, 0)
            config.referrerName = sp.getString(SHARED_PREFERENCES_KEY_CUSTOMER_CONFIG_REFERRER_NAME, null)
            config.canRefer = sp.getBoolean(SHARED_PREFERENCES_KEY_CUSTOMER_CONFIG_CAN_REFER, false)
            config.advertMinimum = sp.getInt(SHARED_PREFERENCES_KEY_CUSTOMER_CONFIG_ADVERT_MINIMUM, DEF_ADVERT_MINIMUM_VALUE)
        }
        return config
    }

    fun fetchRestaurant(id: String?,
                        searchParameters: RestaurantSearchParameters
    ): Observable<JRestaurantWithMenu> {

        // Without a location the method returns an error Observable and sends no request.
        if (!searchParameters.location.isPresent) {
            return Observable.error(IllegalStateException("No address for customer"))
        }
        // A null id throws here, when the method is called, not as an Observable error.
        val url = SKIP_BASE_V3_URL + SKIP_RESOURCE_RESTAURANTS_DETAILS.replace(KEY_URL_PARAM_RESTAURANT_ID, id!!)
        val errors = SparseArray<SkipApiErrorReason?>().apply {
            put(HttpURLConnection.HTTP_NOT_FOUND, VolleySkipError.SkipApiErrorReason.NotFound)
        }

        val rxHandler = GsonRxHandler<JRestaurantWithMenu>(connectivityManager, requestQueue)
        // The search parameters become the query string through formattedUrlString.
        return rxHandler.buildObserver(
                Request.Method.GET,
                formattedUrlString(url, searchParameters.parameters),
                null,
                JRestaurantWithMenu::class.java,
                errors
        )
    }

    /**
     * POSTs the create parameters to the restaurant's carts/create path; a 400 is reported as
     * PaymentFailed.
     */
    fun createCart(cartCreateParams: CartCreateParams): Observable<Cart> {
        val url = SKIP_BASE_V3_URL + SKIP_RESOURCE_RESTAURANT_CREATE_CART.replace(KEY_URL_PARAM_RESTAURANT_ID, cartCreateParams.restaurantId)
        val errors = SparseArray<SkipApiErrorReason?>().apply {
            put(HttpURLConnection.HTTP_BAD_REQUEST, SkipApiErrorReason.PaymentFailed)
        }

        val rxHandler = GsonRxHandler<Cart>(connectivityManager, requestQueue)
        return rxHandler.buildObserver(
                Request.Method.POST,
                url,
                cartCreateParams.getParameters(),
                Cart::class.java,
                errors
        )
    }

    /**
     * PUTs to the same cart path that both getCart overloads GET from; a 400 is reported as
     * PaymentFailed here as well.
     */
    fun updateCart(cartUpdateParams: CartUpdateParams): Observable<Cart> {
        val url = SKIP_BASE_V3_URL + SKIP_RESOURCE_RESTAURANT_UPDATE_CART
            .replace(KEY_URL_PARAM_RESTAURANT_ID, cartUpdateParams.restaurantId)
            .replace(KEY_URL_PARAM_CART_ID, cartUpdateParams.cartId)

        val errors = SparseArray<SkipApiErrorReason?>().apply {
            put(HttpURLConnection.HTTP_BAD_REQUEST, SkipApiErrorReason.PaymentFailed)
        }

        val rxHandler = GsonRxHandler<Cart>(connectivityManager, requestQueue)
        return rxHandler.buildObserver(
                Request.Method.PUT,
                url,
                cartUpdateParams.getParameters(),
                Cart::class.java,
                errors
        )
    }

    /**
     * A missing latitude or longitude ends the call with a plain Throwable, before the ids are
     * checked or any request is made.
     */
    fun validateCart(cartParams: ValidateCartParams): Observable<RestaurantAndCart> {
        if (cartParams.latitude == null || cartParams.longitude == null) {
            return Observable.error(Throwable())
        }

        // A null restaurantId or cartId throws when the method is called.
        val url = SKIP_BASE_V3_URL + SKIP_RESOURCE_VALIDATE_CART
            .replace(KEY_URL_PARAM_RESTAURANT_ID, cartParams.restaurantId!!)
            .replace(KEY_URL_PARAM_CART_ID, cartParams.cartId!!)

        // No status gets a named reason for validation.
        val errors = SparseArray<SkipApiErrorReason?>()
        val rxHandler = GsonRxHandler<RestaurantAndCart>(connectivityManager, requestQueue)
        return rxHandler.buildObserver(
                Request.Method.POST, url, cartParams.toMap(), RestaurantAndCart::class.java, errors
        )
    }

    /**
     * The server's response is taken as the updated profile and pushed into the subject, so
     * subscribers see the new address list; unlike fetchUserProfile, this skips the notification
     * sync step.
     */
    fun deleteAddress(addressId: String?): Observable<UserProfile> {
        val url = SKIP_BASE_V3_URL + SKIP_RESOURCE_ADDRESSES_DELETE
            .replace(KEY_URL_PARAM_CUSTOMER_ID, getSavedUserLoginId()!!)
            .replace(KEY_URL_PARAM_ADDRESS_ID, addressId!!)

        val rxHandler = GsonRxHandler<UserProfile>(connectivityManager, requestQueue)
        // A null error map is passed here instead of an empty SparseArray.
        return rxHandler.buildObserver(Request.Method.DELETE, url, null, UserProfile::class.java, null)
            .map { userProfile: UserProfile ->
                getUserProfileBehaviorSubject().onNext(Optional.ofNullable(userProfile))
                userProfile
            }
    }

    /**
     * Reads a cart using the ids carried in CartUpdateParams; the other overload takes the two ids
     * directly.
     */
    fun getCart(cartUpdateParams: CartUpdateParams): Observable<Cart> {
        val url = SKIP_BASE_V3_URL + SKIP_RESOURCE_RESTAURANT_UPDATE_CART
            .replace(KEY_URL_PARAM_RESTAURANT_ID, cartUpdateParams.restaurantId)
            .replace(KEY_URL_PARAM_CART_ID, cartUpdateParams.cartId)

        val errors = SparseArray<SkipApiErrorReason?>().apply {
            put(HttpURLConnection.HTTP_BAD_REQUEST, SkipApiErrorReason.PaymentFailed)
        }

        val rxHandler = GsonRxHandler<Cart>(connectivityManager, requestQueue)
        return rxHandler.buildObserver(
                Request.Method.GET,
                url,
                null,
                Cart::class.java,
                errors
        )
    }

    /**
     * Same GET as the overload above. A null restaurantId or cartId throws when the method is
     * called.
     */
    fun getCart(restaurantId: String?, cartId: String?): Observable<Cart> {
        val url = SKIP_BASE_V3_URL + SKIP_RESOURCE_RESTAURANT_UPDATE_CART
            .replace(KEY_URL_PARAM_RESTAURANT_ID, restaurantId!!)
            .replace(KEY_URL_PARAM_CART_ID, cartId!!)

        val errors = SparseArray<SkipApiErrorReason?>().apply {
            put(HttpURLConnection.HTTP_BAD_REQUEST, SkipApiErrorReason.PaymentFailed)
        }

        val rxHandler = GsonRxHandler<Cart>(connectivityManager, requestQueue)
        return rxHandler.buildObserver(
                Request.Method.GET,
                url,
                null,
                Cart::class.java,
                errors
        )
    }

    /**
     * Fills the restaurant id and sends the time parameters as the query string; a null
     * restaurantId throws when the method is called.
     */
    fun getAdvancedTimesByRestaurant(restaurantId: String?, parameters: TimeParameters): Observable<Times> {
        val url = SKIP_BASE_V3_URL + SKIP_RESOURCE_SFP_TIME_RESTAURANT
            .replace(KEY_URL_PARAM_RESTAURANT_ID, restaurantId!!)

        val rxHandler = GsonRxHandler<Times>(connectivityManager, requestQueue)
        return rxHandler.buildObserver(Request.Method.GET, formattedUrlString(url, parameters.parameterMap), null, Times::class.java, null)
    }

    /**
     * Uses the fixed restaurants/times path; the location and the rest of the request come only
     * from the parameter map.
     */
    fun getAdvancedTimesByLatLong(parameters: TimeParameters): Observable<Times> {
        val url = SKIP_BASE_V3_URL + SKIP_RESOURCE_SFP_TIME_LATLONG
        val rxHandler = GsonRxHandler<Times>(connectivityManager, requestQueue)
        return rxHandler.buildObserver(Request.Method.GET, formattedUrlString(url, parameters.parameterMap), null, Times::class.java, null)
    }

    /**
     * Asks for the config of whoever is signed in. After logout neither key is added, so the
     * request carries no query string.
     */
    private fun fetchCustomerConfig(): Observable<CustomerConfigJava> {
        val url = SKIP_BASE_V3_URL + SKIP_RESOURCE_CUSTOMER_CONFIG
        val errors = SparseArray<SkipApiErrorReason?>().apply {
            put(HttpURLConnection.HTTP_NOT_FOUND, VolleySkipError.SkipApiErrorReason.NotFound)
        }

        // A HashMap keeps no insertion order, so customerId and referralCode may appear in either
        // order in the query string.
        val parameters = hashMapOf<String, Any?>()
        if (isUserLoggedIn()) {
            parameters["customerId"] = getLoginId()
        }
        val referralCode = getReferralCode()
        referralCode.ifPresent {
            parameters["referralCode"] = it
        }

        val rxHandler = GsonRxHandler<CustomerConfigJava>(connectivityManager, requestQueue)
        return rxHandler.buildObserver(Request.Method.GET, formattedUrlString(url, parameters), null, CustomerConfigJava::class.java, errors)
    }

    /**
     * POSTs the country and the delivery method; a 409 is reported as DataConflict, and the Void
     * type means no body is parsed into a result.
     */
    fun postPhoneVerification(
        country: String,
        phoneVerificationMethod: String
    ): Observable<Void> {
        val url = SKIP_BASE_V3_URL + SKIP_RESOURCE_PHONE_VERIFICATION.replace(KEY_URL_PARAM_CUSTOMER_ID, getSavedUserLoginId()!!)
        val parameters = hashMapOf<String, Any?>()
        parameters["country"] = country
        parameters["phoneVerificationMethod"] = phoneVerificationMethod

        val errors = SparseArray<SkipApiErrorReason?>().apply {
            put(HttpURLConnection.HTTP_CONFLICT, VolleySkipError.SkipApiErrorReason.DataConflict)
        }

        val rxHandler = GsonRxHandler<Void>(connectivityManager, requestQueue)
        return rxHandler.buildObserver(
            Request.Method.POST, url, parameters, Void::class.java, errors
        )
    }

    /**
     * Sends the code the user typed; the response is parsed as AttemptedPhoneNumberVerification.
     */
    fun postEnteredCode(verificationCode: String): Observable<AttemptedPhoneNumberVerification> {
        val url = SKIP_BASE_V3_URL + SKIP_RESOURCE_SEND_PHONE_CODE.replace(KEY_URL_PARAM_CUSTOMER_ID, getSavedUserLoginId()!!)
        val parameters = mapOf("verificationCode" to verificationCode)
        val rxHandler = GsonRxHandler<AttemptedPhoneNumberVerification>(connectivityManager, requestQueue)
        return rxHandler.buildObserver(
                Request.Method.POST, url, parameters, AttemptedPhoneNumberVerification::class.java, null
        )
    }

    /**
     * After the POST succeeds, the same preferences go to the brazeManager and the profile is
     * fetched again. That refetch updates the subject and runs the notification sync. On failure
     * neither step runs.
     */
    fun postNotificationPreferences(notificationPreferences: NotificationPreferences
    ): Observable<UserProfile> {
        val url = SKIP_BASE_V3_URL + SKIP_RESOURCE_NOTIFICATIONS.replace(KEY_URL_PARAM_CUSTOMER_ID, getSavedUserLoginId()!!)
        // Resolved on each call; its value is first read only inside flatMap, after a successful
        // response.
        val brazeManager: Lazy<IBrazeManager> = inject(IBrazeManager::class.java)
        val rxHandler = GsonRxHandler<String>(connectivityManager, requestQueue)
        return rxHandler.buildObserver(Request.Method.POST, url, notificationPreferences, String::class.java, null).flatMap {
            brazeManager.value.setNotificationPreferences(notificationPreferences)
            fetchUserProfile()
        }
    }

    /**
     * Reads the stored referral code; removeLoginCredentials removes it.
     */
    fun getReferralCode(): Optional<String> {
        return Optional.ofNullable(context.getSharedPreferences(null as String?, Context.MODE_PRIVATE).getString(SHARED_PREFERENCES_REFERRAL_CODE, null))
    }

    /**
     * Call this function to invalidate the current user profile
     */
    fun removeLoginCredentials() {
        // Clears both order managers' state before the stored login goes away.
        orderManager.value.clearCart()
        com.lorretor.lorsazo_android.managers.OrderManager.getSharedManager().clearCurrentUserAddressOnLogout()
        // Removes the login id and token, both addresses, the referral code, two config keys and
        // lastTrackCustomerUpdate in one apply. From then on isUserLoggedIn returns false.
        context.getSharedPreferences(null as String?, Context.MODE_PRIVATE)
            .edit()
            .remove(SHARED_PREFERENCES_KEY_USER_LOGIN_ID)
            .remove(SHARED_PREFERENCES_KEY_USER_LOGIN_TOKEN)
            .remove(SHARED_PREFERENCES_KEY_BASIC_ADDRESS)
            .remove(SHARED_PREFERENCES_KEY_PREVIOUS_BASIC_ADDRESS)
            .remove(SHARED_PREFERENCES_REFERRAL_CODE)
            .remove(SHARED_PREFERENCES_KEY_CUSTOMER_CONFIG_REFERRER_NAME)
            .remove(SHARED_PREFERENCES_KEY_CUSTOMER_CONFIG_REFERRER_BONUS)
            .remove("lastTrackCustomerUpdate")
            .apply()
        // Subscribers now see an empty profile; the init subscription ignores it.
        userProfileBehaviorSubject.onNext(Optional.empty())
        // The preferences are already cleared at this point, so the config request goes out with
        // no customerId or referralCode. Its result replaces the in-memory and stored config
        // through setConfig, and a failure is only logged.
        SkipApi.getApi().fetchCustomerConfig()
            .subscribeOn(Schedulers.io())
            .subscribe({ customerConfigJava -> SkipApi.getApi().setConfig(customerConfigJava) }) { throwable -> Timber.e(throwable) }

        // The cleanup subscription is kept in the application-wide subscription.
        SkipApplication.subscription.add(OrderTrackerProgressUtils.cleanProgressPosition(context, true).subscribe())

        // Drop the push token in the background; a failure is only logged
        Observable.fromCallable {
            FirebaseMessaging.getInstance().deleteToken()
            true
        }
            .subscribeOn(Schedulers.io())
            .onErrorResumeNext { throwable ->
                Timber.e(throwable, "Failed to delete instance")
                Observable.just(false)
            }
            .publish().connect()
    }

    /**
     * Gives EMPTY_USER_LOGIN_ID when no id is stored, where getLoginId gives null.
     */
    fun getSavedUserLoginId(): String? {
        return context.getSharedPreferences(null as String?, Context.MODE_PRIVATE).getString(SHARED_PREFERENCES_KEY_USER_LOGIN_ID, EMPTY_USER_LOGIN_ID)
    }

    private fun getSavedUserToken(): String? {
        return context.getSharedPreferences(null as String?, Context.MODE_PRIVATE).getString(SHARED_PREFERENCES_KEY_USER_LOGIN_TOKEN, EMPTY_USER_LOGIN_TOKEN)
    }

    /**
     * Counts as logged in only when both the id and the token are stored; either one missing gives
     * false.
     */
    fun isUserLoggedIn(): Boolean {
        val sp: SharedPreferences = context.getSharedPreferences(null as String?, Context.MODE_PRIVATE)
        return sp.getString(SHARED_PREFERENCES_KEY_USER_LOGIN_ID,  null) !=  null &&
               sp.getString(SHARED_PREFERENCES_KEY_USER_LOGIN_TOKEN,  null) != null

    }

    /**
     * Builds a new map on each read, so GsonRequest.getHeaders can add entries without changing
     * anything shared. User-Token is added only while logged in.
     */
    private val authenticationHeaders: HashMap<String, String>
        get() {
            val headers = HashMap<String, String>()
            headers[HEADER_KEY_APP_TOKEN] = HEADER_KEY_APP_TOKEN_VALUE
            if (isUserLoggedIn()) {
                headers[HEADER_KEY_LOGIN_TOKEN] = getSavedUserToken()!!
            }
            return headers
        }

    /**
     * Returns null when no id is stored; fetchUserProfile puts this value straight into its path.
     */
    private fun getLoginId(): String? {
        return context.getSharedPreferences(null as String?, Context.MODE_PRIVATE).getString(SHARED_PREFERENCES_KEY_USER_LOGIN_ID, null)
    }

    /*
    --------------------------------------------------------------------------------------------------------------------------
    * SINGLETON -------------------------------------------------------------------------------------------------------*/
    companion object {
        /**
         * Used by getConfig as advertMinimum when no value is stored.
         */
        private const val DEF_ADVERT_MINIMUM_VALUE = 12
        private const val SHARED_PREFERENCES_KEY_BASIC_ADDRESS = "customer_address"
        private const val SHARED_PREFERENCES_KEY_PREVIOUS_BASIC_ADDRESS = "previous_customer_address"
        private const val SHARED_PREFERENCES_REFERRAL_CODE = "referral_code"
        private const val SHARED_PREFERENCES_KEY_CUSTOMER_CONFIG_REFERRER_BONUS = "referrerBonus"
        private const val SHARED_PREFERENCES_KEY_CUSTOMER_CONFIG_REFEREE_BONUS = "refereeBonus"
        private const val SHARED_PREFERENCES_KEY_CUSTOMER_CONFIG_ORDER_MINIMUM = "orderMinimum"
        private const val SHARED_PREFERENCES_KEY_CUSTOMER_CONFIG_REFERRER_NAME = "referrerName"
        private const val SHARED_PREFERENCES_KEY_CUSTOMER_CONFIG_CAN_REFER = "canRefer"
        private const val SHARED_PREFERENCES_KEY_CUSTOMER_CONFIG_ADVERT_MINIMUM = "advertMinimum"
        /**
         * The login id and token keys are read by isUserLoggedIn, getLoginId, getSavedUserLoginId
         * and getSavedUserToken, and removed on logout.
         */
        private const val SHARED_PREFERENCES_KEY_USER_LOGIN_ID = "id"
        const val SHARED_PREFERENCES_KEY_USER_LOGIN_TOKEN = "token"
        private const val EMPTY_USER_LOGIN_ID = ""
        const val EMPTY_USER_LOGIN_TOKEN = ""
        private const val HEADER_KEY_APP_TOKEN = "App-Token"
        private const val HEADER_KEY_APP_TOKEN_VALUE = "YOUR_APP_TOKEN"
        private const val HEADER_KEY_LOGIN_TOKEN = "User-Token"
        private const val HEADER_CONTENT_TYPE = "Content-Type"
        private const val HEADER_CONTENT_TYPE_VALUE = "application/json; charset=utf-8"
        /**
         * The path templates below are filled with String.replace, which replaces every occurrence
         * of a placeholder.
         */
        private const val SKIP_CUSTOMERS = "customers/"
        private const val SKIP_VALIDATE_TOKEN = "user-profile"
        private const val SKIP_RESOURCE_CUSTOMER_CONFIG = "customers/config"
        private const val SKIP_RESOURCE_RESTAURANTS_DETAILS = "restaurants/{restaurantId}"
        private const val SKIP_RESOURCE_RESTAURANT_CREATE_CART = "restaurants/{restaurantId}/carts/create"
        private const val SKIP_RESOURCE_VALIDATE_CART = "restaurants/{restaurantId}/carts/{cartId}/validate"
        private const val SKIP_RESOURCE_RESTAURANT_UPDATE_CART = "restaurants/{restaurantId}/carts/{cartId}"
        private const val SKIP_RESOURCE_ORDER_TRACKER_AUTH = "customers/{customerId}/order-tracker/{orderNumber}/auth"
        private const val SKIP_RESOURCE_SFP_TIME_RESTAURANT = "restaurants/{restaurantId}/times"
        private const val SKIP_RESOURCE_SFP_TIME_LATLONG = "restaurants/times"
        private const val SKIP_RESOURCE_NOTIFICATIONS = "customers/{customerId}/preferences/notification"
        private const val SKIP_RESOURCE_PHONE_VERIFICATION = "customers/{customerId}/send-phone-number-verification"
        private const val SKIP_RESOURCE_SEND_PHONE_CODE = "customers/{customerId}/attempt-phone-verification"
        private const val SKIP_RESOURCE_ADDRESSES_DELETE = "customers/{customerId}/preferences/addresses/{addressId}"
        /**
         * These placeholders must match the braces in the path templates exactly, or replace
         * leaves them in the URL.
         */
        private const val KEY_URL_PARAM_RESTAURANT_ID = "{restaurantId}"
        private const val KEY_URL_PARAM_CUSTOMER_ID = "{customerId}"
        private const val KEY_URL_PARAM_ADDRESS_ID = "{addressId}"
        private const val KEY_URL_PARAM_CART_ID = "{cartId}"
        private const val KEY_URL_PARAM_ORDER_NUMBER = "{orderNumber}"
        // The legacy host's v3/ address as the app's configuration gives it, read at each request.
        private val SKIP_BASE_V3_URL: String get() = get<Configuration>(Configuration::class.java).apiUrl

        /**
         * Shared by the address storage and GsonRequest. serializeNulls writes null fields as
         * explicit JSON nulls in request bodies and stored addresses.
         */
        private val GSON: Gson = GsonBuilder()
            .registerTypeAdapterFactory(OptionTypeAdapter.factory)
            .serializeNulls()
            .create()
        /**
         * getApi before initialize throws UninitializedPropertyAccessException.
         */
        private lateinit var api: SkipApi
        fun getApi(): SkipApi {
            return api
        }

        /**
         * Only the first call creates the instance; later calls return it and ignore their
         * context.
         */
        fun initialize(context: Context): SkipApi {
            if (!::api.isInitialized) {
                api = SkipApi(context)
            }
            return getApi()
        }

        @Throws(IllegalArgumentException::class)
        private fun formattedUrlString(url: String, parameters: Map<String, Any?>?): String {
            val unChangedUrl: String = url
            // A null or empty map returns the URL with no "?".
            if (parameters == null || parameters.isEmpty()) {
                return unChangedUrl
            }
            var encodedString: String
            try {
                val sb = StringBuilder(url)
                sb.append("?")
                for (parameterName in parameters.keys) {
                    sb.append(URLEncoder.encode(parameterName, "UTF-8"))
                    // An entry with a null value is written as its key alone, with no "=".
                    if (parameters[parameterName] != null) {
                        sb.append("=").append(URLEncoder.encode(parameters[parameterName].toString(), "UTF-8"))
                    }
                    sb.append("&")
                }
                // Drops the "&" left after the last pair.
                sb.deleteCharAt(sb.length - 1)
                encodedString = sb.toString()
            } catch (e: UnsupportedEncodingException) {
                throw IllegalArgumentException()
            }
            // URLEncoder turns spaces into "+"; a literal "+" in the input was already encoded as
            // "%2B", so this replace affects only encoded spaces.
            encodedString = encodedString.replace("+", "%20")
            return encodedString
        }
    }

    //region HELPERS
    /*
    ---------------------------------------------------------------------------------------------------------------------------
    * HELPERS --------------------------------------------------------------------------------------------------------*/
    class GsonRequest<T> @JvmOverloads constructor(method: Int, url: String?, requestBody: Any?, clazz: TypeToken<*>, listener: Response.Listener<T>?, errorListener: Response.ErrorListener?,
                                                   private val addAuthenticationHeaders: Boolean, private val injectContentHeader: Boolean) : JsonRequest<T>(method, url, GSON.toJson(requestBody), listener, errorListener) {
        /**
         * Taken from the TypeToken, so generic types such as lists can be parsed and not only
         * plain classes.
         */
        private val clazz: Type
        /**
         * deliverResponse is overridden to use this field; a null listener means a successful
         * response is dropped.
         */
        private val listener: Response.Listener<T>?
        /*
    --------------------------------------------------------------------------------------------------------------------------
    * REQUEST ---------------------------------------------------------------------------------------------------------*/
        override fun getHeaders(): Map<String, String> {
            // Only requests with addAuthenticationHeaders get the app, user, platform, version and
            // language headers; the rest get an empty map with only User-Agent added below.
            val headers: MutableMap<String, String> = if (addAuthenticationHeaders) {
                val headers: MutableMap<String, String> = getApi().authenticationHeaders
                // The JSON Content-Type goes into the header map only when injectContentHeader is
                // set as well.
                if (injectContentHeader) {
                    headers[HEADER_CONTENT_TYPE] = HEADER_CONTENT_TYPE_VALUE
                }
                headers["Platform"] = "Android"
                headers["Platform-Version"] = Build.VERSION.RELEASE
                // App-Build and the User-Agent prefix carry the same fixed build string; both need
                // changing together.
                headers["App-Version"] = "4.156.1"
                headers["Api-Version"] = BuildConfig.API_VERSION.toString()
                // Sends the language of the current supported locale.
                headers["Accept-Language"] =
                    LocaleUtilities.getLanguageCode(LocaleUtilities.getCurrentSupportedLocale())
                headers["App-Build"] = "1042061"
                headers
            } else {
                HashMap()
            }
            // Set on every request, with the system http.agent property appended.
            headers["User-Agent"] = "DeliveryApp/1042061 " + System.getProperty("http.agent")
            return headers
        }

        override fun deliverResponse(response: T) {
            listener?.onResponse(response)
        }

        /**
         * Decodes the body as UTF-8 whatever the response's charset header says.
         */
        override fun parseNetworkResponse(response: NetworkResponse): Response<T> {
            try {
                val data = String(response.data, StandardCharsets.UTF_8)
                val model: Any?
                if (clazz === String::class.java) {
                    // For String results, removes one leading and one trailing quote: the body
                    // "abc" in quotes becomes abc. Escapes inside the text are not undone.
                    val matcher = Pattern.compile("^\"|\"$").matcher(data)
                    model = matcher.replaceAll("")
                } else {
                    val reader = StringReader(data)
                    // Other types are parsed by GSON using the Type from the TypeToken.
                    model = GSON.fromJson<Any>(reader, clazz)
                }
                // Cache headers are parsed, although the queue's NoCache stores nothing.
                return Response.success(
                    model as T,
                    HttpHeaderParser.parseCacheHeaders(response)
                )
            } catch (e: JsonSyntaxException) {
                Timber.e(e, "Failed to parse response")
                return Response.error(ParseError(e))
            }
        }

        /**
         * Runs after the JsonRequest constructor, which has already received the GSON-serialized
         * body and the listener.
         */
        init {
            this.clazz = clazz.type
            this.listener = listener
        }
    }
    //endregion
}
