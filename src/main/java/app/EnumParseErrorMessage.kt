/*
 * Supplies the log text for a string matching no enum constant.
 */
package app

class EnumParseErrorMessage(private val enumValue: String) :
    () -> String {
    override fun invoke(): String {
        return "Failed to create valid enum from string: $enumValue"
    }
}
