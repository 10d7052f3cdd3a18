/*
 * Models the outcome of rating a password as one of six fixed levels, each carrying the rated
 * password, a message, three bar colors and a login flag. The colors and the flag are constructor
 * defaults. A caller usually passes only the password and message and gets the level's preset
 * look, though any default can still be overridden. Consumers can read the shared properties from
 * the base type, or use an exhaustive when over the sealed subtypes.
 */
package common.model

import common.services.ColorId

/**
 * Sealed, so the six nested data classes are the only subtypes. Each overrides every property and
 * forwards the same values to this constructor, so the base and subtype views agree. As data
 * classes, two results are equal only when the password and message also match.
 */
sealed class PasswordStrength(
    open val password: String,
    open val message: String,
    open val barColor1: ColorId,
    open val barColor2: ColorId,
    open val barColor3: ColorId,
    open val allowLogin: Boolean
) {

    /**
     * Same defaults as Invalid, with all three bars InteractiveSecondary and allowLogin false, so
     * the two levels differ only by type.
     */
    data class Required(
        override val password: String,
        override val message: String,
        override val barColor1: ColorId = ColorId.InteractiveSecondary,
        override val barColor2: ColorId = ColorId.InteractiveSecondary,
        override val barColor3: ColorId = ColorId.InteractiveSecondary,
        override val allowLogin: Boolean = false
    ) : PasswordStrength(password, message, barColor1, barColor2, barColor3, allowLogin)

    data class Invalid(
        override val password: String,
        override val message: String,
        override val barColor1: ColorId = ColorId.InteractiveSecondary,
        override val barColor2: ColorId = ColorId.InteractiveSecondary,
        override val barColor3: ColorId = ColorId.InteractiveSecondary,
        override val allowLogin: Boolean = false
    ) : PasswordStrength(password, message, barColor1, barColor2, barColor3, allowLogin)

    /**
     * Lowest level with allowLogin true, and it lights only the first bar, in SupportError.
     */
    data class Weak(
        override val password: String,
        override val message: String,
        override val barColor1: ColorId = ColorId.SupportError,
        override val barColor2: ColorId = ColorId.InteractiveSecondary,
        override val barColor3: ColorId = ColorId.InteractiveSecondary,
        override val allowLogin: Boolean = true
    ) : PasswordStrength(password, message, barColor1, barColor2, barColor3, allowLogin)

    /**
     * Fills two bars with SupportWarning and leaves the third InteractiveSecondary.
     */
    data class Fair(
        override val password: String,
        override val message: String,
        override val barColor1: ColorId = ColorId.SupportWarning,
        override val barColor2: ColorId = ColorId.SupportWarning,
        override val barColor3: ColorId = ColorId.InteractiveSecondary,
        override val allowLogin: Boolean = true
    ) : PasswordStrength(password, message, barColor1, barColor2, barColor3, allowLogin)

    /**
     * Uses the same SupportWarning as Fair but fills all three bars, so Fair and Good differ only
     * in the third bar color.
     */
    data class Good(
        override val password: String,
        override val message: String,
        override val barColor1: ColorId = ColorId.SupportWarning,
        override val barColor2: ColorId = ColorId.SupportWarning,
        override val barColor3: ColorId = ColorId.SupportWarning,
        override val allowLogin: Boolean = true
    ) : PasswordStrength(password, message, barColor1, barColor2, barColor3, allowLogin)

    /**
     * Only level using SupportPositive, on all three bars.
     */
    data class Strong(
        override val password: String,
        override val message: String,
        override val barColor1: ColorId = ColorId.SupportPositive,
        override val barColor2: ColorId = ColorId.SupportPositive,
        override val barColor3: ColorId = ColorId.SupportPositive,
        override val allowLogin: Boolean = true
    ) : PasswordStrength(password, message, barColor1, barColor2, barColor3, allowLogin)
}
