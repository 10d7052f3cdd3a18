/*
 * Supplies the chat header as a custom layout. Its title shows the courier name, read from the use
 * case once when the view is created, and its back button forwards to the base class's left-button
 * handler. The created view is also kept in parentView.
 */
package ca.lorsazo.customer.courier.chat.components

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import ca.lorsazo.customer.courier.chat.api.domain.usecase.ICourierNameUseCase
import ca.lorsazo.customer.courier.chat.concrete.R

import com.sendbird.uikit.modules.components.ChannelHeaderComponent

class CustomHeaderComponent(
    private val courierNameUseCase: ICourierNameUseCase
) : ChannelHeaderComponent() {
    private var parentView: View? = null

    override fun onCreateView(
        context: Context,
        inflater: LayoutInflater,
        parent: ViewGroup,
        args: Bundle?
    ): View {
        val view: View = inflater.inflate(
            R.layout.custom_header,
            parent,
            false
        )

        parentView = view
        // Each lookup uses a safe call, so a layout without that id just skips the step.
        parentView?.let {
            it.findViewById<Button>(R.id.backButton)
                ?.setOnClickListener { super.onLeftButtonClicked(view) }
        }
        parentView?.let {
            it.findViewById<TextView>(R.id.title)?.text = courierNameUseCase.courierName
        }
        return parentView!!
    }
}
