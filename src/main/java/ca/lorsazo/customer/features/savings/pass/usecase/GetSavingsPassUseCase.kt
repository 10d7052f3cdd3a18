/*
 * Loads the savings pass on the IO dispatcher, maps it to view data with the formatter and
 * resources, and turns any failure into a null result. Failures are logged unless the exception
 * message is exactly "204", the bare-code message the repository throws for a no-content reply.
 */
package ca.lorsazo.customer.features.savings.pass.usecase

import ca.lorsazo.customer.extras.utilities.Formatter
import ca.lorsazo.customer.extras.utilities.Resources
import ca.lorsazo.customer.features.rewards.data.toViewData
import ca.lorsazo.customer.features.rewards.ui.savings.pass.SavingsPassViewData
import ca.lorsazo.customer.features.savings.pass.repository.ISavingsPassRepository
import ca.lorsazo.customer.logging.Timber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetSavingsPassUseCase(
    private val savingsPassRepository: ISavingsPassRepository,
    private val formatter: Formatter,
    private val resources: Resources
) : IGetSavingsPassUseCase {

    /**
     * Matching is on the message text alone, so any exception whose message is "204" is dropped
     * silently and all others go to Timber.
     */
    private fun handleSavingsPassError(e: Exception) {
        when (e.message) {
            "204" -> {
                // Ignore, we know
            }
            else -> {
                Timber.e(e, "Error fetching savings pass")
            }
        }
    }

    override suspend fun invoke(): SavingsPassViewData? {
        return try {
            withContext(Dispatchers.IO) {
                savingsPassRepository.getSavingsPass()
                    ?.let { it.toViewData(formatter, resources) }
            }
        } catch (e: Exception) {
            handleSavingsPassError(e)
            null
        }
    }
}
