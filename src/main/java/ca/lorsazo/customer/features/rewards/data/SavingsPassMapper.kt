/*
 * Converts a savings pass response into view data, passing most fields through unchanged and
 * building a localized expiry label.
 */
package ca.lorsazo.customer.features.rewards.data

import ca.lorsazo.customer.extras.utilities.Formatter
import ca.lorsazo.customer.extras.utilities.Resources
import ca.lorsazo.customer.rewardsold.pass.data.response.SavingsPassResponse
import ca.lorsazo.customer.features.rewards.ui.savings.pass.SavingsPassViewData
import com.lorretor.lorsazo_android.R

/**
 * Argument order must match the SavingsPassViewData constructor; validUntil is formatted as a
 * short date and inserted into the savings_pass_expiry_text string.
 */
fun SavingsPassResponse.toViewData(formatter: Formatter, resources: Resources): SavingsPassViewData =
    SavingsPassViewData(
        this.name,
        this.description,
        this.assets.icon,
        resources.getString(R.string.savings_pass_expiry_text, formatter.formatTimeStampToShortDate(this.validUntil)),
        this.assets.background,
        this.landingPageUrl)
