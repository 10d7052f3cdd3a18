/*
 * Declares one query that reports, as a Boolean, whether menu v2 is enabled.
 */
package ca.lorsazo.customer.features.menuv2.remoteconfig

interface IMenuV2RemoteConfig {
    fun isMenuV2Enabled(): Boolean
}
