/*
 * Factory for checkout formatters; the companion invoke lets a caller supply one as a lambda.
 */
package common.services.rewards

interface RewardsCheckoutFormatterCreator {
    fun create(
        rewardsFormatter: RewardsFormatter,
        rewardsCheckoutParams: RewardsCheckoutParams
    ): RewardsCheckoutFormatter

    companion object {
        /**
         * The lambda must be crossinline because it is captured inside an anonymous object, so it
         * cannot use a non-local return.
         */
        inline operator fun invoke(crossinline fn: (
            rewardsFormatter: RewardsFormatter,
            rewardsCheckoutParams: RewardsCheckoutParams
        ) -> RewardsCheckoutFormatter): RewardsCheckoutFormatterCreator =
            object : RewardsCheckoutFormatterCreator {
                override fun create(
                    rewardsFormatter: RewardsFormatter,
                    rewardsCheckoutParams: RewardsCheckoutParams
                ): RewardsCheckoutFormatter = fn(rewardsFormatter, rewardsCheckoutParams)
            }
    }
}
