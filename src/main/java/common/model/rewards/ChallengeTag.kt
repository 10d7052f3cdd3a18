/*
 * Lists the tags that a rewards challenge can carry.
 */
package common.model.rewards

enum class ChallengeTag {
    DEFAULT,
    DELIVERY_SPECIFIC,
    PICKUP_SPECIFIC,
    DATE_SPECIFIC,
    MORNING,
    AFTERNOON,
    EVENING,
    LATE_NIGHT,
    MINIMUM_ORDER_VALUE
}
