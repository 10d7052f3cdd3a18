/*
 * Exposes a text block describing the running app and device.
 */
package common.services.devOptions

interface ShareInfo {
    val shareInfo: String
}
