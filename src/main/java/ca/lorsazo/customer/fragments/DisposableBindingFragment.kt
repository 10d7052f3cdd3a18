/*
 * Holds a fragment's data binding only while the view exists. The binding property throws when no
 * binding is held, and bindingOpt returns None instead.
 */
package ca.lorsazo.customer.fragments

import androidx.databinding.ViewDataBinding
import arrow.core.Option
import arrow.core.toOption
import ca.lorsazo.customer.extras.exceptions.BindingNullException

open class DisposableBindingFragment<T : ViewDataBinding> : DisposableFragment() {
    private var bindingInstance: T? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after the view is destroyed so the old view tree is not kept; binding then
        // throws BindingNullException until it is set again.
        bindingInstance = null
    }

    var binding: T
        get() = bindingInstance ?: throw BindingNullException()
        set(value) {
            bindingInstance = value
        }

    /**
     * Suits callbacks that may run after onDestroyView, where binding would throw.
     */
    val bindingOpt: Option<T>
        get() {
            return bindingInstance.toOption()
        }
}
