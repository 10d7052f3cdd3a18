/*
 * Reads and writes CreateCartBFFJson field by field, using sub-adapters fetched from the Moshi
 * instance at construction. fromJson gathers each known key into a local variable and records in a
 * bitmask which defaulted fields were present. It then builds the object either through the
 * primary constructor or through a default-argument constructor that is looked up by reflection
 * and cached. toJson writes every field in declaration order.
 */
package ca.lorsazo.customer.cart.concrete.data.jsonadapter

import ca.lorsazo.customer.cart.concrete.data.jsonadapter.menuitem.request.AddCartItemRequestAdapter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class CartBFFJsonAdapter_CreateCartBFFJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CartBFFJsonAdapter.CreateCartBFFJson>() {
  /**
   * selectName returns a position in this list, and each position is matched by a numbered branch
   * in fromJson. Inserting or reordering names without updating those branches would assign values
   * to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "restaurantId",
      "customerId",
      "type",
      "accuracy",
      "latitude",
      "longitude",
      "requestedTime",
      "item",
      "referralCode",
      "tip",
      "addressId")

  /**
   * This adapter serves both restaurantId and type. The explicit null checks in fromJson are what
   * make these two fields required.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "restaurantId")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "customerId")

  /**
   * javaObjectType requests the boxed Double adapter, which accepts JSON null; the Long and Int
   * adapters below are requested the same way.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(), "latitude")

  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "requestedTime")

  private val nullableAddCartItemRequestJsonAdapter: JsonAdapter<AddCartItemRequestAdapter.AddCartItemRequestJson?> =
      moshi.adapter<AddCartItemRequestAdapter.AddCartItemRequestJson?>(
          AddCartItemRequestAdapter.AddCartItemRequestJson::class.java, emptySet(), "item")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "tip")

  /**
   * Filled on first use of the default-argument path and reused afterwards. Volatile makes a
   * stored value visible across threads; concurrent first calls may each perform the lookup and
   * store an equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<CartBFFJsonAdapter.CreateCartBFFJson>? = null

  override fun fromJson(reader: JsonReader): CartBFFJsonAdapter.CreateCartBFFJson {
    // Bit i set means parameter i should take its Kotlin default. Starting at -1 marks every
    // parameter as defaulted, and only bits 9 (tip) and 10 (addressId) are ever cleared.
    var mask0 = -1
    var restaurantId: String? = null
    var customerId: String? = null
    var type: String? = null
    var accuracy: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var requestedTime: Long? = null
    var item: AddCartItemRequestAdapter.AddCartItemRequestJson? = null
    var referralCode: String? = null
    var tip: Int? = null
    var addressId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one. Input key order does
      // not matter.
      when (reader.selectName(options)) {
        0 -> {
          restaurantId = stringAdapter.fromJson(reader)
          // An explicit JSON null for this required field fails here with unexpectedNull, whereas
          // an absent key fails later with missingProperty.
          if (restaurantId == null) {
            throw Util.unexpectedNull("restaurantId", "restaurantId", reader)
          }
        }
        1 -> {
          customerId = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          type = stringAdapter.fromJson(reader)
          if (type == null) {
            throw Util.unexpectedNull("type", "type", reader)
          }
        }
        3 -> {
          accuracy = nullableStringAdapter.fromJson(reader)
        }
        4 -> {
          latitude = nullableDoubleAdapter.fromJson(reader)
        }
        5 -> {
          longitude = nullableDoubleAdapter.fromJson(reader)
        }
        6 -> {
          requestedTime = nullableLongAdapter.fromJson(reader)
        }
        7 -> {
          item = nullableAddCartItemRequestJsonAdapter.fromJson(reader)
        }
        8 -> {
          referralCode = nullableStringAdapter.fromJson(reader)
        }
        9 -> {
          tip = nullableIntAdapter.fromJson(reader)
          // The bit is cleared even when the value read is null, so an explicit null counts as
          // present. For example, reading only tip gives -1 with 0x200 cleared, which is
          // 0xfffffdff.
          mask0 = mask0 and (1 shl 9).inv()
        }
        10 -> {
          addressId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 10).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Worked value: when both keys are read, -1 loses 0x200 and 0x400, giving 0xfffff9ff. That
    // matches the check, so the primary constructor receives the values read.
    reader.endObject()
    // Both defaulted properties (tip and addressId) were present.
    if (mask0 == 0xfffff9ff.toInt()) {
      return CartBFFJsonAdapter.CreateCartBFFJson(
        restaurantId = restaurantId ?: throw Util.missingProperty("restaurantId", "restaurantId",
            reader),
        customerId = customerId,
        type = type ?: throw Util.missingProperty("type", "type", reader),
        accuracy = accuracy,
        latitude = latitude,
        longitude = longitude,
        requestedTime = requestedTime,
        item = item,
        referralCode = referralCode,
        tip = tip,
        addressId = addressId
      )
    } else {
      // This path is reached when tip, addressId or both were absent. The constructor Kotlin
      // provides for default arguments takes the eleven values, then the mask, then a marker, and
      // substitutes defaults wherever a mask bit is set. For example, mask 0xfffffdff gives
      // addressId its default.
      val localConstructorRef = constructorRef
      val constructorToUse: Constructor<CartBFFJsonAdapter.CreateCartBFFJson> =
          run { localConstructorRef ?: CartBFFJsonAdapter.CreateCartBFFJson::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java,
          String::class.java, Double::class.javaObjectType, Double::class.javaObjectType,
          Long::class.javaObjectType, AddCartItemRequestAdapter.AddCartItemRequestJson::class.java, String::class.java,
          Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it } }
      // Arguments follow declaration order, and the trailing null fills the marker parameter. The
      // required-field checks run here as well, so a missing restaurantId or type throws before
      // any object is created.
      return constructorToUse.newInstance(
      restaurantId ?: throw Util.missingProperty("restaurantId", "restaurantId", reader),
      customerId,
      type ?: throw Util.missingProperty("type", "type", reader),
      accuracy,
      latitude,
      longitude,
      requestedTime,
      item,
      referralCode,
      tip,
      addressId,
      mask0,
      null
      )
    }
  }

  /**
   * Keys are written in declaration order. Null fields go to their nullable adapters, and whether
   * those keys appear in the output depends on the writer's null-serialization setting.
   */
  override fun toJson(writer: JsonWriter, value_: CartBFFJsonAdapter.CreateCartBFFJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("restaurantId")
    stringAdapter.toJson(writer, value_.restaurantId)
    writer.name("customerId")
    nullableStringAdapter.toJson(writer, value_.customerId)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("accuracy")
    nullableStringAdapter.toJson(writer, value_.accuracy)
    writer.name("latitude")
    nullableDoubleAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    nullableDoubleAdapter.toJson(writer, value_.longitude)
    writer.name("requestedTime")
    nullableLongAdapter.toJson(writer, value_.requestedTime)
    writer.name("item")
    nullableAddCartItemRequestJsonAdapter.toJson(writer, value_.item)
    writer.name("referralCode")
    nullableStringAdapter.toJson(writer, value_.referralCode)
    writer.name("tip")
    nullableIntAdapter.toJson(writer, value_.tip)
    writer.name("addressId")
    nullableStringAdapter.toJson(writer, value_.addressId)
    writer.endObject()
  }

  /**
   * The capacity 58 matches the fixed label exactly: 21 characters for "GeneratedJsonAdapter(", 36
   * for the class name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("CartBFFJsonAdapter.CreateCartBFFJson").append(')')
  }
}
