/*
 * Callback that passes the EligibleCard whose link button was tapped.
 */
package ca.lorsazo.customer.partnersandoffers.concrete.ui.addlinkcard

import ca.lorsazo.customer.partnersandoffers.concrete.data.model.EligibleCard

interface LinkEligibleCardClickListener {
    fun onLinkButtonClicked(eligibleCard: EligibleCard)
}
