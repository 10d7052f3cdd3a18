/*
 * Converts the order tracker's restaurant record between JSON and OrderTrackerRestaurantJson using
 * Moshi's streaming reader and writer. Reading matches each key against a fixed option table and
 * hands the value to a per-type delegate adapter, which is resolved once from the Moshi instance.
 * The results collect in local variables. Five boolean fields may be absent, and a bit mask
 * records which of them arrived; that mask decides whether the plain constructor or a reflectively
 * looked-up defaults constructor builds the object. Writing emits every property in a fixed key
 * order through the same delegates.
 */
package ca.lorsazo.customer.features.order.model

import ca.lorsazo.customer.features.order.model.OrderTrackerRestaurantJsonAdapter.OrderTrackerRestaurantJson
import ca.lorsazo.customer.shim.restaurant.Images
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

/**
 * Takes Moshi only to resolve the delegate adapters in the property initializers; no reference to
 * it is kept.
 */
class OrderTrackerRestaurantJsonAdapter_OrderTrackerRestaurantJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<OrderTrackerRestaurantJsonAdapter.OrderTrackerRestaurantJson>() {
    /**
     * The position of each name in this list is the index selectName returns, so the when branches
     * in fromJson depend on this exact order; inserting or reordering a name means renumbering
     * those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "timezone", "name", "shortName", "address", "delco", "isOpen", "isOpenNow", "latitude",
        "longitude", "priority", "canDoDelivery", "foodPrepMinutes", "joinedSkip", "images",
        "gstHst", "alcoholLicense", "allowReordering"
    )

    /**
     * Serves timezone, name and shortName; the last argument to moshi.adapter only names the field
     * in lookup error messages and does not tie the adapter to timezone.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "timezone")

    private val orderTrackerAddressAdapter: JsonAdapter<OrderTrackerAddress> =
        moshi.adapter(OrderTrackerAddress::class.java, emptySet(), "address")

    /**
     * One delegate serves all six boolean properties, including allowReordering, whose local slot
     * is typed nullable.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "delco")

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "latitude")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "foodPrepMinutes")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "joinedSkip")

    private val imagesAdapter: JsonAdapter<Images> =
        moshi.adapter(Images::class.java, emptySet(), "images")

    /**
     * Resolved for the same String type as stringAdapter; only the declared nullability differs,
     * and callers store its null result instead of rejecting it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "gstHst")

    @Volatile
    private var constructorRef: Constructor<OrderTrackerRestaurantJson>? = null

    /**
     * Names the target type so the adapter can be identified when printed, for example while
     * debugging.
     */
    override fun toString(): String = "GeneratedJsonAdapter(OrderTrackerRestaurantJsonAdapter.OrderTrackerRestaurantJson)"

