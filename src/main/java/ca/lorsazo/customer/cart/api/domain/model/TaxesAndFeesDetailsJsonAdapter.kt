/*
 * Maps TaxesAndFeesDetails to and from a JSON object keyed title, taxAndFeeTotal and taxesAndFees,
 * with the list handled by a Moshi adapter for List<TaxesAndFees>. fromJson clears one mask0 bit
 * for each key it reads. If all three keys were read it calls the primary constructor; otherwise a
 * cached reflective constructor lets the class defaults fill in the missing fields. toJson always
 * writes all three keys in a fixed order.
 */
package ca.lorsazo.customer.cart.api.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TaxesAndFeesDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<TaxesAndFeesDetails>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "taxAndFeeTotal",
      "taxesAndFees")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "taxAndFeeTotal")

  private val listOfTaxesAndFeesAdapter: JsonAdapter<List<TaxesAndFees>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TaxesAndFees::class.java),
      emptySet(), "taxesAndFees")

  /**
   * Looked up on first use and then reused; a race between threads only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<TaxesAndFeesDetails>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("TaxesAndFeesDetails").append(')') }

  @Suppress("UNCHECKED_CAST")
  public override fun fromJson(reader: JsonReader): TaxesAndFeesDetails {
    var title: String? = null
    // Stays 0L when the key is absent; the still-set bit 1 then makes the constructor use -1L
    // instead.
    var taxAndFeeTotal: Long? = 0L
    var taxesAndFees: List<TaxesAndFees>? = null
    // Bit 0 is title, bit 1 is taxAndFeeTotal and bit 2 is taxesAndFees; a set bit means the
    // default is used.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped together with their values.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // None of the three fields accepts a JSON null: a null throws unexpectedNull rather than
          // falling back to the default.
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          taxAndFeeTotal = longAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("taxAndFeeTotal", "taxAndFeeTotal", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          taxesAndFees = listOfTaxesAndFeesAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("taxesAndFees", "taxesAndFees", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 is -1 with bits 0 to 2 cleared, so the casts below only see non-null values; e.g.
    // {"title":"T"} leaves mask0 at 0xfffffffe and yields taxAndFeeTotal -1L and an empty list.
    return if (mask0 == 0xfffffff8.toInt()) {
      TaxesAndFeesDetails(
        title = title as kotlin.String,
        taxAndFeeTotal = taxAndFeeTotal as kotlin.Long,
        taxesAndFees = taxesAndFees as kotlin.collections.List<ca.lorsazo.customer.cart.api.domain.model.TaxesAndFees>
      )
    } else {
      val localConstructor = this.constructorRef ?:
          TaxesAndFeesDetails::class.java.getDeclaredConstructor(String::class.java,
              Long::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          title,
          taxAndFeeTotal,
          taxesAndFees,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: TaxesAndFeesDetails?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("taxAndFeeTotal")
    longAdapter.toJson(writer, value_.taxAndFeeTotal)
    writer.name("taxesAndFees")
    listOfTaxesAndFeesAdapter.toJson(writer, value_.taxesAndFees)
    writer.endObject()
  }
}
