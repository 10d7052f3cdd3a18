/*
 * Exposes whether item search is enabled as one boolean query.
 */
package ca.lorsazo.customer.features.search.data.config

interface ISearchRemoteConfigProvider {

    fun isItemSearchEnabled(): Boolean

}
