/*
 * Builds Google Pay request JSON for a card payment routed to a Stripe or Adyen gateway, checks
 * whether the device can pay with any of a list of gateways, launches the payment sheet, and turns
 * the activity result into a GooglePayResponse or a PaymentError. The request builders nest:
 * googlePayBaseRequest supplies the API version, baseGooglePayCardPaymentMethod adds card
 * constraints, and cardPaymentMethod adds the gateway's tokenization parameters. launchGooglePay
 * stores a relay in googlePayResponses under a fresh request code and returns a Single over it.
 * The host must later call onActivityResult with that same code, which removes the entry, builds
 * the result on ioScheduler and pushes it into the relay.
 */
package ca.lorsazo.customer.services.googlepay

import android.app.Activity
import android.content.Intent
import arrow.core.orNull
import arrow.core.Either
import common.extensions.catch
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.flatMap
import arrow.core.flatten
import arrow.core.getOrElse
import arrow.core.toOption
import ca.lorsazo.customer.activities.DynamicRequestCodes
import ca.lorsazo.customer.analytics.Analytics
import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.core_android.service.ActivityProvider
import ca.lorsazo.customer.payment.api.model.PaymentError
import ca.lorsazo.customer.payment.api.model.TokenizedPaymentGateway
import ca.lorsazo.customer.payment.api.model.TokenizedPaymentMethod
import ca.lorsazo.customer.payment.api.model.TokenizedProvider
import ca.lorsazo.customer.reactive.toSingle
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
import io.reactivex.rxkotlin.zipWith
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject
import types.Tuple2

/**
 * Works through ActivityProvider rather than holding an Activity, so every client creation and
 * sheet launch uses whatever activity the provider returns at that moment.
 */
