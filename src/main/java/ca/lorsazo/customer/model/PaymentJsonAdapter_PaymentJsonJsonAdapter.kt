/*
 * Moshi adapter that reads and writes PaymentJson field by field. fromJson collects each known key
 * into a nullable local, rejects explicit nulls on required fields and skips unknown keys. It then
 * builds the object, failing if any required key never appeared. toJson writes all seven fields in
 * a fixed order, including paidByAndroidPay when it is null. The delegate adapters are looked up
 * once from the Moshi instance at construction and reused on every call.
 */
package ca.lorsazo.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.io.IOException

import kotlin.collections.emptySet

class PaymentJsonAdapter_PaymentJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PaymentJsonAdapter.PaymentJson>() {
  /**
   * selectName returns a name's index in this list, so this order must match the when branches in
   * fromJson: id is 0 and paidByAndroidPay is 6.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "paymentStatus",
      "processedTime", "transactionInformation", "paymentType", "amount", "paidByAndroidPay")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Primitive long adapter, shared by processedTime and amount.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "processedTime")

  private val listOfTransactionInformationAdapter: JsonAdapter<List<TransactionInformation>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TransactionInformation::class.java),
      emptySet(), "transactionInformation")

  /**
   * Boxed Boolean type, so this field can be read and written as null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "paidByAndroidPay")

  override fun toString(): String = "GeneratedJsonAdapter(PaymentJsonAdapter.PaymentJson)"

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): PaymentJsonAdapter.PaymentJson {
    // Each local stays null until its key is seen; a repeated key overwrites the earlier value.
    var id: String? = null
    var paymentStatus: String? = null
    var processedTime: Long? = null
    var transactionInformation: List<TransactionInformation>? = null
    var paymentType: String? = null
    var amount: Long? = null
    var paidByAndroidPay: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key present with a JSON null fails immediately, while an absent key fails only after
        // the loop; for example, {"id":null} throws here.
        0 -> id = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'id' was null at ${reader.path}")
        1 -> paymentStatus = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'paymentStatus' was null at ${reader.path}")
        2 -> processedTime = longAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'processedTime' was null at ${reader.path}")
        3 -> transactionInformation = listOfTransactionInformationAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'transactionInformation' was null at ${reader.path}")
        4 -> paymentType = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'paymentType' was null at ${reader.path}")
        5 -> amount = longAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'amount' was null at ${reader.path}")
        // There is no null check here, so a null or missing value leaves the field null, and
        // PaymentJsonAdapter.fromJson later maps it to false.
        6 -> paidByAndroidPay = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // These checks run after the whole object is consumed; if several keys are absent, the first
    // one in this argument order is reported.
    return PaymentJsonAdapter.PaymentJson(
        id = id ?: throw JsonDataException("Required property 'id' missing at ${reader.path}"),
        paymentStatus = paymentStatus ?: throw JsonDataException("Required property 'paymentStatus' missing at ${reader.path}"),
        processedTime = processedTime ?: throw JsonDataException("Required property 'processedTime' missing at ${reader.path}"),
        transactionInformation = transactionInformation ?: throw JsonDataException("Required property 'transactionInformation' missing at ${reader.path}"),
        paymentType = paymentType ?: throw JsonDataException("Required property 'paymentType' missing at ${reader.path}"),
        amount = amount ?: throw JsonDataException("Required property 'amount' missing at ${reader.path}"),
        paidByAndroidPay = paidByAndroidPay
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: PaymentJsonAdapter.PaymentJson?) {
    // Null is rejected rather than written as JSON null.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("paymentStatus")
    stringAdapter.toJson(writer, value.paymentStatus)
    writer.name("processedTime")
    longAdapter.toJson(writer, value.processedTime)
    writer.name("transactionInformation")
    listOfTransactionInformationAdapter.toJson(writer, value.transactionInformation)
    writer.name("paymentType")
    stringAdapter.toJson(writer, value.paymentType)
    writer.name("amount")
    longAdapter.toJson(writer, value.amount)
    writer.name("paidByAndroidPay")
    nullableBooleanAdapter.toJson(writer, value.paidByAndroidPay)
    writer.endObject()
  }
}
