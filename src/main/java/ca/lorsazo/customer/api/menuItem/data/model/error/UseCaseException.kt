/*
 * A closed family of use-case errors, each wrapping a cause. createFromThrowable returns an
 * existing UseCaseException unchanged and wraps any other throwable as UnknownException, so
 * callers never get a double-wrapped error.
 */
package ca.lorsazo.customer.api.menuItem.data.model.error

sealed class UseCaseException(cause: Throwable) : Throwable(cause) {

    companion object {

        fun createFromThrowable(throwable: Throwable): UseCaseException {
            return when (throwable) {
                is UseCaseException -> throwable
                else -> UnknownException(throwable)
            }
        }
    }

    class NetworkException(cause: Throwable) : UseCaseException(cause)

    class ServerException(cause: Throwable) : UseCaseException(cause)

    class MenuItemException(cause: Throwable) : UseCaseException(cause)

    class UnknownException(cause: Throwable) : UseCaseException(cause)
}
