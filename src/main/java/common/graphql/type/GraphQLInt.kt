/*
 * Pairs the schema scalar named Int with the Kotlin class name kotlin.Int.
 */
package common.graphql.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLInt {
  companion object {
    val type: CustomScalarType = CustomScalarType("Int", "kotlin.Int")
  }
}
