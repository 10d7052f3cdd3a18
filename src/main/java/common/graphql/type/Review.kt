/*
 * Models the schema's Review enum; safeValueOf turns any unmatched raw string into the UNKNOWN__
 * fallback instead of throwing.
 */
package common.graphql.type

import com.apollographql.apollo3.api.EnumType

enum class Review(
  val rawValue: String,
) {
  NEGATIVE("NEGATIVE"),
  OVERRULED("OVERRULED"),
  POSITIVE("POSITIVE"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("Review")

    /**
     * Omits UNKNOWN__, so only the three schema values are listed.
     */
    fun knownValues(): Array<Review> = arrayOf(
        NEGATIVE,
        OVERRULED,
        POSITIVE,
      )

    /**
     * Matching is exact and case-sensitive: "positive" yields UNKNOWN__, not POSITIVE.
     */
    fun safeValueOf(rawValue: String) = Review.values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
