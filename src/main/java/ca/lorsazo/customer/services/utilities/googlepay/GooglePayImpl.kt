/*
 * Runs the Google Pay card payment flow for a gateway that is either Stripe or Adyen: it builds
 * Google Pay JSON requests, checks readiness and turns the payment sheet's activity result into a
 * token response. isReadyToPay checks the supplied gateways one at a time and passes on usable
 * ones in list order. launchGooglePay opens the payment sheet and returns a Single that
 * onActivityResult feeds later. Both sides share googlePayResponses, keyed by request code, so
 * launchGooglePay must register an entry before the host activity forwards its result under the
 * same code.
 */
package ca.lorsazo.customer.services.utilities.googlepay

import android.app.Activity
import android.content.Intent

import arrow.core.orNull
import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.some
import arrow.core.toOption

import ca.lorsazo.customer.activities.DynamicRequestCodes
import ca.lorsazo.customer.analytics.Analytics
import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.core_android.service.ActivityProvider
import ca.lorsazo.customer.core_rx.toSingle
import ca.lorsazo.customer.features.payment.model.PaymentError
import ca.lorsazo.customer.features.payment.model.TokenizedPaymentGateway
import ca.lorsazo.customer.features.payment.model.TokenizedPaymentMethod
import ca.lorsazo.customer.features.payment.model.TokenizedProvider
import ca.lorsazo.customer.features.payment.model.PaymentData as PaymentDataModel
import ca.lorsazo.customer.services.network.JsonParser

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import com.jakewharton.rxrelay2.PublishRelay
import com.lorretor.lorsazo_android.BuildConfig
import com.stripe.android.Stripe
import com.stripe.android.model.PaymentMethodCreateParams

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.rxkotlin.plusAssign

import java.util.Locale

import org.json.JSONArray
import org.json.JSONObject

import types.Tuple2

