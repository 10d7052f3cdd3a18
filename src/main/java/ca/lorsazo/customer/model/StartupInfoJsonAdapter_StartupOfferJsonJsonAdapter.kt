/*
 * Converts one StartupOfferJson, an entry of the startup payload's availableOffers list, to and
 * from JSON. The eight keys are matched through an options table. Six are required: a missing key
 * or an explicit null throws JsonDataException with the reader path. description and
 * discountAmount may be absent or null and then stay null. toJson writes all eight keys in a fixed
 * order and throws on a null root value.
 */
package ca.lorsazo.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class StartupInfoJsonAdapter_StartupOfferJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<StartupInfoJsonAdapter.StartupOfferJson>() {
  /**
   * selectName returns the index of a name in this list, and the when branches in fromJson depend
   * on that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("offerId", "name", "description", "origin",
      "expirationDate", "offerType", "minimumSubtotal", "discountAmount")

  /**
   * One String adapter serves all four required string fields; the "offerId" label does not limit
   * it to that key.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "offerId")

  /**
   * Kept apart from stringAdapter because its result here is taken as-is, with no null check.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "description")

  /**
   * javaPrimitiveType asks Moshi for the primitive long adapter used for expirationDate.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
      emptySet(), "expirationDate")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "minimumSubtotal")

  /**
   * javaObjectType selects the boxed Integer type, so a JSON null for discountAmount reads as
   * null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "discountAmount")

  override fun fromJson(reader: JsonReader): StartupInfoJsonAdapter.StartupOfferJson {
    var offerId: String? = null
    var name: String? = null
    var description: String? = null
    var origin: String? = null
    var expirationDate: Long? = null
    var offerType: String? = null
    var minimumSubtotal: Int? = null
    var discountAmount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> offerId = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'offerId' was null at ${reader.path}")
        1 -> name = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'name' was null at ${reader.path}")
        // No null check, so an explicit null leaves description null, just as a missing key does.
        2 -> description = nullableStringAdapter.fromJson(reader)
        3 -> origin = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'origin' was null at ${reader.path}")
        4 -> expirationDate = longAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'expirationDate' was null at ${reader.path}")
        5 -> offerType = stringAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'offerType' was null at ${reader.path}")
        6 -> minimumSubtotal = intAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'minimumSubtotal' was null at ${reader.path}")
        // Like description, discountAmount stays null when absent or null.
        7 -> discountAmount = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, an offer without a discountAmount key builds with discountAmount = null, while
    // one without minimumSubtotal throws.
    return StartupInfoJsonAdapter.StartupOfferJson(
        offerId = offerId ?: throw JsonDataException("Required property 'offerId' missing at ${reader.path}"),
        name = name ?: throw JsonDataException("Required property 'name' missing at ${reader.path}"),
        description = description,
        origin = origin ?: throw JsonDataException("Required property 'origin' missing at ${reader.path}"),
        expirationDate = expirationDate ?: throw JsonDataException(
            "Required property 'expirationDate' missing at ${reader.path}"),
        offerType = offerType ?: throw JsonDataException("Required property 'offerType' missing at ${reader.path}"),
        minimumSubtotal = minimumSubtotal ?: throw JsonDataException(
            "Required property 'minimumSubtotal' missing at ${reader.path}"),
        discountAmount = discountAmount
    )
  }

  override fun toJson(writer: JsonWriter, value_: StartupInfoJsonAdapter.StartupOfferJson?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Nullable fields are still written with their names; whether a null then shows as null or is
    // dropped depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("offerId")
    stringAdapter.toJson(writer, value_.offerId)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("origin")
    stringAdapter.toJson(writer, value_.origin)
    writer.name("expirationDate")
    longAdapter.toJson(writer, value_.expirationDate)
    writer.name("offerType")
    stringAdapter.toJson(writer, value_.offerType)
    writer.name("minimumSubtotal")
    intAdapter.toJson(writer, value_.minimumSubtotal)
    writer.name("discountAmount")
    nullableIntAdapter.toJson(writer, value_.discountAmount)
    writer.endObject()
  }

  /**
   * 65 only sizes the builder's initial buffer.
   */
  override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(").append("StartupInfoJsonAdapter.StartupOfferJson").append(')')
      }
}
