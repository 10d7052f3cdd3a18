/*
 * Editor action predicate that returns false for every event, so it marks no action as handled.
 */
package ca.lorsazo.customer.features.address.ui.addressselection

import com.jakewharton.rxbinding3.widget.TextViewEditorActionEvent

internal object EditorActionNotHandled : Function1<TextViewEditorActionEvent, Boolean> {
    override fun invoke(it: TextViewEditorActionEvent): Boolean = false
}
