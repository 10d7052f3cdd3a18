/*
 * Reads and writes a CreditCardTokenizeJson as a JSON object using Moshi, one field at a time.
 * fromJson matches each name against a fixed options table and keeps every value in a local. After
 * the object closes, it checks that the four required fields were present. It then builds the
 * instance, either directly or through the cached defaults constructor, depending on whether
 * billingAddress appeared. toJson writes all five fields in table order, using the same per-type
 * adapters, and the single string adapter serves both payerId and origin.
 */
package ca.lorsazo.customer.features.payment.model

import ca.lorsazo.customer.features.checkout.model.BillingAddress
import ca.lorsazo.customer.payment.api.model.CreditCardInfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class CreditCardTokenizeAdapter_CreditCardTokenizeJsonJsonAdapter(moshi: Moshi) : JsonAdapter<CreditCardTokenizeAdapter.CreditCardTokenizeJson>() {
  /**
   * Each name's position in this list is the index that selectName returns in fromJson, so
   * reordering the list breaks the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("payerId", "permanent", "card",
      "origin", "billingAddress")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "payerId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "permanent")

  private val creditCardInfoAdapter: JsonAdapter<CreditCardInfo> =
      moshi.adapter(CreditCardInfo::class.java, emptySet(), "card")

  private val nullableBillingAddressAdapter: JsonAdapter<BillingAddress?> =
      moshi.adapter(BillingAddress::class.java, emptySet(), "billingAddress")

  // Cached defaults constructor, used when billingAddress was not present in the JSON.
  @Volatile
  private var constructorRef: Constructor<CreditCardTokenizeAdapter.CreditCardTokenizeJson>? = null

  override fun toString(): String = buildString(70) {
      append("GeneratedJsonAdapter(").append("CreditCardTokenizeAdapter.CreditCardTokenizeJson").append(')')
  }

  override fun fromJson(reader: JsonReader): CreditCardTokenizeAdapter.CreditCardTokenizeJson {
    var payerId: String? = null
    var permanent: Boolean? = null
    var card: CreditCardInfo? = null
    var origin: String? = null
    var billingAddress: BillingAddress? = null
    // All bits start set; only bit 4 is ever cleared, when billingAddress is read. So the mask
    // ends as either -1 (absent) or -1 with 16 removed, which is -17 (present).
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A JSON null for a required field throws right away, while a field that is missing
            // altogether is only caught after the loop by missingProperty.
            payerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payerId",
                "payerId", reader)
        }
        1 -> {
            permanent = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("permanent",
                "permanent", reader)
        }
        2 -> {
            card = creditCardInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("card",
                "card", reader)
        }
        3 -> {
            origin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("origin", "origin",
                reader)
        }
        4 -> {
            // An explicit JSON null is accepted here and still clears bit 4, so it produces a null
            // billingAddress rather than the parameter's default value.
            billingAddress = nullableBillingAddressAdapter.fromJson(reader)
            mask0 = mask0 and (0x00000001 shl 4).inv()
        }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A mask of -17 means billingAddress was in the JSON, so the plain constructor can take
    // whatever value was read, including null.
    return if (mask0 == -17) {
      CreditCardTokenizeAdapter.CreditCardTokenizeJson(
        payerId = payerId ?: throw Util.missingProperty("payerId", "payerId", reader),
        permanent = permanent ?: throw Util.missingProperty("permanent", "permanent", reader),
        card = card ?: throw Util.missingProperty("card", "card", reader),
        origin = origin ?: throw Util.missingProperty("origin", "origin", reader),
        billingAddress = billingAddress
      )
    } else {
      // Otherwise the Kotlin defaults constructor is looked up once by reflection and kept in
      // constructorRef. Passing the mask with bit 4 still set tells it to substitute
      // billingAddress's declared default, and the last marker argument is passed as null.
      val localConstructor: Constructor<CreditCardTokenizeAdapter.CreditCardTokenizeJson> =
          this.constructorRef ?:
          CreditCardTokenizeAdapter.CreditCardTokenizeJson::class.java.getDeclaredConstructor(String::class.java,
          Boolean::class.javaPrimitiveType, CreditCardInfo::class.java, String::class.java,
          BillingAddress::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          payerId ?: throw Util.missingProperty("payerId", "payerId", reader),
          permanent ?: throw Util.missingProperty("permanent", "permanent", reader),
          card ?: throw Util.missingProperty("card", "card", reader),
          origin ?: throw Util.missingProperty("origin", "origin", reader),
          billingAddress,
          mask0,
          null)
    }
  }

  /**
   * A null value is rejected instead of being written as JSON null; callers who need nulls must
   * use nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: CreditCardTokenizeAdapter.CreditCardTokenizeJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payerId")
    stringAdapter.toJson(writer, value_.payerId)
    writer.name("permanent")
    booleanAdapter.toJson(writer, value_.permanent)
    writer.name("card")
    creditCardInfoAdapter.toJson(writer, value_.card)
    writer.name("origin")
    stringAdapter.toJson(writer, value_.origin)
    writer.name("billingAddress")
    nullableBillingAddressAdapter.toJson(writer, value_.billingAddress)
    writer.endObject()
  }
}
