/*
 * Hashes a string's UTF-8 bytes with the chosen algorithm and returns lowercase hex, two digits
 * per byte. Any thrown failure is captured as Left.
 */
@file:JvmName("HashAlgorithmKt")

package ca.lorsazo.customer.extras.security

import arrow.core.Either
import common.extensions.catch

import java.security.MessageDigest

fun hashString(string: String, algorithm: HashAlgorithm): Either<Throwable, String> =
    Either.catch {
        MessageDigest.getInstance(algorithm.code).run {
            update(string.toByteArray())
            digest()
        }.toHexString()
    }

private fun ByteArray.toHexString() = joinToString("") {
    "%02x".format(it)
}
