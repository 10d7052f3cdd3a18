/*
 * Binds one partner information cell to a RecyclerView row: a title, a description and an optional
 * star-and-text score badge. bind calls the three renderers in turn, and each one writes to the
 * shared view binding.
 */
package ca.lorsazo.customer.features.partnerinformation

import androidx.recyclerview.widget.RecyclerView

import ca.lorsazo.customer.core_android.extensions.hide
import ca.lorsazo.customer.core_android.extensions.show
import ca.lorsazo.customer.extras.utilities.Formatter
import ca.lorsazo.customer.menu.groceries.api.domain.model.partner.PartnerDialogInformationCell
import ca.lorsazo.customer.menu.groceries.api.domain.model.partner.PartnerDialogInformationCellBadge

import com.lorretor.lorsazo_android.databinding.ItemPartnerInformationBinding

class PartnerInformationViewHolder(
    val binding: ItemPartnerInformationBinding,
    val formatter: Formatter,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(partnerDialogInformationCell: PartnerDialogInformationCell) {
        renderTitle(partnerDialogInformationCell.title)
        renderDescription(partnerDialogInformationCell.description)
        renderBadge(partnerDialogInformationCell.badge)
    }

    private fun renderTitle(title: String) {
        with(binding.itemPartnerInformationTitle) {
            text = title
        }
    }

    /**
     * A null description clears the text view but leaves it visible.
     */
    private fun renderDescription(description: String?) {
        with(binding.itemPartnerInformationDescription) {
            text = description
        }
    }

    /**
     * ViewHolders are recycled, so the null branch must hide the star and text that an earlier
     * SkipScore cell may have shown. Any other badge type leaves both views and the score text as
     * the previous bind left them.
     */
    private fun renderBadge(tag: PartnerDialogInformationCellBadge?) {
        when (tag) {
            is PartnerDialogInformationCellBadge.SkipScore -> {
                binding.itemPartnerInformationDescriptionSkipScoreText.text = tag.value
                binding.itemPartnerInformationDescriptionSkipScoreStar.show()
                binding.itemPartnerInformationDescriptionSkipScoreText.show()
            }
            null -> {
                binding.itemPartnerInformationDescriptionSkipScoreStar.hide()
                binding.itemPartnerInformationDescriptionSkipScoreText.hide()
            }
            else -> {}
        }
    }
}
