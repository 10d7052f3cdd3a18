/*
 * Converts RewardsPassResponse to and from a six-key JSON object. Three child adapters are fetched
 * from Moshi once at construction: a String adapter shared by name, description and
 * landingPageUrl, a primitive long adapter shared by validAfter and validUntil, and a
 * RewardsPassAssets adapter for the nested assets object. fromJson fills nullable locals as keys
 * arrive and builds the result only after endObject, throwing if any field is absent; toJson
 * writes all six in declaration order.
 */
package ca.lorsazo.customer.features.rewardsnew.data.response.model.pass

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class RewardsPassResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RewardsPassResponse>() {
  /**
   * Positions 0 to 5 map to the when branches in fromJson; for example "assets" at index 4 goes to
   * rewardsPassAssetsAdapter.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "description",
      "validAfter", "validUntil", "assets", "landingPageUrl")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Requested for the primitive long type, matching the non-null Long fields.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "validAfter")

  private val rewardsPassAssetsAdapter: JsonAdapter<RewardsPassAssets> =
      moshi.adapter(RewardsPassAssets::class.java, emptySet(), "assets")

  public override fun toJson(writer: JsonWriter, value_: RewardsPassResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("validAfter")
    longAdapter.toJson(writer, value_.validAfter)
    writer.name("validUntil")
    longAdapter.toJson(writer, value_.validUntil)
    writer.name("assets")
    rewardsPassAssetsAdapter.toJson(writer, value_.assets)
    writer.name("landingPageUrl")
    stringAdapter.toJson(writer, value_.landingPageUrl)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): RewardsPassResponse {
    var name: String? = null
    var description: String? = null
    // A null local means the key has not been seen yet; the final checks turn any remaining null
    // into an error.
    var validAfter: Long? = null
    var validUntil: Long? = null
    var assets: RewardsPassAssets? = null
    var landingPageUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        1 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)
        2 -> validAfter = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("validAfter",
            "validAfter", reader)
        3 -> validUntil = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("validUntil",
            "validUntil", reader)
        // The nested object is parsed entirely by rewardsPassAssetsAdapter, so a missing icon or
        // background inside it throws from this call.
        4 -> assets = rewardsPassAssetsAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("assets", "assets", reader)
        5 -> landingPageUrl = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("landingPageUrl", "landingPageUrl", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Fields are checked in this order, so with both name and assets missing, the error names
    // name.
    return RewardsPassResponse(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        validAfter = validAfter ?: throw Util.missingProperty("validAfter", "validAfter", reader),
        validUntil = validUntil ?: throw Util.missingProperty("validUntil", "validUntil", reader),
        assets = assets ?: throw Util.missingProperty("assets", "assets", reader),
        landingPageUrl = landingPageUrl ?: throw Util.missingProperty("landingPageUrl",
            "landingPageUrl", reader),
    )
  }

  /**
   * 41 is the length of "GeneratedJsonAdapter(RewardsPassResponse)": 21 + 19 + 1.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("RewardsPassResponse").append(')') }
}
