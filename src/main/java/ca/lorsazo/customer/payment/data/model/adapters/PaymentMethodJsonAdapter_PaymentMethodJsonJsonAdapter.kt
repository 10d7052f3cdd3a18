/*
 * Converts PaymentMethodJson to and from a JSON object keyed type, description, info and
 * tokenizationData. fromJson gathers recognised keys into nullable locals and skips any other key
 * with its value. It constructs the result only after the object closes, and throws if a key was
 * missing or null. toJson writes all four keys in this fixed order. The two string fields share
 * one String adapter, while info and tokenizationData go to whatever adapters moshi returns for
 * CardInfo and TokenizationData.
 */
package ca.lorsazo.customer.payment.data.model.adapters

import ca.lorsazo.customer.payment.api.model.CardInfo
import ca.lorsazo.customer.payment.api.model.TokenizationData
import ca.lorsazo.customer.payment.data.model.adapters.PaymentMethodJsonAdapter.PaymentMethodJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymentMethodJsonAdapter_PaymentMethodJsonJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentMethodJson>() {
  /**
   * Index order 0 to 3 must line up with the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "description", "info",
      "tokenizationData")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val cardInfoAdapter: JsonAdapter<CardInfo> = moshi.adapter(CardInfo::class.java,
      emptySet(), "info")

  private val tokenizationDataAdapter: JsonAdapter<TokenizationData> =
      moshi.adapter(TokenizationData::class.java, emptySet(), "tokenizationData")

  /**
   * 64 is the exact final length: 21 prefix characters, 42 for the type name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter(").append("PaymentMethodJsonAdapter.PaymentMethodJson")
      append(')') }

  override fun fromJson(reader: JsonReader): PaymentMethodJson {
    var type: String? = null
    var description: String? = null
    var info: CardInfo? = null
    var tokenizationData: TokenizationData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For input {"type":"x","extra":1,...}, "type" selects 0 and is stored, while "extra"
      // selects -1 and is dropped together with its value.
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        1 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "description", "description", reader)
        2 -> info = cardInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("info", "info",
            reader)
        3 -> tokenizationData = tokenizationDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tokenizationData", "tokenizationData", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both skips are needed: skipName leaves the reader before the value, and skipValue
          // consumes that value, nested objects included, so the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PaymentMethodJson(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        info = info ?: throw Util.missingProperty("info", "info", reader),
        tokenizationData = tokenizationData ?: throw Util.missingProperty("tokenizationData",
            "tokenizationData", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PaymentMethodJson?) {
    // Null is refused outright; callers needing null output must wrap this adapter with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("info")
    cardInfoAdapter.toJson(writer, value.info)
    writer.name("tokenizationData")
    tokenizationDataAdapter.toJson(writer, value.tokenizationData)
    writer.endObject()
  }
}
