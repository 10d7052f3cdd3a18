package com.garsatia.core

import android.app.Application
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import androidx.annotation.Keep
import com.garsatia.core.callback.GarsatiaCallback
import com.garsatia.core.callback.GarsatiaFailureCallback
import com.garsatia.core.callback.GarsatiaRequestCallback
import com.garsatia.core.di.components.CoreComponent
import com.garsatia.core.model.EventData
import com.garsatia.core.model.EventMeta
import com.garsatia.core.model.Events
import com.garsatia.core.model.Fingerprint
import com.garsatia.core.model.MobileError
import com.garsatia.core.model.Payload
import com.garsatia.core.model.GarsatiaError
import com.garsatia.core.repository.EventTrackerContract
import com.garsatia.core.repository.RequestContract
import com.garsatia.core.util.ByteUtils
import com.garsatia.core.util.coroutines.BaseCoroutineContext
import com.garsatia.core.util.deviceid.DeviceIdFacadeContract
import com.garsatia.core.util.fingerprint.FingerprintFactoryContract
import com.garsatia.core.util.logging.LogWrapper
import com.garsatia.core.util.payload.PayloadFactoryContract
import com.garsatia.core.util.rng.RandomNumbersGeneratorContract
import java.security.NoSuchAlgorithmException
import java.util.Date
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Singleton entry point. The constructor is private, and instances come only from createInstance,
 * which injects the dependencies before the instance is published. Every lateinit field below is
 * unusable until initialise has run.
 */
class GarsatiaSDK private constructor(application: Application, private val apiKey: String) {

    var customerId: String? = null
        set(value) {
            // The tracker receives the value exactly as passed, before blank or "0" is turned into
            // null below. The tracker and this property can therefore disagree for those inputs.
            eventTracker.updateCustomerId(value)
            // Null, blank and "0" all mean "no customer" and are stored as null.
            field = if (value.isNullOrBlank() || value=="0") null else value
        }
    var tempCustomerId: String? = null
        set(value) {
            // Null, blank or "0" is never stored. A random hex id from 10 bytes takes its place,
            // so this is non-null once initialise has run, and logout produces a new one.
            field =
                if (value.isNullOrBlank() || value=="0") ByteUtils.bytesToHexString(
                    randomNumbersGenerator.getSomeBytes(10)
                )
                else value
        }
    var orderId: String? = null
        set(value) {
            // Null, blank and "0" all mean "no order" and are stored as null.
            field = if (value.isNullOrBlank() || value=="0") null else value
        }

    /**
     * This is public and lateinit, so reading it before createInstance completes throws.
     */
    @Inject
    lateinit var randomNumbersGenerator: RandomNumbersGeneratorContract
    /**
     * Held until cleanup. trackPaste needs it for the clipboard service and for error strings, and
     * after cleanup those errors carry a null message.
     */
    private var application: Application? = application
    private var coreComponent: CoreComponent? = null
    private var scope: CoroutineScope? = null

    @Inject
    internal lateinit var eventTracker: EventTrackerContract

    @Inject
    @field:Named("fingerprintRequest")
    internal lateinit var fingerprintRequest: RequestContract

    @Inject
    internal lateinit var payloadGenerator: PayloadFactoryContract

    @Inject
    internal lateinit var fingerprintGenerator: FingerprintFactoryContract

    @Inject
    internal lateinit var deviceIdWrapper: DeviceIdFacadeContract

    @Inject
    internal lateinit var coroutineContextProvider: BaseCoroutineContext

    private var sessionId: String? = null
        set(value) {
            // Null, blank or "0" starts a new random session. This is how trackLogOut rotates the
            // session by assigning null.
            field =
                if (value.isNullOrBlank() || value=="0") payloadGenerator.generateRandomSession()
                else value
        }

