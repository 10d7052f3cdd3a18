/*
 * Declares navigation callbacks for rewards actions; only onAppUpdateRequested takes an argument,
 * a package name.
 */
package ca.lorsazo.customer.rewardsold.rewards.delegates

interface IRewardsNavigationDelegate {
    fun onLoginClicked()
    fun onRewardsHistoryClicked()
    fun onSignUpClicked()
    fun onLearnMoreClicked()
    fun onProfileClick()
    fun onAppUpdateRequested(packageName: String)
}
