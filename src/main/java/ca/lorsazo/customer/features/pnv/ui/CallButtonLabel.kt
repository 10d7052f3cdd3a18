package ca.lorsazo.customer.features.pnv.ui

import ca.lorsazo.customer.core_android.utils.Resources

/**
 * Resolves a call button string resource ID to its string.
 *
 * @property receiver the [Resources] utility for string resource resolution
 */
private class CallButtonLabel(
    private val receiver: Resources
) : (
    Int
) -> String
        by receiver::getString
