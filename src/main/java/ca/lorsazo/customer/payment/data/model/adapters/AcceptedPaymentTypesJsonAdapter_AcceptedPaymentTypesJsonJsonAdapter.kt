/*
 * Reads and writes AcceptedPaymentTypesJson as a JSON object with the keys cash, creditCard and
 * androidPay. fromJson matches each key against a prebuilt Options table, stores its value in a
 * nullable local and skips unknown keys. Only after the object is closed does it check that every
 * key appeared. toJson writes the keys in the same fixed order, and both directions pass each
 * value through one Boolean adapter taken from Moshi.
 */
package ca.lorsazo.customer.payment.data.model.adapters

import ca.lorsazo.customer.payment.data.model.adapters.AcceptedPaymentTypesJsonAdapter.AcceptedPaymentTypesJson

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AcceptedPaymentTypesJsonAdapter_AcceptedPaymentTypesJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<AcceptedPaymentTypesJson>() {
  /**
   * The indexes here must match the when branches in fromJson: 0 is cash, 1 is creditCard and 2 is
   * androidPay. selectName returns -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cash", "creditCard", "androidPay")

  /**
   * One Boolean adapter serves all three fields because they share a type.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "cash")

  override fun toJson(writer: JsonWriter, value_: AcceptedPaymentTypesJson?) {
    // A null top-level value is rejected rather than written as JSON null. Callers that need null
    // must wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cash")
    booleanAdapter.toJson(writer, value_.cash)
    writer.name("creditCard")
    booleanAdapter.toJson(writer, value_.creditCard)
    writer.name("androidPay")
    booleanAdapter.toJson(writer, value_.androidPay)
    writer.endObject()
  }

  override fun toString(): String = buildString(78) {
    append("GeneratedJsonAdapter(").append("AcceptedPaymentTypesJsonAdapter.AcceptedPaymentTypesJson")
        .append(')')
  }

  override fun fromJson(reader: JsonReader): AcceptedPaymentTypesJson {
    // These locals start null, so after the loop a null means the key never appeared. A repeated
    // key simply overwrites the earlier value.
    var cash: Boolean? = null
    var creditCard: Boolean? = null
    var androidPay: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          cash = booleanAdapter.fromJson(reader)
          // A key that is present but holds JSON null fails here with unexpectedNull, which is a
          // different error from missingProperty for an absent key.
          if (cash == null) {
            throw Util.unexpectedNull("cash", "cash", reader)
          }
        }
        1 -> {
          creditCard = booleanAdapter.fromJson(reader)
          if (creditCard == null) {
            throw Util.unexpectedNull("creditCard", "creditCard", reader)
          }
        }
        2 -> {
          androidPay = booleanAdapter.fromJson(reader)
          if (androidPay == null) {
            throw Util.unexpectedNull("androidPay", "androidPay", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName runs first because selectName leaves an unmatched name unconsumed. The value
          // is then skipped, so extra keys are tolerated.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"cash":true,"creditCard":false} leaves androidPay null, so the third check
    // below throws missingProperty for androidPay.
    if (cash == null) {
      throw Util.missingProperty("cash", "cash", reader)
    }
    if (creditCard == null) {
      throw Util.missingProperty("creditCard", "creditCard", reader)
    }
    if (androidPay == null) {
      throw Util.missingProperty("androidPay", "androidPay", reader)
    }
    return AcceptedPaymentTypesJson(
      cash = cash,
      creditCard = creditCard,
      androidPay = androidPay
    )
  }
}
