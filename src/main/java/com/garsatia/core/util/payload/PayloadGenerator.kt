package com.garsatia.core.util.payload

import com.garsatia.core.callback.GarsatiaCallback
import com.garsatia.core.model.Payload
import com.garsatia.core.model.GarsatiaError
import com.garsatia.core.util.logging.LogWrapper
import com.garsatia.core.util.session.SessionFactoryContract

/**
 * Builds a Payload with the platform fixed to "android" and a session string from the injected
 * SessionFactoryContract. It then logs the payload, reports it through the optional callback and
 * returns it.
 */
class PayloadGenerator(private val sessionGenerator: SessionFactoryContract) :
    PayloadFactoryContract {
    override fun generatePayload(
        libVer: String,
        deviceId: String,
        customerId: String?,
        tempCustomerId: String?,
        callback: GarsatiaCallback<Payload>?
    ): Payload {
        // Any exception from construction, logging or callback.success lands here, so a success
        // callback that throws is followed by failure with that message and Payload() is returned.
        return try {
            val payload = Payload(
                libVer,
                deviceId,
                "android",
                generateRandomSession(),
                customerId,
                tempCustomerId
            )
            LogWrapper.d(TAG, "Created payload = $payload")
            callback?.success(payload)
            payload
        } catch (e: Exception) {
            callback?.failure(GarsatiaError(e.message))
            Payload()
        }
    }

    /**
     * Each generatePayload call makes exactly one generateSession call through here.
     */
    override fun generateRandomSession(): String {
        return sessionGenerator.generateSession()
    }

    companion object {
        /**
         * canonicalName is null for local or anonymous classes, hence the fixed fallback.
         */
        private val TAG = PayloadGenerator::class.java.canonicalName ?: "PayloadGenerator"
    }
}
