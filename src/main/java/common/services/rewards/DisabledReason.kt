package common.services.rewards

/**
 * Each constant names an order or payment kind that disables rewards.
 */
public enum class DisabledReason {
    CASH_ORDER,
    ALCOHOL_ORDER,
    SKIPPAY, /* payment option skippay */
    FULLY_PAID_WITH_SKIP_CREDITS_ORDER, /* order was paid with skip credits without cash*/
    CANNABIS_ORDER
}
