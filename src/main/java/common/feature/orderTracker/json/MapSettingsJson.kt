/*
 * Holds the location-send interval in seconds as decoded JSON and converts it unchanged into the
 * MapSettings model.
 */
package common.feature.orderTracker.json

import common.feature.orderTracker.model.MapSettings

import kotlinx.serialization.Serializable

@Serializable
data class MapSettingsJson(
    val locationServerSendsSeconds: Int
) {

    fun toModel(): MapSettings {
        return MapSettings(locationServerSendsSeconds)
    }
}
