/*
 * JSON-side notification types, each mapped one-to-one onto the same-named NotificationType
 * constant.
 */
package common.json

import common.model.customer.NotificationType

enum class NotificationTypeJson {
    NONE,
    NOT_SPECIFIED,
    SMS,
    MOBILE_PUSH;

    /**
     * The when has no else, so any added constant must be mapped here before this compiles.
     */
    fun toModel() = when (this) {
        NONE -> NotificationType.NONE
        NOT_SPECIFIED -> NotificationType.NOT_SPECIFIED
        SMS -> NotificationType.SMS
        MOBILE_PUSH -> NotificationType.MOBILE_PUSH
    }
}