    private fun generateFingerprint(callback: GarsatiaCallback<Fingerprint>? = null) {
        // Before initialise, or after cleanup has nulled scope, nothing is launched and the
        // callback is never called.
        scope?.launch {
            try {
                val fingerprint = fingerprintGenerator.generateFingerprint()
                callback?.success(fingerprint)
            } catch (exception: Exception) {
                // exception.message may be null, so the error can carry a null message.
                callback?.failure(GarsatiaError(exception.message))
            }
        }
    }

    /**
     * A function used to handle errors happening in the SDK
     * It reports a panic event
     *
     * @param exceptionMessage the error message of the caught exception
     * @param callback the request callback to receive either success or failure events
     */
    fun handleError(exceptionMessage: GarsatiaError, callback: GarsatiaRequestCallback? = null) {
        val mobileError = MobileError(
            timestamp = System.currentTimeMillis(),
            traceId = null,
            source = "panic",
            error = exceptionMessage.message
        )
        // The panic report is sent before the caller is notified.
        eventTracker.sendMobileReport(mobileError)
        callback?.failure(exceptionMessage)
    }

    /**
     * Injects the dependencies and sets up the coroutine scope, the identifiers and the session
     */
    @Throws(NoSuchAlgorithmException::class)
    private fun initialise(application: Application) {
        // Order matters here. Injection must come first because every later step reads an injected
        // field: the scope needs coroutineContextProvider, the tempCustomerId setter needs
        // randomNumbersGenerator, and the sessionId setter needs payloadGenerator. Reading any of
        // them earlier throws UninitializedPropertyAccessException.
        val component = CoreComponent.initAndGet(application, apiKey)
        component.inject(this)
        coreComponent = component
        // SupervisorJob keeps one failed coroutine from cancelling the other launches in this
        // scope.
        scope = CoroutineScope(SupervisorJob() + coroutineContextProvider.io)
        // Debug logging is turned off on every initialisation, including after a cleanup and
        // re-create.
        LogWrapper.init(logEnabled = false)
        // Assigning null does not leave this null; the setter replaces it with a hex string built
        // from 10 fresh random bytes.
        tempCustomerId = null
        deviceIdWrapper.initialise(application, randomNumbersGenerator)
        // The setter runs on this value too. If the generated session is blank or "0", the setter
        // asks payloadGenerator for another one.
        sessionId = payloadGenerator.generateRandomSession()
        LogWrapper.d(TAG, "SDK initialized")
    }

    private fun trackGeneric(
        eventType: String,
        eventName: String,
        eventProperties: LinkedHashMap<String, Any?>?,
        pageTitle: String? = null,
        callback: GarsatiaRequestCallback? = null
    ) {
        try {
            val payload =
                trackPayload(
                    eventType = eventType,
                    eventName = eventName,
                    pageTitle = pageTitle,
                    eventProperties = eventProperties
                )
            // Exceptions from building or sending the payload are turned into a panic report plus
            // a failure callback, so they never reach the caller.
            eventTracker.sendToGarsatia(payload, callback)
        } catch (exception: Exception) {
            handleError(GarsatiaError(exception.message), callback)
        }
    }

    private fun trackPayload(
        eventType: String,
        eventName: String,
        eventProperties: LinkedHashMap<String, Any?>?,
        pageTitle: String? = null
    ): Events {
        // The timestamp is taken before the payload is generated, so it marks the call time, not
        // the send time.
        val timestamp = Date()
        val payload = payloadGenerator.generatePayload(
            libVer = "3.0.3-ravelinandroid",
            deviceId = deviceId, customerId = customerId, tempCustomerId = tempCustomerId
        )
        payload.eventType = eventType
        payload.eventData = EventData(
            eventName = eventName,
            properties = eventProperties
        )
        payload.orderId = orderId
        // The arguments are positional, so their order must match the EventMeta constructor.
        // deviceId is read again here through the getter.
        payload.eventMeta = EventMeta(
            "android",
            deviceId,
            sessionId,
            pageTitle,
            timestamp.time
        )
        // Each tracked event is sent as a batch of exactly one payload.
        return Events(arrayOf(payload))
    }

    /**
     * This is read from deviceIdWrapper on every access, not cached here, and is valid only after
     * deviceIdWrapper.initialise has run.
     */
    val deviceId: String
        get() = deviceIdWrapper.getId()

