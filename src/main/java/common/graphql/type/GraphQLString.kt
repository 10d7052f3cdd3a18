/*
 * Pairs the schema scalar named String with the Kotlin class name kotlin.String.
 */
package common.graphql.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLString {
  companion object {
    val type: CustomScalarType = CustomScalarType("String", "kotlin.String")
  }
}
