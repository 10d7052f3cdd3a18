/*
 * Always returns null from instantiate, whatever class is named, so it never creates a fragment.
 */
package ca.lorsazo.customer.extras.koin

import androidx.fragment.app.Fragment

class DevKoinFragmentFactory {
    fun instantiate(classLoader: ClassLoader, className: String): Fragment? {
        return null
    }
}
