/*
 * Property delegate that binds a Fragment's existing view on first read and caches the binding
 * until the view lifecycle is destroyed. The first read requires the view to exist, because
 * requireView throws otherwise. It also registers an observer on the view lifecycle and builds the
 * binding with a DataBindingComponentImpl tied to that lifecycle. On destroy, the observer removes
 * itself and clears the cache through a main-thread post, so the next view gets a fresh binding.
 */
package ca.lorsazo.customer.extras.extensions

import android.os.Handler
import android.os.Looper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentDataBindingProperty<T : ViewDataBinding> : ReadOnlyProperty<Fragment, T> {

    private var databinding: T? = null

    override fun getValue(
        thisRef: Fragment,
        property: KProperty<*>
    ): T {
        if (databinding != null) return databinding!!

        val view = thisRef.requireView()
        val lifecycle = thisRef.viewLifecycleOwner.lifecycle
        lifecycle.addObserver(BindingLifecycleObserver())

        databinding = DataBindingUtil.bind(view, DataBindingComponentImpl(lifecycle))

        return databinding!!
    }

    inner class BindingLifecycleObserver : DefaultLifecycleObserver {

        private val mainHandler: Handler = Handler(Looper.getMainLooper())

        override fun onCreate(owner: LifecycleOwner) {
            //No op
        }

        override fun onStart(owner: LifecycleOwner) {
            //No op
        }

        override fun onResume(owner: LifecycleOwner) {
            //No op
        }

        override fun onPause(owner: LifecycleOwner) {
            //No op
        }

        override fun onStop(owner: LifecycleOwner) {
            //No op
        }

        override fun onDestroy(owner: LifecycleOwner) {
            owner.lifecycle.removeObserver(this)
            // Posting delays the reset until the current destroy callback has finished, so code
            // that reads the binding during that dispatch still gets the old binding.
            mainHandler.post {
                databinding = null
            }
        }
    }
}
