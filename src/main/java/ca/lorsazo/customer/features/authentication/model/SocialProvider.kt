/*
 * Lists sign-in providers and maps each to its JSON string; GOOGLE becomes "googleplus".
 */
package ca.lorsazo.customer.features.authentication.model

public enum class SocialProvider {
  FACEBOOK,
  GOOGLE,
  APPLE,
  ;

  public val jsonValue: String
    get() = when (this) {
        GOOGLE -> "googleplus"
        FACEBOOK -> "facebook"
        APPLE -> "apple"
    }
}
