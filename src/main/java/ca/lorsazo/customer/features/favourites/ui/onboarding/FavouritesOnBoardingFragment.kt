/*
 * Shows a favourites introduction as a bottom-sheet dialog. onCreateView inflates a data-bound
 * layout under the app theme and stores the binding. onViewCreated then reads that binding, so the
 * two must run in that order. It logs a "viewed" analytics event when a current screen is known.
 * It also renders a Compose primary button whose click closes the sheet.
 */
package ca.lorsazo.customer.features.favourites.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.foundation.layout.PaddingValues
import androidx.databinding.DataBindingUtil

import ca.lorsazo.customer.analytics.Analytics
import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.base.bottomsheet.DisposableBottomSheetDialogFragmentWithoutCollapsed
import ca.lorsazo.customer.uikit.R
import ca.lorsazo.customer.uikit.pie.compose.buttons.ComposePieButton
import ca.lorsazo.customer.uikit.pie.compose.buttons.PIEButtonType
import ca.lorsazo.customer.uikit.pie.compose.buttons.PieButtonAttributes

import com.privomex.pie.theme.JetTheme
import com.privomex.pie.theme.LocalJetSpacings
import com.lorretor.lorsazo_android.databinding.FragmentFavouritesOnboardingModalBinding

import org.koin.android.ext.android.inject

class FavouritesOnBoardingFragment : DisposableBottomSheetDialogFragmentWithoutCollapsed() {
    /**
     * The binding is assigned in onCreateView. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentFavouritesOnboardingModalBinding
    /**
     * Koin resolves this lazily on first access.
     */
    private val analytics: Analytics by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Cloning the inflater with a ContextThemeWrapper makes the layout resolve its attributes
        // from Theme_CustomerApp, whatever theme the host activity uses. The final null means no
        // custom DataBindingComponent is supplied.
        binding = DataBindingUtil.inflate(
            inflater.cloneInContext(ContextThemeWrapper(activity, R.style.Theme_CustomerApp)),
            com.lorretor.lorsazo_android.R.layout.fragment_favourites_onboarding_modal,
            container, false, null
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If getScreen returns null, no event is sent.
        analytics.getScreen()?.let {
            analytics.trackEvent(
                GoogleTagManager.View.FavouritesOnboardingModalViewed(screen = it)
            )
        }

        binding.favouritesOnBoardingFragmentButton.apply {
            // The button is Compose content inside the view layout. LocalJetSpacings is read
            // inside JetTheme, which is where its values are provided.
            setContent {
                JetTheme {
                    // dismissAllowingStateLoss closes the sheet even after the host's state has
                    // been saved, instead of throwing IllegalStateException. The cost is that the
                    // dismissal may not be restored.
                    ComposePieButton(
                        type = PIEButtonType.PRIMARY,
                        text = getString(ca.lorsazo.customer.concrete.rewards.R.string.far_action_button),
                        attributes = PieButtonAttributes.Medium,
                        paddingValues = PaddingValues(
                            horizontal = LocalJetSpacings.current.spacingD.dp,
                            vertical = LocalJetSpacings.current.spacingB.dp,
                        ),
                        onClickParams = { dismissAllowingStateLoss() }
                    )
                }
            }
        }
    }
}
