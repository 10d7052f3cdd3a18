// Stand-in for Google Pay's client API (com.google.android.gms.wallet, not served). There is no Google Pay
// service here: the client answers that it is not ready to pay, and a payment sheet request fails with an API
// error that AutoResolveHelper hands back to the activity as RESULT_ERROR with its status. Requests are kept as
// the JSON or builder values the callers give.
package com.google.android.gms.wallet

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object WalletConstants {
    const val ENVIRONMENT_PRODUCTION = 1
    const val ENVIRONMENT_TEST = 3
    const val PAYMENT_METHOD_CARD = 1
    const val PAYMENT_METHOD_TOKENIZED_CARD = 2
    const val CARD_NETWORK_AMEX = 1
    const val CARD_NETWORK_MASTERCARD = 4
    const val CARD_NETWORK_VISA = 5
    const val CARD_NETWORK_INTERAC = 6
    const val PAYMENT_METHOD_TOKENIZATION_TYPE_PAYMENT_GATEWAY = 1
    const val TOTAL_PRICE_STATUS_FINAL = 3
}

object Wallet {
    class WalletOptions private constructor(val environment: Int) {
        class Builder {
            private var environment = WalletConstants.ENVIRONMENT_PRODUCTION
            fun setEnvironment(environment: Int) = apply { this.environment = environment }
            fun build() = WalletOptions(environment)
        }
    }

    /**
     * The context is ignored in this stub, while the library's client uses it to connect to Google
     * Pay services.
     */
    @JvmStatic
    fun getPaymentsClient(context: Context, options: WalletOptions): PaymentsClient = PaymentsClient(options)
}

class PaymentsClient internal constructor(val options: Wallet.WalletOptions) {

    /** No Google Pay service: never ready to pay. */
    fun isReadyToPay(request: IsReadyToPayRequest): Task<Boolean> = Tasks.forResult(false)

    /**
     * The request is never read here, whereas the library hands it to Google Pay to show the
     * payment sheet.
     */
    fun loadPaymentData(request: PaymentDataRequest): Task<PaymentData> =
        Tasks.forException(ApiException(Status(CommonStatusCodes.API_NOT_CONNECTED, "Google Pay is not available")))
}

object AutoResolveHelper {
    const val RESULT_ERROR = 1
    private const val EXTRA_STATUS = "com.google.android.gms.common.api.AutoResolveHelper.status"

    /** When [task] completes, its result reaches [activity]'s onActivityResult with [requestCode]. */
    @JvmStatic
    fun <T : AutoResolvableResult> resolveTask(task: Task<T>, activity: Activity, requestCode: Int) {
        task.addOnCompleteListener { done ->
            val data = Intent()
            val resultCode = if (done.isSuccessful) {
                done.result?.putIntoIntent(data)
                Activity.RESULT_OK
            } else {
                val status = (done.exception as? ApiException)?.status ?: Status(CommonStatusCodes.INTERNAL_ERROR, done.exception?.message)
                data.putExtra(EXTRA_STATUS, status)
                RESULT_ERROR
            }
            // The library shows the payment sheet when the task needs a resolution; this stub
            // never does, and sends the outcome at once through a PendingIntent from
            // createPendingResult, which reaches onActivityResult with requestCode, the result
            // code and data.
            activity.createPendingResult(requestCode, Intent(), 0).send(activity, resultCode, data)
        }
    }

    /** The same, with its arguments in the order one caller passes them. */
    @JvmStatic
    fun <T : AutoResolvableResult> resolveTask(requestCode: Int, activity: Activity, task: Task<T>) =
        resolveTask(task, activity, requestCode)

    @JvmStatic
    fun getStatusFromIntent(data: Intent?): Status? = data?.getParcelableExtra(EXTRA_STATUS)
}

interface AutoResolvableResult {
    fun putIntoIntent(intent: Intent)
}

class PaymentMethodToken internal constructor(val paymentMethodTokenizationType: Int, val token: String)

class CardInfo internal constructor(val cardNetwork: String, val cardDetails: String)

/** The payer's choice, as the Google Pay sheet returns it (JSON of the payment data). */
class PaymentData private constructor(private val json: String) : AutoResolvableResult {

