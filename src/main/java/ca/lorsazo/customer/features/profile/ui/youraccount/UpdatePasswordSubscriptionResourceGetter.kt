/*
 * Wraps Resources as a plain (Int) -> String function that looks up a string by its resource id.
 */
package ca.lorsazo.customer.features.profile.ui.youraccount

import ca.lorsazo.customer.core_android.utils.Resources

internal class UpdatePasswordSubscriptionResourceGetter(
    private val resources: Resources,
) : (Int) -> String {
    override operator fun invoke(resId: Int): String {
        return resources.getString(resId)
    }
}
