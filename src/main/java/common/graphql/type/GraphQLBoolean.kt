/*
 * Pairs the schema scalar named Boolean with the Kotlin class name kotlin.Boolean.
 */
package common.graphql.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLBoolean {
  companion object {
    val type: CustomScalarType = CustomScalarType("Boolean", "kotlin.Boolean")
  }
}
