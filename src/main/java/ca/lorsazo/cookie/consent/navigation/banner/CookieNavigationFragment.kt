/*
 * Hosts the banner's Compose navigation inside a fragment. Its two delegates are resolved lazily
 * from Koin and its params come from the navigation arguments. All three are handed to
 * CookieConsentComposeNavigation inside JetTheme.
 */
package ca.lorsazo.cookie.consent.navigation.banner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs

import ca.lorsazo.cookie.consent.delegates.ICookieConsentAnalyticsDelegate
import ca.lorsazo.cookie.consent.delegates.ICookieConsentNavigationDelegate

import com.privomex.pie.theme.JetTheme

import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class CookieNavigationFragment : Fragment() {
    /**
     * The fragment itself is passed as a parameter to the navigation delegate's Koin definition.
     */
    private val navigationDelegate: ICookieConsentNavigationDelegate by inject(parameters = { parametersOf(this) })
    private val analyticsDelegate: ICookieConsentAnalyticsDelegate by inject()
    /**
     * navArgs reads the arguments bundle on first access, and that access fails if the fragment
     * was opened without arguments.
     */
    private val args: CookieNavigationFragmentArgs by navArgs()

    /**
     * A new ComposeView is built each time the view is created, and the inflater and container are
     * not used.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        setContent {
            JetTheme {
                CookieConsentComposeNavigation(
                    navigationDelegate = navigationDelegate,
                    analyticsDelegate = analyticsDelegate,
                    cookieNavigationParams = args.params
                )
            }
        }
    }
}
