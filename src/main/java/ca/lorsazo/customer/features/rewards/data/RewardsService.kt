/*
 * Declares the rewards operations: Observable getters stream visibility, availability and the
 * profile, history and config states, while Single and refresh calls start loading.
 */
package ca.lorsazo.customer.features.rewards.data

import arrow.core.Option
import common.services.rewards.RewardsAvailability
import common.services.rewards.RewardsFormatter
import io.reactivex.Observable
import io.reactivex.Single

interface RewardsService {
    fun isRewardsVisible(): Observable<Boolean>
    fun getProfileState(): Observable<RewardsProfileState>
    fun getRewardsHistoryState(): Observable<RewardsHistoryState>
    fun loadRewardsProfile(): Single<RewardsProfileState>
    /**
     * Has no return value, unlike loadRewardsProfile, which yields a state through a Single.
     */
    fun refreshProfileState()
    fun refreshRewardsHistory()

    fun getRewardsAvailability(): Observable<RewardsAvailability>
    /**
     * Returns at once with an Option, so callers must handle the case where no formatter is
     * present.
     */
    fun getRewardsFormatter(): Option<RewardsFormatter>
    fun getRewardsConfigState(): Observable<RewardsConfigState>
    fun setRewardsConfigAsNotAvailable(): Single<Unit>
    fun loadRewardsConfig(): Single<Unit>
    fun loadRewardsConfigAndProfile(): Single<Unit>
}
