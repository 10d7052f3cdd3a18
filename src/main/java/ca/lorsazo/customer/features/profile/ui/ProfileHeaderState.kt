/*
 * Builds the display values for the profile header from a customer. The caller supplies the
 * formatting as functions, and the icon is chosen from the sign-in provider. Because the
 * constructor is private, instances come only from create.
 */
package ca.lorsazo.customer.features.profile.ui

import ca.lorsazo.customer.features.authentication.data.SignInProvider
import ca.lorsazo.customer.features.profile.model.Customer

import com.lorretor.lorsazo_android.R

data class ProfileHeaderState private constructor(
    val customerName: String,
    val customerEmail: String,
    val customerPhone: String,
    val skipCredits: String,
    val emailIcon: Int
) {

    companion object {
        fun create(
            customer: Customer,
            formatCentsToDollar: (Int) -> String,
            signInProvider: SignInProvider,
            formatPhoneNumber: (String?) -> String
        ): ProfileHeaderState {
            val customerName = customer.name
            val customerEmail = customer.email
            // The phone may be null. Whatever null produces is up to formatPhoneNumber.
            val customerPhone = formatPhoneNumber(customer.phone)
            // The credit is converted to Int and passed to the caller's formatter as an amount in
            // cents.
            val skipCredits = formatCentsToDollar(customer.credit.toInt())

            // This is used as an expression with no else branch, so the compiler requires every
            // SignInProvider value to be covered. A new provider needs an icon here.
            val emailIcon = when(signInProvider) {
                SignInProvider.FACEBOOK -> R.drawable.ic_logo_facebook
                SignInProvider.GOOGLE -> R.drawable.ic_logo_google
                SignInProvider.EMAIL -> R.drawable.ic_email_icon
                SignInProvider.APPLE -> R.drawable.ic_logo_apple
            }
            return ProfileHeaderState(
                customerName, customerEmail, customerPhone,
                skipCredits, emailIcon
            )
        }
    }
}
