/*
 * Declares one callback that receives the SavingsPassViewData whose details were clicked.
 */
package ca.lorsazo.customer.rewardsold.rewards.delegates

import ca.lorsazo.customer.domain.model.SavingsPassViewData

interface ISavingsPassNavigationDelegate {
    fun onDetailsClicked(pass: SavingsPassViewData)
}
