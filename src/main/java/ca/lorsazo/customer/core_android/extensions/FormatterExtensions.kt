/*
 * Claim code normalisation and the constants that fix its grouping.
 */
package ca.lorsazo.customer.core_android.extensions

import ca.lorsazo.customer.locale.SupportedLocale

const val CLAIM_CODE_LENGTH = 16
const val CLAIM_CODE_FIRST_DASH = 4
const val CLAIM_CODE_SECONDS_DASH = 9
const val CLAIM_CODE_THIRD_DASH = 14

val claimCodeRegExp = Regex("[^0-9a-zA-Z]")

// Strips non-alphanumerics, uppercases, and groups the code with dashes.
fun formatClaimCode(code: String) = code.replace(claimCodeRegExp, "")
    .uppercase(SupportedLocale.getDefault().locale)
    .take(CLAIM_CODE_LENGTH)
    .fold("") { string, character ->
        when (string.length) {
            // The length checked includes earlier dashes, so 4, 9 and 14 fall before the 5th, 9th
            // and 13th characters. ABCDEFGHIJKLMNOP becomes ABCD-EFGH-IJKL-MNOP, and shorter input
            // gets only the dashes it reaches.
            CLAIM_CODE_FIRST_DASH, CLAIM_CODE_SECONDS_DASH, CLAIM_CODE_THIRD_DASH -> "$string-$character"
            else -> "$string$character"
        }
    }