    /**
     * Fails through Moshi's helpers: unexpectedNull when a required key holds JSON null, and
     * missingProperty when a required key never appeared. Unknown keys are skipped, and a repeated
     * key overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): OrderTrackerRestaurantJson {
        // Starts with every bit set. When its key is read, each of the five defaultable booleans
        // clears its own bit, numbered by its constructor parameter position (delco is parameter
        // 4, so 0x10).
        var constructorMarker = -1

        // Boolean values default to false
        var delcoValue = false
        var isOpenValue = false
        var isOpenNowValue = false
        var priorityValue = false
        var canDoDeliveryValue = false

        // Nullable values default to null
        // Non-null values start as null but are checked at the constructor call
        var timezoneValue: String? = null
        var nameValue: String? = null
        var shortNameValue: String? = null
        var addressValue: OrderTrackerAddress? = null
        var latitudeValue: Double? = null
        var longitudeValue: Double? = null
        var foodPrepMinutesValue: Int? = null
        var joinedSkipValue: Long? = null
        var imagesValue: Images? = null
        var gstHstValue: String? = null
        var alcoholLicenseValue: String? = null
        var allowReorderingValue: Boolean? = null

        reader.beginObject()
        @Suppress("KotlinConstantConditions")
        while (reader.hasNext()) {
            // selectName returns the option index for a known key or -1 otherwise, and it consumes
            // the name only in the known case, which is why the -1 branch still skips the name
            // before the value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // Required non-null fields only store their value here; if the key is absent,
                // missingProperty catches it later at construction.
                0 -> {
                    timezoneValue = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "timezone", "timezone", reader
                        )
                }

                1 -> {
                    nameValue = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "name", "name", reader
                        )
                }

                2 -> {
                    shortNameValue = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "shortName", "shortName", reader
                        )
                }

                3 -> {
                    addressValue = orderTrackerAddressAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "address", "address", reader
                        )
                    continue
                }

                // A boolean that arrives overwrites its false placeholder and clears its marker
                // bit, telling construction that the value was supplied rather than left to the
                // constructor default.
                4 -> {
                    delcoValue = booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull("delco", "delco", reader)
                    constructorMarker = constructorMarker and 0x10.inv()
                }

                5 -> {
                    isOpenValue = booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull("isOpen", "isOpen", reader)
                    constructorMarker = constructorMarker and 0x20.inv()
                }

                6 -> {
                    isOpenNowValue = booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "isOpenNow", "isOpenNow", reader
                        )
                    constructorMarker = constructorMarker and 0x40.inv()
                }

                7 -> {
                    latitudeValue = doubleAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "latitude", "latitude", reader
                        )
                }

                8 -> {
                    longitudeValue = doubleAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "longitude", "longitude", reader
                        )
                }

                9 -> {
                    priorityValue = booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull("priority", "priority", reader)
                    constructorMarker = constructorMarker and 0x200.inv()
                }

                10 -> {
                    canDoDeliveryValue = booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "canDoDelivery", "canDoDelivery", reader
                        )
                    constructorMarker = constructorMarker and 0x400.inv()
                }

                11 -> {
                    foodPrepMinutesValue = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "foodPrepMinutes", "foodPrepMinutes", reader
                        )
                }

                12 -> {
                    joinedSkipValue = longAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "joinedSkip", "joinedSkip", reader
                        )
                }

                13 -> {
                    imagesValue = imagesAdapter.fromJson(reader)
                        ?: throw unexpectedNull("images", "images", reader)
                }

                // Nullable strings accept JSON null as a value and need no marker bit; if the key
                // is missing they stay null.
                14 -> gstHstValue = nullableStringAdapter.fromJson(reader)
                15 -> alcoholLicenseValue = nullableStringAdapter.fromJson(reader)
                // Although its local is typed nullable, allowReordering has no marker bit, so it
                // is required: if it is missing, it raises missingProperty in either construction
                // path.
                16 -> {
                    allowReorderingValue = booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "allowReordering", "allowReordering", reader
                        )
                }
            }
        }
        // Must pair with beginObject so the reader leaves this object and an enclosing reader can
        // continue with the next token.
        reader.endObject()

        // -1649 is -1 with bits 0x10, 0x20, 0x40, 0x200 and 0x400 cleared (-1 - 1648), meaning all
        // five defaultable booleans were present, so the ordinary constructor can be called
        // directly without reflection.
        if (constructorMarker == -1649) {
            return OrderTrackerRestaurantJson(
                timezone = timezoneValue
                    ?: throw missingProperty("timezone", "timezone", reader),
                name = nameValue
                    ?: throw missingProperty("name", "name", reader),
                shortName = shortNameValue
                    ?: throw missingProperty("shortName", "shortName", reader),
                address = addressValue
                    ?: throw missingProperty("address", "address", reader),
                delco = delcoValue,
                isOpen = isOpenValue,
                isOpenNow = isOpenNowValue,
                latitude = latitudeValue
                    ?: throw missingProperty("latitude", "latitude", reader),
                longitude = longitudeValue
                    ?: throw missingProperty("longitude", "longitude", reader),
                priority = priorityValue,
                canDoDelivery = canDoDeliveryValue,
                foodPrepMinutes = foodPrepMinutesValue
                    ?: throw missingProperty("foodPrepMinutes", "foodPrepMinutes", reader),
                joinedSkip = joinedSkipValue
                    ?: throw missingProperty("joinedSkip", "joinedSkip", reader),
                images = imagesValue
                    ?: throw missingProperty("images", "images", reader),
                gstHst = gstHstValue,
                alcoholLicense = alcoholLicenseValue,
                allowReordering = allowReorderingValue
                    ?: throw missingProperty("allowReordering", "allowReordering", reader)
            )
        } else {
            // Reached when one or more of those booleans was missing. The lookup names Kotlin's
            // synthetic default-arguments constructor: the seventeen property types followed by an
            // Int bit mask and the DefaultConstructorMarker type.
            @Suppress("LocalVariableName")
            val localConstructor = constructorRef
                ?: OrderTrackerRestaurantJson::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java,
                    OrderTrackerAddress::class.java, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType, Double::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Long::class.javaPrimitiveType, Images::class.java,
                    String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }

            // Set bits in constructorMarker tell that constructor to substitute the default for
            // the matching parameter and ignore the false placeholder passed in. Example: with
            // only delco and isOpen present, -1 & ~0x10 & ~0x20 = -49, so isOpenNow, priority and
            // canDoDelivery take their defaults. The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                timezoneValue ?: throw missingProperty("timezone", "timezone", reader),
                nameValue ?: throw missingProperty("name", "name", reader),
                shortNameValue ?: throw missingProperty("shortName", "shortName", reader),
                addressValue ?: throw missingProperty("address", "address", reader),
                delcoValue,
                isOpenValue,
                isOpenNowValue,
                latitudeValue ?: throw missingProperty("latitude", "latitude", reader),
                longitudeValue ?: throw missingProperty("longitude", "longitude", reader),
                priorityValue,
                canDoDeliveryValue,
                foodPrepMinutesValue ?: throw missingProperty("foodPrepMinutes", "foodPrepMinutes", reader),
                joinedSkipValue ?: throw missingProperty("joinedSkip", "joinedSkip", reader),
                imagesValue ?: throw missingProperty("images", "images", reader),
                gstHstValue, alcoholLicenseValue,
                allowReorderingValue
                    ?: throw missingProperty("allowReordering", "allowReordering", reader),
                constructorMarker,
                null
            )
        }
    }

    /**
     * Writes all seventeen keys in the same order as options, each through the delegate used to
     * read it, so output read back by fromJson has all five booleans and takes the direct
     * constructor path.
     */
    override fun toJson(writer: JsonWriter, value_: OrderTrackerRestaurantJson?) {
        if (value_ == null) {
            // Fail fast with a null-check
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("timezone")
        stringAdapter.toJson(writer, value_.timezone)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("shortName")
        stringAdapter.toJson(writer, value_.shortName)
        writer.name("address")
        orderTrackerAddressAdapter.toJson(writer, value_.address)
        writer.name("delco")
        booleanAdapter.toJson(writer, value_.delco)
        writer.name("isOpen")
        booleanAdapter.toJson(writer, value_.isOpen)
        writer.name("isOpenNow")
        booleanAdapter.toJson(writer, value_.isOpenNow)
        writer.name("latitude")
        doubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value_.longitude)
        writer.name("priority")
        booleanAdapter.toJson(writer, value_.priority)
        writer.name("canDoDelivery")
        booleanAdapter.toJson(writer, value_.canDoDelivery)
        writer.name("foodPrepMinutes")
        intAdapter.toJson(writer, value_.foodPrepMinutes)
        writer.name("joinedSkip")
        longAdapter.toJson(writer, value_.joinedSkip)
        writer.name("images")
        imagesAdapter.toJson(writer, value_.images)
        writer.name("gstHst")
        // With JsonWriter's default settings, a null gstHst or alcoholLicense also drops its key;
        // enabling serializeNulls on the writer keeps it as JSON null.
        nullableStringAdapter.toJson(writer, value_.gstHst)
        writer.name("alcoholLicense")
        nullableStringAdapter.toJson(writer, value_.alcoholLicense)
        writer.name("allowReordering")
        booleanAdapter.toJson(writer, value_.allowReordering)
        writer.endObject()
    }
}
