/*
 * Five redeem option levels: NONE plus four slots matching RewardsRedeemOptions fields.
 */
package common.services.rewards

enum class RewardsOptionLevel {
    NONE,
    FIRST,
    SECOND,
    THIRD,
    FOURTH,
    ;
}
