/*
 * Builds a full web URL for a given Segment.
 */
package ca.lorsazo.customer.extras.utilities.url

interface IUrlResolver {
    fun getLocalizedUrl(segment: Segment): String
}
