/*
 * Maps each provider to the string used in JSON; GOOGLE is written as "googleplus", not its enum
 * name.
 */
package ca.lorsazo.customer.model

enum class SocialProvider {
    FACEBOOK,
    GOOGLE;

    val jsonValue: String
        get() = when (this) {
            SocialProvider.GOOGLE -> "googleplus"
            SocialProvider.FACEBOOK -> "facebook"
        }
}
