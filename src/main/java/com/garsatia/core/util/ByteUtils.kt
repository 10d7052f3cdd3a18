/*
 * Stateless byte and string helpers built on SecureRandom and SHA-256.
 */
package com.garsatia.core.util

import androidx.annotation.Keep
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.LinkedHashMap
import kotlin.text.Regex

@Keep
object ByteUtils {

    private fun hash(input: String): String {
        val algorithm = StringUtils.ENCRYPTION_ALGORITHM_SHA256
        return MessageDigest.getInstance(algorithm).digest(input.toByteArray())
            .let { bytesToHexString(it) }
    }

    /**
     * Masking with 0xFF and padding keep each byte at two digits, so -1 gives FF and 10 gives 0A.
     */
    fun bytesToHexString(bytes: ByteArray): String {
        val sb = StringBuffer()
        for (b in bytes) {
            val hex: String = Integer.toHexString(0xFF and b.toInt())
            if (hex.length == 1) sb.append('0')
            sb.append(hex)
        }
        return sb.toString().uppercase()
    }

    fun getSomeBytes(size: Int): ByteArray {
        val algorithm = StringUtils.ENCRYPTION_ALGORITHM_SHA1PRNG
        val someBytes = ByteArray(size)
        val sRand = SecureRandom.getInstance(algorithm)
        sRand.nextBytes(someBytes)
        return someBytes
    }

    /**
     * Digits become 0 and letters become X, so "ab 12" yields "XX 00". panCleaned is "true" only
     * when the whole raw value is 13 to 17 digits, optionally separated by spaces or hyphens.
     */
    fun obfuscateInput(value: String): LinkedHashMap<String, Any> {
        val regex = Regex("\\b(?:\\d[ -]*){12,16}\\d\\b")
        var cleaned = value.replace(Regex("\\d"), "0")
        cleaned = cleaned.replace(Regex("[a-zA-ZÀ-ſ]"), "X")
        val panMatched = regex.matches(value).toString()
        val hv = linkedMapOf<String, Any>().apply {
            this["pastedValue"] = cleaned
            this["panCleaned"] = panMatched
        }
        return hv
    }

    /**
     * The result is the prefix plus 64 hex characters, because hash encodes the 32-byte SHA-256
     * digest of the UTF-8 bytes of id.
     */
    fun prep(
        index: String,
        id: String
    ): String {
        return "rvnand-$index-" + hash(id)
    }
}
