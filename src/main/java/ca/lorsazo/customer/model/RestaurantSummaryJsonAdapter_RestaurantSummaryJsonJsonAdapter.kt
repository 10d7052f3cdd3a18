/*
 * Converts between JSON objects and RestaurantSummaryJson values using Moshi's streaming reader
 * and writer. The constructor asks the given Moshi instance for one delegate adapter per value
 * type. Both fromJson and toJson pass each property's value to the matching delegate. Reading
 * matches keys against a fixed options table and collects the values in local variables. It then
 * checks that all seventeen required properties arrived before building the object. Writing emits
 * all twenty-two keys in that same fixed order, the optional ones included.
 */
package ca.lorsazo.customer.model

import ca.lorsazo.customer.model.RestaurantSummaryJsonAdapter.RestaurantLocationJson
import ca.lorsazo.customer.model.RestaurantSummaryJsonAdapter.RestaurantSummaryJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Define explicitamente como converter JSON <-> RestaurantSummaryJson.
 */
@Suppress("DEPRECATION", "unused", "ClassName", "REDUNDANT_PROJECTION",
    "RedundantVisibilityModifier", "LocalVariableName",
    "RedundantSetter", "PropertyName", "RedundantExplicitType", "LimitedScopeFunction")
/**
 * After construction an instance holds only read-only adapter references. All parsing state lives
 * in locals of fromJson, so nothing carries over from one call to the next.
 */
class RestaurantSummaryJsonAdapter_RestaurantSummaryJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RestaurantSummaryJson>() {
    
