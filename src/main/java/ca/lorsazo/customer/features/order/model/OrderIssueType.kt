/*
 * Lists the kinds of order problem a customer can report and maps each to its display strings and
 * help chat category. Every mapping is an exhaustive when expression, so adding a constant fails
 * compilation until each function handles it.
 */
package ca.lorsazo.customer.features.order.model

import arrow.core.None
import arrow.core.Option
import arrow.core.toOption
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.utilities.HelpChatIssueType

enum class OrderIssueType {
    MISSING_ITEMS,
    INCORRECT_ITEMS,
    POORLY_PACKAGED_ITEMS,
    WRONG_TEMPERATURE,
    UNDELIVERED_ORDER;

    /**
     * POORLY_PACKAGED_ITEMS and WRONG_TEMPERATURE share one prompt string, and UNDELIVERED_ORDER
     * returns 0 in place of a string resource ID.
     */
    fun addMoreItemsResource(): Int = when (this) {
        MISSING_ITEMS -> R.string.mirr_add_another_missing_item
        INCORRECT_ITEMS -> R.string.mirr_add_another_incorrect_item
        POORLY_PACKAGED_ITEMS -> R.string.mirr_add_another_affected_item
        WRONG_TEMPERATURE -> R.string.mirr_add_another_affected_item
        UNDELIVERED_ORDER -> 0
    }

    /**
     * Only POORLY_PACKAGED_ITEMS has a disclaimer; every other type yields None.
     */
    fun disclaimer(): Option<Int> = when (this) {
        MISSING_ITEMS -> None
        INCORRECT_ITEMS -> None
        POORLY_PACKAGED_ITEMS -> R.string.self_serve_poorly_packaged_disclaimer.toOption()
        WRONG_TEMPERATURE -> None
        UNDELIVERED_ORDER -> None
    }

    /**
     * Maps one-to-one onto the HelpChatIssueType constant of the same name.
     */
    fun helpChatIssueType(): HelpChatIssueType = when (this) {
        MISSING_ITEMS -> HelpChatIssueType.MISSING_ITEMS
        INCORRECT_ITEMS -> HelpChatIssueType.INCORRECT_ITEMS
        POORLY_PACKAGED_ITEMS -> HelpChatIssueType.POORLY_PACKAGED_ITEMS
        WRONG_TEMPERATURE -> HelpChatIssueType.WRONG_TEMPERATURE
        UNDELIVERED_ORDER -> HelpChatIssueType.UNDELIVERED_ORDER
    }

    fun titleResource(): Int = when (this) {
        MISSING_ITEMS -> R.string.self_serve_missing_items
        INCORRECT_ITEMS -> R.string.self_serve_incorrect_items
        POORLY_PACKAGED_ITEMS -> R.string.self_serve_poorly_packaged
        WRONG_TEMPERATURE -> R.string.self_serve_wrong_temperature
        UNDELIVERED_ORDER -> R.string.self_serve_undelivered_order
    }
}