class GooglePayImpl constructor(
    private val activityProvider: ActivityProvider,
    val analytics: Analytics,
    val stripe: Stripe,
    val jsonParser: JsonParser,
    val scheduler: Scheduler
) : GooglePay {
    /**
     * Holds pending payment sheet launches: request code maps to the gateway used and the relay
     * that the returned Single listens on. launchGooglePay adds each entry and onActivityResult
     * removes it, so each code is answered at most once.
     */
    private val googlePayResponses: MutableMap<Int, Tuple2<TokenizedPaymentGateway, PublishRelay<Either<PaymentError, GooglePayResponse>>>> =
        mutableMapOf()
    /**
     * Holds the observers of result processing that is still running; each observer removes itself
     * on completion or error.
     */
    private val disposables = CompositeDisposable()

    /**
     * Builds the CARD payment method without tokenization. isGatewayAllowed uses it as is for
     * readiness checks, and cardPaymentMethod adds tokenization for the real request.
     */
    private fun baseGooglePayCardPaymentMethod(allowedCardNetworks: List<TokenizedPaymentMethod>): JSONObject {
        val parameters = JSONObject()
        parameters.put("allowedAuthMethods", JSONArray().apply {
            GOOGLE_PAY_SUPPORTED_CARD_AUTH_METHODS.forEach(::put)
        })
        parameters.put("allowedCardNetworks", JSONArray().apply {
            // Each network is written under its name property, so those names must match the
            // network strings Google Pay accepts.
            allowedCardNetworks.forEach { network ->
                put(network.name)
            }
        })
        // Asks Google Pay to return assuranceDetails, which onActivityResult reads into
        // accountVerified and cardHolderAuthenticated.
        parameters.put("assuranceDetailsRequired", true)

        return JSONObject().apply {
            put("type", GOOGLE_PAY_CARD_PAYMENT_TYPE)
            put("parameters", parameters)
        }
    }

    private fun cardPaymentMethod(
        allowedCardNetworks: List<TokenizedPaymentMethod>,
        gatewayInfo: Map<String, String>
    ): JSONObject {
        return baseGooglePayCardPaymentMethod(allowedCardNetworks).apply {
            put("tokenizationSpecification", gatewayTokenizationSpecification(gatewayInfo))
        }
    }

    private fun createPaymentDataRequest(
        orderAmount: String,
        gateway: TokenizedPaymentGateway
    ): PaymentDataRequest {
        // Only STRIPE selects the Stripe parameters; every other provider gets the Adyen map.
        val gatewayInfo = if (gateway.provider == TokenizedProvider.STRIPE) STRIPE else ADYEN
        return googlePayBaseRequest().apply {
            // The payment request offers gateway.acceptedMethods, while the readiness check in
            // isGatewayAllowed uses gateway.requestMethods.
            put("allowedPaymentMethods", JSONArray().put(cardPaymentMethod(gateway.acceptedMethods, gatewayInfo)))
            put("transactionInfo", getTransactionInfo(orderAmount))
        }.let {
            // The JSON is serialized and parsed back by the Wallet SDK into its request object.
            PaymentDataRequest.fromJson(it.toString())
        }
    }

    /**
     * Copies every key of the chosen gateway map (STRIPE or ADYEN) into the PAYMENT_GATEWAY
     * parameters, so adding a key to those maps adds it to the request.
     */
    private fun gatewayTokenizationSpecification(gatewayInfo: Map<String, String>): JSONObject {
        return JSONObject().apply {
            put("type", GOOGLE_PAY_TOKENIZATION_TYPE)
            put("parameters", JSONObject().also { json ->
                gatewayInfo.forEach {
                    json.put(it.key, it.value)
                }
            })
        }
    }

    /**
     * Gives a readable label for a status code when the status carries no message. For example,
     * 405 becomes "Merchant Account Error (405)", and any unlisted code such as 7 becomes "Unknown
     * Error Code (7)".
     */
    private fun getMessageFromErrorCode(errorCode: Int) = when (errorCode) {
        8 -> "Internal Error ($errorCode)"
        10 -> "Developer Error ($errorCode)"
        402 -> "Service Unavailable ($errorCode)"
        404 -> "Invalid Parameters ($errorCode)"
        405 -> "Merchant Account Error ($errorCode)"
        406 -> "Spending Limit Exceeded ($errorCode)"
        409 -> "Buyer Account Error ($errorCode)"
        410 -> "Invalid Transaction ($errorCode)"
        411 -> "Authentication Failure ($errorCode)"
        412 -> "Unsupported API Version ($errorCode)"
        else -> "Unknown Error Code ($errorCode)"
    }

    /**
     * Creates a new client on every call, bound to whatever activity activityProvider returns at
     * that moment. BuildConfig.PRODUCTION selects the production or test Wallet environment.
     */
    private fun getPaymentsClient(): PaymentsClient =
        Wallet.getPaymentsClient(
            activityProvider.get(), Wallet.WalletOptions.Builder()
                .setEnvironment(if (BuildConfig.PRODUCTION) WalletConstants.ENVIRONMENT_PRODUCTION else WalletConstants.ENVIRONMENT_TEST)
                .build()
        )

    private fun getTransactionInfo(orderAmount: String): JSONObject = JSONObject().apply {
        // The amount string is passed through unchanged, so callers must format it as Google Pay
        // expects for CAD.
        put("totalPrice", orderAmount)
        put("totalPriceStatus", GOOGLE_PAY_PRICE_STATUS_FINAL)
        put("currencyCode", CURRENCY_CODE)
    }

    private fun googlePayBaseRequest() = JSONObject().apply {
        put("apiVersion", GOOGLE_PAY_API_VERSION)
        put("apiVersionMinor", GOOGLE_PAY_API_VERSION_MINOR)
    }

    /**
     * For both providers the non-null raw token comes back wrapped in Some.
     */
    override fun getToken(
        rawToken: String,
        gateway: TokenizedPaymentGateway
    ): Option<String> =
        when (gateway.provider) {
            TokenizedProvider.STRIPE -> rawToken.toOption()
            TokenizedProvider.ADYEN -> rawToken.some()
        }

    /**
     * Checks gateways in list order. concatMapSingle waits for each readiness check before
     * starting the next. Every gateway except the last is checked with
     * existingPaymentMethodRequired set to true; only the last is checked without that
     * requirement. The filter keeps ready gateways, plus the last gateway's result even when it is
     * None. For [A, B] with A not ready, the stream emits B's result, Some(B) or None. An empty
     * list emits nothing and leaves toSingle with None.
     */
    override fun isReadyToPay(paymentGateways: List<TokenizedPaymentGateway>): Single<Option<TokenizedPaymentGateway>> {
        val isGatewayAllowed: Observable<Pair<Option<TokenizedPaymentGateway>, Boolean>> =
            Observable.fromIterable(paymentGateways)
                // The second value marks the last gateway of the list
                .zipWith(Observable.range(0, Int.MAX_VALUE)) { gateway, index ->
                    Pair(gateway, index == paymentGateways.size - 1)
                }
                .concatMapSingle { gateway: Pair<TokenizedPaymentGateway, Boolean> ->
                    isGatewayAllowed(gateway)
                }
                .filter {
                    it.first.isDefined() || it.second
                }
                .map{ it.first }

        return isGatewayAllowed.toSingle(None)
    }

    override fun launchGooglePay(
        orderAmount: String,
        gateway: TokenizedPaymentGateway
    ): Single<Either<PaymentError, GooglePayResponse>> {
        // Gives each launch its own code, so several pending launches can be told apart in
        // googlePayResponses.
        val requestCode = DynamicRequestCodes.getUniqueCode()
        val paymentData = getPaymentsClient()
            .loadPaymentData(createPaymentDataRequest(orderAmount, gateway))
        // Shows the payment sheet on the current activity. The result comes back through that
        // activity's onActivityResult with requestCode, and the host must forward it to this
        // class.
        AutoResolveHelper.resolveTask(paymentData, activityProvider.get(), requestCode)
        // getOrPut keeps an existing entry if the code is already registered, so a repeated code
        // reuses its gateway and relay.
        val (_, relay) = googlePayResponses.getOrPut(requestCode) { Tuple2(gateway, PublishRelay.create()) }
        return relay.toSingle(Either.Left(PaymentError.UnknownError))
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Removing the entry first means a second result for the same code, or a code this class
        // never issued, is ignored.
        val (gateway, relay) = googlePayResponses.remove(requestCode) ?: return
        val observer = object : DisposableObserver<Either<PaymentError, GooglePayResponse>>() {
            override fun onNext(result: Either<PaymentError, GooglePayResponse>) {
                relay.accept(result)
            }

            override fun onError(e: Throwable) {
                // Errors are not passed to the relay; the observer only takes itself out of
                // disposables.
                disposables.delete(this)
            }

            override fun onComplete() {
                disposables.delete(this)
            }
        }
        disposables += observer

        // The result is built inside fromCallable on scheduler, not on the caller's thread,
        // because the Stripe branch makes a synchronous call to create a payment method.
        Observable.fromCallable {
            when (resultCode) {
                // Any exception in this block, such as a null intent, missing payment data or a
                // failing Stripe call, is turned by the fold below into an "Unexpected error after
                // RESULT_OK" GooglePayError.
                Activity.RESULT_OK -> runCatching {
                    val paymentData = PaymentData.getFromIntent(intent!!)!!
                    val rest = paymentData.toJson()
                    // The parsed model is an Either. The Stripe path only reads assurance details
                    // from it, so a parse failure there leaves those fields None. The Adyen path
                    // fails on a parse failure.
                    val googlePaymentData = jsonParser.fromJson<PaymentDataModel>(PaymentDataModel::class.java, rest)
                    when (gateway.provider) {
                        TokenizedProvider.STRIPE -> {
                            // Stripe builds its payment method from the raw Google Pay JSON, not
                            // from the parsed model.
                            val method = PaymentMethodCreateParams.createFromGooglePay(JSONObject(rest)).let {
                                stripe.createPaymentMethodSynchronous(it).toOption()
                            }
                            // Missing parse results or missing assuranceDetails both become None
                            // through orNull and toOption.
                            val accountVerified = googlePaymentData.map { data ->
                                data.paymentMethodData.info.assuranceDetails.map { it.accountVerified }.orNull()
                            }.orNull().toOption()
                            val cardHolderAuthenticated = googlePaymentData.map { data ->
                                data.paymentMethodData.info.assuranceDetails.map { it.cardHolderAuthenticated }.orNull()
                            }.orNull().toOption()
                            when (method) {
                                None -> Either.Left(PaymentError.GooglePayError("Error while creating stripe payment method", null))
                                is Some -> Either.Right(
                                    GooglePayResponse(
                                        token = method.t.id!!,
                                        type = method.t.card!!.brand.name.lowercase(Locale.getDefault()),
                                        detailsCard = method.t.card!!.last4!!,
                                        accountVerified = accountVerified,
                                        cardHolderAuthenticated = cardHolderAuthenticated
                                    )
                                )
                            }
                        }
                        // Adyen takes its token, card network and card details straight from the
                        // parsed model.
                        TokenizedProvider.ADYEN -> {
                            when (googlePaymentData) {
                                is Either.Right -> Either.Right(
                                    GooglePayResponse(
                                        token = googlePaymentData.b.paymentMethodData.tokenizationData.token,
                                        type = googlePaymentData.b.paymentMethodData.info.cardNetwork.lowercase(Locale.getDefault()),
                                        detailsCard = googlePaymentData.b.paymentMethodData.info.cardDetails,
                                        accountVerified = googlePaymentData.b.paymentMethodData.info.assuranceDetails.map { it.accountVerified },
                                        cardHolderAuthenticated = googlePaymentData.b.paymentMethodData.info.assuranceDetails.map { it.cardHolderAuthenticated }
                                    )
                                )
                                is Either.Left -> Either.Left(
                                    PaymentError.GooglePayError("Error while parsing json ${googlePaymentData.a.message}", null)
                                )
                            }
                        }
                    }
                }.fold(
                    onFailure = { error -> Either.Left(PaymentError.GooglePayError("Unexpected error after RESULT_OK: ${error.message}", null)) },
                    onSuccess = { it }
                )
                Activity.RESULT_CANCELED -> Either.Left(PaymentError.GooglePayError("Canceled", null))
                // The message comes from the status message first, then from the mapped status
                // code, then "No error code" when the intent has no status. The error is sent to
                // analytics before it is returned with the raw status code.
                AutoResolveHelper.RESULT_ERROR -> {
                    val status = AutoResolveHelper.getStatusFromIntent(intent)
                    val message = status?.statusMessage
                        ?: status?.let { getMessageFromErrorCode(it.statusCode) } ?: "No error code"
                    analytics.trackGTMEvent(GoogleTagManager.GooglePay.GooglePlayError("message: $message"))
                    Either.Left(PaymentError.GooglePayError(message, status?.statusCode))
                }
                else -> Either.Left(PaymentError.GooglePayError("Unknown", null))
            }
        }
            .subscribeOn(scheduler)
            .subscribeWith(observer)
    }

    /**
     * Wraps the callback-based isReadyToPay call in a Single. The Boolean in the pair (true only
     * for the last gateway) is passed through unchanged, and it also sets
     * existingPaymentMethodRequired to its negation.
     */
    private fun isGatewayAllowed(gateway: Pair<TokenizedPaymentGateway, Boolean>): Single<Pair<Option<TokenizedPaymentGateway>, Boolean>> {
        return Single.create { observer ->
            val requestJson = googlePayBaseRequest().apply {
                put(
                    "allowedPaymentMethods",
                    JSONArray().put(baseGooglePayCardPaymentMethod(gateway.first.requestMethods))
                )
                put("existingPaymentMethodRequired", !gateway.second)
            }
            getPaymentsClient().isReadyToPay(IsReadyToPayRequest.fromJson(requestJson.toString()))
                .addOnCompleteListener { task ->
                    val isReady = runCatching {
                        // A failed task, including an ApiException, is read as not ready through
                        // getOrDefault(false) instead of raising an error.
                        task.getResult(ApiException::class.java)
                    }.getOrDefault(false)
                    observer.onSuccess(
                        if (isReady!!) Pair(gateway.first.some(), gateway.second)
                        else Pair(None, gateway.second)
                    )
                }
        }
    }

    companion object {
        private const val GOOGLE_PAY_API_VERSION = 2
        private const val GOOGLE_PAY_API_VERSION_MINOR = 0
        private const val GOOGLE_PAY_CARD_PAYMENT_TYPE = "CARD"
        private const val GOOGLE_PAY_PRICE_STATUS_FINAL = "FINAL"
        private const val CURRENCY_CODE = "CAD"
        private const val SKIP_MERCHANT_ID = "YOUR_ADYEN_MERCHANT_ID"
        private const val GOOGLE_PAY_TOKENIZATION_TYPE = "PAYMENT_GATEWAY"
        private val GOOGLE_PAY_SUPPORTED_CARD_AUTH_METHODS = listOf("PAN_ONLY", "CRYPTOGRAM_3DS")
        private const val KEY_GATEWAY = "gateway"
        private const val KEY_GATEWAY_MERCHANT_ID = "gatewayMerchantId"

        /**
         * These entries become the tokenizationSpecification parameters for Stripe requests.
         * stripe:version follows the Stripe SDK's API_VERSION.
         */
        private val STRIPE: Map<String, String> = mapOf(
            KEY_GATEWAY to "stripe",
            "stripe:publishableKey" to "YOUR_STRIPE_PUBLISHABLE_KEY",
            "stripe:version" to Stripe.API_VERSION
        )
        /**
         * These entries become the tokenizationSpecification parameters for requests through any
         * provider other than Stripe, with SKIP_MERCHANT_ID sent as gatewayMerchantId.
         */
        private val ADYEN: Map<String, String> = mapOf(
            KEY_GATEWAY to "adyen",
            KEY_GATEWAY_MERCHANT_ID to SKIP_MERCHANT_ID
        )
    }
}
