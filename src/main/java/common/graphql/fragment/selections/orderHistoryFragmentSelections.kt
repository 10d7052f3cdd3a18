/*
 * Describes to Apollo which fields the orderHistoryFragment selects and the GraphQL type of each.
 * The root list holds twelve fields, and only orderInformation has sub-selections, which sit in a
 * private list. A type wrapped in notNull matches a non-nullable property of OrderHistoryFragment,
 * so the two must change together.
 */
package common.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import common.graphql.type.CustomerInformation
import common.graphql.type.GraphQLBoolean
import common.graphql.type.GraphQLFloat
import common.graphql.type.GraphQLInt
import common.graphql.type.GraphQLString
import common.graphql.type.OrderStatus
import common.graphql.type.OrderType
import common.graphql.type.Review

/**
 * The fields of fragment orderHistoryFragment on OrderHistoryItem, in the document's order.
 */
object orderHistoryFragmentSelections {
  /**
   * Declared before root on purpose: object properties are set up in text order, so if this list
   * came later it would still be null when root's builder reads it.
   */
  private val __orderInformation: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "latitude",
      type = GraphQLFloat.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "longitude",
      type = GraphQLFloat.type.notNull()
    ).build()
  )

  /**
   * orderInformation has the schema type CustomerInformation, not a type of its own name.
   * restaurantLogoUrl and restaurantReview leave out notNull because they are the fields allowed
   * to be null.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "orderId",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "restaurantId",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "restaurantShortName",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "orderInformation",
      type = CustomerInformation.type.notNull()
    ).selections(__orderInformation)
    .build(),
    CompiledField.Builder(
      name = "centsTotal",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "createdTime",
      type = GraphQLFloat.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "orderStatus",
      type = OrderStatus.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "orderNumber",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = OrderType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isOrderTrackerComplete",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "restaurantLogoUrl",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "restaurantReview",
      type = Review.type
    ).build()
  )
}