    @Keep
    companion object {
        /**
         * canonicalName can be null, for example for local or anonymous classes, so a fixed
         * fallback tag is used.
         */
        internal val TAG = GarsatiaSDK::class.java.canonicalName ?: "GarsatiaSDK"

        // Singleton instance
        @Volatile
        private var instance: GarsatiaSDK? = null

        /**
         * The function used by the sdk, to get the singleton instance
         * Invalid unless First created passing in Application
         *
         * @return The instance of the Garsatia SDK or null if the instance has not been created
         */
        fun getSharedInstance(): GarsatiaSDK? = getSharedInstance(null)

        /**
         * The function used by the sdk, to get the singleton instance
         * Invalid unless First created passing in Application
         *
         * @param callback the callback to receive either success or failure events
         *
         * @return The instance of the Garsatia SDK or null if the instance has not been created
         */
        fun getSharedInstance(callback: GarsatiaCallback<GarsatiaSDK>? = null): GarsatiaSDK? {
            // The callback is invoked synchronously before the return.
            return if (instance != null) {
                callback?.success(instance as GarsatiaSDK)
                instance
            } else {
                callback?.failure(
                    GarsatiaError("Instance not first created using Application application")
                )
                null
            }
        }

        /**
         * A function to use when the application is first created (ie. onCreate of Application) for the SDK to properly use the apiKey passed in
         *
         * @param application the application used to initialise the SDK
         *
         * @return The instance of the Garsatia SDK
         */
        fun createInstance(application: Application, apiKey: String): GarsatiaSDK? =
                createInstance(application, apiKey, null)

        /**
         * A function to use when the application is first created (ie. onCreate of Application) for the SDK to properly use the apiKey passed in
         *
         * @param application the application used to initialise the SDK
         * @param callback the callback to receive either success or failure events
         *
         * @return The instance of the Garsatia SDK
         */
        fun createInstance(
            application: Application, apiKey: String, callback: GarsatiaCallback<GarsatiaSDK>? = null
        ): GarsatiaSDK? {
            // Double-checked creation: the unsynchronised read is the fast path, and the second
            // read inside the lock stops two threads from both building an instance. The instance
            // is published only after initialise returns, so if initialise throws, instance stays
            // null and a later call can retry. If an instance already exists, the given
            // application and apiKey are ignored and success is reported for the existing one.
            return try {
                (instance ?: synchronized(this) {
                    instance ?: GarsatiaSDK(application, apiKey).also {
                        it.initialise(application)
                        instance = it
                    }
                }).apply { callback?.success(this) }
            } catch (exception: Exception) {
                // Any exception during construction or initialisation is reported through the
                // callback and turned into a null return, not rethrown.
                callback?.failure(
                    GarsatiaError(
                        exception.message
                    )
                )
                null
            }
        }

        /**
         * A function to use when the application is cleaning up (ie. onDestroy of the Application)
         *
         * @param callback the callback to receive either success or failure events
         *
         * @return Unit when the callback was notified, otherwise null
         */
        @JvmStatic
        fun cleanup(callback: GarsatiaCallback<String>? = null): Unit? {
            // Returns the callback's result on both branches, so the result is null whenever no
            // callback was passed.
            return if (instance == null) {
                callback?.failure(GarsatiaError("Instance was not first created using Application application"))
            } else {
                synchronized(this) {
                    // Nulling scope makes later scope?.launch calls do nothing. Coroutines that
                    // were already launched are not cancelled here, because the job is only
                    // dropped.
                    instance?.apply {
                        this.application = null
                        coreComponent = null
                        scope = null
                    }
                    // After this, getSharedInstance returns null until createInstance runs again.
                    instance = null
                    callback?.success("The Garsatia SDK resources were cleaned successfully")
                }
            }
        }
    }

