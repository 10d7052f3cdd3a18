/*
 * Turns cent amounts and distances into display strings.
 */
package common.services

import common.model.Distance

interface Formatter {
    fun formatCurrency(cents: Long): String
    fun formatCurrencySmart(cents: Long): String
    fun formatDistance(distance: Distance): String
}
