/*
 * Resolves a string resource id to text through the injected Resources.
 */
package ca.lorsazo.customer.view.checkout

import ca.lorsazo.customer.services.Resources

internal class ResourceStringGetter(private val resources: Resources) : (Int) -> String {
    override fun invoke(resId: Int): String {
        return resources.getString(resId)
    }
}
