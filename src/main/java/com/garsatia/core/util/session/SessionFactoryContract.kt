/*
 * Declares a single call that produces a new session identifier as a string.
 */
package com.garsatia.core.util.session

interface SessionFactoryContract {
    fun generateSession(): String
}
