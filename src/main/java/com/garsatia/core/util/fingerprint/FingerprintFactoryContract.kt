package com.garsatia.core.util.fingerprint

import com.garsatia.core.model.Fingerprint

interface FingerprintFactoryContract {
    /**
     * Reads the device's fingerprint; suspends while the last location is fetched.
     */
    suspend fun generateFingerprint(): Fingerprint
}
