/*
 * Reads and writes TokenizedPaymentGatewayJson as a JSON object with three required properties: a
 * provider string and two string lists. fromJson collects values by key in any order and skips
 * unknown keys. Once the object closes, it throws if any of the three is absent. toJson writes
 * them back in the order of the options table.
 */
package ca.lorsazo.customer.model

import ca.lorsazo.customer.model.CheckoutPreparationJsonAdapter.TokenizedPaymentGatewayJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CheckoutPreparationJsonAdapter_TokenizedPaymentGatewayJsonJsonAdapter(moshi: Moshi) :
  JsonAdapter<TokenizedPaymentGatewayJson>() {
  /**
   * Positions 0, 1 and 2 here are the values selectName returns, and they must stay aligned with
   * the when branches in fromJson.
   */
  private val options = JsonReader.Options.of("provider", "requestMethods", "acceptedMethods")

  private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "provider")

  /**
   * One list adapter serves both requestMethods and acceptedMethods; the name given here does not
   * limit which property it decodes.
   */
  private val listOfStringAdapter = moshi.adapter<List<String>>(
    Types.newParameterizedType(List::class.java, String::class.java),
    emptySet(),
    "requestMethods"
  )

  /**
   * An explicit null for any property throws immediately, while a missing key throws only after
   * endObject, naming provider first if several are missing.
   */
  override fun fromJson(reader: JsonReader): TokenizedPaymentGatewayJson {
    var provider: String? = null
    var requestMethods: List<String>? = null
    var acceptedMethods: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> provider = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'provider' was null at ${reader.path}")
        1 -> requestMethods = listOfStringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'requestMethods' was null at ${reader.path}")
        2 -> acceptedMethods = listOfStringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'acceptedMethods' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TokenizedPaymentGatewayJson(
        provider = provider ?: throw JsonDataException(
            "Required property 'provider' missing at ${reader.path}"),
        requestMethods = requestMethods ?: throw JsonDataException(
            "Required property 'requestMethods' missing at ${reader.path}"),
      acceptedMethods = acceptedMethods ?: throw JsonDataException(
        "Required property 'acceptedMethods' missing at ${reader.path}")
    )
  }

  /**
   * A null value throws instead of being written as JSON null, so nullable use needs nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: TokenizedPaymentGatewayJson?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("provider")
    stringAdapter.toJson(writer, value.provider)
    writer.name("requestMethods")
    listOfStringAdapter.toJson(writer, value.requestMethods)
    writer.name("acceptedMethods")
    listOfStringAdapter.toJson(writer, value.acceptedMethods)
    writer.endObject()
  }

  /**
   * 80 equals the length of the built string: 21 for the prefix, 58 for the type name and 1 for
   * the parenthesis.
   */
  override fun toString(): String = buildString(80) {
      append("GeneratedJsonAdapter(").append("CheckoutPreparationJsonAdapter.TokenizedPaymentGatewayJson").append(')') }
}
