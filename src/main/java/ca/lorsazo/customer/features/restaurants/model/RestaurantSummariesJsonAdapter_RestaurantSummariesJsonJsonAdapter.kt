/*
 * Converts between JSON objects and RestaurantSummariesJsonAdapter.RestaurantSummariesJson with
 * Moshi, using one delegate adapter per field that is built once in the constructor. fromJson
 * matches each key against a prebuilt options table, decodes the value into a local variable,
 * skips keys it does not know, and builds the result only after the object is closed. toJson
 * writes all seven names in a fixed order.
 */
package ca.lorsazo.customer.features.restaurants.model

import ca.lorsazo.customer.features.restaurantoffers.model.RfoOffers
import ca.lorsazo.customer.features.search.model.TopPlacement
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RestaurantSummariesJsonAdapter_RestaurantSummariesJsonJsonAdapter(moshi: Moshi) : JsonAdapter<RestaurantSummariesJsonAdapter.RestaurantSummariesJson>() {
    /**
     * The position of each name here is the index selectName returns, and the when branches in
     * fromJson rely on it, so reordering this list would send values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("restaurants", "timezone",
        "hazardMessage", "invalidOrderTime", "topPlacement", "restaurantOffers", "carousels")

    private val listOfRestaurantSummaryAdapter: JsonAdapter<List<RestaurantSummary>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RestaurantSummary::class.java),
            emptySet(), "restaurants")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "timezone")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "hazardMessage")

    /**
     * javaObjectType asks for the boxed Boolean so that a JSON null can be held, instead of the
     * primitive boolean type.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "invalidOrderTime")

    private val listOfTopPlacementAdapter: JsonAdapter<List<TopPlacement>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TopPlacement::class.java),
            emptySet(), "topPlacement")

    private val listOfRfoOffersAdapter: JsonAdapter<List<RfoOffers>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RfoOffers::class.java),
            emptySet(), "restaurantOffers")

    private val nullableListOfCarouselAdapter: JsonAdapter<List<Carousel>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Carousel::class.java),
            emptySet(), "carousels")

    /**
     * The 76 only sets the builder's starting capacity, so the string reads
     * GeneratedJsonAdapter(RestaurantSummariesJsonAdapter.RestaurantSummariesJson).
     */
    override fun toString(): String = buildString(76) {
        append("GeneratedJsonAdapter(").append("RestaurantSummariesJsonAdapter.RestaurantSummariesJson")
        append(')')
    }

    override fun fromJson(reader: JsonReader): RestaurantSummariesJsonAdapter.RestaurantSummariesJson {
        var restaurants: List<RestaurantSummary>? = null
        var timezone: String? = null
        var hazardMessage: String? = null
        var invalidOrderTime: Boolean? = null
        var topPlacement: List<TopPlacement>? = null
        var restaurantOffers: List<RfoOffers>? = null
        var carousels: List<Carousel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any name outside options. If a key appears twice, the
            // later value overwrites the earlier one.
            when (reader.selectName(options)) {
                // An explicit null on a required key fails here with unexpectedNull, while a key
                // that is missing entirely is only caught after endObject by missingProperty.
                0 -> restaurants = listOfRestaurantSummaryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("restaurants", "restaurants", reader)
                1 -> timezone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timezone", "timezone", reader)
                // hazardMessage, invalidOrderTime and carousels accept null and stay null when
                // their key is missing, so they never cause an error.
                2 -> hazardMessage = nullableStringAdapter.fromJson(reader)
                3 -> invalidOrderTime = nullableBooleanAdapter.fromJson(reader)
                4 -> topPlacement = listOfTopPlacementAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topPlacement", "topPlacement", reader)
                5 -> restaurantOffers = listOfRfoOffersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("restaurantOffers", "restaurantOffers", reader)
                6 -> carousels = nullableListOfCarouselAdapter.fromJson(reader)
                -1 -> {
                    // Both the name and its value must be skipped to keep the reader positioned at
                    // the next key, whether the value is a scalar or a whole nested object.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked here, so for input such as {"timezone":"x"} the call throws
        // for restaurants, the first check in argument order.
        return RestaurantSummariesJsonAdapter.RestaurantSummariesJson(
            restaurants = restaurants ?: throw Util.missingProperty("restaurants", "restaurants", reader),
            timezone = timezone ?: throw Util.missingProperty("timezone", "timezone", reader),
            hazardMessage = hazardMessage,
            invalidOrderTime = invalidOrderTime,
            topPlacement = topPlacement ?: throw Util.missingProperty("topPlacement", "topPlacement", reader),
            restaurantOffers = restaurantOffers ?: throw Util.missingProperty("restaurantOffers", "restaurantOffers", reader),
            carousels = carousels
        )
    }

    override fun toJson(writer: JsonWriter, value: RestaurantSummariesJsonAdapter.RestaurantSummariesJson?) {
        // Null is rejected rather than written. Callers that need null output must use the
        // nullSafe wrapper as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("restaurants")
        listOfRestaurantSummaryAdapter.toJson(writer, value.restaurants)
        writer.name("timezone")
        stringAdapter.toJson(writer, value.timezone)
        writer.name("hazardMessage")
        // Nullable fields are always named. Whether a null pair actually appears in the output
        // depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.hazardMessage)
        writer.name("invalidOrderTime")
        nullableBooleanAdapter.toJson(writer, value.invalidOrderTime)
        writer.name("topPlacement")
        listOfTopPlacementAdapter.toJson(writer, value.topPlacement)
        writer.name("restaurantOffers")
        listOfRfoOffersAdapter.toJson(writer, value.restaurantOffers)
        writer.name("carousels")
        nullableListOfCarouselAdapter.toJson(writer, value.carousels)
        writer.endObject()
    }
}
