/*
 * Gives a locale's language up to the first '-' or '_', lowercased.
 */
package ca.lorsazo.customer.reactive

import arrow.core.getOrElse
import arrow.syntax.collections.firstOption
import java.util.Locale

public val Locale.languageCode: String
  get() = language.split("[-_]+".toRegex()).firstOption().map { it.lowercase() }.getOrElse { "" }
