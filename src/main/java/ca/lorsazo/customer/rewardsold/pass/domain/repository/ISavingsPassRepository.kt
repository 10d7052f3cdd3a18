/*
 * Abstracts fetching the savings pass; a null result means no view data.
 */
package ca.lorsazo.customer.rewardsold.pass.domain.repository

import ca.lorsazo.customer.rewardsold.pass.data.response.SavingsPassResponse

interface ISavingsPassRepository {
    suspend fun getSavingsPass(): SavingsPassResponse?
}
