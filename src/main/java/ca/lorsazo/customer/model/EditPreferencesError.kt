/*
 * A closed set of three singleton error cases, so a when over them can be exhaustive.
 */
package ca.lorsazo.customer.model

sealed class EditPreferencesError {
    object Unauthorized : EditPreferencesError()
    object ConflictingData : EditPreferencesError()
    object ConnectivityProblem : EditPreferencesError()
}
