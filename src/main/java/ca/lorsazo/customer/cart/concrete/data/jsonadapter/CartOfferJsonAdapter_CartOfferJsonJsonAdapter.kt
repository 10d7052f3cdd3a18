/*
 * Streams CartOfferJson to and from JSON with Moshi. fromJson collects each recognised key into a
 * local nullable variable and skips unknown keys. It checks required fields only after the object
 * closes, so the order of keys in the input does not matter. Five fields are required (offerId,
 * menuItemId, orderMinimum, menuItemName, remainderToQualify), and the other four may be absent or
 * null. toJson writes the nine keys in declaration order through the same adapters.
 */
package ca.lorsazo.customer.cart.concrete.data.jsonadapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * A {@link com.squareup.moshi.JsonAdapter} for {@link CartOfferJsonAdapter.CartOfferJson}.
 */
class CartOfferJsonAdapter_CartOfferJsonJsonAdapter(moshi: Moshi) : JsonAdapter<CartOfferJsonAdapter.CartOfferJson>()
    {
  /**
   * Position in this list is the number selectName returns and the branch taken in fromJson, e.g.
   * "isApplied" is 4 and "remainderToQualify" is 8; reordering here without the branches would
   * misroute values.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("offerId", "menuItemId",
      "specialInstructions", "isRejected", "isApplied", "orderMinimum", "menuItemName",
      "appliedToLineItemId", "remainderToQualify")

  /**
   * Shared by offerId, menuItemId and menuItemName.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "offerId")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "specialInstructions")

  /**
   * javaObjectType asks for the boxed Boolean, so a JSON null can be read as null instead of
   * failing.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isRejected")

  /**
   * Serves both orderMinimum and remainderToQualify.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "orderMinimum")

  override fun toString(): String = buildString(56) { append("GeneratedJsonAdapter(").append("CartOfferJsonAdapter.CartOfferJson").append(')') }


  override fun fromJson(reader: JsonReader): CartOfferJsonAdapter.CartOfferJson {
    var offerId: String? = null
    var menuItemId: String? = null
    var specialInstructions: String? = null
    var isRejected: Boolean? = null
    var isApplied: Boolean? = null
    var orderMinimum: Long? = null
    var menuItemName: String? = null
    var appliedToLineItemId: String? = null
    var remainderToQualify: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A key present with null throws unexpectedNull here, while a key never seen throws
        // missingProperty at construction, so the two cases give different messages.
        0 -> offerId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("offerId", "offerId",
            reader)
        1 -> menuItemId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("menuItemId",
            "menuItemId", reader)
        2 -> specialInstructions = nullableStringAdapter.fromJson(reader)
        // Null and absent both leave isRejected null here; CartOfferJsonAdapter.fromJson later
        // turns that into false.
        3 -> isRejected = nullableBooleanAdapter.fromJson(reader)
        4 -> isApplied = nullableBooleanAdapter.fromJson(reader)
        5 -> orderMinimum = longAdapter.fromJson(reader) ?: throw unexpectedNull("orderMinimum",
            "orderMinimum", reader)
        6 -> menuItemName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("menuItemName",
            "menuItemName", reader)
        7 -> appliedToLineItemId = nullableStringAdapter.fromJson(reader)
        // If a key repeats, the later value overwrites the earlier one.
        8 -> remainderToQualify = longAdapter.fromJson(reader) ?: throw unexpectedNull("remainderToQualify", "remainderToQualify", reader)
      }
    }
    reader.endObject()
    // Example: {"offerId":"a","menuItemId":"b","orderMinimum":500,"menuItemName":"c"} fails here
    // on remainderToQualify, though every other required key is set.
    return CartOfferJsonAdapter.CartOfferJson(
        offerId = offerId ?: throw missingProperty("offerId", "offerId", reader),
        menuItemId = menuItemId ?: throw missingProperty("menuItemId", "menuItemId", reader),
        specialInstructions = specialInstructions,
        isRejected = isRejected,
        isApplied = isApplied,
        orderMinimum = orderMinimum ?: throw missingProperty("orderMinimum", "orderMinimum", reader),
        menuItemName = menuItemName ?: throw missingProperty("menuItemName", "menuItemName", reader),
        appliedToLineItemId = appliedToLineItemId,
        remainderToQualify = remainderToQualify ?: throw missingProperty("remainderToQualify",
            "remainderToQualify", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CartOfferJsonAdapter.CartOfferJson?) {
    // Nullable values must go through nullSafe(), which handles null before this method runs.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("offerId")
    stringAdapter.toJson(writer, value_.offerId)
    writer.name("menuItemId")
    stringAdapter.toJson(writer, value_.menuItemId)
    writer.name("specialInstructions")
    nullableStringAdapter.toJson(writer, value_.specialInstructions)
    writer.name("isRejected")
    // Null booleans and strings are passed to the nullable adapters rather than being skipped
    // here.
    nullableBooleanAdapter.toJson(writer, value_.isRejected)
    writer.name("isApplied")
    nullableBooleanAdapter.toJson(writer, value_.isApplied)
    writer.name("orderMinimum")
    longAdapter.toJson(writer, value_.orderMinimum)
    writer.name("menuItemName")
    stringAdapter.toJson(writer, value_.menuItemName)
    writer.name("appliedToLineItemId")
    nullableStringAdapter.toJson(writer, value_.appliedToLineItemId)
    writer.name("remainderToQualify")
    longAdapter.toJson(writer, value_.remainderToQualify)
    writer.endObject()
  }
}
