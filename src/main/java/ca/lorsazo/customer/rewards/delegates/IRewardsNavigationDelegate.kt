package ca.lorsazo.customer.rewards.delegates

/**
 * Provide navigation methods of the Rewards module
 */
internal interface IRewardsNavigationDelegate {
    /**
     * Each callback reacts to one user action and returns nothing.
     */
    fun onOrderNowClicked()
    fun onProfileClick()
    fun onLearnMoreClicked()
    fun onBrowseDealsClicked()
    fun onLoginClicked()
    fun onSignUpClicked()
    fun onSavingPassMoreDetailsClick(passUrl: String)
}
