/*
 * Maps SavingsOffer to and from a JSON object keyed offerType, savingsValue, appliedValue and
 * reason, with each value going through a Moshi adapter built in the constructor. fromJson accepts
 * the keys in any order and records in mask0 which optional keys appeared. When both optional keys
 * are present it calls the primary constructor; otherwise a cached reflective constructor lets the
 * Kotlin defaults fill in the absent ones.
 */
package ca.lorsazo.customer.cart.api.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SavingsOfferJsonAdapter(moshi: Moshi) : JsonAdapter<SavingsOffer>() {
  /**
   * selectName returns indices in this order: 0 offerType, 1 savingsValue, 2 appliedValue, 3
   * reason.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("offerType", "savingsValue",
      "appliedValue", "reason")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "offerType")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "savingsValue")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "appliedValue")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "reason")

  /**
   * Kotlin's defaults constructor, looked up once and then reused; a race between threads only
   * repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<SavingsOffer>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("SavingsOffer").append(')') }

  @Suppress("UNCHECKED_CAST")
  public override fun fromJson(reader: JsonReader): SavingsOffer {
    var offerType: String? = null
    var savingsValue: Long? = null
    var appliedValue: Long? = null
    var reason: String? = null
    // Starts as -1 with every bit set; a set bit makes the defaults constructor use that
    // parameter's default, so clearing bit 2 or 3 marks appliedValue or reason as supplied.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // Required value: an explicit JSON null throws here, and an absent key throws
          // missingProperty after the loop.
          offerType = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("offerType", "offerType", reader)
        }
        1 -> {
          savingsValue = longAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("savingsValue", "savingsValue", reader)
        }
        2 -> {
          // An explicit null also clears the bit, so the field stays null instead of taking the
          // constructor default.
          appliedValue = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          reason = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffff3 is -1 with bits 2 and 3 cleared; e.g. {"offerType":"x","savingsValue":5} leaves
    // both bits set and so takes the reflective path.
    return if (mask0 == 0xfffffff3.toInt()) {
      SavingsOffer(
        offerType = offerType ?: throw Util.missingProperty("offerType", "offerType", reader),
        savingsValue = savingsValue ?: throw Util.missingProperty("savingsValue", "savingsValue",
            reader),
        appliedValue = appliedValue,
        reason = reason
      )
    } else {
      val localConstructor = this.constructorRef ?:
          SavingsOffer::class.java.getDeclaredConstructor(String::class.java,
              Long::class.javaPrimitiveType, Long::class.javaObjectType, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      localConstructor.newInstance(
          offerType ?: throw Util.missingProperty("offerType", "offerType", reader),
          savingsValue ?: throw Util.missingProperty("savingsValue", "savingsValue", reader),
          appliedValue,
          reason,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: SavingsOffer?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("offerType")
    stringAdapter.toJson(writer, value_.offerType)
    writer.name("savingsValue")
    longAdapter.toJson(writer, value_.savingsValue)
    writer.name("appliedValue")
    // A null appliedValue or reason is written as a JSON null; the writer's serializeNulls setting
    // decides whether the key is kept.
    nullableLongAdapter.toJson(writer, value_.appliedValue)
    writer.name("reason")
    nullableStringAdapter.toJson(writer, value_.reason)
    writer.endObject()
  }
}
