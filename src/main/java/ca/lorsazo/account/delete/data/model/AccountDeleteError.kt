package ca.lorsazo.account.delete.data.model

/**
 * Why an account could not be deleted; thrown inside AccountDeleteRepository and returned as the
 * error of its Result.
 */
sealed class AccountDeleteError : Exception() {
    object InvalidUser : AccountDeleteError()
    object ActiveOrderInProgress : AccountDeleteError()
    object ConnectivityProblem : AccountDeleteError()
    object UnknownError : AccountDeleteError()
}
