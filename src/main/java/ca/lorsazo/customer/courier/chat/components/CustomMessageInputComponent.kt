/*
 * Builds the standard Sendbird message input with its left button turned off. The flag is set on
 * the params before the base class builds the view, so it is already in place then.
 */
package ca.lorsazo.customer.courier.chat.components

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.sendbird.uikit.modules.components.MessageInputComponent

class CustomMessageInputComponent : MessageInputComponent() {

    override fun onCreateView(
        context: Context,
        inflater: LayoutInflater,
        parent: ViewGroup,
        args: Bundle?
    ): View {
        getParams().useLeftButton = false
        val view = super.onCreateView(context, inflater, parent, args)

        return view
    }
}
