/*
 * An immutable Preferences value holding a fixed user token and customer ID.
 */
package common.services

data class StaticPreferences(
    override val userToken: String?,
    override val customerId: String?
) : Preferences
