package ca.lorsazo.customer.features.partnersandoffers.provider

import ca.lorsazo.customer.partnersandoffers.concrete.provider.ISavingsPassServiceProvider
import ca.lorsazo.customer.rewardsold.pass.domain.repository.ISavingsPassRepository

/**
 * The status only reflects whether the repository returns a pass. A null pass means false, and the
 * pass contents are never checked.
 */
internal class SavingsPassInfoProvider(
    private val repository: ISavingsPassRepository
) : ISavingsPassServiceProvider {

    /**
     *  Returns the savings pass status
     * @return true when a savings pass is returned, otherwise false
     */

    override suspend fun getSavingsPassStatus(): Boolean = repository.getSavingsPass() != null
}
