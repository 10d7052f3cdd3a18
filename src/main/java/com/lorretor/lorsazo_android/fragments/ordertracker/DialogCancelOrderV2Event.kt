/*
 * Tells result subscribers which of the cancel dialog's two buttons was pressed.
 */
package com.lorretor.lorsazo_android.fragments.ordertracker

enum class DialogCancelOrderV2Event {
    CANCEL_CLICKED,
    DISMISS_CLICKED,
}
