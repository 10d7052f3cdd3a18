/*
 * Converts a cart JSON object to and from CartJsonAdapter.CartJson using Moshi. The constructor
 * asks the Moshi instance for one delegate adapter per distinct value type, and fromJson and
 * toJson share those delegates, so one String adapter serves four text fields and one Long adapter
 * serves four money fields. fromJson reads keys in any order into local nullable slots. It then
 * builds the object, failing on missing required fields and letting five scalars fall back to
 * constructor defaults. toJson writes every key in one fixed order, handing each value to its
 * delegate.
 */
package ca.lorsazo.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class CartJsonAdapter_CartJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<CartJsonAdapter.CartJson>() {
    /**
     * Name table used by selectName in fromJson. A key's position here is the number its when
     * branch matches, for example "tip" is 7 and "paymentType" is 19, so inserting or reordering a
     * name means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cartId", "lineItems", "messages", "centsSubtotal",
            "taxes", "deliveryFee", "centsTotal", "tip", "restaurantId", "type", "foodEstimate",
            "vouchers", "referAFriend", "alcoholDelivery", "pricingExternally", "savings",
            "currency", "country", "offers", "paymentType")

    /**
     * Reused for cartId, restaurantId, currency and country; the last argument names only the
     * first property that uses it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "cartId")

    private val listOfOrderItemAdapter: JsonAdapter<List<OrderItem>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, OrderItem::class.java),
            emptySet(), "lineItems")

    private val nullableListOfCartMessageAdapter: JsonAdapter<List<CartMessage>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, CartMessage::class.java),
            emptySet(), "messages")

    /**
     * Primitive long delegate shared by centsSubtotal, deliveryFee, centsTotal and tip.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "centsSubtotal")

    /**
     * Map values are typed as the boxed Long because a parameterized Java type cannot hold a
     * primitive.
     */
    private val nullableMapOfStringLongAdapter: JsonAdapter<Map<String, Long>?> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            Long::class.javaObjectType), emptySet(), "taxes")

    private val orderTypeAdapter: JsonAdapter<OrderType> = moshi.adapter(OrderType::class.java,
            emptySet(), "type")

    private val nullableFoodEstimateAdapter: JsonAdapter<FoodEstimate?> =
            moshi.adapter(FoodEstimate::class.java, emptySet(), "foodEstimate")

    private val mapOfStringVoucherJsonAdapter: JsonAdapter<Map<String, CartJsonAdapter.VoucherJson>>
            = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            CartJsonAdapter.VoucherJson::class.java), emptySet(), "vouchers")

    private val nullableReferAFriendAdapter: JsonAdapter<ReferAFriend?> =
            moshi.adapter(ReferAFriend::class.java, emptySet(), "referAFriend")

    /**
     * One primitive boolean delegate serves both alcoholDelivery and pricingExternally.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "alcoholDelivery")

    private val nullableMapOfStringSavingJsonAdapter: JsonAdapter<Map<String, CartJsonAdapter.SavingJson>?> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            CartJsonAdapter.SavingJson::class.java), emptySet(), "savings")

    private val nullableListOfOffersAdapter: JsonAdapter<List<Offers>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Offers::class.java),
            emptySet(), "offers")

    private val nullablePaymentTypeAdapter: JsonAdapter<PaymentType?> =
            moshi.adapter(PaymentType::class.java, emptySet(), "paymentType")

    /**
     * Reads one JSON object. A required key that is present with a JSON null throws at once. A key
     * that never appears is only detected after endObject, where it either throws or falls back to
     * a default. If a key repeats, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): CartJsonAdapter.CartJson {
        // Every local starts as null so that, after the loop, a key never seen can be told apart
        // from a value that was read.
        var cartId: String? = null
        var lineItems: List<OrderItem>? = null
        var messages: List<CartMessage>? = null
        var centsSubtotal: Long? = null
        var taxes: Map<String, Long>? = null
        var deliveryFee: Long? = null
        var centsTotal: Long? = null
        var tip: Long? = null
        var restaurantId: String? = null
        var type: OrderType? = null
        var foodEstimate: FoodEstimate? = null
        var vouchers: Map<String, CartJsonAdapter.VoucherJson>? = null
        var referAFriend: ReferAFriend? = null
        var alcoholDelivery: Boolean? = null
        var pricingExternally: Boolean? = null
        var savings: Map<String, CartJsonAdapter.SavingJson>? = null
        var currency: String? = null
        var country: String? = null
        var offers: List<Offers>? = null
        var paymentType: PaymentType? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The elvis throw turns an explicit JSON null into an error naming the field and
                // the reader's current path.
                0 -> cartId = stringAdapter.fromJson(reader) ?: throw
                        JsonDataException("Non-null value 'cartId' was null at ${reader.path}")

                1 -> lineItems = listOfOrderItemAdapter.fromJson(reader) ?: throw
                        JsonDataException("Non-null value 'lineItems' was null at ${reader.path}")

                // Optional field: an explicit JSON null is stored as null with no error, just like
                // a missing key.
                2 -> messages = nullableListOfCartMessageAdapter.fromJson(reader)

                3 -> centsSubtotal = longAdapter.fromJson(reader) ?: throw
                        JsonDataException("Non-null value 'centsSubtotal' was null at ${reader.path}")

                4 -> taxes = nullableMapOfStringLongAdapter.fromJson(reader)

                5 -> deliveryFee = longAdapter.fromJson(reader) ?: throw
                        JsonDataException("Non-null value 'deliveryFee' was null at ${reader.path}")

                6 -> centsTotal = longAdapter.fromJson(reader) ?: throw
                        JsonDataException("Non-null value 'centsTotal' was null at ${reader.path}")

                7 -> tip = longAdapter.fromJson(reader) ?: throw
                        JsonDataException("Non-null value 'tip' was null at ${reader.path}")

                8 -> restaurantId = stringAdapter.fromJson(reader) ?: throw
                        JsonDataException("Non-null value 'restaurantId' was null at ${reader.path}")

                9 -> type = orderTypeAdapter.fromJson(reader) ?: throw
                        JsonDataException("Non-null value 'type' was null at ${reader.path}")

                10 -> foodEstimate = nullableFoodEstimateAdapter.fromJson(reader)

                11 -> vouchers = mapOfStringVoucherJsonAdapter.fromJson(reader) ?: throw
                        JsonDataException("Non-null value 'vouchers' was null at ${reader.path}")

                12 -> referAFriend = nullableReferAFriendAdapter.fromJson(reader)

                13 -> alcoholDelivery = booleanAdapter.fromJson(reader) ?: throw
                        JsonDataException("Non-null value 'alcoholDelivery' was null at ${reader.path}")

                14 -> pricingExternally = booleanAdapter.fromJson(reader) ?: throw
                        JsonDataException("Non-null value 'pricingExternally' was null at ${reader.path}")

                15 -> savings = nullableMapOfStringSavingJsonAdapter.fromJson(reader)

                16 -> currency = stringAdapter.fromJson(reader) ?: throw
                        JsonDataException("Non-null value 'currency' was null at ${reader.path}")

                17 -> country = stringAdapter.fromJson(reader) ?: throw
                        JsonDataException("Non-null value 'country' was null at ${reader.path}")

                18 -> offers = nullableListOfOffersAdapter.fromJson(reader)

                19 -> paymentType = nullablePaymentTypeAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName returned -1 without consuming the unmatched name, so the name
                    // must be skipped before its value; this lets unknown keys of any shape pass
                    // without failing.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace. The required-field checks below run after this, so their
        // error paths point at the object as a whole rather than at one key.
        reader.endObject()

        // Only the properties this constructor call needs are passed; a missing required one
        // throws here, for example {"cartId":"a"} fails with "Required property 'lineItems'
        // missing". deliveryFee, centsTotal, tip, alcoholDelivery and pricingExternally are left
        // out and patched in afterwards, so JSON with "tip": 200 but no deliveryFee yields tip 200
        // and the default deliveryFee.
        val result = CartJsonAdapter.CartJson(
            cartId = cartId ?: throw JsonDataException("Required property 'cartId' missing at ${reader.path}"),
            lineItems = lineItems ?: throw JsonDataException("Required property 'lineItems' missing at ${reader.path}"),
            messages = messages,
            centsSubtotal = centsSubtotal ?: throw JsonDataException(
                    "Required property 'centsSubtotal' missing at ${reader.path}"),
            taxes = taxes,
            restaurantId = restaurantId ?: throw JsonDataException(
                    "Required property 'restaurantId' missing at ${reader.path}"),
            type = type ?: throw JsonDataException("Required property 'type' missing at ${reader.path}"),
            foodEstimate = foodEstimate,
            vouchers = vouchers ?: throw JsonDataException("Required property 'vouchers' missing at ${reader.path}"),
            referAFriend = referAFriend,
            savings = savings,
            currency = currency ?: throw JsonDataException("Required property 'currency' missing at ${reader.path}"),
            country = country ?: throw JsonDataException("Required property 'country' missing at ${reader.path}"),
            offers = offers,
            paymentType = paymentType
        )
        // Properties absent from the JSON keep the constructor defaults.
        return result.copy(
            deliveryFee = deliveryFee ?: result.deliveryFee,
            centsTotal = centsTotal ?: result.centsTotal,
            tip = tip ?: result.tip,
            alcoholDelivery = alcoholDelivery ?: result.alcoholDelivery,
            pricingExternally = pricingExternally ?: result.pricingExternally
        )
    }

    /**
     * Writes every property under the same key names fromJson reads, so output read back by
     * fromJson restores the same values. A null cart is rejected outright, so callers with a
     * nullable cart must use nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: CartJsonAdapter.CartJson?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in options order, but fromJson does not depend on that order.
        writer.beginObject()
        writer.name("cartId")
        stringAdapter.toJson(writer, value.cartId)
        writer.name("lineItems")
        listOfOrderItemAdapter.toJson(writer, value.lineItems)
        writer.name("messages")
        // Optional fields go to nullable delegates, which accept a null value instead of throwing.
        nullableListOfCartMessageAdapter.toJson(writer, value.messages)
        writer.name("centsSubtotal")
        longAdapter.toJson(writer, value.centsSubtotal)
        writer.name("taxes")
        nullableMapOfStringLongAdapter.toJson(writer, value.taxes)
        writer.name("deliveryFee")
        longAdapter.toJson(writer, value.deliveryFee)
        writer.name("centsTotal")
        longAdapter.toJson(writer, value.centsTotal)
        writer.name("tip")
        longAdapter.toJson(writer, value.tip)
        writer.name("restaurantId")
        stringAdapter.toJson(writer, value.restaurantId)
        writer.name("type")
        orderTypeAdapter.toJson(writer, value.type)
        writer.name("foodEstimate")
        nullableFoodEstimateAdapter.toJson(writer, value.foodEstimate)
        writer.name("vouchers")
        mapOfStringVoucherJsonAdapter.toJson(writer, value.vouchers)
        writer.name("referAFriend")
        nullableReferAFriendAdapter.toJson(writer, value.referAFriend)
        writer.name("alcoholDelivery")
        booleanAdapter.toJson(writer, value.alcoholDelivery)
        writer.name("pricingExternally")
        booleanAdapter.toJson(writer, value.pricingExternally)
        writer.name("savings")
        nullableMapOfStringSavingJsonAdapter.toJson(writer, value.savings)
        writer.name("currency")
        stringAdapter.toJson(writer, value.currency)
        writer.name("country")
        stringAdapter.toJson(writer, value.country)
        writer.name("offers")
        nullableListOfOffersAdapter.toJson(writer, value.offers)
        writer.name("paymentType")
        nullablePaymentTypeAdapter.toJson(writer, value.paymentType)
        writer.endObject()
    }

    /**
     * Debug label only; 46 is the starting buffer capacity of the builder.
     */
    override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("CartJsonAdapter.CartJson").append(')') }
}
