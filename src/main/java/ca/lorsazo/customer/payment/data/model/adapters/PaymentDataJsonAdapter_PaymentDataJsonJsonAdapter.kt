/*
 * Converts PaymentDataJson to and from a JSON object keyed apiVersion, apiVersionMinor and
 * paymentMethodData. fromJson stores each recognised key in a nullable local as it walks the
 * object, and builds the value only after endObject. So keys may arrive in any order, while toJson
 * always writes them in this fixed order. Both version numbers share one Int adapter, and the
 * nested data uses whatever PaymentMethodData adapter moshi supplies.
 */
package ca.lorsazo.customer.payment.data.model.adapters

import ca.lorsazo.customer.payment.api.model.PaymentMethodData
import ca.lorsazo.customer.payment.data.model.adapters.PaymentDataJsonAdapter.PaymentDataJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymentDataJsonAdapter_PaymentDataJsonJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentDataJson>() {
  /**
   * Positions here are the indices selectName returns in fromJson, so reordering these names must
   * be matched in the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("apiVersion", "apiVersionMinor",
      "paymentMethodData")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "apiVersion")

  private val paymentMethodDataAdapter: JsonAdapter<PaymentMethodData> =
      moshi.adapter(PaymentMethodData::class.java, emptySet(), "paymentMethodData")

  /**
   * 60 is the exact final length: 21 for the prefix with its parenthesis, 38 for the type name and
   * 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("PaymentDataJsonAdapter.PaymentDataJson").append(')') }

  override fun fromJson(reader: JsonReader): PaymentDataJson {
    var apiVersion: Int? = null
    var apiVersionMinor: Int? = null
    var paymentMethodData: PaymentMethodData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key repeated in the input overwrites the earlier value. A JSON null for any known key
      // throws at once rather than counting as absent.
      when (reader.selectName(options)) {
        0 -> apiVersion = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiVersion",
            "apiVersion", reader)
        1 -> apiVersionMinor = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "apiVersionMinor", "apiVersionMinor", reader)
        2 -> paymentMethodData = paymentMethodDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentMethodData", "paymentMethodData", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key never seen throws a missing-property error here, only after the whole object has been
    // consumed.
    return PaymentDataJson(
        apiVersion = apiVersion ?: throw Util.missingProperty("apiVersion", "apiVersion", reader),
        apiVersionMinor = apiVersionMinor ?: throw Util.missingProperty("apiVersionMinor",
            "apiVersionMinor", reader),
        paymentMethodData = paymentMethodData ?: throw Util.missingProperty("paymentMethodData", "paymentMethodData", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PaymentDataJson?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("apiVersion")
    intAdapter.toJson(writer, value.apiVersion)
    writer.name("apiVersionMinor")
    intAdapter.toJson(writer, value.apiVersionMinor)
    writer.name("paymentMethodData")
    paymentMethodDataAdapter.toJson(writer, value.paymentMethodData)
    writer.endObject()
  }
}