class GooglePayImpl(
        private val activityProvider: ActivityProvider,
        val analytics: Analytics,
        val stripe: Stripe,
        val jsonParser: JsonParser,
        val ioScheduler: Scheduler
) : GooglePay {

    /**
     * Pending launches keyed by request code, each holding the gateway that decides how the result
     * is parsed and the relay that delivers it; entries are added in launchGooglePay and removed
     * in onActivityResult, and the map has no locking.
     */
    private val googlePayResponses = mutableMapOf<Int, Tuple2<TokenizedPaymentGateway, PublishRelay<Either<PaymentError, GooglePayResponse>>>>()
    /**
     * Keeps each result observer alive while its work runs; each observer deletes itself on
     * completion or error.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    companion object {
        //values accepted by google pay
        private const val GOOGLE_PAY_API_VERSION = 2
        private const val GOOGLE_PAY_API_VERSION_MINOR = 0
        private const val GOOGLE_PAY_TOKENIZATION_TYPE = "PAYMENT_GATEWAY"
        private const val GOOGLE_PAY_CARD_PAYMENT_TYPE = "CARD"
        private val GOOGLE_PAY_SUPPORTED_CARD_AUTH_METHODS = listOf("PAN_ONLY", "CRYPTOGRAM_3DS")
        private const val CURRENCY_CODE = "CAD"
        private const val GOOGLE_PAY_PRICE_STATUS_FINAL = "FINAL"

        //values for stripe
        private const val KEY_GATEWAY = "gateway"
        // Every entry becomes a key/value inside tokenizationSpecification.parameters, with the
        // version taken from the Stripe SDK's constant.
        private val STRIPE = mapOf(
                KEY_GATEWAY to "stripe",
                "stripe:publishableKey" to "YOUR_STRIPE_PUBLISHABLE_KEY",
                "stripe:version" to Stripe.API_VERSION
        )

        //values for adyen
        private const val KEY_GATEWAY_MERCHANT_ID = "gatewayMerchantId"
        private const val SKIP_MERCHANT_ID = "YOUR_MERCHANT_ID"
        // Chosen for every provider that is not STRIPE; gatewayMerchantId is sent exactly as
        // SKIP_MERCHANT_ID holds it.
        private val ADYEN = mapOf(
                KEY_GATEWAY to "adyen",
                KEY_GATEWAY_MERCHANT_ID to SKIP_MERCHANT_ID
        )
    }

    /**
     * baseGooglePayCardPaymentMethod returns an object containing just the allowed auth methods and
     * card networks for payment method.
     */
    private fun baseGooglePayCardPaymentMethod(allowedCardNetworks: List<TokenizedPaymentMethod>) =
            JSONObject().apply {
                put("type", GOOGLE_PAY_CARD_PAYMENT_TYPE)
                put("parameters", JSONObject().apply {
                    put("allowedAuthMethods", JSONArray().apply {
                        // map is used only for the side effect of put, so the auth methods are
                        // sent in list order.
                        GOOGLE_PAY_SUPPORTED_CARD_AUTH_METHODS.map { put(it) }
                    })

                    put("allowedCardNetworks", JSONArray().apply {
                        // Each network is sent as the enum constant's name, so that name is the
                        // string Google Pay receives.
                        allowedCardNetworks.map { put(it.name) }
                    })

                    // Asks Google Pay to return assuranceDetails, which both result builders later
                    // read into the accountVerified and cardHolderAuthenticated flags.
                    put("assuranceDetailsRequired", true)
                })
            }

    /**
     * cardPaymentMethod describes the parameters used to configure the relevant Google
     * Pay payment method using the PaymentMethod object
     */
    private fun cardPaymentMethod(allowedCardNetworks: List<TokenizedPaymentMethod>, gatewayInfo: Map<String, String>) =
            baseGooglePayCardPaymentMethod(allowedCardNetworks).apply {
                put("tokenizationSpecification", gatewayTokenizationSpecification(gatewayInfo))
            }

    /**
     * createPaymentDataRequest is used to create the PaymentDataRequest for use with the Google Pay
     * API.
     *
     * @return Describes a request to make a Google Pay API `loadPayment` call.
     */
    private fun createPaymentDataRequest(orderAmount: String, gateway: TokenizedPaymentGateway): PaymentDataRequest {
        // Any provider other than STRIPE falls through to the Adyen parameters.
        val provider = if (gateway.provider == TokenizedProvider.STRIPE) STRIPE else ADYEN
        val paymentDataRequest = googlePayBaseRequest().apply {
            // Only one card method is offered, restricted to the gateway's acceptedMethods; the
            // readiness check uses requestMethods instead.
            put("allowedPaymentMethods", JSONArray().put(
                    cardPaymentMethod(gateway.acceptedMethods, provider)))
            put("transactionInfo", getTransactionInfo(orderAmount))
        }
        return PaymentDataRequest.fromJson(paymentDataRequest.toString())
    }

    /**
     * gatewayTokenizationSpecification describes how to process the payment payload to google
     *
     * @return Describes the expected gateway properties.
     */
    private fun gatewayTokenizationSpecification(gatewayInfo: Map<String, String>) =
            JSONObject().apply {
                put("type", GOOGLE_PAY_TOKENIZATION_TYPE)
                put("parameters", JSONObject().apply {
                    // Copies each map entry verbatim, so the Stripe map yields gateway,
                    // stripe:publishableKey and stripe:version side by side in parameters.
                    gatewayInfo.entries.forEach { entry ->
                        put(entry.key, entry.value)
                    }
                })
            }

    /**
     * Used only when the returned Status has no message of its own; for example, 409 gives "Buyer
     * Account Error (409)", and any unlisted code n gives "Unknown Error Code (n)".
     */
    private fun getMessageFromErrorCode(code: Int): String {
        return when (code) {
            8 -> "Internal Error ($code)"
            10 -> "Developer Error ($code)"
            411 -> "Authentication Failure ($code)"
            404 -> "Invalid Parameters ($code)"
            409 -> "Buyer Account Error ($code)"
            405 -> "Merchant Account Error ($code)"
            402 -> "Service Unavailable ($code)"
            406 -> "Spending Limit Exceeded ($code)"
            410 -> "Invalid Transaction ($code)"
            412 -> "Unsupported API Version ($code)"
            else -> "Unknown Error Code ($code)"
        }
    }

    /**
     * getPaymentsClient creates the PaymentsClient.
     */
    private fun getPaymentsClient(): PaymentsClient {
        // A new client is built on each call, bound to the current activity, with the test or
        // production wallet environment chosen from BuildConfig.PRODUCTION.
        return Wallet.getPaymentsClient(
            activityProvider.get(),
            Wallet.WalletOptions.Builder().setEnvironment(
                if (BuildConfig.PRODUCTION) {
                    WalletConstants.ENVIRONMENT_PRODUCTION
                } else {
                    WalletConstants.ENVIRONMENT_TEST
                }
            ).build()
        )
    }

    /**
     * getTransactionInfo describes the monetary settings supplied in the
     * via Google Pay's API
     *
     * @return Describes the requested transaction.
     */
    private fun getTransactionInfo(orderAmount: String): JSONObject {
        return JSONObject().apply {
            // The amount string is passed through unchanged, so the caller must supply it already
            // formatted (for example "12.50"); the price is marked final and the currency is fixed
            // to CAD.
            put("totalPrice", orderAmount)
            put("totalPriceStatus", GOOGLE_PAY_PRICE_STATUS_FINAL)
            put("currencyCode", CURRENCY_CODE)
        }
    }

    // An initial PaymentDataRequest that can be used to determine if Google Pay is
    // available.
    private fun googlePayBaseRequest(): JSONObject {
        return JSONObject().apply {
            put("apiVersion", GOOGLE_PAY_API_VERSION)
            put("apiVersionMinor", GOOGLE_PAY_API_VERSION_MINOR)
        }
    }

    /**
     * The Boolean in the pair is negated into existingPaymentMethodRequired and also returned
     * unchanged next to the result, which isReadyToPay uses as its "last gateway" marker. The
     * check is made per subscription through Single.create, and it yields Some(gateway) when ready
     * and None otherwise.
     */
    internal fun isGatewayAllowed(gateway: Pair<TokenizedPaymentGateway, Boolean>): Single<Pair<Option<TokenizedPaymentGateway>, Boolean>> = Single.create {
        val request = googlePayBaseRequest().apply {
            put(
                "allowedPaymentMethods",
                JSONArray().put(baseGooglePayCardPaymentMethod(gateway.first.requestMethods))
            )
            val allowPrepaidCards = gateway.second
            // For example, a second value of false sends existingPaymentMethodRequired=true.
            put("existingPaymentMethodRequired", !allowPrepaidCards)
        }
        // The listener calls onSuccess on every completion, so this Single never errors; an
        // ApiException from getResult is caught and becomes false.
        getPaymentsClient().isReadyToPay(IsReadyToPayRequest.fromJson(request.toString()))
            .addOnCompleteListener { task ->
                // A failed check counts as "not ready"
                it.onSuccess(Pair(Either.catch { task.getResult(ApiException::class.java) }.getOrElse { false }, gateway.second).let { result ->
                    if (result.first)
                        Pair(Some(gateway.first), result.second)
                    else
                        Pair(None, result.second)
                })
            }
    }

    /**
     * Used as an expression, this when must cover every TokenizedProvider, so a new provider needs
     * a branch here before it compiles; both branches wrap the non-null raw token in Some.
     */
    override fun getToken(rawToken: String, gateway: TokenizedPaymentGateway): Option<String> = when (gateway.provider) {
        TokenizedProvider.STRIPE -> rawToken.toOption()
        TokenizedProvider.ADYEN -> Some(rawToken)

    }

    /**
     * Determine the user's ability to pay with a payment method supported by your app.
     */
    override fun isReadyToPay(paymentGateways: List<TokenizedPaymentGateway>): Single<Option<TokenizedPaymentGateway>> {
        // Zipping with a counter marks which gateway is last, and concatMapSingle checks the
        // gateways one at a time in list order. For [A, B, C], a not-ready A is filtered out and
        // Some(B) is emitted if B is ready; if none is ready, C's None passes the filter. An empty
        // list emits nothing, leaving the None given to toSingle.
        return Observable.fromIterable(paymentGateways).zipWith(Observable.range(0, Int.MAX_VALUE)) { gateway, index ->
            gateway to (index == paymentGateways.size - 1)
        }.concatMapSingle { isGatewayAllowed(it) }
            .filter { it.first.isDefined() || it.second }
            .map { it.first }
            // We require at least one request to work.. If the last one fails, then we don't want to falsely
            // say the device is ready.
            .toSingle(None)
    }

    override fun launchGooglePay(orderAmount: String, gateway: TokenizedPaymentGateway): Single<Either<PaymentError, GooglePayResponse>> {

        // A fresh code per launch keeps concurrent launches from overwriting each other in
        // googlePayResponses.
        val requestCode = DynamicRequestCodes.uniqueCode

        val request = createPaymentDataRequest(orderAmount, gateway)
        //task will be handled by the onActivityResult callback
        val task = getPaymentsClient().loadPaymentData(request)

        // The sheet's outcome comes back through the activity's onActivityResult, which must
        // forward requestCode, resultCode and data to this class's onActivityResult.
        AutoResolveHelper.resolveTask(requestCode, activityProvider.get(), task)
        // PublishRelay does not replay, so the caller should subscribe to the returned Single
        // before the activity result can arrive; UnknownError is the value given to toSingle as
        // its fallback.
        return googlePayResponses.getOrPut(requestCode) {
            Tuple2(gateway, PublishRelay.create<Either<PaymentError, GooglePayResponse>>())
        }._2.toSingle(Either.Left(PaymentError.UnknownError))
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The message comes from the status message, else the mapped code, else "No error code"
        // when the intent carries no status; each call also sends an analytics event.
        fun parseResult(data: Intent?): PaymentError.GooglePayError {
            val status = AutoResolveHelper.getStatusFromIntent(data)
            val message = status?.statusMessage ?: status?.let { getMessageFromErrorCode(status.statusCode) } ?: "No error code"
            analytics.trackEvent(GoogleTagManager.GooglePay.GooglePlayError("message: $message"))
            val errorCode = status?.statusCode
            return PaymentError.GooglePayError(
                    message,
                    errorCode
            )
        }
        // An unknown code, or a second delivery of the same code, returns here without effect
        // because the entry has already been removed.
        val response = googlePayResponses.remove(requestCode) ?: return
        val gateway = response._1
        val relay = response._2
        // Forwards the single computed result to the caller's relay; on error nothing is passed
        // on, and the observer only removes itself.
        val observer = object : DisposableObserver<Either<PaymentError, GooglePayResponse>>() {
            override fun onNext(result: Either<PaymentError, GooglePayResponse>) {
                relay.accept(result)
            }

            override fun onError(e: Throwable) {
                disposables.delete(this)
            }

            override fun onComplete() {
                disposables.delete(this)
            }
        }
        // Registered before subscribing, so the observer is tracked for the whole time its work
        // runs.
        disposables += observer
        Observable.fromCallable<Either<PaymentError, GooglePayResponse>> {
            // Each !! throws when the intent or its payment data is missing; on the RESULT_OK path
            // the surrounding Either.catch turns that into a GooglePayError.
            fun jsonString() = PaymentData.getFromIntent(data!!)!!.toJson()!!

            fun buildResultRxStripe(): Either<PaymentError, GooglePayResponse> {
                val jsonString = jsonString()
                val parsedJson =
                        jsonParser.fromJson(ca.lorsazo.customer.payment.api.model.PaymentData::class.java, jsonString)
                // Makes a blocking Stripe network call, which is why the whole callable runs on
                // ioScheduler; a null result becomes None.
                val braintreeDeviceDataOption = stripe.createPaymentMethodSynchronous(PaymentMethodCreateParams.createFromGooglePay(
                        JSONObject(jsonString)
                )).toOption()
                // If the JSON failed to parse (Left) or assuranceDetails is absent, the flag ends
                // as None rather than failing the payment.
                val isCardNetworkAccountVerified: Option<Boolean> = parsedJson.map { data ->
                    data.paymentMethodData.info.assuranceDetails.orNull()?.accountVerified
                }.orNull().toOption()

                val isCardHolderAuthenticated: Option<Boolean> = parsedJson.map { data ->
                    data.paymentMethodData.info.assuranceDetails.orNull()?.cardHolderAuthenticated
                }.orNull().toOption()

                // None becomes an error result; Some is built from the payment method id, the
                // lowercased card brand and last4, and a missing card or last4 throws into the
                // Either.catch.
                return when (braintreeDeviceDataOption) {
                    None -> Either.Left(PaymentError.GooglePayError("Error while creating stripe payment method", null))
                    is Some -> Either.Right(braintreeDeviceDataOption.t.let {
                        GooglePayResponse(
                                it.id!!,
                                it.card!!.brand.name.lowercase(Locale.getDefault()),
                                it.card!!.last4!!,
                                isCardNetworkAccountVerified,
                                isCardHolderAuthenticated
                        )
                    })
                }
            }

            fun buildResultRxAdyen(): Either<PaymentError, GooglePayResponse> {
                // For Adyen, the Google Pay token itself is returned as the response token, and a
                // parse failure becomes a Left carrying the parser's message.
                val parsedGoogleDataOption = jsonParser.fromJson(ca.lorsazo.customer.payment.api.model.PaymentData::class.java, jsonString())
                return when (parsedGoogleDataOption) {
                    is Either.Right -> {
                        Either.Right(parsedGoogleDataOption.b.let {
                            // assuranceDetails is an Option, so map keeps None when Google Pay
                            // sent no details.
                            val isCardNetworkAccountVerified = it.paymentMethodData.info.assuranceDetails.map { details -> details.accountVerified }

                            val isCardHolderAuthenticated = it.paymentMethodData.info.assuranceDetails.map { details -> details.cardHolderAuthenticated }

                            GooglePayResponse(
                                    it.paymentMethodData.tokenizationData.token,
                                    it.paymentMethodData.info.cardNetwork.lowercase(Locale.getDefault()),
                                    it.paymentMethodData.info.cardDetails,
                                    isCardNetworkAccountVerified,
                                    isCardHolderAuthenticated)
                        })
                    }
                    is Either.Left -> Either.Left(PaymentError.GooglePayError("Error while parsing json " + parsedGoogleDataOption.a.message, null))
                }
            }

            // This when produces the one value the callable emits, so every result code ends as
            // exactly one Either.
            when (resultCode) {
                // Exceptions thrown while building become a Left, and flatMap unwraps the inner
                // Either so a builder's own Left passes through unchanged.
                Activity.RESULT_OK -> Either.catch {
                    when (gateway.provider) {
                        TokenizedProvider.STRIPE -> buildResultRxStripe()
                        TokenizedProvider.ADYEN -> buildResultRxAdyen()
                    }
                }.mapLeft { PaymentError.GooglePayError("Unexpected error after RESULT_OK: ${it.message}", null) }.flatMap { it }
                Activity.RESULT_CANCELED -> Either.Left(PaymentError.GooglePayError("Canceled", null))
                // Only RESULT_ERROR reads the Status from the intent; the other non-OK codes use
                // fixed messages.
                AutoResolveHelper.RESULT_ERROR -> Either.Left(parseResult(data))
                else -> Either.Left(PaymentError.GooglePayError("Unknown", null))
            }
        }
                .subscribeOn(ioScheduler)
                .subscribeWith(observer)
    }
}
