package ca.lorsazo.customer.partnersandoffers.api.data

/**
 * Remote flag that turns partners and offers on or off.
 */
interface IPartnersOffersRemoteConfigProvider {
    fun isPartnersOffersToggleEnabled(): Boolean
}
