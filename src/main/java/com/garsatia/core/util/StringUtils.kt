/*
 * Holds shared string constants: algorithm names for ByteUtils, request and interceptor labels,
 * event types and names, property tags, worker keys and report sources.
 */
package com.garsatia.core.util

class StringUtils {

    companion object {
        /**
         * Uppercase hex digits in value order, so the character at index i is the digit for i.
         */
        const val chars = "0123456789ABCDEF"

        /**
         * Standard Java security algorithm names. getInstance in ByteUtils throws if the platform
         * lacks one of them.
         */
        const val ENCRYPTION_ALGORITHM_SHA256 = "SHA-256"
        const val ENCRYPTION_ALGORITHM_SHA1PRNG = "SHA1PRNG"

        /**
         * Because this value is private, it is only used to build garsatiaVersion.
         */
        private const val GARSATIA_ANDROID = "-ravelinandroid"
        const val GARSATIA_REQUEST = "garsatia request"
        const val GARSATIA_FINGERPRINT_REQUEST = "garsatia fingerprint request"

        const val HANDSHAKE_INTERCEPTOR = "handshake interceptor"
        const val HEADER_INTERCEPTOR = "header interceptor"

        const val EMPTY_STRING = ""
        const val SPACE = " "

        const val DEVICE_IDS = "device_ids"

        const val EVENT_TYPE_PASTE = "paste"
        const val EVENT_TYPE_TRACK = "track"

        const val EVENT_NAME_PASTE = "PASTE"
        const val EVENT_NAME_PAGE_LOAD = "PAGE_LOADED"

        /**
         * Concatenates the version literal with GARSATIA_ANDROID at compile time, which keeps this
         * a valid const.
         */
        const val garsatiaVersion = "3.0.3" + GARSATIA_ANDROID
        /**
         * Has the same value as the default source in EndpointService and EndpointClient.
         */
        const val source = "android"

        const val ADD_TO_CART = "ADD_TO_CART"
        /**
         * The itemName and quantity tags hold the same values across the cart and wishlist events.
         * Each property key is therefore the same whichever event carries it.
         */
        const val ADD_TO_CART_ITEM_NAME_TAG = "itemName"
        const val ADD_TO_CART_QUANTITY_TAG = "quantity"

        const val VIEW_CONTENT = "VIEW_CONTENT"
        const val VIEW_CONTENT_TYPE = "contentType"

        const val ADD_TO_WISHLIST = "ADD_TO_WISHLIST"
        const val ADD_TO_WISHLIST_ITEM_NAME_TAG = "itemName"

        const val REMOVE_FROM_WISHLIST = "REMOVE_FROM_WISHLIST"
        const val REMOVE_FROM_WISHLIST_ITEM_NAME_TAG = "itemName"

        const val REMOVE_FROM_CART = "REMOVE_FROM_CART"
        const val REMOVE_FROM_CART_ITEM_NAME_TAG = "itemName"
        const val REMOVE_FROM_CART_QUANTITY_TAG = "quantity"

        const val SEARCH = "SEARCH"
        const val SEARCH_VALUE_TAG = "searchValue"

        const val SELECT_OPTION = "SELECT_OPTION"
        const val SELECT_OPTION_OPTION_TAG = "option"
        const val SELECT_OPTION_OPTION_VALUE_TAG = "optionValue"

        const val WORKER_KEY_APIKEY = "Api"
        const val WORKER_KEY_PAYLOAD = "Payload"
        const val WORKER_KEY_MOBILE_REPORT_REQUEST = "MobileReportRequest"

        const val WORKER_UNIQUE_NAME = "GarsatiaSendInformation"
        const val WORKER_UNIQUE_NAME_FINGERPRINT = "GarsatiaSendFingerprint"

        const val MOBILE_REPORT_SOURCE_PANICS = "panic"
        const val MOBILE_REPORT_SOURCE_CLICKSTREAM = "clickstream"
        const val MOBILE_REPORT_SOURCE_FINGERPRINT = "fingerprint"

        const val EVENT_TYPE_FINGERPRINT = "FINGERPRINT"
        const val EVENT_TYPE_LOGIN = "LOGIN"
        const val EVENT_TYPE_LOGOUT = "LOGOUT"
    }
}
