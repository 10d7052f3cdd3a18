/*
 * Sends the cookie consent screens' navigation requests to destinations in the app's navigation
 * graph. The class implements INavigatorProvider by delegating to a DefaultNavigatorProvider built
 * on the activity, and every navigation here goes through the controller that provider supplies.
 * Consent handling picks its target from the origin stored in the consent params. For the
 * account-screen origin it first sets the notifier's saved flag and then pops a nested controller
 * that the caller passes in.
 */
package ca.lorsazo.customer.features.cookie.navigation

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import ca.lorsazo.cookie.consent.delegates.ICookieConsentNavigationDelegate
import ca.lorsazo.cookie.consent.navigation.notifier.CookieConsentSavedNotifier
import ca.lorsazo.cookie.consent.navigation.notifier.ICookieConsentSavedNotifier
import ca.lorsazo.customer.cookie.consent.api.navigation.CookieConsentNavigationOrigin
import ca.lorsazo.customer.cookie.consent.api.navigation.CookieConsentParams
import ca.lorsazo.customer.features.other.ui.webcontent.ui.WebContentFragment
import ca.lorsazo.customer.features.other.ui.webcontent.ui.WebContentParams
import ca.lorsazo.customer.logging.logs.logAsExceptionOnCrashlytics
import ca.lorsazo.customer.navigation.INavigatorProvider
import ca.lorsazo.customer.services.navigation.DefaultNavigatorProvider
import ca.lorsazo.customer.shim.profile.ProfileParams
import ca.lorsazo.customer.uikit.R as uikitR
import androidx.navigation.navOptions
import com.lorretor.lorsazo_android.R

class CookieConsentNavigatorDelegate(
    private val activity: AppCompatActivity,
    private val cookieConsentSavedNotifier: ICookieConsentSavedNotifier,
) : INavigatorProvider by DefaultNavigatorProvider(activity),
    ICookieConsentNavigationDelegate {
    companion object {
        /**
         * The bundle key under which the WebContentParams for the privacy policy page is sent to
         * the web content destination.
         */
        private const val WEB_CONTENT_PARAMS_ARGS_KEY = "webContentParams"
    }

    override fun onPrivacyPolicyClicked() {
        controller.navigate(
            R.id.webContentFragment,
            bundleOf(
                WEB_CONTENT_PARAMS_ARGS_KEY to WebContentParams(WebContentFragment.Destination.PRIVACY_POLICY),
            ),
            navOptions {
                // Only enter and popExit are set, so the page slides in from the right and slides
                // back out to the right when popped.
                anim {
                    enter = uikitR.anim.enter_from_right
                    popExit = uikitR.anim.exit_to_right
                }
            },
        )
    }

    override fun onCookieSettingsClicked() {
    }

    override fun onUserConsentGiven(
        params: CookieConsentParams,
        profileParams: ProfileParams,
        navHostController: NavController?,
    ) {
        // Some origins navigate to a new fragment, while others pop the back stack. Any origin not
        // listed falls to the else branch and does nothing.
        when (params.destination) {
            CookieConsentNavigationOrigin.SPLASH -> {
                controller.navigate(
                    R.id.startFragment,
                    null,
                    navOptions {
                        anim {
                            enter = uikitR.anim.enter_from_bottom
                            exit = uikitR.anim.exit_to_bottom
                        }
                    },
                )
            }
            // GET_STARTED, SIGN_UP and PROFILE are each logged to Crashlytics as an exception
            // before the navigation still runs. For example, GET_STARTED logs "Unexpected
            // navigation path: GET_STARTED" and then opens address selection from the bottom.
            CookieConsentNavigationOrigin.GET_STARTED -> {
                "${unexpectedNavigationPath}: ${params.destination}".logAsExceptionOnCrashlytics()
                controller.navigate(
                    R.id.addressSelectionFragment,
                    null,
                    navOptions {
                        anim {
                            enter = uikitR.anim.enter_from_bottom
                            exit = uikitR.anim.exit_to_bottom
                        }
                    },
                )
            }
            CookieConsentNavigationOrigin.SIGN_UP -> {
                "${unexpectedNavigationPath}: ${params.destination}".logAsExceptionOnCrashlytics()
                controller.navigate(
                    R.id.createAccountFragment,
                    null,
                    navOptions {
                        anim {
                            enter = uikitR.anim.enter_from_bottom
                            exit = uikitR.anim.exit_to_bottom
                        }
                    },
                )
            }
            CookieConsentNavigationOrigin.PROFILE -> {
                "${unexpectedNavigationPath}: ${params.destination}".logAsExceptionOnCrashlytics()
                // The bundle carries the action id itself under "destination" and the
                // ProfileParams received by this method under "params".
                controller.navigate(
                    R.id.to_profile,
                    bundleOf(
                        "destination" to R.id.to_profile,
                        "params" to profileParams,
                    ),
                    navOptions {
                        anim {
                            enter = uikitR.anim.enter_from_right
                            exit = uikitR.anim.exit_to_left
                        }
                    },
                )
            }
            // Writing the mutable flow requires the injected notifier to be the concrete
            // CookieConsentSavedNotifier. With any other implementation, the cast throws
            // ClassCastException before anything is popped.
            CookieConsentNavigationOrigin.YOUR_ACCOUNT -> {
                (cookieConsentSavedNotifier as CookieConsentSavedNotifier)
                    .isCookieConsentSavedMutableFlow.value = true
                // This pops the caller's controller, not the activity's controller. If it is null,
                // nothing is popped, but the saved flag has already been set to true.
                navHostController?.popBackStack()
            }
            CookieConsentNavigationOrigin.HOME_SCREEN -> {
                // For the home screen, consent returns to the previous entry on the activity's
                // controller instead of opening a new destination.
                controller.popBackStack()
            }
            else -> Unit
        }
    }

    override fun navigateBackFromPrivacyControl() {
        // The account screen is opened as a new navigation that enters from the left, rather than
        // by popping back to it.
        controller.navigate(
            R.id.yourAccountFragment,
            null,
            navOptions {
                anim {
                    enter = uikitR.anim.enter_from_left
                    popExit = uikitR.anim.exit_to_right
                }
            },
        )
    }

    /**
     * This prefix is combined with the origin name in each Crashlytics message written by the
     * consent branches.
     */
    private val unexpectedNavigationPath: String = "Unexpected navigation path"
}
