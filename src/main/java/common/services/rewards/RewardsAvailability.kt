/*
 * Turns a rewards config response into either an Available result that carries a RewardsFormatter
 * or a NotAvailable result that carries a reason. The companion's create is the only entry point.
 * A Success response is parsed as JSON, and it yields a formatter only when the parse succeeds and
 * the config has exactly four redemption options. Every other Success outcome, and an
 * Error.NotAvailable response, becomes NETWORK_ERROR. Error.NotVisible maps to NOT_VISIBLE and
 * Error.NotSupported maps to NOT_SUPPORTED.
 */
package common.services.rewards

import common.json.JsonParser
import common.model.RewardsConfig
import common.model.RewardsRedeemOption
import types.Either

public sealed class RewardsAvailability {

    data class Available(val formatter: RewardsFormatter) : RewardsAvailability()
    data class NotAvailable(val reason: NotAvailableReason) : RewardsAvailability()

    companion object {
        /**
         * This is the exact count of redemption options a config must have. It is not just an
         * upper bound.
         */
        private const val MAX_OF_REDEEMABLE_OPTIONS = 4
        fun create(
            jsonParser: JsonParser,
            data: RewardsConfigResponse,
            rewardsFormatterCreator: RewardsFormatterCreator
        ): RewardsAvailability {
            return when (data) {
                is RewardsConfigResponse.Success -> {
                    // A parse failure of any kind is reported as NETWORK_ERROR, the same reason
                    // used for an unusable config.
                    when (val result: Either<JsonParser.ParsingError, RewardsConfig> =
                        jsonParser.parseRewardsConfig(data.response)) {
                        is Either.Right -> {
                            val config = result.value

                            // The count must match exactly. A config with 3 or 5 options takes the
                            // else branch and returns NETWORK_ERROR, so the fixed indices 0 to 3
                            // below are always in range.
                            if (config.redemptionOptions.size == MAX_OF_REDEEMABLE_OPTIONS) {
                                // Only the points of each option are kept, and they are wrapped in
                                // list order. Reordering the config list reorders the options the
                                // formatter receives.
                                val availableOptions = RewardsRedeemOptions(
                                    RewardsRedeemOption.create(config.redemptionOptions[0].points),
                                    RewardsRedeemOption.create(config.redemptionOptions[1].points),
                                    RewardsRedeemOption.create(config.redemptionOptions[2].points),
                                    RewardsRedeemOption.create(config.redemptionOptions[3].points),
                                )

                                // The formatter is built from the parsed tiers together with the
                                // four options.
                                val formatter = rewardsFormatterCreator.create(
                                    config.tiers,
                                    availableOptions
                                )

                                return Available(formatter = formatter)
                            } else {
                                RewardsAvailability.NotAvailable(NotAvailableReason.NETWORK_ERROR)
                            }
                        }
                        is Either.Left -> RewardsAvailability.NotAvailable(NotAvailableReason.NETWORK_ERROR)
                    }
                }
                is RewardsConfigResponse.Error.NotVisible ->
                    RewardsAvailability.NotAvailable(NotAvailableReason.NOT_VISIBLE)
                is RewardsConfigResponse.Error.NotSupported ->
                    RewardsAvailability.NotAvailable(NotAvailableReason.NOT_SUPPORTED)
                is RewardsConfigResponse.Error.NotAvailable ->
                    RewardsAvailability.NotAvailable(NotAvailableReason.NETWORK_ERROR)
            }
        }
    }
}
