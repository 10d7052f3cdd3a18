package ca.lorsazo.customer.features.challenges.model

import ca.lorsazo.customer.core_android.extras.TextPart

/**
 * Ready-to-show values for one challenge. Nothing here checks that progress stays between zero and
 * progressMax. As a data class, two instances with the same field values compare equal.
 */
data class ChallengeInfo (
    // Title of the challenge
    val title: List<TextPart>,
    // URL for challenge icon
    val iconUrl: String?,
    // Short description of the challenge
    val shortDescription: String,
    // Current progress of the challenge
    val progress: Int,
    // Max progress of the challenge
    val progressMax: Int,
    // The number of pending orders for the challenge
    val pendingOrders: Int,
    // The text of challenge button
    val buttonText: List<TextPart>,
    // Terms and conditions of the challenge
    val termsAndConditions: String,
    // Controls the visibility of the green info panel and the dismiss button
    val greenInfoPanelAndDismissButtonVisibility: Boolean,
    // Time status text of the challenge
    val timeStatus: String,
    // Controls the visibility of the time status text view and "Got It!" button
    val timeStatusTextViewAndGotItButtonVisibility: Boolean,
    // Points text of the challenge
    val pointsText: String,
)
