/*
 * Converts one JSON object to a RestaurantWithMenuJsonAdapter.RestaurantWithMenuJson value and
 * back, using Moshi's streaming reader and writer. Every property is handled by a delegate adapter
 * that the Moshi instance resolves once, when this adapter is built; those delegates are then
 * reused on every call. Reading goes in two phases: a loop records each recognised key into a
 * local variable, and after the object is closed the required values are checked and the instance
 * is built. Writing emits the same 41 keys in one fixed order. Both directions depend on the
 * position of each name in the options table.
 */
package ca.lorsazo.customer.features.restaurants.model

import ca.lorsazo.customer.features.restaurantdetails.model.Menu
import ca.lorsazo.customer.features.restaurantoffers.model.RestaurantFundedOffers
import ca.lorsazo.customer.menu.core.models.Hours
import ca.lorsazo.customer.payment.api.model.AcceptedPaymentTypes
import ca.lorsazo.customer.shim.restaurant.DeliveryFee
import ca.lorsazo.customer.shim.restaurant.Distance
import ca.lorsazo.customer.shim.restaurant.Images
import ca.lorsazo.customer.shim.restaurant.Location
import ca.lorsazo.customer.shim.restaurant.RestaurantType

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Holds no mutable state between calls, so one instance can serve many reads and writes; all
 * per-call data lives in locals inside fromJson.
 */
