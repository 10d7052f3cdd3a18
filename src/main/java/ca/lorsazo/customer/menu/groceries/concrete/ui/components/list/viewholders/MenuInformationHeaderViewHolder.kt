/*
 * Binds one menu information header item to its view. Each bind hides the root, wires debounced
 * click handlers that pass data to the constructor callbacks, shows or hides rows by whether their
 * text is empty, fills the text and banners, and shows the root again only when the name is
 * non-empty. Order matters: the score-section and open-status steps run after the emptiness pass
 * and override what it set for the score group, opening time and delivery time. Every bind
 * replaces all listeners, so clicks always act on the most recently bound item.
 */
package ca.lorsazo.customer.menu.groceries.concrete.ui.components.list.viewholders

import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.PaddingValues
import ca.lorsazo.customer.core_android.extensions.hide
import ca.lorsazo.customer.core_android.extensions.show
import ca.lorsazo.customer.helpers.views.DebounceOnClickListener
import ca.lorsazo.customer.menu.groceries.api.domain.extensions.containsPass
import ca.lorsazo.customer.menu.groceries.api.domain.model.menuinformationheader.Disclaimer
import ca.lorsazo.customer.menu.groceries.concrete.databinding.ViewMenuInformationHeaderBinding
import ca.lorsazo.customer.menu.groceries.concrete.ui.components.list.informationheader.DisclaimerBottomSheetArgs
import ca.lorsazo.customer.menu.groceries.concrete.ui.components.list.informationheader.MenuInformationBanner
import ca.lorsazo.customer.menu.groceries.concrete.ui.components.list.item.MenuInformationHeaderItem
import ca.lorsazo.customer.performance.logger.PerformanceLogger
import ca.lorsazo.customer.performance.traces.StepThreeTraces
import ca.lorsazo.customer.uikit.R
import ca.lorsazo.customer.uikit.pie.compose.accordion.Accordion
import ca.lorsazo.customer.uikit.pie.compose.accordion.AccordionState
import com.privomex.pie.theme.JetTheme
import com.privomex.pie.theme.LocalJetSpacings
import org.koin.java.KoinJavaComponent.inject

/**
 * The holder never acts on clicks itself. It hands the partner id, the mapped disclaimers or the
 * whole item to these callbacks.
 */
