/*
 * Converts HighlightSavingsDetails to and from a JSON object with three named fields, passing each
 * value to a Moshi adapter built once per instance. Reading records which fields appeared in a bit
 * mask. When all three appear, the primary constructor runs; otherwise a reflectively found Kotlin
 * defaults constructor fills in the missing ones. Writing always emits all three fields in a fixed
 * order.
 */
package ca.lorsazo.customer.cart.api.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HighlightSavingsDetailsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HighlightSavingsDetails>() {
  /**
   * Indices 0, 1 and 2 returned by selectName match the when branches below; any other name gives
   * -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("highlightSavings",
      "totalSavingsValue", "offersApplied")

  private val listOfSavingsOfferAdapter: JsonAdapter<List<SavingsOffer>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SavingsOffer::class.java),
      emptySet(), "highlightSavings")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "totalSavingsValue")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "offersApplied")

  /**
   * Caches the reflected defaults constructor after its first lookup.
   */
  @Volatile
  private var constructorRef: Constructor<HighlightSavingsDetails>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"HighlightSavingsDetails"})"

  override fun fromJson(reader: JsonReader): HighlightSavingsDetails {
    var highlightSavings: List<SavingsOffer>? = null
    var totalSavingsValue: Long = 0L
    var offersApplied: Int = 0
    // Starts with every bit set. Bits 0, 1 and 2 are cleared as highlightSavings,
    // totalSavingsValue and offersApplied are read, so a bit still set means that field was
    // absent.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws here instead of falling back to the default.
          highlightSavings = listOfSavingsOfferAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("highlightSavings", "highlightSavings", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          totalSavingsValue = longAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("totalSavingsValue", "totalSavingsValue", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          offersApplied = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("offersApplied", "offersApplied", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing all three bits leaves 0xfffffff8. The non-null assertion holds because bit 0 is
    // cleared only after a non-null assignment.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return HighlightSavingsDetails(
          highlightSavings = highlightSavings!!,
          totalSavingsValue = totalSavingsValue,
          offersApplied = offersApplied
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<HighlightSavingsDetails> =
          this.constructorRef ?:
          HighlightSavingsDetails::class.java.getDeclaredConstructor(List::class.java,
          Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
        }
      // Example: JSON with only totalSavingsValue gives mask 0xfffffffd, where bits 0 and 2 are
      // still set, so the constructor uses the default empty list and zero count in place of the
      // null and 0 passed.
      return localConstructor.newInstance(
          highlightSavings,
          totalSavingsValue,
          offersApplied,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: HighlightSavingsDetails?) {
    // Null is rejected; callers that need null support wrap this adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("highlightSavings")
    listOfSavingsOfferAdapter.toJson(writer, value.highlightSavings)
    writer.name("totalSavingsValue")
    longAdapter.toJson(writer, value.totalSavingsValue)
    writer.name("offersApplied")
    intAdapter.toJson(writer, value.offersApplied)
    writer.endObject()
  }
}
