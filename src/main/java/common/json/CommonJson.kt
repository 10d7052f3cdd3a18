/*
 * Builds a Json instance on top of an existing one with lenient, tolerant decoding defaults.
 */
package common.json

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

fun CommonJson(from: Json = Json, builderAction: (JsonBuilder.() -> Unit)? = null): Json =
  Json(from = from) {
    explicitNulls = false
    ignoreUnknownKeys = true
    coerceInputValues = true
    isLenient = true
    prettyPrint = false

    // Runs after the defaults, so the caller's block can override any of them.
    builderAction?.invoke(this)
  }
