/*
 * Converts server feature-flag JSON into FeatureFlag objects, dropping entries that are not
 * objects or that lack a valid id or enabled field.
 */
package app

import com.braze.models.FeatureFlag
import com.braze.support.BrazeLogger.Priority.E
import com.braze.support.BrazeLogger.brazelog
import org.json.JSONArray
import org.json.JSONObject

object FeatureFlagParser {

    fun parseFeatureFlags(featureFlagsJson: JSONArray): List<FeatureFlag> {
        // For [{"id":"a","enabled":true}, "x", {"id":"b"}], "x" is filtered out and the third
        // entry fails parsing and becomes null, leaving one flag, "a".
        return (0 until featureFlagsJson.length())
            .asSequence()
            .filter { featureFlagsJson.opt(it) is JSONObject }
            .map { featureFlagsJson.get(it) as JSONObject }
            .mapNotNull { parseFeatureFlag(it) }
            .toList()
    }

    fun parseFeatureFlag(featureFlagObject: JSONObject): FeatureFlag? {
        return try {
            val name = featureFlagObject.getString("id")
            val enabled = featureFlagObject.getBoolean("enabled")
            // Missing or non-object properties become an empty object, so the flag is still
            // created.
            val properties = featureFlagObject.optJSONObject("properties") ?: JSONObject()
            FeatureFlag(name, enabled, properties)
        } catch (e: Exception) {
            brazelog(E, e) { "Failed to deserialize feature flag Json: $featureFlagObject" }
            null
        }
    }
}