    /**
     * A function used to send the PageLoaded Event to track pages or sections within your platform
     *
     * @param pageTitle the title of the page
     */
    @Keep
    fun trackPage(pageTitle: String, payload: LinkedHashMap<String, Any?>?) =
        trackPage(pageTitle, payload, null)

    /**
     * A function used to send the PageLoaded Event to track pages or sections within your platform
     *
     * @param pageTitle the title of the page
     */
    @Keep
    fun trackPage(pageTitle: String) = trackPage(pageTitle, null, null)

    /**
     * A function used to send the PageLoaded Event to track pages or sections within your platform
     *
     * @param pageTitle the title of the page
     * @param payload including all the necessary properties defining the loaded page
     * @param callback the request callback to receive either success or failure events
     */
    @Keep
    fun trackPage(
        pageTitle: String,
        payload: LinkedHashMap<String, Any?>?,
        callback: GarsatiaRequestCallback?
    ) {
        // The caller's map is passed through unchanged as the event properties, and it may be
        // null.
        trackGeneric(
            eventType = "track",
            eventName = "PAGE_LOADED",
            eventProperties = payload,
            pageTitle = pageTitle,
            callback = callback
        )
    }

    /**
     * A function used to send the SearchEvent Event when your customers search your app
     *
     * @param pageTitle the title of the page
     */
    @Keep
    fun trackSearch(pageTitle: String) = trackSearch(pageTitle, null, null)

    /**
     * A function used to send the SearchEvent Event when your customers search your app
     *
     * @param pageTitle    the title of the page
     * @param searchValue  the actual string the user entered
     */
    @Keep
    fun trackSearch(pageTitle: String, searchValue: String?) =
        trackSearch(pageTitle, searchValue, null)

    /**
     * A function used to send the SearchEvent Event when your customers search your app
     *
     * @param pageTitle the title of the page
     * @param searchValue the actual string the user entered
     * @param callback the request callback to receive either success or failure events
     */
    @Keep
    fun trackSearch(pageTitle: String, searchValue: String?, callback: GarsatiaRequestCallback?) {
        // The searchValue key is always present, even when its value is null.
        trackGeneric(
            eventType = "track",
            eventName = "SEARCH",
            eventProperties = linkedMapOf("searchValue" to searchValue),
            pageTitle = pageTitle,
            callback = callback
        )
    }

    /**
     * A function used to obfuscate and send the PasteEvent Event in order to track when your customers paste something in your app
     *
     * @param value the actual string performed in the click event
     */
    @Keep
    fun trackPaste(value: String) = trackPaste(null, value, null)

    /**
     * A function used to obfuscate and send the PasteEvent Event in order to track when your customers paste something in your app
     *
     * @param pageTitle the title of the page
     * @param value the actual string performed in the click event
     */
    @Keep
    fun trackPaste(pageTitle: String?, value: String) = trackPaste(pageTitle, value, null)