internal class MenuInformationHeaderViewHolder(
    val binding: ViewMenuInformationHeaderBinding,
    val onCategoryClick: (id: String) -> Unit,
    val onFreeItemBannerClick: () -> Unit,
    val disclaimerOnClick: (disclaimerArgs: Array<DisclaimerBottomSheetArgs>) -> Unit,
    val onHeaderInformationClick: (partnerInformation: MenuInformationHeaderItem) -> Unit,
) : GroceriesItemViewHolder(binding.root) {

    /**
     * Koin resolves this lazily on first access, which happens only inside the more-icon or
     * service-fee click handlers.
     */
    private val performanceLogger: PerformanceLogger by inject(PerformanceLogger::class.java)

    /**
     * Toggles each row by whether its text is empty. The score group, opening time and delivery
     * time choices here are replaced later in updateState.
     */
    private fun hideTextIfEmpty(state: MenuInformationHeaderItem) {
        if (state.name.isEmpty()) binding.menuInformationHeaderName.hide() else binding.menuInformationHeaderName.show()
        if (state.score.isEmpty()) binding.menuInformationHeaderScoreGroup.hide() else binding.menuInformationHeaderScoreGroup.show()
        if (state.address.isEmpty()) binding.menuInformationHeaderAddress.hide() else binding.menuInformationHeaderAddress.show()

        // setOpenStatusState runs afterwards and decides this row and the delivery-time row from
        // isOpen alone, so an empty value can end up shown.
        if (state.openingTime.isEmpty()) {
            binding.menuInformationHeaderOpeningTime.hide()
        } else {
            binding.menuInformationHeaderOpeningTime.show()
        }

        if (state.estimatedDeliveryTime.isEmpty()) {
            binding.menuInformationHeaderEstimatedDeliveryTime.hide()
        } else {
            binding.menuInformationHeaderEstimatedDeliveryTime.show()
        }

        if (state.deliveryFeeInformation.isEmpty()) {
            binding.menuInformationHeaderDeliveryFee.hide()
        } else {
            binding.menuInformationHeaderDeliveryFee.show()
        }

        // Hidden only when a disclaimer text is present but empty
        if (state.disclaimerModal?.text?.isEmpty() == true) {
            binding.menuInformationHeaderDeliveryFeeDisclaimerButton.hide()
        } else {
            binding.menuInformationHeaderDeliveryFeeDisclaimerButton.show()
        }
    }

    /**
     * Type and text are forwarded as they are, with no null or empty check here.
     */
    private fun setBanner(state: MenuInformationHeaderItem) {
        binding.menuInformationHeaderBanner.updateState(
            MenuInformationBanner.State(
                state.bannerType,
                state.bannerText
            )
        )
    }

    private fun setMenuBanner(state: MenuInformationHeaderItem) {
        // The null check covers the show/hide decision, but inside the composable lambda the
        // property is read again with !!. The container and the compose view are always toggled
        // together.
        if (state.menuDisclaimer != null) {
            binding.menuInformationHeaderMenuBanner.setContent {
                JetTheme {
                    Accordion(
                        state = AccordionState(
                            state.menuDisclaimer!!.title,
                            state.menuDisclaimer!!.text,
                            false,
                            R.drawable.ic_info,
                            PaddingValues(
                                start = LocalJetSpacings.current.spacingD.dp,
                                top = LocalJetSpacings.current.spacingD.dp,
                                end = LocalJetSpacings.current.spacingD.dp
                            )
                        )
                    )
                }
            }
            binding.menuInformationHeaderMenuBannerContainer.show()
            binding.menuInformationHeaderMenuBanner.show()
        } else {
            binding.menuInformationHeaderMenuBannerContainer.hide()
            binding.menuInformationHeaderMenuBanner.hide()
        }
    }

    private fun setOfferItemBanner(state: MenuInformationHeaderItem) {
        // `also` returns the non-null item, so the `run` branch executes only when offerItem is
        // null.
        state.offerItem?.also { offerItem ->
            binding.menuInformationHeaderFreeItemBanner.show()
            binding.menuInformationHeaderFreeItemBanner.updateState(offerItem, state.isOpen)
            // The 300 ms debounce and the listener are attached again on every bind with a
            // non-null offer.
            binding.menuInformationHeaderFreeItemBanner.setOnClickListener(object :
                DebounceOnClickListener(300L) {
                override fun doClick(v: View) {
                    onFreeItemBannerClick()
                }
            })
        } ?: run {
            binding.menuInformationHeaderFreeItemBanner.hide()
        }
    }

    private fun setOnClicks(state: MenuInformationHeaderItem) {
        // The lambda captures this bind's state. A later bind replaces the listener, so an old
        // partnerId is not used.
        binding.viewAllCategoriesButton.setOnClickListener(object : DebounceOnClickListener(300L) {
            override fun doClick(v: View) {
                onCategoryClick(state.partnerId)
            }
        })

        binding.menuInformationHeaderMoreIcon.setOnClickListener(object : DebounceOnClickListener(300L) {
            override fun doClick(v: View) {
                // The timer measures only the synchronous onHeaderInformationClick call, under the
                // header-info trace key.
                performanceLogger.startTimer(StepThreeTraces.OPEN_PARTNER_HEADER_INFO_BOTTOM_SHEET.value)
                onHeaderInformationClick(state)
                performanceLogger.stopTimer(StepThreeTraces.OPEN_PARTNER_HEADER_INFO_BOTTOM_SHEET.value)
            }
        })

        // Uses the same callback and the whole item as the more icon, but records under the
        // service-fee trace key.
        binding.menuInformationHeaderServiceFee.setOnClickListener(object : DebounceOnClickListener(300L) {
            override fun doClick(v: View) {
                performanceLogger.startTimer(StepThreeTraces.OPEN_PARTNER_SERVICE_FEE_BOTTOM_SHEET.value)
                onHeaderInformationClick(state)
                performanceLogger.stopTimer(StepThreeTraces.OPEN_PARTNER_SERVICE_FEE_BOTTOM_SHEET.value)
            }
        })

        binding.menuInformationHeaderDeliveryFeeDisclaimerButton.setOnClickListener(object :
            DebounceOnClickListener(300L) {
            override fun doClick(v: View) {
                // With no disclaimerModal, or a null disclaimers list, the click returns without
                // calling disclaimerOnClick. An empty list still calls it with an empty array.
                val disclaimers = state.disclaimerModal?.disclaimers ?: return
                disclaimerOnClick(disclaimers.toDisclaimerArrayArgs())
            }
        })
    }

    /**
     * Open partners get the open star and show the delivery time. Closed partners get the closed
     * star and show the opening time.
     */
    private fun setOpenStatusState(state: MenuInformationHeaderItem) {
        if (state.isOpen) {
            binding.menuInformationHeaderScoreIcon.setImageResource(R.drawable.ic_star_open)
            binding.menuInformationHeaderOpeningTime.hide()
            binding.menuInformationHeaderEstimatedDeliveryTime.show()
        } else {
            binding.menuInformationHeaderScoreIcon.setImageResource(R.drawable.ic_star_closed)
            binding.menuInformationHeaderOpeningTime.show()
            binding.menuInformationHeaderEstimatedDeliveryTime.hide()
        }
    }

    /**
     * New partners show the "new" label in place of the score group, even if a score string is
     * present.
     */
    private fun setScoreSectionState(state: MenuInformationHeaderItem) {
        if (state.isNew) {
            binding.menuInformationHeaderScoreGroup.hide()
            binding.menuInformationHeaderNewText.show()
        } else {
            binding.menuInformationHeaderScoreGroup.show()
            binding.menuInformationHeaderNewText.hide()
        }
    }

    private fun setServiceFee(additionalInformation: String?) {
        binding.menuInformationHeaderServiceFee.apply {
            // OR-ing the underline flag on every bind has no extra effect after the first bind.
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
            // Null clears and hides the view. An empty string is still shown, as an empty
            // underlined label.
            if (additionalInformation == null) {
                text = ""
                hide()
            } else {
                text = additionalInformation
                show()
            }
        }
    }

    private fun setStateText(state: MenuInformationHeaderItem) {
        binding.menuInformationHeaderName.text = state.name
        binding.menuInformationHeaderScoreText.text = state.score
        binding.menuInformationHeaderAddress.text = state.address
        binding.menuInformationHeaderEstimatedDeliveryTime.text =
            state.estimatedDeliveryTime
        binding.menuInformationHeaderOpeningTime.text = state.openingTime
        binding.menuInformationHeaderDeliveryFeeDisclaimerButton.updateText(
            state.disclaimerModal?.text.orEmpty()
        )

        // Splits only at the first slash. For example, "$2.99/Free over $30" gives ["$2.99", "Free
        // over $30"], and "a/b/c" gives ["a", "b/c"].
        val deliveryFeeInfo = state.deliveryFeeInformation.split("/", limit = 2)
        if (deliveryFeeInfo.size > 1) {
            // The slash is put back at the end of the fee part, and the remainder goes in bold
            // into the second view.
            binding.menuInformationHeaderDeliveryFee.text =
                SpannableStringBuilder().append(deliveryFeeInfo[0]).append("/")
            binding.menuInformationHeaderDeliveryFeeIfFree.text = SpannableStringBuilder().apply {
                val spanBoldStyle = StyleSpan(android.graphics.Typeface.BOLD)
                // The builder is empty here, so start is 0 and end is the length after the append,
                // and the bold span covers the whole remainder.
                val spannableStart: Int = length
                val spannableEnd =
                    this.append(deliveryFeeInfo[1]).length
                setSpan(
                    spanBoldStyle, spannableStart, spannableEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        } else {
            // Without a slash, the full string goes in the fee view and the second view is cleared
            // so text from a previous bind does not remain.
            binding.menuInformationHeaderDeliveryFee.text = state.deliveryFeeInformation
            binding.menuInformationHeaderDeliveryFeeIfFree.text = ""
        }

        // This assumes the fee view's layout params support margins. Only the left margin changes;
        // the other three are copied unchanged.
        val params = binding.menuInformationHeaderDeliveryFee.layoutParams as ViewGroup.MarginLayoutParams
        val deliveryFeeView = binding.menuInformationHeaderDeliveryFee

        // When the pass icon is shown, the fee text uses the smaller marginSmall left offset.
        // Otherwise it uses marginDefault.
        if (state.deliveryFees.containsPass()) {
            binding.menuInformationHeaderDeliveryFeePassIcon.show()
            val leftMargin = binding.root.resources.getDimension(R.dimen.marginSmall).toInt()
            params.setMargins(leftMargin, params.topMargin, params.rightMargin, params.bottomMargin)
        } else {
            binding.menuInformationHeaderDeliveryFeePassIcon.hide()
            val leftMargin = binding.root.resources.getDimension(R.dimen.marginDefault).toInt()
            params.setMargins(leftMargin, params.topMargin, params.rightMargin, params.bottomMargin)
        }

        // Assigning the modified params back is what applies the new margin to the view.
        deliveryFeeView.layoutParams = params
    }

    /**
     * Runs last, so the header becomes visible only after every child has been set, and only when
     * the name is non-empty.
     */
    private fun setViewVisibility(state: MenuInformationHeaderItem) {
        if (state.name.isEmpty()) {
            binding.root.hide()
        } else {
            binding.root.show()
        }
    }

    /**
     * Maps each disclaimer's title and text into sheet arguments, keeping the list order. An empty
     * list gives an empty array.
     */
    private fun List<Disclaimer>.toDisclaimerArrayArgs(): Array<DisclaimerBottomSheetArgs> {
        val disclaimers = mutableListOf<DisclaimerBottomSheetArgs>()
        forEach { disclaimer ->
            disclaimers.add(
                DisclaimerBottomSheetArgs(
                    title = disclaimer.title,
                    description = disclaimer.text
                )
            )
        }
        return disclaimers.toTypedArray()
    }

    private fun updateState(state: MenuInformationHeaderItem) {
        // Hiding first keeps the header out of sight while the helpers below change it.
        // setViewVisibility decides at the end whether it reappears.
        binding.root.hide()

        // Listeners are set before any visibility changes. Each one captures this state object for
        // later clicks.
        setOnClicks(state)
        hideTextIfEmpty(state)
        setStateText(state)
        setScoreSectionState(state)
        setOpenStatusState(state)
        setBanner(state)
        setMenuBanner(state)
        setOfferItemBanner(state)
        setServiceFee(state.additionalInformation)
        setViewVisibility(state)
    }

    /**
     * The only public entry point. The adapter calls it on every bind and recycle.
     */
    fun bind(state: MenuInformationHeaderItem) = updateState(state)
}
