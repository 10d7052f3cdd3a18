/*
 * Contract for storing one SkipPayActivationInfo: set writes it, clear removes it, and get may
 * return null.
 */
package ca.lorsazo.customer.skippay.api.data.provider

import ca.lorsazo.customer.skippay.api.domain.model.SkipPayActivationInfo

interface ISkipPaySharedPreferenceProvider {
    fun setSkipPayActivationInfo(activationInfo: SkipPayActivationInfo)

    fun getSkipPayActivationInfo(): SkipPayActivationInfo?

    fun clearSkipPayActivationInfo()
}
