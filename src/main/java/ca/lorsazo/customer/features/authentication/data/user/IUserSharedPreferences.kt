/*
 * Contract for asking whether a user is currently logged in.
 */
package ca.lorsazo.customer.features.authentication.data.user

interface IUserSharedPreferences {

    fun isUserLogged(): Boolean
}
