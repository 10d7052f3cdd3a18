/*
 * Shows or hides a banner whose icon, background and text follow the State passed to updateState.
 * The view inflates its own layout into itself when it is built. Each updateState call alone
 * decides whether the banner is visible, so callers just pass the latest State.
 */
package ca.lorsazo.customer.menu.groceries.concrete.ui.components.list.informationheader

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import ca.lorsazo.customer.core_android.extensions.hide
import ca.lorsazo.customer.core_android.extensions.show
import ca.lorsazo.customer.menu.groceries.api.domain.model.menuinformationheader.BannerType
import ca.lorsazo.customer.menu.groceries.concrete.R
import ca.lorsazo.customer.menu.groceries.concrete.databinding.ViewMenuInformationBannerBinding
import ca.lorsazo.customer.uikit.R as UiKitR

internal class MenuInformationBanner(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    data class State(
        val bannerType: BannerType?,
        val bannerText: String?,
    )

    /**
     * The layout is attached to this view right away, so the bound views exist before the first
     * updateState call.
     */
    private val binding = ViewMenuInformationBannerBinding.inflate(LayoutInflater.from(context), this, true)

    fun updateState(state: State) {
        /**
         * Both fields must be non-null. A type without text, or text without a type, hides the
         * banner.
         */
        if (state.bannerText != null && state.bannerType != null) {
            when (state.bannerType) {
                BannerType.INFO -> {
                    binding.menuInformationBannerIcon.setImageResource(UiKitR.drawable.ic_information_24)
                    binding.root.setBackgroundResource(R.drawable.menu_info_banner_background)
                }

                BannerType.WARNING -> {
                    binding.menuInformationBannerIcon.setImageResource(UiKitR.drawable.ic_alert_triangle_color)
                    binding.root.setBackgroundResource(R.drawable.menu_alert_banner_background)
                }
            }
            binding.menuInformationBannerText.setText(state.bannerText)
            binding.root.show()
        } else {
            // Hiding does not clear the old icon, background or text. The next complete State
            // replaces them.
            binding.root.hide()
        }
    }
}
