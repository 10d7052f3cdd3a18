/*
 * Converts a CardInfoJson to and from a JSON object with three keys. The constructor looks up the
 * delegate adapters from the supplied Moshi once and keeps them in fields. fromJson gathers values
 * into nullable locals while it walks the object, then checks the required keys and builds the
 * result after the closing brace. toJson writes all three keys in a fixed order and refuses a null
 * value.
 */
package ca.lorsazo.customer.payment.data.model.adapters

internal class CardInfoJsonAdapter_CardInfoJsonJsonAdapter constructor(
  moshi: com.squareup.moshi.Moshi
) : com.squareup.moshi.JsonAdapter<CardInfoJsonAdapter.CardInfoJson>() {
  /**
   * The position of each name sets the index that selectName returns (0 cardDetails, 1
   * cardNetwork, 2 assuranceDetails), so reordering these names would misroute the when branches
   * in fromJson.
   */
  private val options: com.squareup.moshi.JsonReader.Options =
      com.squareup.moshi.JsonReader.Options.of("cardDetails", "cardNetwork", "assuranceDetails")

  /**
   * Used by both required string keys; any null it returns is turned into an unexpectedNull error
   * at the call site.
   */
  private val stringAdapter: com.squareup.moshi.JsonAdapter<String> =
      moshi.adapter(String::class.java, kotlin.collections.emptySet(), "cardDetails")

  private val nullableAssuranceDetailsJsonAdapter: com.squareup.moshi.JsonAdapter<AssuranceDetailsJsonAdapter.AssuranceDetailsJson?> =
      moshi.adapter(AssuranceDetailsJsonAdapter.AssuranceDetailsJson::class.java, kotlin.collections.emptySet(), "assuranceDetails")

  override fun toString(): String = "GeneratedJsonAdapter(${"CardInfoJsonAdapter.CardInfoJson"})"

  override fun fromJson(reader: com.squareup.moshi.JsonReader): CardInfoJsonAdapter.CardInfoJson {
    // Null here means the key has not been read yet; a repeated key overwrites the earlier value.
    var cardDetails: String? = null
    var cardNetwork: String? = null
    var assuranceDetails: AssuranceDetailsJsonAdapter.AssuranceDetailsJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> cardDetails = this.stringAdapter.fromJson(reader) ?: throw
            com.squareup.moshi.internal.Util.unexpectedNull("cardDetails", "cardDetails", reader)
        1 -> cardNetwork = this.stringAdapter.fromJson(reader) ?: throw
            com.squareup.moshi.internal.Util.unexpectedNull("cardNetwork", "cardNetwork", reader)
        // A JSON null or a missing key both leave assuranceDetails null without raising an error.
        2 -> assuranceDetails = this.nullableAssuranceDetailsJsonAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value is skipped along with the name so the reader stays at the next key, even
          // when the value is a nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required keys are checked only after the whole object has been read, so {"cardNetwork":"x"}
    // fails with missingProperty for cardDetails, while a missing assuranceDetails gives null.
    return CardInfoJsonAdapter.CardInfoJson(
        cardDetails = cardDetails ?: throw com.squareup.moshi.internal.Util.missingProperty("cardDetails", "cardDetails", reader),
        cardNetwork = cardNetwork ?: throw com.squareup.moshi.internal.Util.missingProperty("cardNetwork",
        "cardNetwork", reader),
        assuranceDetails = assuranceDetails
    )
  }

  override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: CardInfoJsonAdapter.CardInfoJson?): Unit {
    if (value_ == null) {
      // Null values must be handled by a nullSafe wrapper around this adapter.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cardDetails")
    this.stringAdapter.toJson(writer, value_.cardDetails)
    writer.name("cardNetwork")
    this.stringAdapter.toJson(writer, value_.cardNetwork)
    // The name is always written; when assuranceDetails is null, whether the pair shows up in the
    // output depends on the writer's serializeNulls setting.
    writer.name("assuranceDetails")
    this.nullableAssuranceDetailsJsonAdapter.toJson(writer, value_.assuranceDetails)
    writer.endObject()
  }
}
