/*
 * Cleans, validates and formats ten-digit phone numbers. removeNonNumberCharacters keeps only
 * digits and trims a '+'-prefixed longer number to its last ten. isPhoneNumberValid checks that
 * exactly ten remain. formatPhoneNumber groups the characters as (XXX) XXX-XXXX.
 */
package ca.lorsazo.customer.core_android.utils

object PhoneNumberUtilities {
    fun isPhoneNumberValid(phoneNumber: String): Boolean {
        // Without a leading '+', "1-555-123-4567" stays eleven digits and is rejected.
        return removeNonNumberCharacters(phoneNumber).length == 10
    }

    fun removeNonNumberCharacters(phoneDigits: String): String {
        // A leading '+' on input with more than ten digits keeps only the last ten digits, e.g.
        // "+15551234567" becomes "5551234567".
        val digitsOnly = phoneDigits.replace("[^0-9]".toRegex(), "")
        val stripPlusDigits  =
            if (digitsOnly.length > 10 && phoneDigits[0] == '+')
                digitsOnly.substring(digitsOnly.length - 10, digitsOnly.length)
            else digitsOnly
        return stripPlusDigits
    }

    fun formatPhoneNumber(phoneDigits: String): String {
        // Characters are taken as given, so non-digits are grouped too. Callers clean the input
        // first.
        val digitArray = phoneDigits.toCharArray()
        var spaceStatus = 0
        val room = Array(3) { StringBuilder("") }
        var ndx = 0
        var splitPart = 0
        // Groups of 3, 3 and 4 fill in turn, and spaceStatus records the last group that got a
        // character. Anything past ten characters is dropped. For example, "55512" gives "555" and
        // "12", status 2, and the result "(555) 12".
        while (ndx < digitArray.size && splitPart < 3) {
            room[0].append(digitArray[ndx++])
            splitPart++
            spaceStatus = 1
        }
        splitPart = 0
        while (ndx < digitArray.size && splitPart < 3) {
            room[1].append(digitArray[ndx++])
            splitPart++
            spaceStatus = 2
        }
        splitPart = 0
        while (ndx < digitArray.size && splitPart < 4) {
            room[2].append(digitArray[ndx++])
            splitPart++
            spaceStatus = 3
        }
       val result = StringBuilder("")
        // Empty input leaves spaceStatus at 0 and is returned as is. Up to three characters come
        // back without parentheses.
        when(spaceStatus) {
            1 -> {
                result.append(room[0])
            }
            2 -> {
                result.append("(")
                result.append(room[0])
                result.append(") ")
                result.append(room[1])
            }
            3 -> {
                result.append("(")
                result.append(room[0])
                result.append(") ")
                result.append(room[1])
                result.append("-")
                result.append(room[2])
            }
            else -> {
                result.append(phoneDigits)
            }
        }
        return result.toString()
    }
}
