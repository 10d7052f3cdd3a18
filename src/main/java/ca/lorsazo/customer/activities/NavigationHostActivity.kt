/*
 * Base activity for screens hosted in a navigation host fragment. It routes back presses, up
 * navigation and results delivered after a pop. A back press first closes any OrderParamsFragment
 * found under the first hosted fragment. Otherwise a BackPressedAware fragment may consume the
 * press. The nav controller is looked up lazily and cached once found.
 */
package ca.lorsazo.customer.activities

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import arrow.core.Option
import arrow.core.firstOrNone
import arrow.core.toOption
import ca.lorsazo.customer.base.activity.OldBaseActivity
import ca.lorsazo.customer.core_android.extensions.NavControllerHolder
import ca.lorsazo.customer.logging.logs.Timber
import ca.lorsazo.customer.navigation.BackPressedAware
import ca.lorsazo.customer.navigation.BackstackPoppingHandler
import ca.lorsazo.customer.navigation.NavigationResult
import ca.lorsazo.customer.uikit.extensions.getColorFromAttr
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.fragments.OrderParamsFragment

abstract class NavigationHostActivity : OldBaseActivity(), BackstackPoppingHandler, NavControllerHolder {

    val navigationFragment by lazy {
        supportFragmentManager.findFragmentById(R.id.navigationHost) as NavHostFragment
    }

    private var _navController: NavController? = null

    /**
     * Searches the first hosted fragment's children for the OrderParamsFragment tag and keeps the
     * match only if it has that type. An empty host, a missing tag or a wrong type all give None.
     */
    private fun findDropDown(): Option<*> {
        val dropdown = navigationFragment.childFragmentManager.fragments.firstOrNone()
            .flatMap {
                it.childFragmentManager.findFragmentByTag(OrderParamsFragment.tagName).toOption()
            }
            .flatMap {
                (it as? OrderParamsFragment).toOption()
            }
        return dropdown
    }

    override val navigationController: NavController?
        get() {
            // A failed lookup is logged and returns null, leaving the cache empty so the next read
            // retries.
            var navController = _navController
            if (navController == null) {
                try {
                    navController = navigationFragment.navController
                    _navController = navController
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
            return navController
        }

    override fun onBackPressed() {
        findDropDown().fold(
            {
                val fragment = navigationFragment.childFragmentManager.fragments.first()
                // If the fragment's onBackPressed returns false, the default back handling is
                // skipped.
                if (fragment is BackPressedAware && !fragment.onBackPressed()) {
                    return
                }
                super.onBackPressed()
            },
            {
                (it as OrderParamsFragment).hide()
            }
        )
    }

    override fun onSupportNavigateUp(): Boolean =
        navigationController?.navigateUp() ?: false

    /**
     * Does not pop anything itself. On the next back stack change, the first child fragment
     * receives the result if it implements NavigationResult. The listener then removes itself, so
     * it fires only once.
     */
    override fun popBackStackWithResult(result: Bundle) {
        val fragmentManager = navigationFragment.childFragmentManager
        // lateinit lets the listener refer to itself when unregistering.
        lateinit var backStackListener: FragmentManager.OnBackStackChangedListener
        backStackListener = FragmentManager.OnBackStackChangedListener {
            val fragments = fragmentManager.fragments
            (fragments[0] as? NavigationResult)?.onNavigationResult(result)
            fragmentManager.removeOnBackStackChangedListener(backStackListener)
        }
        fragmentManager.addOnBackStackChangedListener(backStackListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = getColorFromAttr(ca.lorsazo.customer.uikit.R.attr.container_default)
    }
}
