/*
 * Builds SecureRandom instances from the SHA1PRNG algorithm in two stages. A first generator
 * yields 32 seed bytes, which are added to a second generator after it has drawn 32 bytes.
 * getSomeBytes fills an array of the requested size from a fresh generator built this way.
 */
package com.garsatia.core.util.rng

import androidx.annotation.Keep
import java.security.SecureRandom

class RandomNumbersGenerator : RandomNumbersGeneratorContract {

    override fun generateSeededSecureRandom(): SecureRandom {
        // Locking on this serializes construction among threads sharing one instance.
        synchronized(this) {
            // Drawing bytes first makes the generator seed itself before a seed is taken or added
            val randomNumberGenerator = SecureRandom
                .getInstance("SHA1PRNG")
                .apply {
                    val garbageBytes = ByteArray(NUM_OF_BYTES)
                    nextBytes(garbageBytes)
                }
            val seed = randomNumberGenerator.generateSeed(NUM_OF_BYTES)
            return SecureRandom
                .getInstance("SHA1PRNG")
                .apply {
                    val garbageBytes = ByteArray(NUM_OF_BYTES)
                    nextBytes(garbageBytes)
                    setSeed(seed)
                }
        }
    }

    /**
     * A new generator is built on every call. A size of 0 returns an empty array, and a negative
     * size throws NegativeArraySizeException.
     */
    override fun getSomeBytes(size: Int): ByteArray {
        val random = generateSeededSecureRandom()
        return ByteArray(size).apply {
            random.nextBytes(this)
        }
    }

    @Keep
    companion object {
        /**
         * Sets both the length of each discarded draw and the seed length.
         */
        private const val NUM_OF_BYTES = 32
    }
}
