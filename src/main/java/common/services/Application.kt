/*
 * Immutable value holding the app's token, build number, version, user agent and id.
 */
package common.services

data class Application(val token: String, val build: Int, val version: String,
val userAgent: String, val id: String)