@Suppress("unused")
public class RestaurantWithMenuJsonAdapter_RestaurantWithMenuJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<RestaurantWithMenuJsonAdapter.RestaurantWithMenuJson>() {
  /**
   * The position of each name here is the number that selectName returns and that fromJson matches
   * in its when branches, from "id" = 0 to "secondaryCuisine" = 40. Inserting, removing or
   * reordering a name without renumbering those branches sends values into the wrong variables.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "skipScore",
      "streetAddress", "locationName", "logoUrl", "isDelco", "online", "isOpen", "hasMenuPhoto",
      "opensAt", "estimatedTime", "minEstimatedTime", "maxEstimatedTime", "distance", "fees",
      "cuisines", "images", "defaultSort", "defaultSortV2", "restaurantGroupId", "timezone", "menu",
      "hoursAvailable", "location", "invalidOrderTime", "acceptsPickup", "hazardMessage",
      "acceptedPaymentTypes", "menuItemSpecialInstructions", "isNew", "alcoholLicense",
      "acceptsAlcoholStackedOrder", "restaurantType", "restaurantCustomTaxes",
      "activeRestaurantOffers", "isFavourite", "isRetailMenu", "deliveryPackage", "primaryCuisine",
      "secondaryCuisine")

  /**
   * Shared by every non-nullable String property: id, name, streetAddress, locationName, logoUrl
   * and timezone.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * The primitive type yields Moshi's built-in int adapter, which does not accept a JSON null. It
   * is shared by skipScore and the three estimated-time fields.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "skipScore")

  /**
   * The boxed Boolean type gives a null-tolerant adapter. A JSON null and an absent key both end
   * up as null in the result.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isDelco")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "opensAt")

  private val nullableDistanceAdapter: JsonAdapter<Distance?> =
      moshi.adapter(Distance::class.java, emptySet(), "distance")

  private val listOfDeliveryFeeAdapter: JsonAdapter<List<DeliveryFee>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DeliveryFee::class.java), emptySet(),
      "fees")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "cuisines")

  private val nullableImagesAdapter: JsonAdapter<Images?> = moshi.adapter(Images::class.java,
      emptySet(), "images")

  /**
   * The primitive float is used for the required defaultSort. The boxed variant below lets
   * defaultSortV2 be null.
   */
  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
      emptySet(), "defaultSort")

  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "defaultSortV2")

  /**
   * Used for all six optional strings, from restaurantGroupId through secondaryCuisine. The
   * non-null stringAdapter above is kept separate for the required strings.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "restaurantGroupId")

  private val menuAdapter: JsonAdapter<Menu> = moshi.adapter(Menu::class.java, emptySet(), "menu")

  private val listOfHoursAdapter: JsonAdapter<List<Hours>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Hours::class.java), emptySet(),
      "hoursAvailable")

  private val locationAdapter: JsonAdapter<Location> = moshi.adapter(Location::class.java,
      emptySet(), "location")

  private val acceptedPaymentTypesAdapter: JsonAdapter<AcceptedPaymentTypes> =
      moshi.adapter(AcceptedPaymentTypes::class.java, emptySet(), "acceptedPaymentTypes")

  private val nullableRestaurantTypeAdapter: JsonAdapter<RestaurantType?> =
      moshi.adapter(RestaurantType::class.java, emptySet(), "restaurantType")

  /**
   * Element type is RestaurantCustomTax. The whole list may be null, but that null is not applied
   * to the individual elements.
   */
  private val nullableListOfRestaurantCustomTaxAdapter: JsonAdapter<List<RestaurantCustomTax>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RestaurantCustomTax::class.java),
      emptySet(), "restaurantCustomTaxes")

  private val nullableRestaurantFundedOffersAdapter: JsonAdapter<RestaurantFundedOffers?> =
      moshi.adapter(RestaurantFundedOffers::class.java, emptySet(), "activeRestaurantOffers")

  @Suppress("SuspiciousCollectionReassignment")
  override fun fromJson(reader: JsonReader): RestaurantWithMenuJsonAdapter.RestaurantWithMenuJson {
    // Every local starts as null, meaning "key not seen yet". For required properties the later
    // missingProperty checks rely on this.
    var id: String? = null
    var name: String? = null
    var skipScore: Int? = null
    var streetAddress: String? = null
    var locationName: String? = null
    var logoUrl: String? = null
    var isDelco: Boolean? = null
    var online: Boolean? = null
    var isOpen: Boolean? = null
    var hasMenuPhoto: Boolean? = null
    var opensAt: Long? = null
    var estimatedTime: Int? = null
    var minEstimatedTime: Int? = null
    var maxEstimatedTime: Int? = null
    var distance: Distance? = null
    var fees: List<DeliveryFee>? = null
    var cuisines: List<String>? = null
    var images: Images? = null
    var defaultSort: Float? = null
    var defaultSortV2: Float? = null
    var restaurantGroupId: String? = null
    var timezone: String? = null
    var menu: Menu? = null
    var hoursAvailable: List<Hours>? = null
    var location: Location? = null
    var invalidOrderTime: Boolean? = null
    var acceptsPickup: Boolean? = null
    var hazardMessage: String? = null
    var acceptedPaymentTypes: AcceptedPaymentTypes? = null
    var menuItemSpecialInstructions: Boolean? = null
    var isNew: Boolean? = null
    var alcoholLicense: String? = null
    var acceptsAlcoholStackedOrder: Boolean? = null
    var restaurantType: RestaurantType? = null
    var restaurantCustomTaxes: List<RestaurantCustomTax>? = null
    var activeRestaurantOffers: RestaurantFundedOffers? = null
    var isFavourite: Boolean? = null
    var isRetailMenu: Boolean? = null
    var deliveryPackage: String? = null
    var primaryCuisine: String? = null
    var secondaryCuisine: String? = null
    // Fails if the next token is not '{'. A JSON array or primitive at this position is rejected
    // before any field is read.
    reader.beginObject()
    // Keys are handled in whatever order they arrive. If a key repeats, the later value overwrites
    // the earlier one.
    while (reader.hasNext()) {
      // Returns the index of the key in options, or -1 when the key is not listed. The key is
      // consumed only on a match, which is why the -1 branch must skip the name itself.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Discards the whole value, including nested objects or arrays. If the reader was
          // configured to fail on unknown names, this throws instead.
          reader.skipValue()
        }
        0 -> {
          // Required keys that are present but null fail here with unexpectedNull, which reports
          // the path while the reader still points at the offending value. Example: {"id": null}
          // fails at id, whereas {} gets past the loop and fails later with missingProperty.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        }
        2 -> {
          skipScore = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("skipScore",
              "skipScore", reader)
        }
        3 -> {
          streetAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("streetAddress",
              "streetAddress", reader)
        }
        4 -> {
          locationName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locationName",
              "locationName", reader)
        }
        5 -> {
          logoUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logoUrl", "logoUrl",
              reader)
        }
        // Optional properties take whatever the nullable adapter yields, so an explicit null is
        // kept as null rather than rejected.
        6 -> isDelco = nullableBooleanAdapter.fromJson(reader)
        7 -> online = nullableBooleanAdapter.fromJson(reader)
        8 -> isOpen = nullableBooleanAdapter.fromJson(reader)
        9 -> hasMenuPhoto = nullableBooleanAdapter.fromJson(reader)
        10 -> opensAt = nullableLongAdapter.fromJson(reader)
        11 -> {
          estimatedTime = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("estimatedTime",
              "estimatedTime", reader)
        }
        12 -> {
          minEstimatedTime = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("minEstimatedTime", "minEstimatedTime", reader)
        }
        13 -> {
          maxEstimatedTime = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("maxEstimatedTime", "maxEstimatedTime", reader)
        }
        14 -> distance = nullableDistanceAdapter.fromJson(reader)
        15 -> {
          // The list itself must not be null. This check says nothing about the DeliveryFee
          // elements inside it.
          fees = listOfDeliveryFeeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fees",
              "fees", reader)
        }
        16 -> cuisines = nullableListOfStringAdapter.fromJson(reader)
        17 -> images = nullableImagesAdapter.fromJson(reader)
        18 -> {
          defaultSort = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("defaultSort",
              "defaultSort", reader)
        }
        19 -> defaultSortV2 = nullableFloatAdapter.fromJson(reader)
        20 -> restaurantGroupId = nullableStringAdapter.fromJson(reader)
        // Same required-string handling as the braced branches above; only the layout differs.
        21 -> timezone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timezone",
            "timezone", reader)
        22 -> {
          menu = menuAdapter.fromJson(reader) ?: throw Util.unexpectedNull("menu", "menu", reader)
        }
        23 -> {
          hoursAvailable = listOfHoursAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("hoursAvailable", "hoursAvailable", reader)
        }
        24 -> {
          location = locationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("location",
              "location", reader)
        }
        25 -> invalidOrderTime = nullableBooleanAdapter.fromJson(reader)
        26 -> acceptsPickup = nullableBooleanAdapter.fromJson(reader)
        27 -> hazardMessage = nullableStringAdapter.fromJson(reader)
        28 -> {
          acceptedPaymentTypes = acceptedPaymentTypesAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("acceptedPaymentTypes", "acceptedPaymentTypes", reader)
        }
        29 -> menuItemSpecialInstructions = nullableBooleanAdapter.fromJson(reader)
        30 -> isNew = nullableBooleanAdapter.fromJson(reader)
        31 -> alcoholLicense = nullableStringAdapter.fromJson(reader)
        32 -> acceptsAlcoholStackedOrder = nullableBooleanAdapter.fromJson(reader)
        33 -> restaurantType = nullableRestaurantTypeAdapter.fromJson(reader)
        // Both an absent key and an explicit null leave restaurantCustomTaxes null, so callers
        // cannot tell the two apart.
        34 -> restaurantCustomTaxes = nullableListOfRestaurantCustomTaxAdapter.fromJson(reader)
        35 -> activeRestaurantOffers = nullableRestaurantFundedOffersAdapter.fromJson(reader)
        36 -> isFavourite = nullableBooleanAdapter.fromJson(reader)
        37 -> isRetailMenu = nullableBooleanAdapter.fromJson(reader)
        38 -> deliveryPackage = nullableStringAdapter.fromJson(reader)
        39 -> primaryCuisine = nullableStringAdapter.fromJson(reader)
        40 -> secondaryCuisine = nullableStringAdapter.fromJson(reader)
      }
    }
    // Closes the object before any required-property check. A truncated or malformed document
    // therefore fails here, ahead of the missing-property errors below.
    reader.endObject()
    // Required values are checked in constructor-argument order, so only the first absent one is
    // reported. Example: for an object that has every key except name and timezone, the error
    // names name. Optional properties are passed through unchanged, including null.
    return RestaurantWithMenuJsonAdapter.RestaurantWithMenuJson(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        skipScore = skipScore ?: throw Util.missingProperty("skipScore", "skipScore", reader),
        streetAddress = streetAddress ?: throw Util.missingProperty("streetAddress", "streetAddress",
            reader),
        locationName = locationName ?: throw Util.missingProperty("locationName", "locationName",
            reader),
        logoUrl = logoUrl ?: throw Util.missingProperty("logoUrl", "logoUrl", reader),
        isDelco = isDelco,
        online = online,
        isOpen = isOpen,
        hasMenuPhoto = hasMenuPhoto,
        opensAt = opensAt,
        estimatedTime = estimatedTime ?: throw Util.missingProperty("estimatedTime",
            "estimatedTime", reader),
        minEstimatedTime = minEstimatedTime ?: throw Util.missingProperty("minEstimatedTime",
            "minEstimatedTime", reader),
        maxEstimatedTime = maxEstimatedTime ?: throw Util.missingProperty("maxEstimatedTime",
            "maxEstimatedTime", reader),
        distance = distance,
        fees = fees ?: throw Util.missingProperty("fees", "fees", reader),
        cuisines = cuisines,
        images = images,
        defaultSort = defaultSort ?: throw Util.missingProperty("defaultSort", "defaultSort", reader),
        defaultSortV2 = defaultSortV2,
        restaurantGroupId = restaurantGroupId,
        timezone = timezone ?: throw Util.missingProperty("timezone", "timezone", reader),
        menu = menu ?: throw Util.missingProperty("menu", "menu", reader),
        hoursAvailable = hoursAvailable ?: throw Util.missingProperty("hoursAvailable",
            "hoursAvailable", reader),
        location = location ?: throw Util.missingProperty("location", "location", reader),
        invalidOrderTime = invalidOrderTime,
        acceptsPickup = acceptsPickup,
        hazardMessage = hazardMessage,
        acceptedPaymentTypes = acceptedPaymentTypes ?: throw
            Util.missingProperty("acceptedPaymentTypes", "acceptedPaymentTypes", reader),
        menuItemSpecialInstructions = menuItemSpecialInstructions,
        isNew = isNew,
        alcoholLicense = alcoholLicense,
        acceptsAlcoholStackedOrder = acceptsAlcoholStackedOrder,
        restaurantType = restaurantType,
        restaurantCustomTaxes = restaurantCustomTaxes,
        activeRestaurantOffers = activeRestaurantOffers,
        isFavourite = isFavourite,
        isRetailMenu = isRetailMenu,
        deliveryPackage = deliveryPackage,
        primaryCuisine = primaryCuisine,
        secondaryCuisine = secondaryCuisine
    )
  }

  /**
   * Writes all 41 properties in options order, whether or not they are null. Reading the output
   * back through fromJson produces an equal set of values.
   */
  override fun toJson(writer: JsonWriter, value_: RestaurantWithMenuJsonAdapter.RestaurantWithMenuJson?) {
    // This adapter does not accept a null instance. Callers that need to write a null value must
    // wrap the adapter with nullSafe(), as the message says.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each writer.name call must be followed by exactly one value. Every delegate adapter call
    // writes that value, so the name/value pairs stay balanced.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("skipScore")
    intAdapter.toJson(writer, value_.skipScore)
    writer.name("streetAddress")
    stringAdapter.toJson(writer, value_.streetAddress)
    writer.name("locationName")
    stringAdapter.toJson(writer, value_.locationName)
    writer.name("logoUrl")
    stringAdapter.toJson(writer, value_.logoUrl)
    writer.name("isDelco")
    // The nullable delegates write a JSON null for null properties. Whether that key/null pair
    // appears in the output or is dropped depends on the writer's serializeNulls setting.
    nullableBooleanAdapter.toJson(writer, value_.isDelco)
    writer.name("online")
    nullableBooleanAdapter.toJson(writer, value_.online)
    writer.name("isOpen")
    nullableBooleanAdapter.toJson(writer, value_.isOpen)
    writer.name("hasMenuPhoto")
    nullableBooleanAdapter.toJson(writer, value_.hasMenuPhoto)
    writer.name("opensAt")
    nullableLongAdapter.toJson(writer, value_.opensAt)
    writer.name("estimatedTime")
    // Passing a Kotlin Int to the primitive int adapter boxes it; a non-null value is guaranteed
    // because the property was required when read.
    intAdapter.toJson(writer, value_.estimatedTime)
    writer.name("minEstimatedTime")
    intAdapter.toJson(writer, value_.minEstimatedTime)
    writer.name("maxEstimatedTime")
    intAdapter.toJson(writer, value_.maxEstimatedTime)
    writer.name("distance")
    nullableDistanceAdapter.toJson(writer, value_.distance)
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
    writer.name("timezone")
    stringAdapter.toJson(writer, value_.timezone)
    writer.name("menu")
    // Menu, Location and AcceptedPaymentTypes are always written through non-null adapters,
    // matching the requirement that these keys be present when reading.
    menuAdapter.toJson(writer, value_.menu)
    writer.name("hoursAvailable")
    listOfHoursAdapter.toJson(writer, value_.hoursAvailable)
    writer.name("location")
    locationAdapter.toJson(writer, value_.location)
    writer.name("invalidOrderTime")
    nullableBooleanAdapter.toJson(writer, value_.invalidOrderTime)
    writer.name("acceptsPickup")
    nullableBooleanAdapter.toJson(writer, value_.acceptsPickup)
    writer.name("hazardMessage")
    nullableStringAdapter.toJson(writer, value_.hazardMessage)
    writer.name("acceptedPaymentTypes")
    acceptedPaymentTypesAdapter.toJson(writer, value_.acceptedPaymentTypes)
    writer.name("menuItemSpecialInstructions")
    nullableBooleanAdapter.toJson(writer, value_.menuItemSpecialInstructions)
    writer.name("isNew")
    nullableBooleanAdapter.toJson(writer, value_.isNew)
    writer.name("alcoholLicense")
    nullableStringAdapter.toJson(writer, value_.alcoholLicense)
    writer.name("acceptsAlcoholStackedOrder")
    nullableBooleanAdapter.toJson(writer, value_.acceptsAlcoholStackedOrder)
    writer.name("restaurantType")
    nullableRestaurantTypeAdapter.toJson(writer, value_.restaurantType)
    writer.name("restaurantCustomTaxes")
    nullableListOfRestaurantCustomTaxAdapter.toJson(writer, value_.restaurantCustomTaxes)
    writer.name("activeRestaurantOffers")
    nullableRestaurantFundedOffersAdapter.toJson(writer, value_.activeRestaurantOffers)
    writer.name("isFavourite")
    nullableBooleanAdapter.toJson(writer, value_.isFavourite)
    writer.name("isRetailMenu")
    nullableBooleanAdapter.toJson(writer, value_.isRetailMenu)
    writer.name("deliveryPackage")
    nullableStringAdapter.toJson(writer, value_.deliveryPackage)
    writer.name("primaryCuisine")
    nullableStringAdapter.toJson(writer, value_.primaryCuisine)
    writer.name("secondaryCuisine")
    nullableStringAdapter.toJson(writer, value_.secondaryCuisine)
    // Must pair with beginObject above. If any delegate throws partway through, the writer is left
    // inside an unfinished object.
    writer.endObject()
  }

  /**
   * The capacity of 74 equals the length of the result: 20 characters for the prefix, 1 for each
   * parenthesis, and 52 for the type name, so the builder never has to grow.
   */
  override fun toString(): String = buildString(74) {
      append("GeneratedJsonAdapter")
      append('(')
      append("RestaurantWithMenuJsonAdapter.RestaurantWithMenuJson")
      append(')')
    }
}
