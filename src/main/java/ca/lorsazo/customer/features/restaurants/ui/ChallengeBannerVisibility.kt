package ca.lorsazo.customer.features.restaurants.ui

/**
 * Combines two flags into one result, e.g. show true but unfinished gives false.
 */
private object ChallengeBannerVisibility : (Boolean, Boolean) -> Boolean {
    override operator fun invoke(doShow: Boolean, isFinished: Boolean) = doShow && isFinished
}
