/*
 * Interface with one boolean query, shouldShowAgeGateModal, for implementations to supply.
 */
package ca.lorsazo.customer.menu.groceries.concrete.data.remoteconfig

interface IGroceriesFeatureFlags {

    fun shouldShowAgeGateModal(): Boolean

}
