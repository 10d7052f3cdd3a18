/*
 * Pairs the schema scalar named Float with the Kotlin class name kotlin.Float.
 */
package common.graphql.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLFloat {
  companion object {
    val type: CustomScalarType = CustomScalarType("Float", "kotlin.Float")
  }
}
