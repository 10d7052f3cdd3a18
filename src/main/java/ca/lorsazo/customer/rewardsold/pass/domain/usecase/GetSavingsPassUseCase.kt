/*
 * Fetches the savings pass from the repository on the IO dispatcher and maps it to view data,
 * using the date formatter and resources.
 */
package ca.lorsazo.customer.rewardsold.pass.domain.usecase

import ca.lorsazo.customer.core_android.formatters.date.IDateFormatter
import ca.lorsazo.customer.core_android.utils.Resources
import ca.lorsazo.customer.domain.model.SavingsPassViewData
import ca.lorsazo.customer.domain.usecase.IGetSavingsPassUseCase
import ca.lorsazo.customer.rewardsold.pass.data.mapper.toViewData
import ca.lorsazo.customer.rewardsold.pass.domain.repository.ISavingsPassRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetSavingsPassUseCase(
    private val savingsPassRepository: ISavingsPassRepository,
    private val formatter: IDateFormatter,
    private val resources: Resources
) : IGetSavingsPassUseCase {
    override suspend operator fun invoke(): SavingsPassViewData? =
        withContext(Dispatchers.IO) {
            // A null response short-circuits through ?.let, so the use case returns null without
            // calling the mapper.
            savingsPassRepository.getSavingsPass()?.let { response ->
                response.toViewData(formatter, resources)
            }
        }
}
