/*
 * Lowercases a string, then capitalizes the first letter of each space-separated word.
 */
package ca.lorsazo.customer.uikit.text

import java.util.Locale

fun String.capitalizeWords(): String = lowercase(Locale.ROOT).split(" ").joinToString(" ") { it.replaceFirstChar { char -> char.titlecase(Locale.ROOT) } }
