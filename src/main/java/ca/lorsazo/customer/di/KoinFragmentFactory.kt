/*
 * Creates fragments by first asking a DevKoinFragmentFactory and falling back to the platform's
 * reflective FragmentFactory when it returns null.
 */
package ca.lorsazo.customer.di

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import ca.lorsazo.customer.extras.koin.DevKoinFragmentFactory
import org.koin.core.component.KoinComponent

class KoinFragmentFactory : FragmentFactory(), KoinComponent {
    private val devKoinFragmentFactory = DevKoinFragmentFactory()

    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        val fragment: Fragment? = devKoinFragmentFactory.instantiate(classLoader, className)
        // Null means the dev factory did not handle this class.
        if (fragment != null) {
            return fragment
        }

        return super.instantiate(classLoader, className)
    }
}
