/*
 * Uses the default message input but turns its left button off.
 */
package ca.lorsazo.customer.courierchat.components

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.sendbird.uikit.modules.components.MessageInputComponent

class CustomMessageInputComponent : MessageInputComponent() {
    override fun onCreateView(context: Context, inflater: LayoutInflater, parent: ViewGroup, args: Bundle?): View {
        // The flag is changed before the base class inflates the input view rather than after.
        params.useLeftButton = false

        val view = super.onCreateView(context, inflater, parent, args)

        return view
    }
}
