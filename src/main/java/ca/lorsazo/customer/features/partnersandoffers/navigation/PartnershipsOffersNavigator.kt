/*
 * Handles navigation for the partnerships and offers flow: the list, partner details, eligible
 * cards and linked cards. Each handler goes to a generated direction and, where needed, trims the
 * back stack so that back skips screens the flow has finished with. Back handling depends on
 * whether the flow came from a deep link.
 */
package ca.lorsazo.customer.features.partnersandoffers.navigation

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.navOptions

import ca.lorsazo.customer.concrete.partnersandoffers.R
import ca.lorsazo.customer.features.home.ui.home.HomeTab
import ca.lorsazo.customer.features.home.ui.home.HomeViewArgs
import ca.lorsazo.customer.features.other.ui.TrampolineFragmentDirections
import ca.lorsazo.customer.navigation.INavigatorProvider
import ca.lorsazo.customer.partnersandoffers.concrete.data.model.PartnershipAndOffer
import ca.lorsazo.customer.partnersandoffers.concrete.delegates.IPartnersOffersNavigationDelegate
import ca.lorsazo.customer.partnersandoffers.concrete.ui.partnerdetails.PartnerDetailsFragmentDirections
import ca.lorsazo.customer.partnersandoffers.concrete.ui.partnershipsandoffers.PartnershipsOffersFragmentDirections
import ca.lorsazo.customer.services.navigation.DefaultNavigatorProvider

/**
 * controller comes from the DefaultNavigatorProvider built on the same activity.
 */
class PartnershipsOffersNavigator(
    private val activity: AppCompatActivity,
) : INavigatorProvider by DefaultNavigatorProvider(activity), IPartnersOffersNavigationDelegate {

    override fun onClickLinkCard(args: PartnershipAndOffer) {
        controller.navigate(
            PartnerDetailsFragmentDirections.toEligibleCards(args),
            navOptions {
                // Inclusive pop removes partner details as well, so back from eligible cards skips
                // past it.
                popUpTo(R.id.partnerDetailsFragment) {
                    inclusive = true
                }
            },
        )
    }

    override fun onClickOfferExists(args: PartnershipAndOffer) {
        controller.navigate(
            PartnershipsOffersFragmentDirections.toLinkedCards(args),
            navOptions {
                // Without inclusive, the list stays on the stack and back from linked cards
                // returns to it.
                popUpTo(R.id.partnershipsOffersFragment)
                anim {
                    // Only the enter animation is set; exit and pop transitions keep their
                    // defaults.
                    enter = ca.lorsazo.customer.uikit.R.anim.enter_from_right
                }
            },
        )
    }

    override fun onClickNoOffer(args: PartnershipAndOffer) {
        // A plain push, so back from partner details returns to the list.
        controller.navigate(PartnershipsOffersFragmentDirections.toPartnerDetails(args))
    }

    /**
     * A deep-link entry has no in-app screen behind it, so back goes to home on the Restaurants
     * tab instead of leaving the activity.
     */
    override fun onBackPressed(deepLinkFlow: Boolean) = if (deepLinkFlow) {
        controller.navigate(TrampolineFragmentDirections.toHome(HomeViewArgs(HomeTab.Restaurants, false)))
    } else {
        activity.onBackPressed()
    }

    override fun onAddAndLink(args: PartnershipAndOffer) {
        controller.navigate(
            PartnershipsOffersFragmentDirections.toLinkedCards(args),
            navOptions {
                // Pops through the eligible cards screen, inclusive, so back from linked cards
                // does not return to card selection.
                this.popUpTo(
                    id = R.id.eligible_cards_fragment,
                    popUpToBuilder = {
                        this.inclusive = true
                    },
                )
            },
        )
    }
}
