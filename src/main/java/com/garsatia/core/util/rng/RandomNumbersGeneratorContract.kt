/*
 * Declares a source of seeded SecureRandom instances and of random byte arrays of a requested
 * size.
 */
package com.garsatia.core.util.rng

import java.security.SecureRandom

interface RandomNumbersGeneratorContract {

    fun generateSeededSecureRandom(): SecureRandom

    fun getSomeBytes(size: Int): ByteArray
}
