/*
 * Declares a one-method contract that reports an error given as text.
 */
package common.services.logz

interface LogzErrorReporter {
    fun report(error: String)
}
