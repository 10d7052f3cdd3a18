/*
 * Looks up drawable ids and strings by resource name.
 */
package ca.lorsazo.customer.partnersandoffers.concrete.domain.usecase

interface ResourceProvider {
    fun getDrawableResource(name: String): Int
    fun getStringResource(name: String): String
}
