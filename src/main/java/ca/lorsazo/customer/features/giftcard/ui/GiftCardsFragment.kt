/*
 * Shows the gift card screen by binding its layout to GiftCardsViewModel and wiring the toolbar, a
 * buy button and a claim code field. User taps are pushed into the view model's
 * buyNowButtonClicked relay, and the view model's streams flow back to set the claim text, show
 * the success message, hide the keyboard, open a browser, show dialogs and navigate. The binding
 * and all subscriptions are set up in onViewCreated after the super call, and each subscription is
 * added to disposables.
 */
package ca.lorsazo.customer.features.giftcard.ui

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.transition.TransitionManager
import arrow.core.toOption
import ca.lorsazo.customer.analytics.Analytics
import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.base.fragment.ScreenFragment
import ca.lorsazo.customer.core_android.extensions.hideKeyboard
import ca.lorsazo.customer.core_android.extensions.getNavController
import ca.lorsazo.customer.core_android.extensions.openBrowser
import ca.lorsazo.customer.core_android.extensions.setScrollableWindow
import ca.lorsazo.customer.core_android.extensions.setText
import ca.lorsazo.customer.core_android.extensions.setupNavigation
import ca.lorsazo.customer.core_android.extensions.setVisible
import ca.lorsazo.customer.core_android.extensions.showMessageDialog
import ca.lorsazo.customer.core_android.extras.TextPart
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.extras.databinding.TextViewBindingAdapterImpl
import ca.lorsazo.customer.extras.extensions.safeNavigate
import ca.lorsazo.customer.extras.extensions.showConnectionErrorDialog
import ca.lorsazo.customer.helpers.views.DebounceOnClickListener
import ca.lorsazo.customer.shim.profile.ProfileParams
import ca.lorsazo.customer.uikit.R as uikit
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentGiftCardsAltBinding
import io.reactivex.rxkotlin.plusAssign
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class GiftCardsFragment :
    ScreenFragment(R.layout.fragment_gift_cards_alt) {

    override val vm: GiftCardsViewModel by viewModel()

    private val analytics: Analytics by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The binding uses requireView() and the view lifecycle, so it must run after the view
        // exists; the !! turns a null binding into a NullPointerException.
        DataBindingUtil.bind<FragmentGiftCardsAltBinding>(
            requireView(),
            DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
        )!!.apply {
            // Layout expressions read from this view model.
            vm = this@GiftCardsFragment.vm

            // The toolbar navigation action opens the profile screen with default ProfileParams.
            setupNavigation(toolbar) {
                safeNavigate(GiftCardsFragmentDirections.actionGiftCardsFragmentToProfile(ProfileParams()))
            }
            setScrollableWindow(true)

            // The label is built from two string resources styled with different theme attributes:
            // the first subdued, the second as a link.
            buyNowButton.setText(
                TextPart.TextResource(
                    R.string.fgc_give_the_gift_of_skip_buy_a_gift_card_now_1,
                    uikit.attr.content_subdued.toOption()
                ),
                TextPart.TextResource(
                    R.string.fgc_give_the_gift_of_skip_buy_a_gift_card_now_2,
                    uikit.attr.content_link.toOption()
                )
            )

            // Taps pass through DebounceOnClickListener configured with 300 before emitting Unit
            // into the view model.
            buyNowButton.setOnClickListener(object : DebounceOnClickListener(300) {
                override fun doClick(v: View) {
                    this@GiftCardsFragment.vm.buyNowButtonClicked.accept(Unit)
                }
            })

            // Emitted codes are applied with setTextPreservingCursor rather than a plain text set,
            // since the user may be typing in this field.
            disposables += this@GiftCardsFragment.vm.claimCodeText.subscribe { code ->
                TextViewBindingAdapterImpl.setTextPreservingCursor(claimEditText, code)
            }
            // The delayed transition starts before the visibility change so that the change is
            // animated; null selects the default transition.
            disposables += this@GiftCardsFragment.vm.successMessageVisible.subscribe { visible ->
                TransitionManager.beginDelayedTransition(coordinatorLayout, null)
                successMessageText.setVisible(visible)
            }

            disposables += this@GiftCardsFragment.vm.hideKeyboard.subscribe { hideKeyboard() }
            disposables += this@GiftCardsFragment.vm.openBrowser.subscribe { url -> openGiftCardPurchaseUrl(url) }
            disposables += this@GiftCardsFragment.vm.showConnectionErrorDialog.subscribe { showConnectionErrorDialog() }
            disposables += this@GiftCardsFragment.vm.showInvalidGiftCardDialog.subscribe { message ->
                showMessageDialog(getString(R.string.fdiud_title), message)
            }
            disposables += this@GiftCardsFragment.vm.navigateTo.subscribe { navigation -> handleNavigation(navigation) }
        }
    }

    /**
     * The purchase event is tracked each time the view model emits a URL, not directly on the
     * button tap.
     */
    private fun openGiftCardPurchaseUrl(url: String) {
        openBrowser(url)
        analytics.trackEvent(GoogleTagManager.Engagement.BuyGiftCardButtonClicked)
    }

    /**
     * Only GoBack is acted on, and any other navigation value is ignored.
     */
    private fun handleNavigation(navigation: GiftCardsViewNavigation) {
        if (navigation is GiftCardsViewNavigation.GoBack) {
            getNavController().navigateUp()
        }
    }
}
