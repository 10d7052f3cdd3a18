/*
 * Turns a RewardsConfigResponse into either an Available result that holds a tier formatter or a
 * NotAvailable result with a reason. A successful response is parsed first and then checked for
 * exactly four redemption options before the formatter is built. Each error subtype maps to its
 * own NotAvailableReason.
 */
package ca.lorsazo.customer.rewardsold.rewards.model

import arrow.core.Either

import ca.lorsazo.customer.rewardsold.rewards.data.JsonParser
import ca.lorsazo.customer.rewardsold.rewards.data.formatter.IRewardsTierFormatter
import ca.lorsazo.customer.rewardsold.rewards.data.formatter.RewardsFormatterCreator

sealed class RewardsAvailability {
    data class NotAvailable(val reason: NotAvailableReason) : RewardsAvailability()
    data class Available(val formatter: IRewardsTierFormatter) : RewardsAvailability()

    companion object {
        /**
         * The when over the response has one branch for Success and one for each Error subtype
         * shown. The result depends only on the response and the parser's output.
         */
        fun create(
            jsonParser: JsonParser,
            data: RewardsConfigResponse,
            rewardsFormatterCreator: RewardsFormatterCreator,
        ): RewardsAvailability {
            return when (data) {
                is RewardsConfigResponse.Success -> {
                        val config = data.response.let {
                            jsonParser.parseRewardsConfig(it)
                        }
                        // A Left from the parser means the config could not be parsed. It is
                        // reported as NETWORK_ERROR, just like an unavailable response.
                        when (config) {
                            is Either.Left -> {
                                    NotAvailable(reason = NotAvailableReason.NETWORK_ERROR)
                            }
                            is Either.Right -> {
                                val redemptionOptions = config.b.redemptionOptions
                                // Exactly four options are required; three or five give
                                // NotAvailable(NETWORK_ERROR). This check also keeps the fixed
                                // indexes 0 to 3 below within bounds.
                                if (redemptionOptions.size == MAX_OF_REDEEMABLE_OPTIONS) {
                                    // The options are taken in list order, so the first element's
                                    // points become the first RewardsRedeemOption, and so on.
                                    val formatter = rewardsFormatterCreator.create(
                                        config.b.tiers, RewardsRedeemOptions(
                                         RewardsRedeemOption.create(redemptionOptions[0].points),
                                         RewardsRedeemOption.create(redemptionOptions[1].points),
                                         RewardsRedeemOption.create(redemptionOptions[2].points),
                                         RewardsRedeemOption.create(redemptionOptions[3].points)))
                                    Available(formatter = formatter)
                                } else {
                                    NotAvailable(reason = NotAvailableReason.NETWORK_ERROR)
                                }
                            }
                        }
                    }
                is RewardsConfigResponse.Error.NotAvailable -> {
                        // An unavailable config is reported the same way as a parse failure.
                        NotAvailable(reason = NotAvailableReason.NETWORK_ERROR)
                    }
                is RewardsConfigResponse.Error.NotSupported -> {
                        NotAvailable(reason = NotAvailableReason.NOT_SUPPORTED)
                    }
                is RewardsConfigResponse.Error.NotVisible -> {
                        NotAvailable(reason = NotAvailableReason.NOT_VISIBLE)
                    }
            }
        }

        private const val MAX_OF_REDEEMABLE_OPTIONS = 4
    }
}
