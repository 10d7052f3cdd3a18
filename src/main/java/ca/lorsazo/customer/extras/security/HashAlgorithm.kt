/*
 * Lists supported digest algorithms, each with the name MessageDigest expects.
 */
package ca.lorsazo.customer.extras.security

enum class HashAlgorithm(val code: String) {
    SHA_256("SHA-256")
}
