/*
 * Models the outcomes of loading challenge info; Success carries the count of active challenges.
 */
package ca.lorsazo.customer.features.challenges.data

sealed class ChallengesState {
    object Loading : ChallengesState()
    object Error : ChallengesState()
    object NotAvailable : ChallengesState()
    data class Success(val activeChallenges: Int) : ChallengesState()
}
