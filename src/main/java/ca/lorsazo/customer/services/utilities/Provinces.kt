/*
 * Two-letter codes for Canada's provinces and territories as compile-time string constants, plus
 * the subset exempt from alcohol stacking.
 */
package ca.lorsazo.customer.services.utilities

class Provinces {
  companion object {
    const val Alberta = "AB"
    const val BritishColumbia = "BC"
    const val Manitoba = "MB"
    const val NewBrunswick = "NB"
    const val NewfoundlandAndLabrador = "NL"
    const val NorthwestTerritories = "NT"
    const val NovaScotia = "NS"
    const val Nunavut = "NU"
    const val Ontario = "ON"
    const val PrinceEdwardIsland = "PE"
    const val Quebec = "QC"
    const val Saskatchewan = "SK"
    const val Yukon = "YT"

    /**
     * Holds only the Alberta code, AB.
     */
    val alcoholStackingExempt = listOf(Alberta)
  }
}
