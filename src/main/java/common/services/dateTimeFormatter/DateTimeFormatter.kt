/*
 * Contract for turning epoch milliseconds into text using a pattern string.
 */
package common.services.dateTimeFormatter

interface DateTimeFormatter {
    fun time(epochMillis: Double, format: String): String
}
