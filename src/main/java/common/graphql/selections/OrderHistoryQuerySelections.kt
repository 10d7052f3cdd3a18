/*
 * Builds the compiled selection tree for a query that returns three lists of orders: allOrders,
 * activeOrders and pastOrders. Each list field is an OrderHistoryItem list and passes the query
 * variable getPastOrders as its getPastOrders argument. Each of its items selects __typename and
 * then the shared order history fragment selections. allOrders carries a condition on the name
 * "false" that is not inverted, while activeOrders and pastOrders carry the same condition
 * inverted, so allOrders is always gated the opposite way from the other two. Only root is public;
 * the three private item lists exist to be nested inside it.
 */
package common.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledCondition
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import common.graphql.fragment.selections.orderHistoryFragmentSelections
import common.graphql.type.GraphQLString
import common.graphql.type.OrderHistoryItem

/**
 * Kotlin runs an object's property initializers in the order they are written. The private item
 * lists must therefore stay above root: if root were moved above them, it would read them before
 * they were set and capture nulls in place of their selections.
 */
object OrderHistoryQuerySelections {
  /**
   * Each item selects __typename first, then the fragment's fields, for OrderHistoryItem objects
   * only.
   */
  private val __allOrders: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "OrderHistoryItem",
      possibleTypes = listOf("OrderHistoryItem")
    ).selections(
      orderHistoryFragmentSelections.root
    ).build()
  )

  /**
   * Same selection as __allOrders, repeated for the activeOrders field.
   */
  private val __activeOrders: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "OrderHistoryItem",
      possibleTypes = listOf("OrderHistoryItem")
    ).selections(
      orderHistoryFragmentSelections.root
    ).build()
  )

  /**
   * Same selection as __allOrders, repeated for the pastOrders field.
   */
  private val __pastOrders: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "OrderHistoryItem",
      possibleTypes = listOf("OrderHistoryItem")
    ).selections(
      orderHistoryFragmentSelections.root
    ).build()
  )

  /**
   * The three list fields have no notNull, so the lists and their items may be null.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "allOrders",
      type = OrderHistoryItem.type.list()
    ).condition(listOf(CompiledCondition("false", false))
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "getPastOrders",
        value = 
          CompiledVariable("getPastOrders")
      ).build()
    )).selections(
      __allOrders
    ).build(),
    CompiledField.Builder(
      name = "activeOrders",
      type = OrderHistoryItem.type.list()
    ).condition(listOf(CompiledCondition("false", true))
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "getPastOrders",
        value = 
          CompiledVariable("getPastOrders")
      ).build()
    )).selections(
      __activeOrders
    ).build(),
    CompiledField.Builder(
      name = "pastOrders",
      type = OrderHistoryItem.type.list()
    ).condition(listOf(CompiledCondition("false", true))
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "getPastOrders",
        value = 
          CompiledVariable("getPastOrders")
      ).build()
    )).selections(
      __pastOrders
    ).build()
  )
}
