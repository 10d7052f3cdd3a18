/*
 * Holds a tax entry's name and its optional info text.
 */
package common.services.taxInformation.models

data class TaxInformation(
    val name: String,
    val info: String?
)
