/*
 * Converts order tracker data between JSON and OrderTrackerDataJsonAdapter.OrderTrackerDataJson
 * with Moshi, delegating each property to a per-type adapter obtained from the Moshi instance at
 * construction. Reading matches each key against a fixed name table, stores the value in a local
 * variable, and builds the object only after the whole JSON object has been consumed. Writing
 * emits every property in one fixed order. The same instance can serve several reads and writes,
 * because each call keeps its progress in local variables and the adapter fields never change
 * after construction.
 */
package ca.lorsazo.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * All delegate adapters are resolved once here, so creating this adapter fails early if Moshi
 * cannot supply an adapter for any property type.
 */
class OrderTrackerDataJsonAdapter_OrderTrackerDataJsonJsonAdapter(moshi: Moshi) : JsonAdapter<OrderTrackerDataJsonAdapter.OrderTrackerDataJson>() {
  /**
   * The position of each name is the index that selectName returns, so this list and the numbered
   * branches in fromJson must stay in the same order; for example, "courier" is at position 3 and
   * goes to branch 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("order", "restaurant", "delivery",
      "courier", "estimatedTime", "showIntro", "shouldShowRAFTile", "isLateConfirmation",
      "restaurantIsBusy", "hazardMessage", "nonDelcoDeliveryStartedDrivingTime", "referrerBonus",
      "estimatedTimePadding", "mapSettings", "reviewStatus", "disableSelfCancellation")

  /**
   * The third argument is the field name Moshi attaches to this delegate for diagnostics; it does
   * not restrict the delegate to that one property.
   */
  private val orderDetailedAdapter: JsonAdapter<OrderDetailed> = moshi.adapter<OrderDetailed>(OrderDetailed::class.java,
      emptySet(), "order")

  private val orderTrackerRestaurantAdapter: JsonAdapter<OrderTrackerRestaurant> =
      moshi.adapter<OrderTrackerRestaurant>(OrderTrackerRestaurant::class.java, emptySet(),
      "restaurant")

  /**
   * Nullable delegates let an explicit JSON null through as a Kotlin null instead of raising an
   * error here.
   */
  private val nullableDeliverySummaryAdapter: JsonAdapter<DeliverySummary?> =
      moshi.adapter<DeliverySummary?>(DeliverySummary::class.java, emptySet(), "delivery")

  private val nullableCourierAdapter: JsonAdapter<Courier?> = moshi.adapter<Courier?>(Courier::class.java,
      emptySet(), "courier")

