/*
 * Failure reasons for editing preferences: conflicting data, lost connectivity, or lack of
 * authorization.
 */
package ca.lorsazo.customer.features.profile.model

/**
 * Each case is a stateless singleton, so callers can match on it with is or ==.
 */
sealed class EditPreferencesError {
    object ConflictingData : EditPreferencesError()
    object ConnectivityProblem : EditPreferencesError()
    object Unauthorized : EditPreferencesError()
}
