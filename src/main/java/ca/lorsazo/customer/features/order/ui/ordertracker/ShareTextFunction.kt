/*
 * Lets any Fragment share text as a (String) -> Unit by calling its shareText extension with the
 * given string.
 */
package ca.lorsazo.customer.features.order.ui.ordertracker

import androidx.fragment.app.Fragment

import ca.lorsazo.customer.core_android.extensions.shareText

class ShareTextFunction(private val receiver: Fragment) : (String) -> Unit {
    override fun invoke(text: String) = receiver.shareText(text)
}