  /**
   * Primitive Long type: a JSON null for estimatedTime makes this delegate return null, which
   * fromJson turns into an error.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType, emptySet(),
      "estimatedTime")

  /**
   * One Boolean delegate is shared by showIntro, shouldShowRAFTile, isLateConfirmation and
   * restaurantIsBusy.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType,
      emptySet(), "showIntro")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "hazardMessage")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
      emptySet(), "nonDelcoDeliveryStartedDrivingTime")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(),
      "referrerBonus")

  private val estimatedTimePaddingAdapter: JsonAdapter<EstimatedTimePadding> =
      moshi.adapter<EstimatedTimePadding>(EstimatedTimePadding::class.java, emptySet(),
      "estimatedTimePadding")

  private val mapSettingsAdapter: JsonAdapter<MapSettings> = moshi.adapter<MapSettings>(MapSettings::class.java,
      emptySet(), "mapSettings")

  private val reviewStatusAdapter: JsonAdapter<ReviewStatus> = moshi.adapter<ReviewStatus>(ReviewStatus::class.java,
      emptySet(), "reviewStatus")

  /**
   * Boxed Boolean type, unlike booleanAdapter, so disableSelfCancellation may be null in both
   * directions.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
      emptySet(), "disableSelfCancellation")

  override fun toString(): String = "GeneratedJsonAdapter(OrderTrackerDataJsonAdapter.OrderTrackerDataJson)"

  /**
   * A key repeated in the input overwrites its earlier value, so the last occurrence wins.
   */
  override fun fromJson(reader: JsonReader): OrderTrackerDataJsonAdapter.OrderTrackerDataJson {
    // Every local starts as null, meaning "not seen"; after the loop, null tells a missing or null
    // key apart from one that was read.
    var order: OrderDetailed? = null
    var restaurant: OrderTrackerRestaurant? = null
    var delivery: DeliverySummary? = null
    var courier: Courier? = null
    var estimatedTime: Long? = null
    var showIntro: Boolean? = null
    var shouldShowRAFTile: Boolean? = null
    var isLateConfirmation: Boolean? = null
    var restaurantIsBusy: Boolean? = null
    var hazardMessage: String? = null
    var nonDelcoDeliveryStartedDrivingTime: Long? = null
    var referrerBonus: Int? = null
    var estimatedTimePadding: EstimatedTimePadding? = null
    var mapSettings: MapSettings? = null
    var reviewStatus: ReviewStatus? = null
    var disableSelfCancellation: Boolean? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Keys that are not in the options table return -1 and are skipped together with their
      // values, so unknown fields never cause an error.
      when (reader.selectName(options)) {
        0 -> order = orderDetailedAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'order' was null at ${reader.path}")
        1 -> restaurant = orderTrackerRestaurantAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'restaurant' was null at ${reader.path}")
        // Delivery, courier, hazardMessage, nonDelcoDeliveryStartedDrivingTime and
        // disableSelfCancellation accept JSON null; every other branch throws JsonDataException on
        // an explicit null.
        2 -> delivery = nullableDeliverySummaryAdapter.fromJson(reader)
        3 -> courier = nullableCourierAdapter.fromJson(reader)
        4 -> estimatedTime = longAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'estimatedTime' was null at ${reader.path}")
        5 -> showIntro = booleanAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'showIntro' was null at ${reader.path}")
        6 -> shouldShowRAFTile = booleanAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'shouldShowRAFTile' was null at ${reader.path}")
        7 -> isLateConfirmation = booleanAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'isLateConfirmation' was null at ${reader.path}")
        8 -> restaurantIsBusy = booleanAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'restaurantIsBusy' was null at ${reader.path}")
        9 -> hazardMessage = nullableStringAdapter.fromJson(reader)
        10 -> nonDelcoDeliveryStartedDrivingTime = nullableLongAdapter.fromJson(reader)
        // An Int delegate rejects numbers that are too large for Int or not whole, so such a
        // referrerBonus fails inside this call.
        11 -> referrerBonus = intAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'referrerBonus' was null at ${reader.path}")
        12 -> estimatedTimePadding = estimatedTimePaddingAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'estimatedTimePadding' was null at ${reader.path}")
        13 -> mapSettings = mapSettingsAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'mapSettings' was null at ${reader.path}")
        14 -> reviewStatus = reviewStatusAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'reviewStatus' was null at ${reader.path}")
        // disableSelfCancellation has no null check because it is optional, and it reaches the
        // constructor as null when absent.
        15 -> disableSelfCancellation = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The required checks below report reader.path taken after the object is closed, so the path
    // names the object, not a particular key.
    reader.endObject()
    // Properties with defaults are filled in afterwards, falling back to the constructor's defaults.
    return OrderTrackerDataJsonAdapter.OrderTrackerDataJson(
        order = order ?: throw JsonDataException("Required property 'order' missing at ${reader.path}"),
        restaurant = restaurant ?: throw JsonDataException("Required property 'restaurant' missing at ${reader.path}"),
        delivery = delivery,
        courier = courier,
        hazardMessage = hazardMessage,
        nonDelcoDeliveryStartedDrivingTime = nonDelcoDeliveryStartedDrivingTime,
        referrerBonus = referrerBonus ?: throw JsonDataException("Required property 'referrerBonus' missing at ${reader.path}"),
        estimatedTimePadding = estimatedTimePadding ?: throw JsonDataException("Required property 'estimatedTimePadding' missing at ${reader.path}"),
        mapSettings = mapSettings ?: throw JsonDataException("Required property 'mapSettings' missing at ${reader.path}"),
        reviewStatus = reviewStatus ?: throw JsonDataException("Required property 'reviewStatus' missing at ${reader.path}"),
        disableSelfCancellation = disableSelfCancellation
    ).let {
      // estimatedTime and the four Boolean flags are left out of the constructor call, then
      // overlaid here; a key that was absent keeps the constructor default, e.g. JSON without
      // "showIntro" keeps it.showIntro, while "showIntro": true replaces it.
      it.copy(
          estimatedTime = estimatedTime ?: it.estimatedTime,
          showIntro = showIntro ?: it.showIntro,
          shouldShowRAFTile = shouldShowRAFTile ?: it.shouldShowRAFTile,
          isLateConfirmation = isLateConfirmation ?: it.isLateConfirmation,
          restaurantIsBusy = restaurantIsBusy ?: it.restaurantIsBusy
      )
    }
  }

  /**
   * Each call writes exactly one JSON object whose keys follow the same order as the options
   * table.
   */
  override fun toJson(writer: JsonWriter, value_: OrderTrackerDataJsonAdapter.OrderTrackerDataJson?) {
    if (value_ == null) {
      // A null top-level value is rejected here instead of being written as JSON null; callers
      // that need null must wrap the adapter in nullSafe().
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("order")
    orderDetailedAdapter.toJson(writer, value_.order)
    writer.name("restaurant")
    orderTrackerRestaurantAdapter.toJson(writer, value_.restaurant)
    writer.name("delivery")
    nullableDeliverySummaryAdapter.toJson(writer, value_.delivery)
    writer.name("courier")
    nullableCourierAdapter.toJson(writer, value_.courier)
    writer.name("estimatedTime")
    longAdapter.toJson(writer, value_.estimatedTime)
    writer.name("showIntro")
    booleanAdapter.toJson(writer, value_.showIntro)
    writer.name("shouldShowRAFTile")
    booleanAdapter.toJson(writer, value_.shouldShowRAFTile)
    writer.name("isLateConfirmation")
    booleanAdapter.toJson(writer, value_.isLateConfirmation)
    writer.name("restaurantIsBusy")
    booleanAdapter.toJson(writer, value_.restaurantIsBusy)
    // Nullable properties are passed on as null; whether their names appear in the output depends
    // on the writer's serializeNulls setting.
    writer.name("hazardMessage")
    nullableStringAdapter.toJson(writer, value_.hazardMessage)
    writer.name("nonDelcoDeliveryStartedDrivingTime")
    nullableLongAdapter.toJson(writer, value_.nonDelcoDeliveryStartedDrivingTime)
    writer.name("referrerBonus")
    intAdapter.toJson(writer, value_.referrerBonus)
    writer.name("estimatedTimePadding")
    estimatedTimePaddingAdapter.toJson(writer, value_.estimatedTimePadding)
    writer.name("mapSettings")
    mapSettingsAdapter.toJson(writer, value_.mapSettings)
    writer.name("reviewStatus")
    reviewStatusAdapter.toJson(writer, value_.reviewStatus)
    writer.name("disableSelfCancellation")
    nullableBooleanAdapter.toJson(writer, value_.disableSelfCancellation)
    // Closes the object started by beginObject; any exception thrown by a delegate before this
    // point leaves the writer with an unclosed object.
    writer.endObject()
  }
}