    /**
     * A function used to obfuscate and send the PasteEvent Event in order to track when your customers paste something in your app
     *
     * @param pageTitle the title of the page
     * @param value the actual string performed in the click event
     */
    @Keep
    fun trackPaste(pageTitle: String?, value: String, callback: GarsatiaRequestCallback?) {
        // If value does not match clipboard value error out
        val clipboardManager =
            application?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val description = clipboardManager?.primaryClipDescription
        // The clipboard must exist and hold plain text. Otherwise the caller gets the same
        // clip-data error as for an empty clipboard.
        if (clipboardManager == null || description?.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN) != true) {
            callback?.failure(GarsatiaError(application?.getString(R.string.track_paste_clip_data_null)))
        } else {
            // Check if clipboard has values
            val clipData = clipboardManager.primaryClip
            if (clipData == null) {
                callback?.failure(GarsatiaError(application?.getString(R.string.track_paste_clip_data_null)))
            } else {
                // Check that the first clip item exists
                val item = clipData.getItemAt(0)
                // Each failure below uses a distinct string resource, so the caller can tell which
                // step rejected the paste.
                if (item == null) {
                    callback?.failure(GarsatiaError(application?.getString(R.string.track_paste_item_null)))
                } else {
                    // Check that pasteValue result is not null
                    val pastedText = item.text
                    if (pastedText == null) {
                        callback?.failure(GarsatiaError(application?.getString(R.string.track_paste_pasted_text_null)))
                    } else {
                        if (pastedText.toString() == value) {
                            trackGeneric(
                                eventType = "paste",
                                eventName = "PASTE",
                                eventProperties = LinkedHashMap<String, Any?>(ByteUtils.obfuscateInput(value)),
                                pageTitle = pageTitle,
                                callback = callback
                            )
                        } else {
                            callback?.failure(GarsatiaError(application?.getString(R.string.track_paste_negative)))
                        }
                    }
                }
            }
        }
    }

    /**
     * A function used to send the AddToCart Event when your customers add products to their cart
     *
     * @param pageTitle the title of the page
     */
    @Keep
    fun trackAddToCart(pageTitle: String) = trackAddToCart(pageTitle, null, 0, null)

    /**
     * A function used to send the AddToCart Event when your customers add products to their cart
     *
     * @param pageTitle the title of the page
     * @param itemName  the name of the added item
     */
    @Keep
    fun trackAddToCart(pageTitle: String, itemName: String?) =
        trackAddToCart(pageTitle, itemName, 0, null)

    /**
     * A function used to send the AddToCart Event when your customers add products to their cart
     *
     * @param pageTitle the title of the page
     * @param itemName the name of the added item
     * @param quantity the number of added items
     */
    @Keep
    fun trackAddToCart(pageTitle: String, itemName: String?, quantity: Int?) =
        trackAddToCart(pageTitle, itemName, quantity, null)

    /**
     * A function used to send the AddToCart Event when your customers add products to their cart
     *
     * @param pageTitle the title of the page
     * @param itemName the name of the added item
     * @param callback the request callback to receive either success or failure events
     */
    @Keep
    fun trackAddToCart(
        pageTitle: String,
        itemName: String? = null,
        quantity: Int? = 0,
        callback: GarsatiaRequestCallback? = null
    ) {
        // Both keys are always sent. The shorter overloads pass 0 for quantity, not null.
        trackGeneric(
            eventType = "track",
            eventName = "ADD_TO_CART",
            eventProperties = linkedMapOf(
                "itemName" to itemName,
                "quantity" to quantity
            ),
            pageTitle = pageTitle,
            callback = callback
        )
    }

    /**
     * A function used to send the RemoveFromCart Event when your customers remove products from their cart
     *
     * @param pageTitle the title of the page
     */
    @Keep
    fun trackRemoveFromCart(pageTitle: String) = trackRemoveFromCart(pageTitle, null, 0, null)

    /**
     * A function used to send the RemoveFromCart Event when your customers remove products from their cart
     *
     * @param pageTitle the title of the page
     * @param itemName the name of the removed item
     */
    @Keep
    fun trackRemoveFromCart(pageTitle: String, itemName: String?) =
        trackRemoveFromCart(pageTitle, itemName, 0, null)

    /**
     * A function used to send the RemoveFromCart Event when your customers remove products from their cart
     *
     * @param pageTitle the title of the page
     * @param itemName the name of the removed item
     * @param quantity the number of removed items
     */
    @Keep
    fun trackRemoveFromCart(pageTitle: String, itemName: String?, quantity: Int?) =
        trackRemoveFromCart(pageTitle, itemName, quantity, null)

    /**
     * A function used to send the RemoveFromCart Event when your customers remove products from their cart
     *
     * @param pageTitle the title of the page
     * @param itemName the name of the removed item
     * @param quantity the number of removed items
     * @param callback the request callback to receive either success or failure events
     */
    @Keep
    fun trackRemoveFromCart(
        pageTitle: String,
        itemName: String? = null,
        quantity: Int? = 0,
        callback: GarsatiaRequestCallback? = null
    ) {
        trackGeneric(
            eventType = "track",
            eventName = "REMOVE_FROM_CART",
            eventProperties = linkedMapOf(
                "itemName" to itemName,
                "quantity" to quantity
            ),
            pageTitle = pageTitle,
            callback = callback
        )
    }

    /**
     * A function used to send the ViewContent Event when your customers view an item
     *
     * @param pageTitle the title of the page
     */
    @Keep
    fun trackViewContent(pageTitle: String) =
        trackViewContent(pageTitle, null, null)

    /**
     * A function used to send the ViewContent Event when your customers view an item
     *
     * @param pageTitle the title of the page
     * @param contentType the type of content being viewed
     */
    @Keep
    fun trackViewContent(pageTitle: String, contentType: String?) =
        trackViewContent(pageTitle, contentType, null)

    /**
     * A function used to send the ViewContent Event when your customers view an item
     *
     * @param pageTitle the title of the page
     * @param contentType the type of content being viewed
     * @param callback the request callback to receive either success or failure events
     */
    @Keep
    fun trackViewContent(
        pageTitle: String,
        contentType: String? = null,
        callback: GarsatiaRequestCallback? = null
    ) {
        trackGeneric(
            eventType = "track",
            eventName = "VIEW_CONTENT",
            eventProperties = linkedMapOf(
                "contentType" to contentType
            ),
            pageTitle = pageTitle,
            callback = callback
        )
    }

    /**
     * A function used to send the AddToWishlist Event when your customers add items to their wishlists
     *
     * @param pageTitle the title of the page
     */
    @Keep
    fun trackAddToWishlist(pageTitle: String) = trackAddToWishlist(pageTitle, null, null)

    /**
     * A function used to send the AddToWishlist Event when your customers add items to their wishlists
     *
     * @param pageTitle the title of the page
     * @param itemName the name of the added item
     */
    @Keep
    fun trackAddToWishlist(pageTitle: String, itemName: String?) =
        trackAddToWishlist(pageTitle, itemName, null )


    /**
     * A function used to send the AddToWishlist Event when your customers add items to their wishlists
     *
     * @param pageTitle the title of the page
     * @param itemName the name of the added item
     * @param callback the request callback to receive either success or failure events
     */
    @Keep
    fun trackAddToWishlist(
        pageTitle: String,
        itemName: String?,
        callback: GarsatiaRequestCallback?
    ) {
        trackGeneric(
            eventType = "track",
            eventName = "ADD_TO_WISHLIST",
            eventProperties = linkedMapOf(
                "itemName" to itemName
            ),
            pageTitle = pageTitle,
            callback = callback
        )
    }

    /**
     * A function used to send the RemoveFromWishlist Event when your customers remove items from their wishlists
     *
     * @param pageTitle the title of the page
     */
    @Keep
    fun trackRemoveFromWishlist(pageTitle: String) = trackRemoveFromWishlist(pageTitle, null, null)

    /**
     * A function used to send the RemoveFromWishlist Event when your customers remove items from their wishlists
     *
     * @param pageTitle the title of the page
     * @param itemName the name of the removed item
     */
    @Keep
    fun trackRemoveFromWishlist(pageTitle: String, itemName: String?) =
        trackRemoveFromWishlist(pageTitle, itemName, null)

    /**
     * A function used to send the RemoveFromWishlist Event when your customers remove items from their wishlists
     *
     * @param pageTitle the title of the page
     * @param itemName the name of the removed item
     * @param callback the request callback to receive either success or failure events
     */
    @Keep
    fun trackRemoveFromWishlist(
        pageTitle: String,
        itemName: String?,
        callback: GarsatiaRequestCallback?
    ) {
        trackGeneric(
            eventType = "track",
            eventName = "REMOVE_FROM_WISHLIST",
            eventProperties = linkedMapOf(
                "itemName" to itemName
            ),
            pageTitle = pageTitle,
            callback = callback
        )
    }

    /**
     * A function used to send the Login Event to track a login to your platform
     *
     * @param customerId the new customer ID for this session
     */
    @Keep
    fun trackLogIn(customerId: String) = trackLogIn(customerId, null, null, null)

    /**
     * A function used to send the Login Event to track a login to your platform
     *
     * @param customerId the new customer ID for this session
     * @param pageTitle the title of the page
     */
    @Keep
    fun trackLogIn(customerId: String, pageTitle: String?) =
        trackLogIn(customerId, pageTitle, null, null)

    /**
     * A function used to send the Login Event to track a login to your platform
     *
     * @param customerId the new customer ID for this session
     * @param pageTitle the title of the page
     * @param payload including all the necessary properties defining the loaded page
     */
    @Keep
    fun trackLogIn(customerId: String, pageTitle: String?, payload: LinkedHashMap<String, Any?>?) =
        trackLogIn(customerId, pageTitle, payload, null)

    /**
     * A function used to send the Login Event to track a login to your platform
     *
     * @param customerId the new customer ID for this session
     * @param pageTitle the title of the page
     * @param payload including all the necessary properties defining the loaded page
     * @param callback the request callback to receive either success or failure events
     */
    @Keep
    fun trackLogIn(
        customerId: String,
        pageTitle: String? = null,
        payload: LinkedHashMap<String, Any?>? = null,
        callback: GarsatiaRequestCallback? = null
    ) {
        // Set before the event is built so the LOGIN payload already carries the new customer id.
        // Blank or "0" is stored as null.
        this.customerId = customerId
        trackGeneric(
            eventType = "track",
            eventName = "LOGIN",
            eventProperties = payload,
            pageTitle = pageTitle,
            callback = callback
        )
    }

    /**
     * A function used to send the Logout Event to track a logout to your platform
     */
    @Keep
    fun trackLogOut() = trackLogOut(null, null, null)

    /**
     * A function used to send the Logout Event to track a logout to your platform
     *
     * @param pageTitle the title of the page
     */
    @Keep
    fun trackLogOut(pageTitle: String?) = trackLogOut(pageTitle, null, null)

    /**
     * A function used to send the Logout Event to track a logout to your platform
     *
     * @param pageTitle the title of the page
     * @param payload including all the necessary properties defining the loaded page
     */
    @Keep
    fun trackLogOut(pageTitle: String?, payload: LinkedHashMap<String, Any?>?) =
        trackLogOut(pageTitle, payload, null)

    /**
     * A function used to send the Logout Event to track a logout to your platform
     *
     * @param pageTitle the title of the page
     * @param payload including all the necessary properties defining the loaded page
     * @param callback the request callback to receive either success or failure events
     */
    @Keep
    fun trackLogOut(
        pageTitle: String? = null,
        payload: LinkedHashMap<String, Any?>? = null,
        callback: GarsatiaRequestCallback? = null
    ) {
        // The payload is built synchronously inside trackGeneric, so the LOGOUT event carries the
        // identifiers and session from before the reset below.
        trackGeneric(
            eventType = "track",
            eventName = "LOGOUT",
            eventProperties = payload,
            pageTitle = pageTitle,
            callback = callback
        )

        // Clear identifiers
        orderId = null
        // The setter regenerates a new random temporary id rather than storing null.
        tempCustomerId = null
        // This also passes null to eventTracker.updateCustomerId through the setter.
        customerId = null

        // Reset session ID
        sessionId = null
    }

    /**
     * A function used to select an option in your app
     *
     * @param pageTitle the title of the page
     */
    @Keep
    fun trackSelectOption(pageTitle: String) = trackSelectOption(pageTitle, null, null, null)

    /**
     * A function used to select an option in your app
     *
     * @param pageTitle the title of the page
     * @param option the name of the option
     */
    @Keep
    fun trackSelectOption(pageTitle: String, option: String?) =
        trackSelectOption(pageTitle, option, null, null)

    /**
     * A function used to select an option in your app
     *
     * @param pageTitle the title of the page
     * @param option the name of the option
     * @param optionValue the value of the option
     */
    @Keep
    fun trackSelectOption(pageTitle: String, option: String?, optionValue: String?) =
        trackSelectOption(pageTitle, option, optionValue, null)

    /**
     * A function used to select an option in your app
     *
     * @param pageTitle the title of the page
     * @param option the name of the option
     * @param optionValue the value of the option
     * @param callback the request callback to receive either success or failure events
     */
    @Keep
    fun trackSelectOption(
        pageTitle: String,
        option: String? = null,
        optionValue: String? = null,
        callback: GarsatiaRequestCallback? = null
    ) {
        trackGeneric(
            eventType = "track",
            eventName = "SELECT_OPTION",
            eventProperties = linkedMapOf(
                "option" to option,
                "optionValue" to optionValue
            ),
            pageTitle = pageTitle,
            callback = callback
        )
    }

    /**
     * A function used to send the Track Event, for generic events.
     *
     * @param eventType the value of the event
     */
    @Keep
    fun trackEvent(eventType: String) = trackEvent(eventType, null, null, null)

    /**
     * A function used to send the Track Event, for generic events.
     *
     * @param eventType the value of the event
     * @param pageTitle the title of the page
     */
    @Keep
    fun trackEvent(eventType: String, pageTitle: String?) =
        trackEvent(eventType, pageTitle, null, null)

    /**
     * A function used to send the Track Event, for generic events.
     *
     * @param eventType the value of the event
     * @param pageTitle the title of the page
     * @param payload including all the necessary properties defining the loaded page
     */
    @Keep
    fun trackEvent(eventType: String, pageTitle: String?, payload: LinkedHashMap<String, Any?>?) =
        trackEvent(eventType, pageTitle, payload, null)

    /**
     * A function used to send the Track Event, for generic events.
     *
     * @param eventType the value of the event
     * @param pageTitle the title of the page
     * @param payload including all the necessary properties defining the loaded page
     * @param callback the request callback to receive either success or failure events
     */
    @Keep
    fun trackEvent(
        eventType: String,
        pageTitle: String? = null,
        payload: LinkedHashMap<String, Any?>? = null,
        callback: GarsatiaRequestCallback? = null
    ) {
        // The caller's eventType becomes the event name. The event type sent is always "track".
        trackGeneric(
            eventType = "track",
            eventName = eventType,
            eventProperties = payload,
            pageTitle = pageTitle,
            callback = callback
        )
    }

    /**
     * Generates a device fingerprint and sends it to Garsatia
     */
    @Keep
    fun trackFingerprint() = trackFingerprint(null)

    /**
     * Generates a device fingerprint and sends it to Garsatia
     *
     * @param callback the request callback to receive either success or failure events
     */
    @Keep
    fun trackFingerprint(callback: GarsatiaRequestCallback? = null) {
        // This launch runs on the io scope. A second coroutine is launched inside it by
        // generateFingerprint, and the request is sent only from that inner success callback.
        scope?.launch {
            try {
                val payload: Payload = payloadGenerator.generatePayload(
                    "3.0.3-ravelinandroid",
                    deviceId,
                    customerId,
                    tempCustomerId,
                    object : GarsatiaFailureCallback<Payload>() {
                        override fun failure(error: GarsatiaError) {
                            handleError(error, callback)
                        }
                    }
                )
                generateFingerprint(object : GarsatiaFailureCallback<Fingerprint>() {
                    override fun failure(error: GarsatiaError) {
                        handleError(error, callback)
                    }

                    override fun success(result: Fingerprint) {
                        // The payload built above is completed in place with the fingerprint
                        // before it is sent.
                        payload.android = result
                        LogWrapper.d(TAG, "FingerPrint = ${payload.android}")

                        // customerId is read again at this point, so it reflects any change made
                        // while the fingerprint was being generated.
                        fingerprintRequest.prepareRequest(
                            Events(arrayOf(payload)),
                            customerId,
                            "fingerprint"
                        ).enqueue(callback)
                    }
                })
            } catch (exception: Exception) {
                // Synchronous failures in building the payload or launching fingerprint generation
                // end up here. Asynchronous ones go through the failure overrides above.
                handleError(GarsatiaError(exception.message), callback)
            }
        }
    }
}
