/*
 * Declares the suspending contract for fetching the raw savings pass response.
 */
package ca.lorsazo.customer.features.savings.pass.repository

import ca.lorsazo.customer.rewardsold.pass.data.response.SavingsPassResponse

interface ISavingsPassRepository {
    suspend fun getSavingsPass(): SavingsPassResponse
}
