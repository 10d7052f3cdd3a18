/*
 * Returns the fragment's arguments Bundle. If no arguments were set, it throws
 * IllegalStateException with the fragment in the message.
 */
package ca.lorsazo.customer.features.order.ui.tracker

import android.os.Bundle
import androidx.fragment.app.Fragment

class OrderTrackerNavArgsProvider(
    private val fragment: Fragment
) : () -> Bundle {
    override fun invoke(): Bundle = fragment.arguments ?: error("Fragment $fragment has null arguments")
}
