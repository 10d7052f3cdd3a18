/*
 * Reads and writes MenuEditItemResponse as a JSON object. Each field is handled by a per-type
 * adapter fetched from Moshi when this adapter is constructed. fromJson gathers values into local
 * variables and records in mask0 which defaultable fields were present. If all of them were
 * present, it calls the ordinary constructor. If any was absent, it calls the Kotlin defaults
 * constructor, which it finds by reflection and caches in constructorRef. toJson writes the
 * thirteen keys in a fixed order.
 */
package ca.lorsazo.customer.cart.concrete.data.jsonadapter.menuitem

import ca.lorsazo.customer.cart.api.domain.model.menuitem.Banner
import ca.lorsazo.customer.cart.api.domain.model.menuitem.CartMenuItemGroup
import ca.lorsazo.customer.cart.api.domain.model.menuitem.Image
import ca.lorsazo.customer.cart.concrete.data.jsonadapter.menuitem.MenuEditItemAdapter.MenuEditItemResponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor


public class MenuEditItemAdapter_MenuEditItemResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MenuEditItemAdapter.MenuEditItemResponse>() {
  /**
   * The position of each name here matches a branch number in fromJson's when. selectName returns
   * the index of the matching key, or -1 if none matches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "price",
      "description", "max", "disabled", "selection", "specialInstructions", "defaultSelection",
      "imageUrl", "banner", "customizations", "allowsSpecialInstructions")

  /**
   * Fields of the same type share one adapter, so stringAdapter serves both id and name. The last
   * argument only names a field for error messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * The non-null Int fields price, max and defaultSelection use this primitive-type adapter. The
   * nullable selection uses the boxed-type adapter below.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "price")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "description")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "disabled")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "selection")

  private val imageAdapter: JsonAdapter<Image> = moshi.adapter(Image::class.java, emptySet(),
      "imageUrl")

  private val nullableBannerAdapter: JsonAdapter<Banner?> = moshi.adapter(Banner::class.java,
      emptySet(), "banner")

  private val listOfCartMenuItemGroupAdapter: JsonAdapter<List<CartMenuItemGroup>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CartMenuItemGroup::class.java),
      emptySet(), "customizations")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "allowsSpecialInstructions")

  @Volatile
  private var constructorRef: Constructor<MenuEditItemResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(MenuEditItemAdapter.MenuEditItemResponse)"

  override fun fromJson(reader: JsonReader): MenuEditItemResponse {
    var result: MenuEditItemResponse? = null
    // Starts with every bit set. Each defaultable field clears its bit once its key is read, and
    // bit n stands for constructor parameter n, so max clears bit 4 and imageUrl clears bit 9.
    var mask0 = -1
    var id: String? = null
    var name: String? = null
    var price: Int? = null
    var description: String? = null
    // A placeholder only. If max is absent, its bit stays set, and the defaults constructor
    // ignores this 0 and uses the declared default of 1.
    var max: Int? = 0
    var disabled: Boolean? = false
    var selection: Int? = null
    var specialInstructions: String? = null
    var defaultSelection: Int? = 0
    var imageUrl: Image? = null
    var banner: Banner? = null
    var customizations: List<CartMenuItemGroup>? = null
    var allowsSpecialInstructions: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
      // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for a non-nullable field fails at once. An absent key is caught
          // only after the whole object has been read.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        }
        2 -> {
          price = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price", reader)
        }
        3 -> {
          // Nullable fields without a default touch no mask bit, so they simply stay null when
          // their key is absent.
          description = nullableStringAdapter.fromJson(reader)
        }
        4 -> {
          max = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("max", "max", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          disabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("disabled",
              "disabled", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          selection = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          specialInstructions = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          defaultSelection = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("defaultSelection", "defaultSelection", reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          imageUrl = imageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl",
              "imageUrl", reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          banner = nullableBannerAdapter.fromJson(reader)
        }
        11 -> {
          customizations = listOfCartMenuItemGroupAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("customizations", "customizations", reader)
        }
        12 -> {
          allowsSpecialInstructions = nullableBooleanAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    // 0xfffffc0f has every bit set except bits 4 through 9, so it means all six defaultable fields
    // were present. In that case the imageUrl cast below holds, because bit 9 is cleared only
    // after imageAdapter returns a non-null value. Example: JSON missing only max leaves mask0 at
    // 0xfffffc1f, so the reflective branch runs.
    if (mask0 == 0xfffffc0f.toInt()) {
      // All parameters with defaults are set, invoke the constuctor directly
      return MenuEditItemResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        price = price ?: throw Util.missingProperty("price", "price", reader),
        description = description,
        max = max!!,
        disabled = disabled!!,
        selection = selection,
        specialInstructions = specialInstructions,
        defaultSelection = defaultSelection!!,
        imageUrl = imageUrl as Image,
        banner = banner,
        customizations = customizations ?: throw Util.missingProperty("customizations",
            "customizations", reader),
        allowsSpecialInstructions = allowsSpecialInstructions
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (using default arguments)
      @Suppress("UNCHECKED_CAST") val localConstructor = this.constructorRef ?:
          MenuEditItemResponse::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Integer.TYPE, String::class.java, Integer.TYPE, Boolean::class.java,
          java.lang.Integer::class.java, String::class.java, Integer.TYPE, Image::class.java,
          Banner::class.java, List::class.java, java.lang.Boolean::class.java, Integer.TYPE,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
          }
      // Fifteen slots: the thirteen field values, then mask0, which tells the constructor which
      // parameters to replace with their defaults, then the marker argument, passed as null.
      val vararg = arrayOfNulls<Any?>(15)
      // Required fields are checked here, before the constructor is invoked, so a missing id fails
      // with a missing-property error.
      vararg[0] = id ?: throw Util.missingProperty("id", "id", reader)
      vararg[1] = name ?: throw Util.missingProperty("name", "name", reader)
      vararg[2] = price ?: throw Util.missingProperty("price", "price", reader)
      vararg[3] = description
      vararg[4] = max
      vararg[5] = disabled
      vararg[6] = selection
      vararg[7] = specialInstructions
      vararg[8] = defaultSelection
      // imageUrl can still be null here when its key was absent. That is accepted because its bit
      // stays set and the constructor substitutes the default Image.
      vararg[9] = imageUrl
      vararg[10] = banner
      vararg[11] = customizations ?: throw Util.missingProperty("customizations", "customizations",
          reader)
      vararg[12] = allowsSpecialInstructions
      // The constructor reads only the low bits that match parameters. The extra set bits above
      // bit 12 have no effect.
      vararg[13] = mask0
      vararg[14] = null
      result = localConstructor.newInstance(*vararg)
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: MenuEditItemResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // No field is skipped for holding its default value. Each key is emitted in declaration order,
    // in the same order as the options list.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("price")
    intAdapter.toJson(writer, value_.price)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("max")
    intAdapter.toJson(writer, value_.max)
    writer.name("disabled")
    booleanAdapter.toJson(writer, value_.disabled)
    writer.name("selection")
    nullableIntAdapter.toJson(writer, value_.selection)
    writer.name("specialInstructions")
    nullableStringAdapter.toJson(writer, value_.specialInstructions)
    writer.name("defaultSelection")
    intAdapter.toJson(writer, value_.defaultSelection)
    writer.name("imageUrl")
    imageAdapter.toJson(writer, value_.imageUrl)
    writer.name("banner")
    nullableBannerAdapter.toJson(writer, value_.banner)
    writer.name("customizations")
    listOfCartMenuItemGroupAdapter.toJson(writer, value_.customizations)
    writer.name("allowsSpecialInstructions")
    nullableBooleanAdapter.toJson(writer, value_.allowsSpecialInstructions)
    writer.endObject()
  }
}
