/*
 * Reads and writes CheckoutPreparationJson as a JSON object with Moshi, passing each property to a
 * child adapter taken from the Moshi instance at construction. fromJson matches keys against a
 * fixed options table whose positions line up with its when branches. It holds the values in local
 * nullables and checks for the six required properties only after the object closes.
 * savedCreditCardOutage is the one property that may be absent or null. toJson writes the
 * properties in the same order as the options table.
 */
package ca.lorsazo.customer.model

import ca.lorsazo.customer.model.CheckoutPreparationJsonAdapter.CheckoutPreparationJson
import ca.lorsazo.customer.model.CheckoutPreparationJsonAdapter.TokenizedPaymentGatewayJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CheckoutPreparationJsonAdapter_CheckoutPreparationJsonJsonAdapter(moshi: Moshi) :
  JsonAdapter<CheckoutPreparationJson>() {
  /**
   * selectName returns the position of the matched name in this list, so this order must match
   * branches 0 to 6 in fromJson; inserting a name in the middle shifts every later branch.
   */
  private val options = JsonReader.Options.of(
    "cart",
    "restaurant",
    "customer",
    "phoneVerificationTypes",
    "cashLimitCents",
    "tokenizedPaymentGateways",
    "savedCreditCardOutage"
  )

  private val cartAdapter = moshi.adapter<Cart>(Cart::class.java, emptySet(), "cart")

  private val restaurantWithMenuAdapter = moshi.adapter<RestaurantWithMenu>(
    RestaurantWithMenu::class.java, emptySet(), "restaurant")

  private val customerAdapter = moshi.adapter<Customer>(Customer::class.java, emptySet(), "customer")

  /**
   * The element type given here decides how each phoneVerificationTypes entry is decoded: through
   * whatever adapter Moshi supplies for PaymentType.
   */
  private val listOfPaymentTypeAdapter = moshi.adapter<List<PaymentType>>(
    Types.newParameterizedType(List::class.java, PaymentType::class.java),
    emptySet(),
    "phoneVerificationTypes")

  private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "cashLimitCents")

  private val listOfTokenizedPaymentGatewayJsonAdapter =
    moshi.adapter<List<TokenizedPaymentGatewayJson>>(
      Types.newParameterizedType(List::class.java, TokenizedPaymentGatewayJson::class.java),
      emptySet(),
      "tokenizedPaymentGateways"
    )

  /**
   * This uses the boxed Boolean type, so a JSON null comes back as null instead of failing.
   */
  private val nullableBooleanAdapter = moshi.adapter<Boolean?>(
    Boolean::class.javaObjectType, emptySet(), "savedCreditCardOutage")

  /**
   * There are two kinds of failure: an explicit null for a required property throws at once with
   * that value's path, while a missing key is caught only after endObject. If a key appears twice,
   * the later value overwrites the earlier one.
   */
  override fun fromJson(reader: JsonReader): CheckoutPreparationJson {
    var cart: Cart? = null
    var restaurant: RestaurantWithMenu? = null
    var customer: Customer? = null
    var phoneVerificationTypes: List<PaymentType>? = null
    var cashLimitCents: Int? = null
    var tokenizedPaymentGateways: List<TokenizedPaymentGatewayJson>? = null
    var savedCreditCardOutage: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> cart = cartAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'cart' was null at ${reader.path}")
        1 -> restaurant = restaurantWithMenuAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'restaurant' was null at ${reader.path}")
        2 -> customer = customerAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'customer' was null at ${reader.path}")
        3 -> phoneVerificationTypes = listOfPaymentTypeAdapter.fromJson(reader) ?:
            throw JsonDataException(
            "Non-null value 'phoneVerificationTypes' was null at ${reader.path}")
        4 -> cashLimitCents = intAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'cashLimitCents' was null at ${reader.path}")
        5 -> tokenizedPaymentGateways = listOfTokenizedPaymentGatewayJsonAdapter.fromJson(
          reader) ?: throw JsonDataException(
          "Non-null value 'tokenizedPaymentGateways' was null at ${reader.path}")
        // There is no null check here, so both a JSON null and an absent key leave this as null in
        // the result.
        6 -> savedCreditCardOutage = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unknown key is dropped along with its whole value, so extra fields in the payload
          // do not fail the read.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The required checks run in argument order, so if cart and customer are both absent, the
    // error names cart.
    return CheckoutPreparationJson(
        cart = cart ?: throw JsonDataException("Required property 'cart' missing at ${reader.path}"),
        restaurant = restaurant ?: throw JsonDataException(
            "Required property 'restaurant' missing at ${reader.path}"),
        customer = customer ?: throw JsonDataException(
            "Required property 'customer' missing at ${reader.path}"),
        phoneVerificationTypes = phoneVerificationTypes ?: throw
            JsonDataException("Required property 'phoneVerificationTypes' missing at ${reader.path}"),
        cashLimitCents = cashLimitCents ?: throw JsonDataException(
            "Required property 'cashLimitCents' missing at ${reader.path}"),
        tokenizedPaymentGateways = tokenizedPaymentGateways ?: throw JsonDataException(
            "Required property 'tokenizedPaymentGateways' missing at ${reader.path}"),
        savedCreditCardOutage = savedCreditCardOutage
    )
  }

  /**
   * A null value throws instead of being written as JSON null; callers that need null output wrap
   * this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: CheckoutPreparationJson?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cart")
    cartAdapter.toJson(writer, value.cart)
    writer.name("restaurant")
    restaurantWithMenuAdapter.toJson(writer, value.restaurant)
    writer.name("customer")
    customerAdapter.toJson(writer, value.customer)
    writer.name("phoneVerificationTypes")
    listOfPaymentTypeAdapter.toJson(writer, value.phoneVerificationTypes)
    writer.name("cashLimitCents")
    intAdapter.toJson(writer, value.cashLimitCents)
    writer.name("tokenizedPaymentGateways")
    listOfTokenizedPaymentGatewayJsonAdapter.toJson(writer, value.tokenizedPaymentGateways)
    writer.name("savedCreditCardOutage")
    nullableBooleanAdapter.toJson(writer, value.savedCreditCardOutage)
    writer.endObject()
  }

  /**
   * 76 is exactly the length of the built string: 21 for the prefix, 54 for the type name and 1
   * for the closing parenthesis.
   */
  override fun toString(): String = buildString(76) {
      append("GeneratedJsonAdapter(").append("CheckoutPreparationJsonAdapter.CheckoutPreparationJson").append(')') }
}
