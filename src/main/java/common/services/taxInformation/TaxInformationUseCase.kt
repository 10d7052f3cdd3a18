package common.services.taxInformation

import common.services.taxInformation.models.TaxInformation

/**
 * Implementations return null when no entry exists for the key.
 */
interface TaxInformationUseCase {
    /// Returns the TaxInformation model for the given tax information key.
    fun getTaxInformationForKey(key: String): TaxInformation?
}
