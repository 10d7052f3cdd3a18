/*
 * Resolves drawable and string resources by name from the app's own package through a Context.
 */
package ca.lorsazo.customer.partnersandoffers.concrete.domain.usecase

import android.content.Context

class AndroidResourceProvider(private val context: Context) : ResourceProvider {
    override fun getDrawableResource(name: String): Int {
        // A name with no matching drawable yields 0, which callers receive unchanged.
        return context.resources.getIdentifier(name, "drawable", context.packageName)
    }

    override fun getStringResource(name: String): String {
        val id = context.resources.getIdentifier(name, "string", context.packageName)
        // A missing string gives readable placeholder text instead of an exception.
        return if (id != 0) context.getString(id) else "Resource not found for key: $name"
    }
}
