/*
 * Turns a day count into a challenge label: blank when negative, a fixed string at zero, otherwise
 * a plural resource.
 */
package ca.lorsazo.customer.rewards.ui.components.helper

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import ca.lorsazo.customer.concrete.rewards.R

@Composable
fun formatDaysLeftToPluralString(days: Int): String =
    if (days < 0) {
        ""
    } else if (days == 0) {
        stringResource(R.string.rewards_challenge_today)
    } else {
        // The chosen plural text is used as a format string, so days (e.g. 3) fills its
        // placeholder.
        String.format(
            pluralStringResource(R.plurals.active_challenges_pending_days, days),
            days,
        )
    }
