/*
 * Two-letter Canadian province and territory codes kept as string constants.
 */
package ca.lorsazo.customer.extras.utilities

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
         * This list holds only Alberta, and listOf returns a read-only List.
         */
        val alcoholStackingExempt = listOf(Alberta)
    }
}
