/*
 * Exception carrying a message together with the underlying cause.
 */
package app

class InternalSdkException(message: String, innerException: Throwable) :
    Exception(message, innerException)
