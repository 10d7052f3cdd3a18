/*
 * Lets callers pass a Method enum by using its name.
 */
package common.services

import kttp.Method

fun NetworkEventReporter.httpError(method: Method, uri: String, code: Int) {
    return httpError(method.name, uri, code)
}
