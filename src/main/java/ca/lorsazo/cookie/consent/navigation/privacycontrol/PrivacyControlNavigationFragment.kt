/*
 * Hosts the privacy control Compose navigation in a fragment and reports a saved consent to the
 * parent fragment manager. onCreateView renders PrivacyControlComposeNavigation with two
 * Koin-injected delegates. onViewCreated collects the notifier's isCookieConsentSaved flow on the
 * view lifecycle, and each true value posts a fragment result.
 */
package ca.lorsazo.cookie.consent.navigation.privacycontrol

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import ca.lorsazo.cookie.consent.delegates.ICookieConsentAnalyticsDelegate
import ca.lorsazo.cookie.consent.delegates.ICookieConsentNavigationDelegate
import ca.lorsazo.cookie.consent.navigation.notifier.ICookieConsentSavedNotifier

import com.privomex.pie.theme.JetTheme

import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class PrivacyControlNavigationFragment : Fragment() {
    /**
     * The trailing lambda is Koin's parameters argument, so the delegate definition receives this
     * fragment.
     */
    private val navigationDelegate: ICookieConsentNavigationDelegate by inject {
        parametersOf(this)
    }
    private val analyticsDelegate: ICookieConsentAnalyticsDelegate by inject()
    private val cookieConsentSavedNotifier: ICookieConsentSavedNotifier by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        setContent {
            JetTheme {
                PrivacyControlComposeNavigation(
                    navigationDelegate = navigationDelegate,
                    analyticsDelegate = analyticsDelegate
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // React to a saved consent only while the view is at least STARTED
        with(viewLifecycleOwner) {
            // The view lifecycle's scope cancels collection when the view is destroyed, even if
            // the fragment instance outlives it.
            lifecycleScope.launch {
                // The block is cancelled below STARTED and relaunched on each return, so the flow
                // is subscribed to afresh every time.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // False values are dropped, but repeated true values are not deduplicated, so
                    // each one posts the result again.
                    cookieConsentSavedNotifier.isCookieConsentSaved
                        .filter { isSaved -> isSaved }
                        .collect {
                            // Only a listener registered on the parent fragment manager for
                            // CookieConsentSavedResultKey receives this result. The bundle always
                            // carries true under CookieConsentSavedKey.
                            parentFragmentManager.setFragmentResult(
                                CookieConsentSavedResultKey,
                                bundleOf(CookieConsentSavedKey to true)
                            )
                        }
                }
            }
        }
    }
}
