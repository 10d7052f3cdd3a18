/*
 * Lowercases Locale.language and keeps only the text before any - or _; for example, "en_US" gives
 * "en".
 */
package ca.lorsazo.customer.extras.extensions

import arrow.core.getOrElse
import arrow.syntax.collections.firstOption
import java.util.Locale

val Locale.languageCode: String get() = language
    .split("[-_]+".toRegex())
    .firstOption()
    .map { it.lowercase() }
    .getOrElse { "" }
