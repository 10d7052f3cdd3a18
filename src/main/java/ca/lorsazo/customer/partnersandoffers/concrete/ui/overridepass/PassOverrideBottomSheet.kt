package ca.lorsazo.customer.partnersandoffers.concrete.ui.overridepass

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ca.lorsazo.customer.concrete.partnersandoffers.databinding.BottomsheetPassoverrideBinding
import ca.lorsazo.customer.partnersandoffers.concrete.data.model.PartnershipAndOffer
import ca.lorsazo.customer.partnersandoffers.concrete.delegates.IPartnersOffersNavigationDelegate
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

/**
 * Asked when the customer already holds a savings pass: continue goes on to link a card to the partner (as the
 * partner details screen does when there is no pass), cancel just closes. onClose runs whenever the sheet closes.
 */
class PassOverrideBottomSheet(
    private val partnershipAndOffer: PartnershipAndOffer,
    private val onClose: () -> Unit,
) : BottomSheetDialogFragment() {

    private val navigationDelegate by inject<IPartnersOffersNavigationDelegate> { parametersOf(activity) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        BottomsheetPassoverrideBinding.inflate(inflater, container, false).apply {
            cancelButton.setOnClickListener { dismiss() }
            continueButton.setOnClickListener {
                dismiss()
                navigationDelegate.onClickLinkCard(partnershipAndOffer)
            }
        }.root

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onClose()
    }
}
