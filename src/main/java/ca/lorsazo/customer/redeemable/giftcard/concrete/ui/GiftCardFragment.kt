/*
 * Shows a bottom sheet where the user enters a gift card claim code and redeems it. The view model
 * supplies the user's current credit, which the banner shows in bold and in the positive colour,
 * and it also performs the redemption. Its giftCardResult LiveData drives the progress indicator
 * and the inline error text. On success it passes the redeemed amount back to the previous
 * navigation entry and dismisses the sheet. The code field reformats itself after each edit, and
 * typing or tapping the field clears any error.
 */
package ca.lorsazo.customer.redeemable.giftcard.concrete.ui

import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import ca.lorsazo.customer.core_android.binding.viewBindingFragment
import ca.lorsazo.customer.core_android.extensions.formatClaimCode
import ca.lorsazo.customer.core_android.extensions.getNavController
import ca.lorsazo.customer.helpers.views.DebounceOnClickListener
import ca.lorsazo.customer.redeemable.giftcard.concrete.R
import ca.lorsazo.customer.redeemable.giftcard.concrete.analytics.IGiftCardAnalyticsDelegate
import ca.lorsazo.customer.redeemable.giftcard.concrete.databinding.FragmentGiftCardBinding
import ca.lorsazo.customer.redeemable.giftcard.concrete.extras.GCResult
import ca.lorsazo.customer.extras.extensions.showConnectionErrorDialog
import ca.lorsazo.customer.redeemable.giftcard.concrete.extras.extensions.toEditable
import ca.lorsazo.customer.redeemable.giftcard.concrete.model.GiftCardsError
import ca.lorsazo.customer.uikit.R as UikitR
import ca.lorsazo.customer.uikit.extensions.getColorFromAttr
import ca.lorsazo.customer.uikit.text.formatCentsToDollars
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class GiftCardFragment : BottomSheetDialogFragment() {
    /**
     * Inflated from the fragment's layoutInflater; onCreateView returns its root, so the container
     * is not used.
     */
    private val binding by viewBindingFragment { FragmentGiftCardBinding.inflate(layoutInflater) }
    /**
     * Resolved through Koin; it both feeds the banner's credit amount and runs redemption, whose
     * outcome arrives through giftCardResult.
     */
    private val giftCardViewModel: IGiftCardViewModel by viewModel<IGiftCardViewModel>()
    private val gitCardAnalyticsDelegate: IGiftCardAnalyticsDelegate by inject<IGiftCardAnalyticsDelegate>()

    override fun getTheme(): Int = UikitR.style.RoundedTransparentBottomSheet

    /**
     * Applied only when the dialog is a BottomSheetDialog. skipCollapsed with STATE_EXPANDED opens
     * the sheet fully and skips the peek height when dragged down, and isHideable lets a swipe
     * dismiss it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            if (this is BottomSheetDialog) {
                behavior.skipCollapsed = true
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.isHideable = true
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        gitCardAnalyticsDelegate.trackGiftCardOpened()

        binding.giftCardClaimView.giftCardBannerBodyTextview.apply {
            // Null when the view model returns no credit; the span range below then becomes empty.
            val currentAmount = giftCardViewModel.getUserSkipCredit()?.formatCentsToDollars()
            val argumentToLink = SpannableString(
                java.lang.String.format(
                    resources.getString(
                        R.string.giftcard_checkout_redeem_body
                    ), currentAmount
                )
            )

            // With a null amount the search is for an empty string, giving start 0 and end 0, so
            // both spans cover nothing. If the formatted body put a six-character amount at index
            // 9, the spans would run from 9 to 15.
            val startIndex = argumentToLink.indexOf(currentAmount ?: "")
            val endIndex = startIndex + (currentAmount?.length ?: 0)

            // The colour and the bold style share one range, so only the amount is highlighted,
            // not the rest of the sentence.
            argumentToLink.setSpan(
                ForegroundColorSpan(context.getColorFromAttr(UikitR.attr.content_positive)),
                startIndex,
                endIndex,
                0
            )
            argumentToLink.setSpan(
                StyleSpan(Typeface.BOLD),
                startIndex,
                endIndex,
                0
            )
            text = argumentToLink
        }


        // The 300 ms debounce ignores quick repeated taps on the close icon.
        binding.giftCardFragmentDismissButtonImageview.setOnClickListener(object : DebounceOnClickListener(300L) {
            override fun doClick(view: View) {
                dialog?.dismiss()
            }
        })

        binding.giftCardClaimView.giftCardRedeemMaterialButton.setOnClickListener(object : DebounceOnClickListener(300L) {
            override fun doClick(view: View) {
                // This reads the text after formatClaimCode has changed it, so any formatting it
                // inserted is sent too. An empty field shows the required message and makes no
                // request.
                val code = binding.giftCardClaimView.giftCardEdittext.text.toString()
                if (code.isNotEmpty()) {
                    giftCardViewModel.redeemGiftCard(code)
                } else {
                    binding.giftCardClaimView.textInputLayoutGiftCardClaimCode.error = getString(R.string.giftcard_claim_code_required)
                }
            }
        })

        binding.giftCardClaimView.textInputLayoutGiftCardClaimCode.isHelperTextEnabled = true

        binding.giftCardClaimView.giftCardEdittext.apply {

            val formater: EditText = this
            // Guards against re-entry: setText inside afterTextChanged fires this watcher again,
            // and the flag makes that nested call skip reformatting instead of recursing without
            // end.
            var isFormatting = false

            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

                override fun onTextChanged(pR: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

                override fun afterTextChanged(editable: Editable?) {
                    // Runs on every change, including the nested one, so any edit clears a stale
                    // error.
                    setTextErrorToNull()
                    if (!isFormatting) {
                        isFormatting = true
                        val formatted: String = formatClaimCode(editable.toString())
                        formater.setText(formatted.toEditable())
                        // setText resets the cursor, so the cursor goes back to the end of the
                        // reformatted code.
                        formater.setSelection(formatted.length)
                        isFormatting = false
                    }
                }
            })

            // Tapping the field also clears the error, debounced like the buttons.
            setOnClickListener(object : DebounceOnClickListener(300L) {
                override fun doClick(view: View) {
                    setTextErrorToNull()
                }
            })
        }

        // Observed with viewLifecycleOwner, so results stop arriving once the view is destroyed.
        giftCardViewModel.giftCardResult.observe(viewLifecycleOwner) {
            when (it) {
                is GCResult.Loading -> showLoading(true)
                is GCResult.Success -> {
                    showLoading(false)
                    // The screen beneath can read the amount under this key. With no previous back
                    // stack entry, nothing is stored, but the sheet is still dismissed.
                    getNavController().previousBackStackEntry?.savedStateHandle?.set("REDEEMED_GIFT_CARD", it.giftCardResponse.amount)
                    dialog?.dismiss()
                }
                is GCResult.Failure -> {
                    showLoading(false)
                    // Each known error maps to its own message. A connectivity problem instead
                    // opens a separate dialog and gives no inline message, and unknown errors also
                    // get no message text.
                    val errorString = when (it.giftCardError) {
                        is GiftCardsError.NotFound -> resources.getString(R.string.fgc_invalid_code_error)
                        is GiftCardsError.InvalidGiftCard -> resources.getString(R.string.fgc_gift_card_already_redeemed_error)
                        is GiftCardsError.ExceedLimitGiftCard -> resources.getString(R.string.fgc_gift_card_exceed_limit_error)
                        is GiftCardsError.ConnectivityProblem -> {
                            showConnectionErrorDialog()
                            ""
                        }
                        else -> ""
                    }
                    binding.giftCardClaimView.textInputLayoutGiftCardClaimCode.error = errorString
                }
            }
        }
    }



    /**
     * Shared by the text watcher and the field's click listener.
     */
    private fun setTextErrorToNull() {
        binding.giftCardClaimView.textInputLayoutGiftCardClaimCode.error = null
    }

    /**
     * Hands the flag to the progress layout, which is shown while a redemption is loading.
     */
    private fun showLoading(isLoading: Boolean) {
        binding.giftCardClaimView.giftCardProgressLayout.setProgress(isLoading)
    }


}
