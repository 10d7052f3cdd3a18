/*
 * Converts between JSON objects and ItemSummaryApiResponse with Moshi, reading and writing the
 * same thirteen keys. fromJson walks the object once and hands each known key to a per-type
 * adapter fetched from Moshi when this adapter is built. As it reads, it records in a bit mask
 * which defaulted properties arrived. If all eight defaulted properties are present it calls the
 * constructor directly; otherwise it passes the mask to Kotlin's default-argument constructor,
 * found once by reflection and cached in constructorRef. toJson writes every property in
 * declaration order.
 */
package ca.lorsazo.customer.concrete.menuItem.data.model.response.itemSummary

import ca.lorsazo.customer.concrete.menuItem.data.model.response.itemSummary.BannerResponseAdapter.BannerResponseJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ItemSummaryApiResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ItemSummaryApiResponse>() {
  /**
   * The position of each name here is the index selectName returns, and it must match both the
   * when branch and the mask bit below, so reordering names means renumbering all three.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name",
      "price", "description", "max", "disabled", "defaultSelection", "imageUrl", "customizations",
      "selection", "specialInstructions", "banner", "allowsSpecialInstructions")

  /**
   * Shared by id, name and specialInstructions.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Looked up with the boxed Int class so that price can hold a JSON null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "price")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  /**
   * Shared by max, defaultSelection and selection.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "max")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "disabled")

  private val imageUrlApiResponseAdapter: JsonAdapter<ImageUrlApiResponse> =
      moshi.adapter(ImageUrlApiResponse::class.java, emptySet(), "imageUrl")

  private val listOfCustomizationApiResponseAdapter:
      JsonAdapter<List<CustomizationApiResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CustomizationApiResponse::class.java),
      emptySet(), "customizations")

  private val nullableBannerResponseJsonAdapter: JsonAdapter<BannerResponseJson?> =
      moshi.adapter(BannerResponseJson::class.java, emptySet(), "banner")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "allowsSpecialInstructions")

  /**
   * Filled lazily by the first fromJson that needs defaults; concurrent first calls may each look
   * up the constructor, and whichever is stored last is an equivalent one.
   */
  @Volatile
  private var constructorRef: Constructor<ItemSummaryApiResponse>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ItemSummaryApiResponse").append(')') }

  override fun fromJson(reader: JsonReader): ItemSummaryApiResponse {
    var id: String? = null
    var name: String? = null
    var price: Int? = null
    var description: String? = null
    // These starting values matter only when their key is read; while a property's mask bit stays
    // set, the default-argument constructor uses the declared default instead.
    var max: Int? = 0
    var disabled: Boolean? = false
    var defaultSelection: Int? = 0
    var imageUrl: ImageUrlApiResponse? = null
    var customizations: List<CustomizationApiResponse>? = null
    var selection: Int? = 0
    var specialInstructions: String? = null
    var banner: BannerResponseJson? = null
    var allowsSpecialInstructions: Boolean? = null
    reader.beginObject()
    // Starts with every bit set; bit n is cleared when the property at constructor position n is
    // read, e.g. max clears bit 4 (0xffffffef).
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Required keys reject an explicit JSON null here; a missing key is caught later by
        // missingProperty.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        }
        // price and description have no declared default, so reading them clears no bit and a JSON
        // null is kept.
        2 -> price = nullableIntAdapter.fromJson(reader)
        3 -> description = nullableStringAdapter.fromJson(reader)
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
          defaultSelection = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("defaultSelection",
              "defaultSelection", reader)

          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          imageUrl = imageUrlApiResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl",
              "imageUrl", reader)

          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> customizations = listOfCustomizationApiResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("customizations", "customizations", reader)

        9 -> {
          selection = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("selection", "selection",
              reader)

          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          specialInstructions = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("specialInstructions", "specialInstructions", reader)

          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          // An explicit JSON null for banner still clears bit 11, so it counts as present and
          // stays null.
          banner = nullableBannerResponseJsonAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          // Absent gives the declared default true, but an explicit JSON null clears bit 12 and
          // yields null.
          allowsSpecialInstructions = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        -1 -> {
          // Unknown keys are skipped with their values, so extra fields in the response do not
          // fail parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffe10f is all ones with bits 4–7 and 9–12 cleared, which only happens when all eight
    // defaulted keys were read; e.g. JSON with only id, name, customizations and max leaves
    // 0xffffffef and takes the reflective path.
    if (mask0 == 0xffffe10f.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ItemSummaryApiResponse(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          name = name ?: throw Util.missingProperty("name", "name", reader),
          price = price,
          description = description,
          max = max!!,
          disabled = disabled!!,
          defaultSelection = defaultSelection!!,
          imageUrl = imageUrl as ImageUrlApiResponse,
          customizations = customizations ?: throw Util.missingProperty("customizations",
              "customizations", reader),
          selection = selection!!,
          specialInstructions = specialInstructions as String,
          banner = banner,
          allowsSpecialInstructions = allowsSpecialInstructions
      )
    }
    // Parameter types mirror the constructor: primitive classes for non-null Int and Boolean,
    // boxed ones for the nullable price and allowsSpecialInstructions, followed by the Int mask
    // and the marker type.
    val localConstructor = this.constructorRef ?:
        ItemSummaryApiResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
        Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, ImageUrlApiResponse::class.java,
        List::class.java, Int::class.javaPrimitiveType, String::class.java,
        BannerResponseJson::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Properties whose bits are still set receive their declared defaults, e.g. imageUrl becomes
    // ImageUrlApiResponse("","","") and disabled becomes false, while the final null fills the
    // marker parameter.
    return localConstructor.newInstance(
        id ?: throw Util.missingProperty("id", "id", reader),
        name ?: throw Util.missingProperty("name", "name", reader),
        price,
        description,
        max,
        disabled,
        defaultSelection,
        imageUrl,
        customizations ?: throw Util.missingProperty("customizations", "customizations", reader),
        selection,
        specialInstructions,
        banner,
        allowsSpecialInstructions,
        mask0,
        null
    )
  }

  /**
   * Rejects a null root value rather than writing JSON null, so callers with nullable values must
   * wrap this adapter in nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: ItemSummaryApiResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    // Nullable properties go through the nullable adapters; whether a null key appears in the
    // output depends on the writer's serializeNulls setting.
    writer.name("price")
    nullableIntAdapter.toJson(writer, value_.price)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("max")
    intAdapter.toJson(writer, value_.max)
    writer.name("disabled")
    booleanAdapter.toJson(writer, value_.disabled)
    writer.name("defaultSelection")
    intAdapter.toJson(writer, value_.defaultSelection)
    writer.name("imageUrl")
    imageUrlApiResponseAdapter.toJson(writer, value_.imageUrl)
    writer.name("customizations")
    listOfCustomizationApiResponseAdapter.toJson(writer, value_.customizations)
    writer.name("selection")
    intAdapter.toJson(writer, value_.selection)
    writer.name("specialInstructions")
    stringAdapter.toJson(writer, value_.specialInstructions)
    writer.name("banner")
    nullableBannerResponseJsonAdapter.toJson(writer, value_.banner)
    writer.name("allowsSpecialInstructions")
    nullableBooleanAdapter.toJson(writer, value_.allowsSpecialInstructions)
    writer.endObject()
  }
}
