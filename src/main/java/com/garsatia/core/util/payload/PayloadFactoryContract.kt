/*
 * Declares how a Payload is built from a library version and a device id, with optional customer
 * ids and callback defaulting to null, plus a session string source.
 */
package com.garsatia.core.util.payload

import com.garsatia.core.callback.GarsatiaCallback
import com.garsatia.core.model.Payload

interface PayloadFactoryContract {

    fun generatePayload(
        libVer: String,
        deviceId: String,
        customerId: String? = null,
        tempCustomerId: String? = null,
        callback: GarsatiaCallback<Payload>? = null
    ): Payload

    fun generateRandomSession(): String
}
