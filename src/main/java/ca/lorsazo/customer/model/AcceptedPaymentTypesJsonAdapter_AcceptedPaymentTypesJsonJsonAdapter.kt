/*
 * Reads and writes AcceptedPaymentTypesJson as JSON with Moshi, delegating every flag to one
 * shared Boolean adapter. Reading matches keys against a prebuilt options table and keeps each
 * flag nullable until the object ends, then requires all three. Writing emits the three fields in
 * a fixed order.
 */
package ca.lorsazo.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AcceptedPaymentTypesJsonAdapter_AcceptedPaymentTypesJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<AcceptedPaymentTypesJsonAdapter.AcceptedPaymentTypesJson>() {
  /**
   * The position of each name sets selectName's result: 0 cash, 1 creditCard, 2 androidPay.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cash", "creditCard", "androidPay")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "cash")

  override fun fromJson(reader: JsonReader): AcceptedPaymentTypesJsonAdapter.AcceptedPaymentTypesJson {
    // Null means the key has not been seen yet, so a missing key is told apart from false.
    var cash: Boolean? = null
    var creditCard: Boolean? = null
    var androidPay: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key repeats, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> cash = booleanAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'cash' was null at " + reader.path)
        1 -> creditCard = booleanAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'creditCard' was null at " + reader.path)
        2 -> androidPay = booleanAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'androidPay' was null at " + reader.path)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped with their whole value, so extra fields in the input do not
          // fail parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"cash":true,"creditCard":false} fails here with the androidPay missing error,
    // reported at the object's path.
    return AcceptedPaymentTypesJsonAdapter.AcceptedPaymentTypesJson(
        cash = cash ?: throw JsonDataException("Required property 'cash' missing at " + reader.path),
        creditCard = creditCard
            ?: throw JsonDataException("Required property 'creditCard' missing at " + reader.path),
        androidPay = androidPay
            ?: throw JsonDataException("Required property 'androidPay' missing at " + reader.path)
    )
  }

  override fun toJson(writer: JsonWriter, value: AcceptedPaymentTypesJsonAdapter.AcceptedPaymentTypesJson?) {
    // A null value is rejected rather than written as JSON null; wrapping the adapter with
    // nullSafe allows it.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cash")
    booleanAdapter.toJson(writer, value.cash)
    writer.name("creditCard")
    booleanAdapter.toJson(writer, value.creditCard)
    writer.name("androidPay")
    booleanAdapter.toJson(writer, value.androidPay)
    writer.endObject()
  }

  override fun toString(): String = buildString(82) {
      append("GeneratedJsonAdapter(").append("AcceptedPaymentTypesJsonAdapter.AcceptedPaymentTypesJson").append(')')
      }
}
