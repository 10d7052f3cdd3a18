/*
 * Resolves a string resource id to its text through the injected Resources service, as a plain
 * Kotlin function.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.services.Resources

internal class StringResourceGetter(private val resources: Resources) : Function1<Int, String> {
    override fun invoke(id: Int) = resources.getString(id)
}
