/*
 * isDefined reports whether a nullable receiver is non-null, and ReviewStatus relies on it.
 */
@file:JvmName("ReviewStatusKt")

package ca.lorsazo.customer.shim.review

fun <T : Any> T?.isDefined(): Boolean {
    return this != null
}
