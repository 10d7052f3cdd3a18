/*
 * Reads and writes CreditCardJson as a flat JSON object with eight keys. The constructor resolves
 * one delegate adapter per value kind, and every required string key shares a single adapter.
 * fromJson fills nullable locals by the index selectName returns, skips unknown keys, and after
 * endObject throws missingProperty for the first required key it did not find, in constructor
 * order. toJson emits the keys in the same order as the options list.
 */
package ca.lorsazo.customer.payment.data.model.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CreditCardJsonAdapter_CreditCardJsonJsonAdapter constructor(
  moshi: Moshi
) : JsonAdapter<CreditCardJsonAdapter.CreditCardJson>() {
  /**
   * The index of each name here is the branch number in fromJson's when, so both must change
   * together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cardId", "token", "cardType",
      "currency", "maskedNumber", "validated", "createdTime", "bin")

  /**
   * Shared by cardId, token, cardType, currency and maskedNumber.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "cardId")

  /**
   * Used with a non-null check, so a JSON null for validated raises unexpectedNull rather than
   * producing false.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "validated")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "createdTime")

  /**
   * A separate nullable adapter so that bin can be null, unlike the other strings.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "bin")

  override fun toString(): String = "GeneratedJsonAdapter(${"CreditCardJsonAdapter.CreditCardJson"})"

  override fun fromJson(reader: JsonReader): CreditCardJsonAdapter.CreditCardJson {
    // Every local starts as null, meaning the key has not been seen yet; if a key appears twice,
    // the last value wins.
    var cardId: String? = null
    var token: String? = null
    var cardType: String? = null
    var currency: String? = null
    var maskedNumber: String? = null
    var validated: Boolean? = null
    var createdTime: Long? = null
    var bin: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index -1 means the name is not in options; the name and value are then skipped.
      when (reader.selectName(this.options)) {
        0 -> cardId = this.stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("cardId", "cardId", reader)
        1 -> token = this.stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("token", "token", reader)
        2 -> cardType = this.stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("cardType", "cardType", reader)
        3 -> currency = this.stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("currency", "currency", reader)
        4 -> maskedNumber = this.stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("maskedNumber", "maskedNumber", reader)
        5 -> validated = this.booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("validated", "validated", reader)
        // createdTime goes through the long adapter, so a missing or null value is rejected rather
        // than set to zero.
        6 -> createdTime = this.longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("createdTime", "createdTime", reader)
        // bin accepts null and stays null if the key is absent.
        7 -> bin = this.nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required keys are checked in argument order, so an object that lacks both token and
    // validated reports token.
    return CreditCardJsonAdapter.CreditCardJson(
        cardId = cardId ?: throw Util.missingProperty("cardId", "cardId", reader),
        token = token ?: throw Util.missingProperty("token", "token", reader),
        cardType = cardType ?: throw Util.missingProperty("cardType", "cardType", reader),
        currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
        maskedNumber = maskedNumber ?: throw Util.missingProperty("maskedNumber", "maskedNumber",
        reader),
        validated = validated ?: throw Util.missingProperty("validated", "validated", reader),
        createdTime = createdTime ?: throw Util.missingProperty("createdTime", "createdTime", reader),
        bin = bin
    )
  }

  /**
   * Null input is rejected; callers that need null support wrap this adapter with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: CreditCardJsonAdapter.CreditCardJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cardId")
    stringAdapter.toJson(writer, value_.cardId)
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.name("cardType")
    stringAdapter.toJson(writer, value_.cardType)
    writer.name("currency")
    stringAdapter.toJson(writer, value_.currency)
    writer.name("maskedNumber")
    stringAdapter.toJson(writer, value_.maskedNumber)
    writer.name("validated")
    booleanAdapter.toJson(writer, value_.validated)
    writer.name("createdTime")
    longAdapter.toJson(writer, value_.createdTime)
    // bin is named even when null; the writer's serializeNulls setting decides whether the pair is
    // written.
    writer.name("bin")
    nullableStringAdapter.toJson(writer, value_.bin)
    writer.endObject()
  }
}
