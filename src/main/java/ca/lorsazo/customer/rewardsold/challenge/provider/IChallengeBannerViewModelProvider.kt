/*
 * Supplies observable streams of cart visibility and the current display mode.
 */
package ca.lorsazo.customer.rewardsold.challenge.provider

import ca.lorsazo.customer.shim.restaurant.DisplayMode
import io.reactivex.Observable

interface IChallengeBannerViewModelProvider {
    fun isCartDisplayed(): Observable<Boolean>
    fun displayMode(): Observable<DisplayMode>
}
