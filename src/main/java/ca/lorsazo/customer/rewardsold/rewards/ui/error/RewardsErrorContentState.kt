/*
 * Pairs the message text with the retry button label shown on the rewards error screen.
 */
package ca.lorsazo.customer.rewardsold.rewards.ui.error

/**
 * State representing the rewards message and its corresponding button
 */
data class RewardsErrorContentState private constructor(
    val messageText: String,
    val buttonText: String
) {
    companion object {
        /**
         * Stands in for the private constructor and passes both strings through unchanged.
         */
        fun create(
            messageText: String,
            buttonText: String,
        ): RewardsErrorContentState =
            RewardsErrorContentState(
                messageText = messageText,
                buttonText = buttonText,
            )
    }
}
