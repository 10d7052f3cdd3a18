/*
 * Builds session identifiers from random bytes supplied by an injected generator, turning them
 * into a hex string that is returned.
 */
package com.garsatia.core.util.session

import androidx.annotation.Keep

import com.garsatia.core.util.ByteUtils
import com.garsatia.core.util.logging.LogWrapper
import com.garsatia.core.util.rng.RandomNumbersGeneratorContract

internal class SessionGenerator(private val randomNumbersGenerator: RandomNumbersGeneratorContract) :
    SessionFactoryContract {

    @Keep
    companion object {
        private val TAG = SessionGenerator::class.java.canonicalName ?: "SessionGenerator"
    }

    /**
     * Each call asks for 10 fresh bytes, so uniqueness rests wholly on the generator; the full
     * identifier also goes to the debug log.
     */
    override fun generateSession(): String {
        val byteBuffer = randomNumbersGenerator.getSomeBytes(10)

        val hexSessionId = ByteUtils.bytesToHexString(byteBuffer)
        LogWrapper.d(TAG, "Session Id = $hexSessionId")
        return hexSessionId
    }
}
