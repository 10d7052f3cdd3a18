package ca.lorsazo.customer.rewardsold.rewards.data

import arrow.core.Option
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsAvailability
import io.reactivex.Observable
import io.reactivex.Single
import ca.lorsazo.customer.rewardsold.rewards.data.formatter.IRewardsTierFormatter

/**
 * The state streams emit Loading, Error or Success over time, while the load calls return a single
 * result.
 */
interface RewardsService {
    val isRewardsVisible: Observable<Boolean>
    val rewardsAvailability: Observable<RewardsAvailability>
    val rewardsConfigState: Observable<RewardsConfigState>
    val profileState: Observable<RewardsProfileState>
    val rewardsHistoryState: Observable<RewardsHistoryState>
    /**
     * Option rather than a nullable value; it is empty when no formatter is available.
     */
    val rewardsFormatter: Option<IRewardsTierFormatter>

    /**
     * Loads rewards profile
     */
    fun loadRewardsProfile(): Single<RewardsProfileState>

    /**
     * Loads rewards config
     */
    fun loadRewardsConfig(): Single<Unit>

    /**
     * Sets rewards config as not available
     */
    fun setRewardsConfigAsNotAvailable(): Single<Unit>

    /**
     * Loads rewards config and profile
     */
    fun loadRewardsConfigAndProfile(): Single<Unit>

    /**
     * Refreshes profile state
     */
    fun refreshProfileState()

    /**
     * Refreshes rewards history state
     */
    fun refreshRewardsHistory()
}
