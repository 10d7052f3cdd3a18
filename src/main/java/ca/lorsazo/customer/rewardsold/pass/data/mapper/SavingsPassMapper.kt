/*
 * Maps a savings pass network response to view data. It copies the texts and URLs straight across
 * and builds the expiry line by inserting the formatted short date of validUntil into a string
 * resource.
 */
package ca.lorsazo.customer.rewardsold.pass.data.mapper

import ca.lorsazo.customer.concrete.rewards.R
import ca.lorsazo.customer.core_android.formatters.date.IDateFormatter
import ca.lorsazo.customer.core_android.utils.Resources
import ca.lorsazo.customer.domain.model.SavingsPassViewData
import ca.lorsazo.customer.rewardsold.pass.data.response.SavingsPassResponse

internal fun SavingsPassResponse.toViewData(
    formatter: IDateFormatter,
    resources: Resources
) = SavingsPassViewData(
    name = name,
    description = description,
    iconUrl = assets.icon,
    expiryDateText = resources.getString(R.string.savings_pass_expiry_text, formatter.formatTimeStampToShortDate(validUntil)),
    backgroundUrl = assets.background,
    passUrl = landingPageUrl
)
