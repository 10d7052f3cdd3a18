/*
 * Hashes a UTF-8 string with a JDK MessageDigest into lowercase hex, and turns failures such as an
 * unknown algorithm code into a Left instead of throwing.
 */
package ca.lorsazo.customer.extras.security

import arrow.core.Either
import arrow.core.Try
import java.security.MessageDigest

/**
 * Hashes [string] using the [HashAlgorithm] provided.
 */
fun hashString(string: String, algorithm: HashAlgorithm): Either<Throwable, String> = Try {
    MessageDigest
        .getInstance(algorithm.code)
        .apply {
            update(string.toByteArray(Charsets.UTF_8))
        }.digest().toHexString()
}.toEither()

/**
 * Each byte becomes two hex digits, so a signed byte of -1 gives "ff" and a 32-byte digest gives
 * 64 characters.
 */
private fun ByteArray.toHexString(): String {
    return joinToString("") { byte -> "%02x".format(byte) }
}
