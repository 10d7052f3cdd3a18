/*
 * Display data for one challenge. The title and button text are lists of TextPart, progress counts
 * against progressMax, and each of two booleans is named for a pair of views.
 */
package ca.lorsazo.customer.rewardsold.challenge.model

import ca.lorsazo.customer.core_android.extras.TextPart

data class ChallengeInfo(
    val title: List<TextPart>,
    val iconUrl: String?,
    val shortDescription: String,
    val progress: Int,
    val progressMax: Int,
    val pendingOrders: Int,
    val buttonText: List<TextPart>,
    val termsAndConditions: String,
    val greenInfoPanelAndDismissButtonVisibility: Boolean,
    val timeStatus: String,
    val timeStatusTextViewAndGotItButtonVisibility: Boolean,
    val pointsText: String
)
