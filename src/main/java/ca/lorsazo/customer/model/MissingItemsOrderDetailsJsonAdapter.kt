/*
 * Converts parsed order JSON into the MissingItemsOrderDetails model. Moshi first reads the nested
 * Json data classes. The @FromJson method then maps the order, each of its line items and each
 * item's options into model objects. Along the way, nullable JSON fields become Option values and
 * a null option list becomes an empty list.
 */
package ca.lorsazo.customer.model

import arrow.core.toOption
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass

object MissingItemsOrderDetailsJsonAdapter {

  @JsonClass(generateAdapter = true)
  data class MissingItemsOrderDetailsJson(
      val orderId: String,
      val orderNumber: Int,
      val restaurantShortName: String,
      val centsTotal: Int,
      val completionTime: Long?,
      val lineItems: List<MissingItemsOrderDetailsItemJson>,
  )

  @JsonClass(generateAdapter = true)
  data class MissingItemsOrderDetailsItemJson(
      val id: String,
      val quantity: Int,
      val name: String,
      val specialInstructions: String?,
      val notes: String?,
      val options: List<MissingItemsOrderDetailsItemOptionJson>?,
  )

  @JsonClass(generateAdapter = true)
  data class MissingItemsOrderDetailsItemOptionJson(
      val optionGroup: String,
      val optionItem: String,
      val quantity: Int,
      val notes: String?,
  )

  /**
   * Renames restaurantShortName to restaurantName, and a null completionTime becomes an empty
   * Option. Every line item receives the order id so it can build its requestId.
   */
  @FromJson
  fun fromJson(json: MissingItemsOrderDetailsJson) =
    MissingItemsOrderDetails(
        orderId = json.orderId,
        restaurantName = json.restaurantShortName,
        orderNumber = json.orderNumber,
        centsTotal = json.centsTotal,
        completionTime = json.completionTime.toOption(),
        items = json.lineItems.map { it.deserializeItem(json.orderId) },
    )

  /**
   * Both null and "" instructions end up as an empty Option. The requestId appends this data
   * class's hashCode, which depends on all six fields, to the order id. For example, two identical
   * line items in one order get the same requestId.
   */
  private fun MissingItemsOrderDetailsItemJson.deserializeItem(orderId: String) =
    MissingItemsOrderItem(
        id = id,
        quantity = quantity,
        name = name,
        instructions = specialInstructions.toOption()
            .filter { text -> text.isNotEmpty() },
        options = options.orEmpty().map { it.deserializeOption(this.id) },
        notes = notes.toOption(),
        requestId = "$orderId${hashCode()}",
    )

  /**
   * The id received is the parent line item's id, so each option can point back to its item.
   */
  private fun MissingItemsOrderDetailsItemOptionJson.deserializeOption(
      id: String,
  ) = MissingItemsOrderItemOption(
      parentItemId = id,
      group = optionGroup,
      name = optionItem,
      quantity = quantity,
      notes = notes.toOption(),
  )
}
