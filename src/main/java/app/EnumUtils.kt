package app

import com.braze.support.BrazeLogger
import com.braze.support.BrazeLogger.brazelog
import java.util.EnumSet
import java.util.Locale

object EnumUtils {
    /**
     * Converts string to enum for any Enum type.
     */
    @JvmStatic
    fun <TargetEnum : Enum<TargetEnum>> enumFromString(
        enumValue: String, targetEnumClass: Class<TargetEnum>
    ): TargetEnum {
        // Throws IllegalArgumentException unless a constant has exactly this name, case included.
        return java.lang.Enum.valueOf(targetEnumClass, enumValue)
    }

    /**
     * Converts a set of strings to a set of enums.
     * This will ignore errors where no match is found.
     */
    @JvmStatic
    fun <TargetEnum : Enum<TargetEnum>> enumSetFromStrings(
        targetEnumClass: Class<TargetEnum>, sourceStringSet: Set<String>
    ): EnumSet<TargetEnum> {
        val resultSet = EnumSet.noneOf(targetEnumClass)

        for (sourceString in sourceStringSet) {
            try {
                // Uppercasing with Locale.US keeps locale rules out of the match, so "banner"
                // always becomes "BANNER".
                val enumResult = enumFromString(sourceString.uppercase(Locale.US), targetEnumClass)
                resultSet.add(enumResult)
            } catch (e: Exception) {
                // Unmatched strings are logged and skipped, so the result may be smaller than the
                // input, or empty.
                brazelog(BrazeLogger.Priority.E, e, EnumParseErrorMessage(sourceString))
            }
        }
        return resultSet
    }

    /**
     * Converts a set of enums to strings.
     */
    @JvmStatic
    fun stringSetFromEnumSet(sourceEnumSet: EnumSet<*>): Set<String> {
        // Uses each constant's declared name, so the output round-trips through
        // enumSetFromStrings.
        return sourceEnumSet.map { (it as Enum<*>).name }.toSet()
    }
}
