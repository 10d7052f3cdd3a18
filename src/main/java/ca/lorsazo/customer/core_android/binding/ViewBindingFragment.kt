package ca.lorsazo.customer.core_android.binding

import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * The fragment's view binding: made by [factory] on first use, dropped when the fragment's view is
 * destroyed, so the next view gets a new one.
 */
fun <T : ViewBinding> Fragment.viewBindingFragment(factory: () -> T): ReadOnlyProperty<Fragment, T> =
    FragmentViewBindingDelegate(this, factory)

/**
 * The binding of the dialog's layout, bound to its view with id [rootId] on first use.
 */
inline fun <reified T : ViewBinding> DialogFragment.viewBindingDialogFragment(@IdRes rootId: Int): ReadOnlyProperty<Fragment, T> =
    FragmentViewBindingDelegate(this) {
        val root = (view ?: requireDialog().window!!.decorView).findViewById<View>(rootId)
        T::class.java.getMethod("bind", View::class.java).invoke(null, root) as T
    }

class FragmentViewBindingDelegate<T : ViewBinding>(
    fragment: Fragment,
    private val factory: () -> T,
) : ReadOnlyProperty<Fragment, T> {
    private var binding: T? = null

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewOwner ->
                    viewOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) {
                            binding = null
                        }
                    })
                }
            }
        })
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        binding ?: factory().also { binding = it }
}
