/*
 * Maps the JSON object describing one restaurant in a listing to
 * RestaurantSummaryJsonAdapter.RestaurantSummaryJson and back. fromJson reads keys in any order
 * into one local per property, passing each value to a typed adapter fetched from Moshi at
 * construction, then checks the required properties and builds the object. Only restaurantType is
 * tracked in a bit mask. When that key is absent, a reflectively found constructor is called with
 * the mask so the class's own default for that parameter applies, and that constructor is cached
 * in constructorRef. toJson writes all 28 properties in the order of the options list.
 */
package ca.lorsazo.customer.features.restaurants.model

import ca.lorsazo.customer.features.address.model.Distance
import ca.lorsazo.customer.features.checkout.model.DeliveryFee
import ca.lorsazo.customer.features.restaurantdetails.model.Images

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [RestaurantSummaryJsonAdapter.RestaurantSummaryJson].
 */
public class RestaurantSummaryJsonAdapter_RestaurantSummaryJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RestaurantSummaryJsonAdapter.RestaurantSummaryJson>() {
  /**
   * Each position in this list is a branch number in fromJson's when, from 0 for id to 27 for
   * restaurantType. Inserting or reordering a name without renumbering the branches would route
   * values into the wrong locals.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "locationName",
      "logoUrl", "streetAddress", "isDelco", "online", "isOpen", "estimatedTime",
      "minEstimatedTime", "maxEstimatedTime", "distance", "skipScore", "fees", "cuisines",
      "images", "defaultSort", "defaultSortV2", "restaurantGroupId", "clientStoreId", "location",
      "hasRealImages", "alcoholLicense", "isNew", "acceptsPickup", "menuItemSpecialInstructions",
      "isFavourite", "restaurantType")

  /**
   * One shared adapter serves every required String property; the "id" label is only the first
   * property that uses it, and nullable String properties use nullableStringAdapter instead.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  /**
   * Boolean::class.java is the primitive type and backs the required flags, while the
   * javaObjectType adapter below uses the boxed type and backs flags that may hold null.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "isDelco")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "online")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "estimatedTime")

  private val nullableDistanceAdapter: JsonAdapter<Distance?> =
      moshi.adapter<Distance?>(Distance::class.java, emptySet(), "distance")

  /**
   * The parameterized List<DeliveryFee> type is built with Types so that Moshi resolves an element
   * adapter for DeliveryFee, not just a bare List.
   */
  private val listOfDeliveryFeeAdapter: JsonAdapter<List<DeliveryFee>> =
      moshi.adapter<List<DeliveryFee>>(Types.newParameterizedType(List::class.java,
      DeliveryFee::class.java), emptySet(), "fees")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "cuisines")

  private val nullableImagesAdapter: JsonAdapter<Images?> = moshi.adapter<Images?>(Images::class.java,
      emptySet(), "images")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter<Float>(Float::class.java, emptySet(),
      "defaultSort")

  /**
   * defaultSort above is required and primitive; defaultSortV2 uses the boxed Float, so a JSON
   * null or an absent key leaves it null.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter<Float?>(Float::class.javaObjectType,
      emptySet(), "defaultSortV2")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "restaurantGroupId")

  /**
   * Nested location objects go through whatever adapter Moshi supplies for RestaurantLocationJson;
   * it is looked up once here and reused for every summary.
   */
  private val restaurantLocationJsonAdapter: JsonAdapter<RestaurantSummaryJsonAdapter.RestaurantLocationJson>
      = moshi.adapter<RestaurantSummaryJsonAdapter.RestaurantLocationJson>(RestaurantSummaryJsonAdapter.RestaurantLocationJson::class.java,
      emptySet(), "location")

  /**
   * The nullable enum adapter lets a JSON null for restaurantType pass through as null instead of
   * failing.
   */
  private val nullableRestaurantTypeAdapter: JsonAdapter<RestaurantType?> =
      moshi.adapter<RestaurantType?>(RestaurantType::class.java, emptySet(), "restaurantType")

  @Volatile
  private var constructorRef: Constructor<RestaurantSummaryJsonAdapter.RestaurantSummaryJson>? =
      null

  public override fun fromJson(reader: JsonReader): RestaurantSummaryJsonAdapter.RestaurantSummaryJson {
    // Every local starts as null, so after the loop null means the key never appeared or, for
    // nullable properties, that it held JSON null.
    var id: String? = null
    var name: String? = null
    var locationName: String? = null
    var logoUrl: String? = null
    var streetAddress: String? = null
    var isDelco: Boolean? = null
    var online: Boolean? = null
    var isOpen: Boolean? = null
    var estimatedTime: Int? = null
    var minEstimatedTime: Int? = null
    var maxEstimatedTime: Int? = null
    var distance: Distance? = null
    var skipScore: Int? = null
    var fees: List<DeliveryFee>? = null
    var cuisines: List<String>? = null
    var images: Images? = null
    var defaultSort: Float? = null
    var defaultSortV2: Float? = null
    var restaurantGroupId: String? = null
    var clientStoreId: String? = null
    var location: RestaurantSummaryJsonAdapter.RestaurantLocationJson? = null
    var hasRealImages: Boolean? = null
    var alcoholLicense: String? = null
    var isNew: Boolean? = null
    var acceptsPickup: Boolean? = null
    var menuItemSpecialInstructions: Boolean? = null
    var isFavourite: Boolean? = null
    var restaurantType: RestaurantType? = null
    // -1 has all 32 bits set, and a set bit tells the defaults-filling constructor to use the
    // class default for that parameter. Only the restaurantType branch clears a bit, bit 27.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For required properties, a key present with JSON null throws here via unexpectedNull,
        // naming the property, and an absent key is caught after the loop by missingProperty. If a
        // key repeats, the last value wins.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> locationName = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("locationName", "locationName", reader)
        3 -> logoUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logoUrl",
            "logoUrl", reader)
        4 -> streetAddress = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("streetAddress", "streetAddress", reader)
        5 -> isDelco = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDelco",
            "isDelco", reader)
        // Nullable properties take JSON null as a plain null and never throw here.
        6 -> online = nullableBooleanAdapter.fromJson(reader)
        7 -> isOpen = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isOpen",
            "isOpen", reader)
        8 -> estimatedTime = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("estimatedTime", "estimatedTime", reader)
        9 -> minEstimatedTime = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("minEstimatedTime", "minEstimatedTime", reader)
        10 -> maxEstimatedTime = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("maxEstimatedTime", "maxEstimatedTime", reader)
        11 -> distance = nullableDistanceAdapter.fromJson(reader)
        12 -> skipScore = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("skipScore",
            "skipScore", reader)
        13 -> fees = listOfDeliveryFeeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("fees", "fees", reader)
        14 -> cuisines = nullableListOfStringAdapter.fromJson(reader)
        15 -> images = nullableImagesAdapter.fromJson(reader)
        16 -> defaultSort = floatAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("defaultSort", "defaultSort", reader)
        17 -> defaultSortV2 = nullableFloatAdapter.fromJson(reader)
        18 -> restaurantGroupId = nullableStringAdapter.fromJson(reader)
        19 -> clientStoreId = nullableStringAdapter.fromJson(reader)
        20 -> location = restaurantLocationJsonAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("location", "location", reader)
        21 -> hasRealImages = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("hasRealImages", "hasRealImages", reader)
        22 -> alcoholLicense = nullableStringAdapter.fromJson(reader)
        23 -> isNew = nullableBooleanAdapter.fromJson(reader)
        24 -> acceptsPickup = nullableBooleanAdapter.fromJson(reader)
        25 -> menuItemSpecialInstructions = nullableBooleanAdapter.fromJson(reader)
        26 -> isFavourite = nullableBooleanAdapter.fromJson(reader)
        // Clearing bit 27 records that restaurantType was supplied even if its value is JSON null,
        // so an explicit null reaches the constructor instead of the class default. 0xf7ffffff is
        // -1 with only bit 27 cleared.
        27 -> {
          restaurantType = nullableRestaurantTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0xf7ffffff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including nested objects and arrays, so extra
          // fields in the payload leave the reader at the next key.
          reader.skipValue()
        }
      }
    }
    // endObject runs before any required-property check, so a missing-property error is raised
    // only after the whole object has been consumed.
    reader.endObject()
    // Worked case: with a restaurantType key present, mask0 goes from -1 to 0xf7ffffff and every
    // parameter is known, so the ordinary constructor is called. Without the key, mask0 stays -1
    // and the else branch lets the class supply the default.
    if (mask0 == 0xf7ffffff.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return RestaurantSummaryJsonAdapter.RestaurantSummaryJson(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          name = name ?: throw Util.missingProperty("name", "name", reader),
          locationName = locationName ?: throw Util.missingProperty("locationName", "locationName",
              reader),
          logoUrl = logoUrl ?: throw Util.missingProperty("logoUrl", "logoUrl", reader),
          streetAddress = streetAddress ?: throw Util.missingProperty("streetAddress",
              "streetAddress", reader),
          isDelco = isDelco ?: throw Util.missingProperty("isDelco", "isDelco", reader),
          online = online,
          isOpen = isOpen ?: throw Util.missingProperty("isOpen", "isOpen", reader),
          estimatedTime = estimatedTime ?: throw Util.missingProperty("estimatedTime",
              "estimatedTime", reader),
          minEstimatedTime = minEstimatedTime ?: throw Util.missingProperty("minEstimatedTime",
              "minEstimatedTime", reader),
          maxEstimatedTime = maxEstimatedTime ?: throw Util.missingProperty("maxEstimatedTime",
              "maxEstimatedTime", reader),
          distance = distance,
          skipScore = skipScore ?: throw Util.missingProperty("skipScore", "skipScore", reader),
          fees = fees ?: throw Util.missingProperty("fees", "fees", reader),
          cuisines = cuisines,
          images = images,
          defaultSort = defaultSort ?: throw Util.missingProperty("defaultSort", "defaultSort",
              reader),
          defaultSortV2 = defaultSortV2,
          restaurantGroupId = restaurantGroupId,
          clientStoreId = clientStoreId,
          location = location ?: throw Util.missingProperty("location", "location", reader),
          hasRealImages = hasRealImages ?: throw Util.missingProperty("hasRealImages",
              "hasRealImages", reader),
          alcoholLicense = alcoholLicense,
          isNew = isNew,
          acceptsPickup = acceptsPickup,
          menuItemSpecialInstructions = menuItemSpecialInstructions,
          isFavourite = isFavourite,
          restaurantType = restaurantType
      )
    } else {
      // The type mask is incomplete, so use the synthetic constructor that fills in defaults
      @Suppress("UNCHECKED_CAST")
      val localConstructorRef = this.constructorRef ?:
          RestaurantSummaryJsonAdapter.RestaurantSummaryJson::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType,
          Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Distance::class.java, Int::class.javaPrimitiveType,
          List::class.java, List::class.java, Images::class.java, Float::class.javaPrimitiveType,
          Float::class.javaObjectType, String::class.java, String::class.java,
          RestaurantSummaryJsonAdapter.RestaurantLocationJson::class.java,
          Boolean::class.javaPrimitiveType, String::class.java, Boolean::class.javaObjectType,
          Boolean::class.javaObjectType, Boolean::class.javaObjectType,
          Boolean::class.javaObjectType, RestaurantType::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // The lookup's parameter list must match the declared one exactly: javaPrimitiveType for
        // the non-null Boolean, Int and Float parameters, javaObjectType for the nullable ones,
        // then the Int mask and the marker class. Any mismatch makes getDeclaredConstructor throw
        // NoSuchMethodException. Storing the result lets later objects without restaurantType skip
        // the lookup.
        this.constructorRef = it
      }
      // Arguments follow the constructor's parameter order, then mask0 and a null marker. Required
      // properties still pass through missingProperty because the mask covers only restaurantType.
      // On this path restaurantType was absent, so its null argument is replaced by the class
      // default.
      return localConstructorRef.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          name ?: throw Util.missingProperty("name", "name", reader),
          locationName ?: throw Util.missingProperty("locationName", "locationName", reader),
          logoUrl ?: throw Util.missingProperty("logoUrl", "logoUrl", reader),
          streetAddress ?: throw Util.missingProperty("streetAddress", "streetAddress", reader),
          isDelco ?: throw Util.missingProperty("isDelco", "isDelco", reader),
          online,
          isOpen ?: throw Util.missingProperty("isOpen", "isOpen", reader),
          estimatedTime ?: throw Util.missingProperty("estimatedTime", "estimatedTime", reader),
          minEstimatedTime ?: throw Util.missingProperty("minEstimatedTime", "minEstimatedTime",
              reader),
          maxEstimatedTime ?: throw Util.missingProperty("maxEstimatedTime", "maxEstimatedTime",
              reader),
          distance,
          skipScore ?: throw Util.missingProperty("skipScore", "skipScore", reader),
          fees ?: throw Util.missingProperty("fees", "fees", reader),
          cuisines,
          images,
          defaultSort ?: throw Util.missingProperty("defaultSort", "defaultSort", reader),
          defaultSortV2,
          restaurantGroupId,
          clientStoreId,
          location ?: throw Util.missingProperty("location", "location", reader),
          hasRealImages ?: throw Util.missingProperty("hasRealImages", "hasRealImages", reader),
          alcoholLicense,
          isNew,
          acceptsPickup,
          menuItemSpecialInstructions,
          isFavourite,
          restaurantType,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter,
      value_: RestaurantSummaryJsonAdapter.RestaurantSummaryJson?) {
    // A null root value is refused here; callers that need null output wrap the adapter with
    // nullSafe(), which handles null before this method is reached.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("locationName")
    stringAdapter.toJson(writer, value_.locationName)
    writer.name("logoUrl")
    stringAdapter.toJson(writer, value_.logoUrl)
    writer.name("streetAddress")
    stringAdapter.toJson(writer, value_.streetAddress)
    writer.name("isDelco")
    booleanAdapter.toJson(writer, value_.isDelco)
    writer.name("online")
    // Nullable values go to their nullable adapters, which write JSON null. Whether that name and
    // null pair stays in the output depends on the writer's serializeNulls setting.
    nullableBooleanAdapter.toJson(writer, value_.online)
    writer.name("isOpen")
    booleanAdapter.toJson(writer, value_.isOpen)
    writer.name("estimatedTime")
    intAdapter.toJson(writer, value_.estimatedTime)
    writer.name("minEstimatedTime")
    intAdapter.toJson(writer, value_.minEstimatedTime)
    writer.name("maxEstimatedTime")
    intAdapter.toJson(writer, value_.maxEstimatedTime)
    writer.name("distance")
    nullableDistanceAdapter.toJson(writer, value_.distance)
    writer.name("skipScore")
    intAdapter.toJson(writer, value_.skipScore)
    writer.name("fees")
    listOfDeliveryFeeAdapter.toJson(writer, value_.fees)
    writer.name("cuisines")
    nullableListOfStringAdapter.toJson(writer, value_.cuisines)
    writer.name("images")
    nullableImagesAdapter.toJson(writer, value_.images)
    writer.name("defaultSort")
    floatAdapter.toJson(writer, value_.defaultSort)
    writer.name("defaultSortV2")
    nullableFloatAdapter.toJson(writer, value_.defaultSortV2)
    writer.name("restaurantGroupId")
    nullableStringAdapter.toJson(writer, value_.restaurantGroupId)
    writer.name("clientStoreId")
    nullableStringAdapter.toJson(writer, value_.clientStoreId)
    writer.name("location")
    restaurantLocationJsonAdapter.toJson(writer, value_.location)
    writer.name("hasRealImages")
    booleanAdapter.toJson(writer, value_.hasRealImages)
    writer.name("alcoholLicense")
    nullableStringAdapter.toJson(writer, value_.alcoholLicense)
    writer.name("isNew")
    nullableBooleanAdapter.toJson(writer, value_.isNew)
    writer.name("acceptsPickup")
    nullableBooleanAdapter.toJson(writer, value_.acceptsPickup)
    writer.name("menuItemSpecialInstructions")
    nullableBooleanAdapter.toJson(writer, value_.menuItemSpecialInstructions)
    writer.name("isFavourite")
    nullableBooleanAdapter.toJson(writer, value_.isFavourite)
    writer.name("restaurantType")
    // restaurantType is written last, matching its index 27 in options, and a null value is passed
    // to the nullable enum adapter.
    nullableRestaurantTypeAdapter.toJson(writer, value_.restaurantType)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(RestaurantSummaryJsonAdapter.RestaurantSummaryJson)"
}
