/*
 * Two-state flag that records whether a rewards challenge has been read.
 */
package common.model.rewards

enum class ChallengeReadStatus {
    READ,
    UNREAD
}
