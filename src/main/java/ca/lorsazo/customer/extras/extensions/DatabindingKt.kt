/*
 * Creates a lazily bound delegate for a Fragment property, used as `by dataBinding()`.
 */
package ca.lorsazo.customer.extras.extensions

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty

inline fun <reified T : ViewDataBinding> dataBinding(): ReadOnlyProperty<Fragment, T> {
    return FragmentDataBindingProperty()
}
