/*
 * Lists the error kinds an ApiError can carry, with a lookup from a text key.
 */
package ca.lorsazo.customer.core.network.model

enum class ApiErrorType {
    SOCIAL_CUSTOMER_NOT_FOUND,
    SOCIAL_CUSTOMER_EXISTS_NO_SOCIAL_ID,
    PASSWORD_RECENTLY_USED,
    PICKUP_NOT_AVAILABLE,
    RESTAURANT_CLOSED,
    EMPTY_CART_CHECKOUT,
    REQUESTED_TIME_INVALID,
    DOES_NOT_DELIVER_TO_LOCATION,
    ZERO_DOLLAR_ORDER,
    MENU_RESTRICTION_FAILED,
    NO_DELIVERY_FEE_FOR_RESTAURANT,
    VOUCHER_VALIDATION_ON_PAYMENT,
    PAYMENT_ALREADY_ADDED,
    SKIP_REWARDS_NOT_VISIBLE,
    SKIP_REWARDS_NOT_AVAILABLE,
    SKIP_REWARDS_NOT_SUPPORTED,
    ADJUST_CREDITS_FAILED,
    POINTS_REDEMPTION_FAILED,
    POINTS_REDEMPTION_TOTAL_EXCEEDED,
    PHONE_VERIFICATION_REQUIRED,
    INVALID_EMAIL,
    INVALID_PHONE_NUMBER,
    EXTERNAL_MENU_ITEM_OUT_OF_STOCK,
    EXTERNAL_RESTO_CONNECTION_ISSUE,
    EXTERNAL_RESTO_IS_OFFLINE,
    EXTERNAL_RESTO_UNKNOWN,
    TIMEOUT;

    companion object {
        /**
         * valueOf throws for a name that matches no constant, and runCatching turns that into
         * null, so unknown keys never crash the caller. Matching is exact and case-sensitive.
         */
        fun from(key: String): ApiErrorType? = runCatching { valueOf(key) }.getOrNull()
    }
}
