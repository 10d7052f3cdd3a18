/*
 * Turns a string resource id into its text by asking the Resources instance given at construction,
 * so the lookup happens again on every call.
 */
package ca.lorsazo.customer.features.profile.ui.youraccount

import ca.lorsazo.customer.core_android.utils.Resources

// Bound reference to Resources.getString(Int).
internal class YourAccountViewModelImplCreditCardSubscriptionLambda3(
    private val resources: Resources
) : (Int) -> String {
    override fun invoke(i: Int): String {
        return resources.getString(i)
    }
}
