/*
 * Map configuration holding one integer, locationServerSendsSeconds.
 */
package common.feature.orderTracker.model

data class MapSettings(val locationServerSendsSeconds: Int)
