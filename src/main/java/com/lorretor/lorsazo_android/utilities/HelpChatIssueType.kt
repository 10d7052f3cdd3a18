/*
 * Lists help chat issue kinds, each of which may carry a string tag; GENERIC and TWO_FACTOR_AUTH
 * keep the default None, while every other constant wraps its tag in an Option via toOption.
 */
package com.lorretor.lorsazo_android.utilities

import arrow.core.None
import arrow.core.Option
import arrow.core.toOption

enum class HelpChatIssueType(val tag: Option<String> = None) {
    GENERIC,
    SELF_REJECTION("self-rejection".toOption()),
    MISSING_ITEMS("missing-item".toOption()),
    INCORRECT_ITEMS("incorrect-item".toOption()),
    POORLY_PACKAGED_ITEMS("poorly-packaged-item".toOption()),
    OBJECT_IN_FOOD("object-in-food".toOption()),
    WRONG_TEMPERATURE("wrong-temperature".toOption()),
    UNDELIVERED_ORDER("undelivered-order".toOption()),
    TWO_FACTOR_AUTH
}