    // Nomes das chaves JSON, na ordem usada por selectName
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "locationName", "logoUrl",
        "streetAddress", "isDelco", "online", "isOpen", "estimatedTime", "minEstimatedTime", "maxEstimatedTime",
        "distance", "skipScore", "fees", "cuisines", "images", "defaultSort", "restaurantGroupId", "clientStoreId",
        "location", "hasRealImages", "isNew")

    /**
     * Five required text properties share this adapter. A JSON null is rejected by the null checks
     * written after each read, not by the adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * Asking for the primitive boolean type gives the adapter for required flags. The boxed
     * Boolean class below serves online and isNew, which may be null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "isDelco")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.java, emptySet(),
        "online")
    /**
     * The four required integers share this adapter: estimatedTime, its minimum and maximum, and
     * skipScore.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "estimatedTime")
        
    private val nullableDistanceAdapter: JsonAdapter<Distance?> = moshi.adapter(Distance::class.java,
        emptySet(), "distance")
    /**
     * A Kotlin class literal cannot carry an element type, so Types.newParameterizedType builds
     * List<DeliveryFee> at runtime. Moshi uses it to pick a collection adapter that decodes each
     * element with the DeliveryFee adapter.
     */
    private val listOfDeliveryFeeAdapter: JsonAdapter<List<DeliveryFee>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, DeliveryFee::class.java), emptySet(), "fees")
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "cuisines")
    private val imagesAdapter: JsonAdapter<Images> = moshi.adapter(Images::class.java, emptySet(), "images")
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType, emptySet(),
        "defaultSort")
    /**
     * This uses the same String class as stringAdapter but is typed nullable. It serves the two
     * optional identifiers, whose values are stored without a null check.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "restaurantGroupId")
    /**
     * Nested location objects go to whatever adapter Moshi resolves for RestaurantLocationJson, so
     * that adapter's own rules apply inside this object.
     */
    private val restaurantLocationJsonAdapter: JsonAdapter<RestaurantLocationJson> =
        moshi.adapter(RestaurantLocationJson::class.java, emptySet(), "location")

    /**
     * Returns a fixed label naming the target type, which appears whenever the adapter is printed
     * or logged.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "RestaurantSummaryJsonAdapter.RestaurantSummaryJson" + ")"
    }

    /**
     * Lê o JSON e preenche os campos do objeto.
     * Lança exceção se um campo obrigatório (não nullable) estiver faltando (ex: name).
     */
    override fun fromJson(reader: JsonReader): RestaurantSummaryJson {
        // Variáveis locais para armazenar os campos durante a leitura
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
        var restaurantGroupId: String? = null
        var clientStoreId: String? = null
        var location: RestaurantLocationJson? = null
        var hasRealImages: Boolean? = null
        // Every local starts as null. After the loop, a null required local can only mean its key
        // never appeared.
        var isNew: Boolean? = null

        // beginObject fails unless the current token opens an object, so an array or string here
        // raises an exception before any field is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in the options table, or -1 when the name is not
            // listed. Inserting a name into the middle of that table shifts every later index, so
            // the branches below must move with it.
            when (reader.selectName(options)) {
                -1 -> { // Nome da chave desconhecido, ignora
                    // Both the name and its value must be consumed, or the next selectName would
                    // land on the value instead of a key. For example, an unknown "rating": 4.5 is
                    // skipped whole.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> { // id (Obrigatório)
                    // If "id" appears twice, the second read overwrites the local, so the last
                    // value in the JSON wins. Every other key behaves the same way.
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        // This error covers a key that is present with an explicit null, such as
                        // "id": null. A key that is absent altogether is reported later by the
                        // required-property checks.
                        throw JsonDataException("Non-null value 'id' was null at ${reader.path}")
                    }
                }
                1 -> { // name (Obrigatório)
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw JsonDataException("Non-null value 'name' was null at ${reader.path}")
                    }
                }
                2 -> { // locationName (Obrigatório)
                    locationName = stringAdapter.fromJson(reader)
                    if (locationName == null) {
                        throw JsonDataException("Non-null value 'locationName' was null at ${reader.path}")
                    }
                }
                3 -> { // logoUrl (Obrigatório)
                    logoUrl = stringAdapter.fromJson(reader)
                    if (logoUrl == null) {
                        throw JsonDataException("Non-null value 'logoUrl' was null at ${reader.path}")
                    }
                }
                4 -> { // streetAddress (Obrigatório)
                    streetAddress = stringAdapter.fromJson(reader)
                    if (streetAddress == null) {
                        throw JsonDataException("Non-null value 'streetAddress' was null at ${reader.path}")
                    }
                }
                5 -> { // isDelco (Obrigatório)
                    isDelco = booleanAdapter.fromJson(reader)
                    if (isDelco == null) {
                        throw JsonDataException("Non-null value 'isDelco' was null at ${reader.path}")
                    }
                }
                6 -> { // online (Opcional)
                    // No check follows, so "online": null and a missing "online" both reach the
                    // constructor as null.
                    online = nullableBooleanAdapter.fromJson(reader)
                }
                7 -> { // isOpen (Obrigatório)
                    isOpen = booleanAdapter.fromJson(reader)
                    if (isOpen == null) {
                        throw JsonDataException("Non-null value 'isOpen' was null at ${reader.path}")
                    }
                }
                8 -> { // estimatedTime (Obrigatório)
                    // JsonReader.nextInt rejects numbers that are not whole Int values, so 12.5 or
                    // a value beyond the Int range fails here rather than being truncated.
                    estimatedTime = intAdapter.fromJson(reader)
                    if (estimatedTime == null) {
                        throw JsonDataException("Non-null value 'estimatedTime' was null at ${reader.path}")
                    }
                }
                9 -> { // minEstimatedTime (Obrigatório)
                    minEstimatedTime = intAdapter.fromJson(reader)
                    if (minEstimatedTime == null) {
                        throw JsonDataException("Non-null value 'minEstimatedTime' was null at ${reader.path}")
                    }
                }
                10 -> { // maxEstimatedTime (Obrigatório)
                    maxEstimatedTime = intAdapter.fromJson(reader)
                    if (maxEstimatedTime == null) {
                        throw JsonDataException("Non-null value 'maxEstimatedTime' was null at ${reader.path}")
                    }
                }
                11 -> { // distance (Opcional)
                    distance = nullableDistanceAdapter.fromJson(reader)
                }
                12 -> { // skipScore (Obrigatório)
                    skipScore = intAdapter.fromJson(reader)
                    if (skipScore == null) {
                        throw JsonDataException("Non-null value 'skipScore' was null at ${reader.path}")
                    }
                }
                13 -> { // fees (Obrigatório)
                    // A null list is rejected, but an empty array [] passes as an empty list. So
                    // fees can be empty yet never null, and the same holds for cuisines.
                    fees = listOfDeliveryFeeAdapter.fromJson(reader)
                    if (fees == null) {
                        throw JsonDataException("Non-null value 'fees' was null at ${reader.path}")
                    }
                }
                14 -> { // cuisines (Obrigatório)
                    cuisines = listOfStringAdapter.fromJson(reader)
                    if (cuisines == null) {
                        throw JsonDataException("Non-null value 'cuisines' was null at ${reader.path}")
                    }
                }
                15 -> { // images (Obrigatório)
                    images = imagesAdapter.fromJson(reader)
                    if (images == null) {
                        throw JsonDataException("Non-null value 'images' was null at ${reader.path}")
                    }
                }
                16 -> { // defaultSort (Obrigatório)
                    // The value is stored as a 32-bit Float, so a JSON number with more
                    // significant digits than a Float holds is rounded.
                    defaultSort = floatAdapter.fromJson(reader)
                    if (defaultSort == null) {
                        throw JsonDataException("Non-null value 'defaultSort' was null at ${reader.path}")
                    }
                }
                17 -> { // restaurantGroupId (Opcional)
                    restaurantGroupId = nullableStringAdapter.fromJson(reader)
                }
                18 -> { // clientStoreId (Opcional)
                    clientStoreId = nullableStringAdapter.fromJson(reader)
                }
                19 -> { // location (Obrigatório)
                    // One delegate call consumes the whole nested object, braces included, so the
                    // loop resumes at the next key of this object.
                    location = restaurantLocationJsonAdapter.fromJson(reader)
                    if (location == null) {
                        throw JsonDataException("Non-null value 'location' was null at ${reader.path}")
                    }
                }
                20 -> { // hasRealImages (Obrigatório)
                    hasRealImages = booleanAdapter.fromJson(reader)
                    if (hasRealImages == null) {
                        throw JsonDataException("Non-null value 'hasRealImages' was null at ${reader.path}")
                    }
                }
                21 -> { // isNew (Opcional)
                    isNew = nullableBooleanAdapter.fromJson(reader)
                }
            }
        }
        // This runs only after hasNext reports no more keys. It consumes the closing brace and
        // leaves the reader positioned after this object for whatever encloses it.
        reader.endObject()

        // Validação final: Checa se todos os campos obrigatórios foram lidos
        if (id == null) throw JsonDataException("Required property 'id' missing at ${reader.path}")
        // The checks run in declaration order and stop at the first failure. For input {"name":
        // "X"} the message names 'id', not the fifteen other absent required properties.
        if (name == null) throw JsonDataException("Required property 'name' missing at ${reader.path}")
        if (locationName == null) throw JsonDataException("Required property 'locationName' missing at ${reader.path}")
        if (logoUrl == null) throw JsonDataException("Required property 'logoUrl' missing at ${reader.path}")
        if (streetAddress == null) throw JsonDataException("Required property 'streetAddress' missing at ${reader.path}")
        if (isDelco == null) throw JsonDataException("Required property 'isDelco' missing at ${reader.path}")
        // online, distance, restaurantGroupId, clientStoreId and isNew have no check here, which
        // is why they may reach the constructor as null.
        if (isOpen == null) throw JsonDataException("Required property 'isOpen' missing at ${reader.path}")
        if (estimatedTime == null) throw JsonDataException("Required property 'estimatedTime' missing at ${reader.path}")
        if (minEstimatedTime == null) throw JsonDataException("Required property 'minEstimatedTime' missing at ${reader.path}")
        if (maxEstimatedTime == null) throw JsonDataException("Required property 'maxEstimatedTime' missing at ${reader.path}")
        if (skipScore == null) throw JsonDataException("Required property 'skipScore' missing at ${reader.path}")
        if (fees == null) throw JsonDataException("Required property 'fees' missing at ${reader.path}")
        if (cuisines == null) throw JsonDataException("Required property 'cuisines' missing at ${reader.path}")
        if (images == null) throw JsonDataException("Required property 'images' missing at ${reader.path}")
        if (defaultSort == null) throw JsonDataException("Required property 'defaultSort' missing at ${reader.path}")
        if (location == null) throw JsonDataException("Required property 'location' missing at ${reader.path}")
        // Once these checks pass, Kotlin smart-casts each required local to its non-null type.
        // That is what allows the locals to be passed straight to the constructor below.
        if (hasRealImages == null) throw JsonDataException("Required property 'hasRealImages' missing at ${reader.path}")

        // Construção do objeto final
        val result = RestaurantSummaryJson(
            id = id,
            name = name,
            locationName = locationName,
            logoUrl = logoUrl,
            streetAddress = streetAddress,
            isDelco = isDelco,
            online = online,
            isOpen = isOpen,
            estimatedTime = estimatedTime,
            minEstimatedTime = minEstimatedTime,
            maxEstimatedTime = maxEstimatedTime,
            // distance fica null se não veio no JSON
            distance = distance,
            skipScore = skipScore,
            fees = fees,
            cuisines = cuisines,
            images = images,
            defaultSort = defaultSort,
            restaurantGroupId = restaurantGroupId,
            clientStoreId = clientStoreId,
            location = location,
            hasRealImages = hasRealImages,
            isNew = isNew
        )
        
        return result
    }

    /**
     * Escreve o objeto Kotlin de volta para JSON.
     */
    override fun toJson(writer: JsonWriter, value: RestaurantSummaryJson?) {
        // Unlike reading, a null value is refused here rather than written as JSON null. Wrapping
        // this adapter with nullSafe() makes the wrapper write null itself and call this method
        // only for non-null values.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options table, and every key is written on
        // every call, whatever its value.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("locationName")
        stringAdapter.toJson(writer, value.locationName)
        writer.name("logoUrl")
        stringAdapter.toJson(writer, value.logoUrl)
        writer.name("streetAddress")
        stringAdapter.toJson(writer, value.streetAddress)
        writer.name("isDelco")
        booleanAdapter.toJson(writer, value.isDelco)
        writer.name("online")
        // The name is written even when online is null. Whether the pair then appears as null or
        // is dropped depends on the writer's serializeNulls setting.
        nullableBooleanAdapter.toJson(writer, value.online)
        writer.name("isOpen")
        booleanAdapter.toJson(writer, value.isOpen)
        writer.name("estimatedTime")
        intAdapter.toJson(writer, value.estimatedTime)
        writer.name("minEstimatedTime")
        intAdapter.toJson(writer, value.minEstimatedTime)
        writer.name("maxEstimatedTime")
        intAdapter.toJson(writer, value.maxEstimatedTime)
        writer.name("distance")
        nullableDistanceAdapter.toJson(writer, value.distance)
        writer.name("skipScore")
        intAdapter.toJson(writer, value.skipScore)
        writer.name("fees")
        // An empty list is written as [], which reads back as an empty list rather than a missing
        // key, so it passes the required check on the way back in.
        listOfDeliveryFeeAdapter.toJson(writer, value.fees)
        writer.name("cuisines")
        listOfStringAdapter.toJson(writer, value.cuisines)
        writer.name("images")
        imagesAdapter.toJson(writer, value.images)
        writer.name("defaultSort")
        floatAdapter.toJson(writer, value.defaultSort)
        writer.name("restaurantGroupId")
        nullableStringAdapter.toJson(writer, value.restaurantGroupId)
        writer.name("clientStoreId")
        nullableStringAdapter.toJson(writer, value.clientStoreId)
        writer.name("location")
        restaurantLocationJsonAdapter.toJson(writer, value.location)
        writer.name("hasRealImages")
        booleanAdapter.toJson(writer, value.hasRealImages)
        writer.name("isNew")
        nullableBooleanAdapter.toJson(writer, value.isNew)
        // This closes the object begun above. Each delegate call must therefore leave the writer
        // at the depth where it found it.
        writer.endObject()
    }
}