    val paymentMethodToken: PaymentMethodToken?
        get() = runCatching {
            val tokenization = org.json.JSONObject(json).getJSONObject("paymentMethodData").getJSONObject("tokenizationData")
            PaymentMethodToken(WalletConstants.PAYMENT_METHOD_TOKENIZATION_TYPE_PAYMENT_GATEWAY, tokenization.getString("token"))
        }.getOrNull()

    val cardInfo: CardInfo
        get() {
            val info = org.json.JSONObject(json).getJSONObject("paymentMethodData").getJSONObject("info")
            return CardInfo(info.optString("cardNetwork"), info.optString("cardDetails"))
        }

    fun toJson(): String? = json

    override fun putIntoIntent(intent: Intent) {
        intent.putExtra(EXTRA_JSON, json)
    }

    companion object {
        private const val EXTRA_JSON = "com.google.android.gms.wallet.PaymentData"

        @JvmStatic
        fun getFromIntent(intent: Intent): PaymentData? = intent.getStringExtra(EXTRA_JSON)?.let(::PaymentData)
    }
}

class TransactionInfo private constructor(val totalPriceStatus: Int, val totalPrice: String?, val currencyCode: String?) {
    class Builder internal constructor() {
        private var status = 0
        private var price: String? = null
        private var currency: String? = null
        fun setTotalPriceStatus(status: Int) = apply { this.status = status }
        fun setTotalPrice(price: String) = apply { this.price = price }
        fun setCurrencyCode(currency: String) = apply { this.currency = currency }
        fun build() = TransactionInfo(status, price, currency)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class CardRequirements private constructor(val allowedCardNetworks: List<Int>) {
    class Builder internal constructor() {
        private val networks = mutableListOf<Int>()
        fun addAllowedCardNetworks(networks: Collection<Int>) = apply { this.networks += networks }
        fun build() = CardRequirements(networks.toList())
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class PaymentMethodTokenizationParameters private constructor(val tokenizationType: Int, val parameters: Map<String, String>) {
    class Builder internal constructor() {
        private var type = 0
        private val parameters = LinkedHashMap<String, String>()
        fun setPaymentMethodTokenizationType(type: Int) = apply { this.type = type }
        fun addParameter(name: String, value: String) = apply { parameters[name] = value }
        fun build() = PaymentMethodTokenizationParameters(type, parameters.toMap())
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class PaymentDataRequest private constructor(
    val json: String?,
    val allowedPaymentMethods: List<Int>,
    val transactionInfo: TransactionInfo?,
    val cardRequirements: CardRequirements?,
    val paymentMethodTokenizationParameters: PaymentMethodTokenizationParameters?
) {
    class Builder internal constructor() {
        private val methods = mutableListOf<Int>()
        private var transactionInfo: TransactionInfo? = null
        private var cardRequirements: CardRequirements? = null
        private var tokenization: PaymentMethodTokenizationParameters? = null
        fun setTransactionInfo(info: TransactionInfo) = apply { transactionInfo = info }
        fun addAllowedPaymentMethod(method: Int) = apply { methods += method }
        fun setCardRequirements(requirements: CardRequirements) = apply { cardRequirements = requirements }
        fun setPaymentMethodTokenizationParameters(parameters: PaymentMethodTokenizationParameters) = apply { tokenization = parameters }
        fun build() = PaymentDataRequest(null, methods.toList(), transactionInfo, cardRequirements, tokenization)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()

        /** Checks that the request is JSON, as the library does. */
        @JvmStatic
        fun fromJson(json: String) = PaymentDataRequest(org.json.JSONObject(json).toString(), emptyList(), null, null, null)
    }
}

class IsReadyToPayRequest private constructor(
    val json: String?,
    val allowedPaymentMethods: List<Int>,
    val allowedCardNetworks: List<Int>,
    val existingPaymentMethodRequired: Boolean
) {
    class Builder internal constructor() {
        private val methods = mutableListOf<Int>()
        private val networks = mutableListOf<Int>()
        private var existingRequired = false
        fun addAllowedPaymentMethod(method: Int) = apply { methods += method }
        fun addAllowedCardNetworks(networks: Collection<Int>) = apply { this.networks += networks }
        fun setExistingPaymentMethodRequired(required: Boolean) = apply { existingRequired = required }
        fun build() = IsReadyToPayRequest(null, methods.toList(), networks.toList(), existingRequired)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()

        @JvmStatic
        fun fromJson(json: String) = IsReadyToPayRequest(org.json.JSONObject(json).toString(), emptyList(), emptyList(), false)
    }
}
