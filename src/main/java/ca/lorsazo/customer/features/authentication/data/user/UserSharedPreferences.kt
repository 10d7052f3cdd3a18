/*
 * Decides whether a user is logged in from the "id" string stored in SharedPreferences.
 */
package ca.lorsazo.customer.features.authentication.data.user

import android.content.SharedPreferences

class UserSharedPreferences(private val sharedPreferences: SharedPreferences) :
        IUserSharedPreferences {

    override fun isUserLogged(): Boolean {
        // A missing key and an empty string both count as logged out.
        return sharedPreferences.getString("id", null).isNullOrEmpty().not()
    }
}
