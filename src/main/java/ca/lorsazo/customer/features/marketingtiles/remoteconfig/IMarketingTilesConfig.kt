/*
 * Exposes three read-only boolean feature switches for marketing tiles.
 */
package ca.lorsazo.customer.features.marketingtiles.remoteconfig

interface IMarketingTilesConfig {
    val isContentCardMigrationEnabled: Boolean
    val isBrazeContentCardEnabled: Boolean
    val isBrazeNewsFeedEnabled: Boolean
}
