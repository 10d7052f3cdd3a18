/*
 * Wraps the Google Pay payments client to pick a usable payment gateway, open the payment sheet
 * and turn its result into an Either of error or token-and-network pair. isReadyToPay checks
 * gateways one by one through isGatewayAllowed. launchGooglePay starts the sheet under a request
 * code and returns a Single backed by a relay stored under that code. The host must forward
 * onActivityResult here, where the relay is looked up and given the outcome, so a launch must come
 * before its result.
 */
package ca.lorsazo.customer.services

import android.app.Activity
import android.content.Intent

import androidx.fragment.app.FragmentActivity

import arrow.core.Either
import arrow.core.Left
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.Try
import arrow.core.getOrElse
import arrow.core.right

import ca.lorsazo.customer.activities.DynamicRequestCodes
import ca.lorsazo.customer.extras.extensions.toSingle
import ca.lorsazo.customer.model.PaymentError
import ca.lorsazo.customer.model.TokenizedPaymentGateway
import ca.lorsazo.customer.model.TokenizedPaymentMethod
import ca.lorsazo.customer.model.TokenizedProvider

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.CardRequirements
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentMethodTokenizationParameters
import com.google.android.gms.wallet.TransactionInfo
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import com.jakewharton.rxrelay2.PublishRelay
import com.lorretor.lorsazo_android.utilities.AppMetricUtilities
import com.stripe.android.model.parsers.TokenJsonParser
import org.json.JSONObject

import io.reactivex.Observable
import io.reactivex.Single

class GooglePayImpl(val activity: FragmentActivity) : GooglePay {

