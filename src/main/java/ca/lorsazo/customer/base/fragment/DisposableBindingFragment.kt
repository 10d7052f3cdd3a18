/*
 * A fragment base that holds a data binding for the current view only, dropping it in
 * onDestroyView.
 */
package ca.lorsazo.customer.base.fragment

import androidx.databinding.ViewDataBinding
import arrow.core.Option
import arrow.core.toOption
import ca.lorsazo.customer.core_android.extras.exceptions.BindingNullException

open class DisposableBindingFragment<T : ViewDataBinding>(layoutRes: Int) : DisposableFragment(layoutRes) {
    var bindingInstance: T? = null
        private set
    val bindingOpt: Option<T>
        get() {
            return bindingInstance.toOption()
        }
    /**
     * Reading this after onDestroyView, or before a binding is assigned, throws
     * BindingNullException; bindingOpt gives None in those cases.
     */
    var binding: T
        get() = bindingInstance ?: throw BindingNullException()
        set(value) {
            bindingInstance = value
        }

    override fun onDestroyView() {
        super.onDestroyView()
        bindingInstance = null
    }
}
