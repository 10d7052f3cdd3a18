/*
 * Extracts the lowercase language part of a locale's language string, taking the text before any
 * hyphen or underscore.
 */
package ca.lorsazo.customer.core_rx

import arrow.syntax.collections.firstOption

import java.util.Locale

val Locale.languageCode: String
    get() =
        language
            .split("[-_]+".toRegex())
            .firstOption()
            .map { it.lowercase() }
            .fold(
                { "" },
                { it }
            )
