/*
 * Converts between JSON objects and RestaurantWithMenuJson values using Moshi. The constructor
 * looks up one delegate adapter per value type from the given Moshi instance. fromJson matches
 * each incoming key against the options table by index, decodes it through the matching delegate
 * into a local, and builds the value once the object closes. toJson writes all thirty keys in the
 * table's order through the same delegates. Eighteen properties are required and non-null, and the
 * other twelve may be absent or null.
 */
package ca.lorsazo.customer.model

import ca.lorsazo.customer.model.RestaurantWithMenuJsonAdapter.RestaurantWithMenuJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Holds one delegate adapter per value type, created once in the constructor and reused for every
 * read and write; the Moshi instance is used only during construction and is not kept as a field.
 */
internal class RestaurantWithMenuJsonAdapter_RestaurantWithMenuJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RestaurantWithMenuJsonAdapter.RestaurantWithMenuJson>() {
    /**
     * Positions in this list are the indexes that selectName returns and that the when branches in
     * fromJson test, so 'menuItemSpecialInstructions' must stay at index 28, for example;
     * inserting or reordering a name without renumbering the branches would route values into the
     * wrong locals. Names match exactly, so a key that differs only in case falls to the -1 branch
     * and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "skipScore",
        "streetAddress",
        "locationName",
        "logoUrl",
        "isDelco",
        "online",
        "isOpen",
        "hasMenuPhoto",
        "opensAt",
        "estimatedTime",
        "minEstimatedTime",
        "maxEstimatedTime",
        "distance",
        "fees",
        "cuisines",
        "images",
        "defaultSort",
        "restaurantGroupId",
        "timezone",
        "menu",
        "hoursAvailable",
        "location",
        "invalidOrderTime",
        "acceptsPickup",
        "hazardMessage",
        "acceptedPaymentTypes",
        "menuItemSpecialInstructions",
        "isNew"
    )

    /**
     * Shared by every required String property (id, name, streetAddress, locationName, logoUrl,
     * timezone); the trailing name passed with the lookup does not limit which properties use it.
     * A JSON null read through it comes back as null and is rejected by the caller, not here.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "id"
    )

    /**
     * Looked up with the primitive Int class and shared by skipScore and the three estimated-time
     * properties, all of which are required.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(), "skipScore"
    )

    /**
     * Uses the boxed Boolean type so that a null can be held; it is shared by all eight nullable
     * Boolean properties.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(), "isDelco"
    )

    /**
     * Boxed Long used only for opensAt; an absent key and a JSON null both leave opensAt null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(), "opensAt"
    )

    private val nullableDistanceAdapter: JsonAdapter<Distance?> = moshi.adapter(
        Distance::class.java,
        emptySet(), "distance"
    )

    /**
     * List element types are given through Types.newParameterizedType because a Kotlin List class
     * literal carries no element type at runtime.
     */
    private val listOfDeliveryFeeAdapter: JsonAdapter<List<DeliveryFee>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, DeliveryFee::class.java),
        emptySet(), "fees"
    )

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "cuisines"
    )

    private val imagesAdapter: JsonAdapter<Images> = moshi.adapter(
        Images::class.java,
        emptySet(), "images"
    )

    /**
     * Used only for defaultSort, which is required.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(
        Float::class.java,
        emptySet(), "defaultSort"
    )

    /**
     * Same String lookup as stringAdapter, but declared nullable; it serves restaurantGroupId and
     * hazardMessage, whose nulls are kept rather than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "restaurantGroupId"
    )

    private val menuAdapter: JsonAdapter<Menu> = moshi.adapter(
        Menu::class.java,
        emptySet(), "menu"
    )

    private val listOfHoursAdapter: JsonAdapter<List<Hours>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Hours::class.java),
        emptySet(), "hoursAvailable"
    )

    private val locationAdapter: JsonAdapter<Location> = moshi.adapter(
        Location::class.java,
        emptySet(), "location"
    )

    private val acceptedPaymentTypesAdapter: JsonAdapter<AcceptedPaymentTypes> = moshi.adapter(
        AcceptedPaymentTypes::class.java,
        emptySet(), "acceptedPaymentTypes"
    )

    /**
     * Reads one JSON object in a single pass. Each key sets a local. Required values are checked
     * twice: once when a present value decodes to null, and again after the object ends for keys
     * never seen. Keys may arrive in any order, and the last occurrence of a duplicate key wins.
     * For example, {"id":"7","name":null} fails at the name key with a 'Non-null value' error
     * before any missing-property check runs.
     */
    override fun fromJson(reader: JsonReader): RestaurantWithMenuJson {
        // Every local starts as null, meaning not seen yet; for nullable properties this makes an
        // absent key and an explicit JSON null end up identical.
        var skipScore: Int? = null
        var estimatedTime: Int? = null
        var minEstimatedTime: Int? = null
        var maxEstimatedTime: Int? = null
        var id: String? = null
        var name: String? = null
        var streetAddress: String? = null
        var locationName: String? = null
        var logoUrl: String? = null
        var menuItemSpecialInstructions: Boolean? = null
        var isDelco: Boolean? = null
        var online: Boolean? = null
        var isOpen: Boolean? = null
        var hasMenuPhoto: Boolean? = null
        var opensAt: Long? = null
        var distance: Distance? = null
        var defaultSort: Float? = null
        var restaurantGroupId: String? = null
        var timezone: String? = null
        var hoursAvailable: List<Hours>? = null
        var menu: Menu? = null
        var cuisines: List<String>? = null
        var images: Images? = null
        var fees: List<DeliveryFee>? = null
        var location: Location? = null
        var invalidOrderTime: Boolean? = null
        var acceptsPickup: Boolean? = null
        var hazardMessage: String? = null
        var acceptedPaymentTypes: AcceptedPaymentTypes? = null
        var isNew: Boolean? = null
        // Fails through the reader if the next token does not open an object, so an array or
        // primitive here is rejected before any field is read.
        reader.beginObject()

        while (reader.hasNext()) {
            // selectName consumes the name and returns its index only when it matches an options
            // entry; otherwise it returns -1 and leaves the name unread.
            when (reader.selectName(options)) {
                -1 -> {
                    // The unmatched name must be skipped before its value, or skipValue would act
                    // on the name. Unknown keys, nested objects included, are thus dropped without
                    // error.
                    reader.skipName()
                    reader.skipValue()
                }
                // Each required branch turns a present JSON null into an immediate error that
                // carries the reader path of that key.
                0 -> {
                    id = stringAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'id' was null at ${reader.path}")
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'name' was null at ${reader.path}")
                }
                2 -> {
                    skipScore = intAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'skipScore' was null at ${reader.path}")
                }
                3 -> streetAddress = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'streetAddress' was null at ${reader.path}")
                4 -> locationName = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'locationName' was null at ${reader.path}")
                5 -> logoUrl = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'logoUrl' was null at ${reader.path}")
                // Nullable branches store whatever the delegate returns, null included, with no
                // check.
                6 -> {
                    isDelco = nullableBooleanAdapter.fromJson(reader)
                }
                7 -> {
                    online = nullableBooleanAdapter.fromJson(reader)
                }
                8 -> {
                    isOpen = nullableBooleanAdapter.fromJson(reader)
                }
                9 -> {
                    hasMenuPhoto = nullableBooleanAdapter.fromJson(reader)
                }
                10 -> {
                    opensAt = nullableLongAdapter.fromJson(reader)
                }
                11 -> {
                    estimatedTime = intAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'estimatedTime' was null at ${reader.path}")
                }
                12 -> {
                    minEstimatedTime = intAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'minEstimatedTime' was null at ${reader.path}")
                }
                13 -> {
                    maxEstimatedTime = intAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'maxEstimatedTime' was null at ${reader.path}")
                }
                // Distance is the only nested object that may be null; images, menu, location and
                // acceptedPaymentTypes must be present and non-null.
                14 -> {
                    distance = nullableDistanceAdapter.fromJson(reader)
                }
                // This branch checks only the list value itself for null, not its elements.
                15 -> {
                    fees = listOfDeliveryFeeAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'fees' was null at ${reader.path}")
                }
                16 -> {
                    cuisines = listOfStringAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'cuisines' was null at ${reader.path}")
                }
                17 -> {
                    images = imagesAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'images' was null at ${reader.path}")
                }
                18 -> {
                    defaultSort = floatAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'defaultSort' was null at ${reader.path}")
                }
                // A null restaurantGroupId is stored as is, unlike the String keys read through
                // stringAdapter above.
                19 -> {
                    restaurantGroupId = nullableStringAdapter.fromJson(reader)
                }
                20 -> {
                    timezone = stringAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'timezone' was null at ${reader.path}")
                }
                21 -> {
                    menu = menuAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'menu' was null at ${reader.path}")
                }
                22 -> {
                    hoursAvailable = listOfHoursAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'hoursAvailable' was null at ${reader.path}")
                }
                23 -> {
                    location = locationAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'location' was null at ${reader.path}")
                }
                24 -> {
                    invalidOrderTime = nullableBooleanAdapter.fromJson(reader)
                }
                25 -> {
                    acceptsPickup = nullableBooleanAdapter.fromJson(reader)
                }
                26 -> {
                    hazardMessage = nullableStringAdapter.fromJson(reader)
                }
                27 -> {
                    acceptedPaymentTypes = acceptedPaymentTypesAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'acceptedPaymentTypes' was null at ${reader.path}")
                }
                // Index 28 follows the options order, not the order in which the locals are
                // declared above.
                28 -> {
                    menuItemSpecialInstructions = nullableBooleanAdapter.fromJson(reader)
                }
                29 -> {
                    isNew = nullableBooleanAdapter.fromJson(reader)
                }
            }
        }
        // Consumes the closing brace before the required checks, so reader.path in the messages
        // below refers to the object itself rather than to one of its keys.
        reader.endObject()
        // Arguments are evaluated in order, so the first missing required property in this list is
        // the one reported. If both skipScore and timezone are absent, for example, the error
        // names skipScore. There are no fallback defaults, so any one of the eighteen required
        // keys missing fails the whole read.
        return RestaurantWithMenuJson(
            id = id ?: throw JsonDataException("Required property 'id' missing at ${reader.path}"),
            name = name ?: throw JsonDataException("Required property 'name' missing at ${reader.path}"),
            skipScore = skipScore
                ?: throw JsonDataException("Required property 'skipScore' missing at ${reader.path}"),
            streetAddress = streetAddress
                ?: throw JsonDataException("Required property 'streetAddress' missing at ${reader.path}"),
            locationName = locationName
                ?: throw JsonDataException("Required property 'locationName' missing at ${reader.path}"),
            logoUrl = logoUrl
                ?: throw JsonDataException("Required property 'logoUrl' missing at ${reader.path}"),
            isDelco = isDelco,
            online = online,
            isOpen = isOpen,
            hasMenuPhoto = hasMenuPhoto,
            opensAt = opensAt,
            estimatedTime = estimatedTime
                ?: throw JsonDataException("Required property 'estimatedTime' missing at ${reader.path}"),
            minEstimatedTime = minEstimatedTime
                ?: throw JsonDataException("Required property 'minEstimatedTime' missing at ${reader.path}"),
            maxEstimatedTime = maxEstimatedTime
                ?: throw JsonDataException("Required property 'maxEstimatedTime' missing at ${reader.path}"),
            distance = distance,
            fees = fees ?: throw JsonDataException("Required property 'fees' missing at ${reader.path}"),
            cuisines = cuisines
                ?: throw JsonDataException("Required property 'cuisines' missing at ${reader.path}"),
            images = images ?: throw JsonDataException("Required property 'images' missing at ${reader.path}"),
            defaultSort = defaultSort
                ?: throw JsonDataException("Required property 'defaultSort' missing at ${reader.path}"),
            restaurantGroupId = restaurantGroupId,
            timezone = timezone
                ?: throw JsonDataException("Required property 'timezone' missing at ${reader.path}"),
            menu = menu ?: throw JsonDataException("Required property 'menu' missing at ${reader.path}"),
            hoursAvailable = hoursAvailable
                ?: throw JsonDataException("Required property 'hoursAvailable' missing at ${reader.path}"),
            location = location
                ?: throw JsonDataException("Required property 'location' missing at ${reader.path}"),
            invalidOrderTime = invalidOrderTime,
            acceptsPickup = acceptsPickup,
            hazardMessage = hazardMessage,
            acceptedPaymentTypes = acceptedPaymentTypes
                ?: throw JsonDataException("Required property 'acceptedPaymentTypes' missing at ${reader.path}"),
            menuItemSpecialInstructions = menuItemSpecialInstructions,
            isNew = isNew,
        )
    }

    /**
     * Writes every property under its key in the same order as the options list, including
     * nullable ones, which are handed to their delegates even when null; output read back by
     * fromJson therefore offers all thirty keys.
     */
    override fun toJson(writer: JsonWriter, value_: RestaurantWithMenuJson?) {
        // A null top-level value is refused outright, and the message points callers to nullSafe()
        // for that case.
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Each name must be written immediately before its value, because the writer pairs a
        // pending name with the next value emitted.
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
        listOfStringAdapter.toJson(writer, value_.cuisines)
        writer.name("images")
        imagesAdapter.toJson(writer, value_.images)
        writer.name("defaultSort")
        floatAdapter.toJson(writer, value_.defaultSort)
        writer.name("restaurantGroupId")
        // restaurantGroupId and hazardMessage go through the nullable String delegate, while
        // stringAdapter is given only the required String values.
        nullableStringAdapter.toJson(writer, value_.restaurantGroupId)
        writer.name("timezone")
        stringAdapter.toJson(writer, value_.timezone)
        writer.name("menu")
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
        // Closes the object opened by beginObject; the two calls must stay paired or the writer is
        // left inside an unfinished object.
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the handled type and reads no state.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(RestaurantWithMenuJsonAdapter.RestaurantWithMenuJson)"
    }
}
