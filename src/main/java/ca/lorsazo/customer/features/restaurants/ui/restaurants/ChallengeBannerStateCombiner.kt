/*
 * Packs the three banner flags into one Triple in argument order: doShow, isFinished, then
 * isScrolling.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

private object ChallengeBannerStateCombiner : (Boolean, Boolean, Boolean) -> Triple<Boolean, Boolean, Boolean> {
    override fun invoke(doShow: Boolean, isFinished: Boolean, isScrolling: Boolean): Triple<Boolean, Boolean, Boolean> {
        return Triple(doShow, isFinished, isScrolling)
    }
}
