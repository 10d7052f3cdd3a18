/*
 * Lists the kinds of problem a customer can report about an order and maps each to a help-chat
 * issue type and to string resources. Each when has no else branch, so adding a constant will not
 * compile until every mapping covers it.
 */
package ca.lorsazo.customer.model

import arrow.core.Option
import arrow.core.toOption

import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.utilities.HelpChatIssueType

enum class OrderIssueType {
    MISSING_ITEMS,
    INCORRECT_ITEMS,
    POORLY_PACKAGED_ITEMS,
    OBJECT_IN_FOOD,
    WRONG_TEMPERATURE;

    fun helpChatIssueType(): HelpChatIssueType = when(this) {
        MISSING_ITEMS -> HelpChatIssueType.MISSING_ITEMS
        INCORRECT_ITEMS -> HelpChatIssueType.INCORRECT_ITEMS
        POORLY_PACKAGED_ITEMS -> HelpChatIssueType.POORLY_PACKAGED_ITEMS
        OBJECT_IN_FOOD -> HelpChatIssueType.OBJECT_IN_FOOD
        WRONG_TEMPERATURE -> HelpChatIssueType.WRONG_TEMPERATURE
    }

    fun titleResource(): Int = when(this) {
        MISSING_ITEMS -> R.string.self_serve_missing_items
        INCORRECT_ITEMS -> R.string.self_serve_incorrect_items
        POORLY_PACKAGED_ITEMS -> R.string.self_serve_poorly_packaged
        OBJECT_IN_FOOD -> R.string.self_serve_object_in_food
        WRONG_TEMPERATURE -> R.string.self_serve_wrong_temperature
    }

    /**
     * Only POORLY_PACKAGED_ITEMS has a disclaimer; the others return an empty Option so callers
     * can show nothing.
     */
    fun disclaimer(): Option<Int> = when(this) {
        POORLY_PACKAGED_ITEMS -> R.string.self_serve_poorly_packaged_disclaimer.toOption()

        MISSING_ITEMS,
        INCORRECT_ITEMS,
        OBJECT_IN_FOOD,
        WRONG_TEMPERATURE -> Option.empty()
    }

    fun requiresAdditionalInfo(): Boolean {
        return this == OBJECT_IN_FOOD
    }

    /**
     * MISSING_ITEMS and INCORRECT_ITEMS get their own prompts, while the remaining three share one
     * generic prompt.
     */
    fun addMoreItemsResource(): Int = when(this) {
        MISSING_ITEMS -> R.string.mirr_add_another_missing_item
        INCORRECT_ITEMS -> R.string.mirr_add_another_incorrect_item
        POORLY_PACKAGED_ITEMS,
        OBJECT_IN_FOOD,
        WRONG_TEMPERATURE -> R.string.mirr_add_another_affected_item

    }
}
