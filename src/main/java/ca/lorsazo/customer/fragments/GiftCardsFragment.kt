/*
 * Shows the gift-card screen, where the view model owns all state and the fragment only relays it.
 * onCreateView inflates the layout, binds the view model, sets up toolbar navigation and the
 * two-colour buy-now label, then subscribes to the view model's streams. Each subscription goes
 * into disposables and turns an emission into a UI action: rewriting the claim field, animating
 * the success message, hiding the keyboard, opening a browser, showing a dialog or navigating up.
 */
package ca.lorsazo.customer.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.transition.TransitionManager
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.extras.databinding.TextViewBindingAdapterImpl
import ca.lorsazo.customer.extras.extensions.TextPart
import ca.lorsazo.customer.core_android.extensions.getNavController
import ca.lorsazo.customer.core_android.extensions.hideKeyboard
import ca.lorsazo.customer.core_android.extensions.openBrowser
import ca.lorsazo.customer.core_android.extensions.setScrollableWindow
import ca.lorsazo.customer.extras.extensions.setText
import ca.lorsazo.customer.core_android.extensions.setVisible
import ca.lorsazo.customer.core_android.extensions.setupNavigation
import ca.lorsazo.customer.extras.extensions.showConnectionErrorDialog
import ca.lorsazo.customer.core_android.extensions.showMessageDialog
import ca.lorsazo.customer.view.GiftCardsViewModel
import ca.lorsazo.customer.view.GiftCardsViewNavigation
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentGiftCardsAltBinding
import io.reactivex.rxkotlin.plusAssign
import org.koin.androidx.viewmodel.ext.android.viewModel

class GiftCardsFragment : ScreenFragment() {

    override val vm: GiftCardsViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding component gets the view's lifecycle, not the fragment's, so adapters that
        // use it follow the view, which is destroyed and recreated separately from the fragment.
        val binding = DataBindingUtil.inflate<FragmentGiftCardsAltBinding>(
            layoutInflater,
            R.layout.fragment_gift_cards_alt,
            container,
            false,
            DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
        )

        binding.vm = vm
        setupNavigation(binding.toolbar)
        setScrollableWindow(true)

        // Each TextPart pairs a string resource with a colour resource, so the button label shows
        // two differently coloured segments.
        binding.buyNowButton.setText(
            TextPart(R.string.fgc_give_the_gift_of_skip_buy_a_gift_card_now_1, R.color.greyText),
            TextPart(R.string.fgc_give_the_gift_of_skip_buy_a_gift_card_now_2, R.color.secondaryGeneral)
        )

        // Each claim-code emission is written back through the cursor-preserving helper rather
        // than a plain setText, so that the cursor position is kept when the user is typing.
        disposables += vm.claimCodeText.subscribe {
            TextViewBindingAdapterImpl.setTextPreservingCursor(binding.claimEditText, it)
        }
        disposables += vm.successMessageVisible.subscribe {
            // The delayed transition must start before the visibility change so that the change is
            // animated within the coordinator layout; started afterwards, the change would already
            // have happened.
            TransitionManager.beginDelayedTransition(binding.coordinatorLayout)
            binding.successMessageText.setVisible(it)
        }

        disposables += vm.hideKeyboard.subscribe {
            hideKeyboard()
        }

        disposables += vm.openBrowser.subscribe {
            openBrowser(it)
        }

        disposables += vm.showConnectionErrorDialog.subscribe {
            showConnectionErrorDialog()
        }

        disposables += vm.showInvalidGiftCardDialog.subscribe {
            // The dialog title is a fixed string; the emitted value supplies the message body.
            showMessageDialog(getString(R.string.fdiud_title), it)
        }

        // GoBack is the only case handled here; navigateUp pops this screen from the navigation
        // back stack.
        disposables += vm.navigateTo.subscribe {
            when(it) {
                is GiftCardsViewNavigation.GoBack -> {
                    getNavController().navigateUp()
                }
            }
        }

        return binding.root
    }
}