    /**
     * Bound to the given activity and set to the production wallet environment.
     */
    private val paymentsClient =
        Wallet.getPaymentsClient(
            activity,
            Wallet.WalletOptions.Builder().setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION)
                .build()
        )

    /**
     * One relay per request code: launchGooglePay creates it and onActivityResult pushes the
     * outcome into it.
     */
    private val googlePayResponses =
        mutableMapOf<Int, PublishRelay<Either<PaymentError, Pair<String, String>>>>()

    /**
     * Checks gateways in list order, one at a time via concatMapSingle. Every gateway but the last
     * requires an existing saved payment method. The last does not, and its result passes the
     * filter even when empty. Example: for [A, B], if A is not ready then B is checked without
     * that requirement, and if B is not ready either, None comes out. An empty list emits nothing,
     * so the None fallback applies.
     */
    override fun isReadyToPay(paymentGateways: List<TokenizedPaymentGateway>): Single<Option<TokenizedPaymentGateway>> {
        // Each gateway is paired with whether it is the last one in the list
        return Observable.fromIterable(paymentGateways)
            .zipWith(Observable.range(0, Int.MAX_VALUE)) { payment: TokenizedPaymentGateway, index: Int ->
                Pair(payment, index == paymentGateways.size - 1)
            }
            .concatMapSingle { isGatewayAllowed(it) }
            .filter { it.first.nonEmpty() || it.second }
            .map { it.first }
            .toSingle(None)
    }

    /**
     * Asks whether the user can pay with the card networks from the gateway's requestMethods,
     * requiring an existing payment method unless the flag marks the gateway as last.
     */
    private fun isGatewayAllowed(gateway: Pair<TokenizedPaymentGateway, Boolean>): Single<Pair<Option<TokenizedPaymentGateway>, Boolean>> {
        return Single.create<Pair<Option<TokenizedPaymentGateway>, Boolean>> { emitter ->
            val request = IsReadyToPayRequest.newBuilder()
                .addAllowedPaymentMethod(WalletConstants.PAYMENT_METHOD_CARD)
                .addAllowedPaymentMethod(WalletConstants.PAYMENT_METHOD_TOKENIZED_CARD)
                .addAllowedCardNetworks(getAllowedCardNetworks(gateway.first.requestMethods))
                .setExistingPaymentMethodRequired(!gateway.second)
                .build()

            paymentsClient.isReadyToPay(request).addOnCompleteListener { task ->
                val result = Try { task.getResult(ApiException::class.java) }
                // A false answer and a failed task both become None with the same flag, so a
                // failing check never errors the chain.
                emitter.onSuccess(
                    when (result) {
                        is Try.Success -> if (result.value) Pair(
                            Some(
                                gateway.first
                            ), gateway.second
                        ) else Pair(None, gateway.second)
                        is Try.Failure -> Pair(None, gateway.second)
                    }
                )
            }
        }
    }

    override fun launchGooglePay(
        orderAmount: String,
        gateway: TokenizedPaymentGateway
    ): Single<Either<PaymentError, Pair<String, String>>> {
        // The same code goes to resolveTask and serves as the relay key, which lets
        // onActivityResult route the result back to this call.
        val requestCode = DynamicRequestCodes.uniqueCode
        AutoResolveHelper.resolveTask(
            paymentsClient.loadPaymentData(createPaymentDataRequest(orderAmount, gateway)),
            activity,
            requestCode
        )
        // getOrPut reuses the relay if the code already has one. Left UnknownError is passed to
        // toSingle as its fallback.
        return googlePayResponses.getOrPut(requestCode) {
            PublishRelay.create()
        }.toSingle(Left(PaymentError.UnknownError))
    }

    override fun getToken(
        rawToken: String,
        gateway: TokenizedPaymentGateway
    ): Option<String> {
        // For STRIPE the raw token is parsed as JSON and only its id is kept, and any parse
        // failure or null gives None. ADYEN tokens pass through unchanged.
        return when (gateway.provider) {
            TokenizedProvider.STRIPE -> Try { TokenJsonParser().parse(JSONObject(rawToken))!!.id }.toOption()
            TokenizedProvider.ADYEN -> Some(rawToken)
        }
    }

    private fun createPaymentDataRequest(
        orderAmount: String,
        gateway: TokenizedPaymentGateway
    ): PaymentDataRequest {
        val params = PaymentMethodTokenizationParameters.newBuilder()
            .setPaymentMethodTokenizationType(WalletConstants.PAYMENT_METHOD_TOKENIZATION_TYPE_PAYMENT_GATEWAY)
        // Any provider other than STRIPE gets the ADYEN parameters.
        var gatewayMap = STRIPE
        if (gateway.provider != TokenizedProvider.STRIPE) {
            gatewayMap = ADYEN
        }

        for (entry in gatewayMap.entries) {
            params.addParameter(entry.key, entry.value)
        }

        // The amount string is used as a final total in CURRENCY_CODE. Allowed networks come from
        // acceptedMethods, whereas the readiness check uses requestMethods.
        val request = PaymentDataRequest.newBuilder()
            .setTransactionInfo(
                TransactionInfo.newBuilder()
                    .setTotalPriceStatus(WalletConstants.TOTAL_PRICE_STATUS_FINAL)
                    .setTotalPrice(orderAmount)
                    .setCurrencyCode(CURRENCY_CODE)
                    .build()
            )
            .addAllowedPaymentMethod(WalletConstants.PAYMENT_METHOD_CARD)
            .addAllowedPaymentMethod(WalletConstants.PAYMENT_METHOD_TOKENIZED_CARD)
            .setCardRequirements(
                CardRequirements.newBuilder().addAllowedCardNetworks(
                    getAllowedCardNetworks(
                        gateway.acceptedMethods
                    )
                ).build()
            )
            .setPaymentMethodTokenizationParameters(params.build())
            .build()
        return request
    }

    /**
     * Maps each method to its wallet network constant and drops duplicates. For example, [VISA,
     * VISA, AMEX] gives the VISA and AMEX constants, and an empty list stays empty.
     */
    fun getAllowedCardNetworks(requestMethods: List<TokenizedPaymentMethod>): List<Int> {
        return requestMethods.map {
            when (it) {
                TokenizedPaymentMethod.AMEX -> WalletConstants.CARD_NETWORK_AMEX
                TokenizedPaymentMethod.MASTERCARD -> WalletConstants.CARD_NETWORK_MASTERCARD
                TokenizedPaymentMethod.VISA -> WalletConstants.CARD_NETWORK_VISA
                TokenizedPaymentMethod.INTERAC -> WalletConstants.CARD_NETWORK_INTERAC
            }
        }.distinct()
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results for codes with no relay, such as codes not issued by launchGooglePay, are
        // ignored.
        val relay = googlePayResponses[requestCode] ?: return
        when (resultCode) {
            // A missing intent, payment data or token throws inside Try and becomes UnknownError.
            // Otherwise the token is paired with the lowercased card network.
            Activity.RESULT_OK -> Try {
                PaymentData.getFromIntent(data!!)!!.run {
                    Pair(
                        paymentMethodToken!!.token,
                        cardInfo.cardNetwork.lowercase()
                    ).right()
                }
            }.toOption().getOrElse { Left(PaymentError.UnknownError) }
            Activity.RESULT_CANCELED -> Left(PaymentError.Canceled)
            AutoResolveHelper.RESULT_ERROR -> {
                // The status may be null, so the tracked event and GooglePayError may carry a null
                // message and code.
                val status = AutoResolveHelper.getStatusFromIntent(data)
                AppMetricUtilities.trackEvent(
                    "Google Pay failed",
                    "message: ${status?.statusMessage} : ${status?.statusCode}"
                )
                Left(PaymentError.GooglePayError(status?.statusMessage, status?.statusCode))
            }
            else -> Left(PaymentError.UnknownError)
        }.also { relay.accept(it) }
    }

    companion object {
        private const val KEY_GATEWAY = "gateway"

        private val STRIPE = mapOf(
            KEY_GATEWAY to "stripe",
            "stripe:publishableKey" to "pk_live_PLACEHOLDER",
            "stripe:version" to "2018-08-23"
        )

        private const val KEY_GATEWAY_MERCHANT_ID = "gatewayMerchantId"
        private const val SKIP_MERCHANT_ID = "MERCHANT_ID_PLACEHOLDER"

        /**
         * Tokenization parameters for every provider other than STRIPE.
         */
        private val ADYEN = mapOf(
            KEY_GATEWAY to "adyen",
            KEY_GATEWAY_MERCHANT_ID to SKIP_MERCHANT_ID
        )

        /**
         * Currency set on every payment request built here.
         */
        private const val CURRENCY_CODE = "CAD"
    }
}
