/*
 * Builds the JSON form from a MapSettings model by copying the interval unchanged, the reverse of
 * toModel.
 */
@file:JvmName("MapSettingsJsonKt")

package common.feature.orderTracker.json

import common.feature.orderTracker.model.MapSettings

fun MapSettingsJson.Companion.from(model: MapSettings): MapSettingsJson {
    return MapSettingsJson(model.locationServerSendsSeconds)
}
