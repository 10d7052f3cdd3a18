/*
 * Supplies an empty String-to-String map each time it is invoked.
 */
package ca.lorsazo.customer.services

internal object EditPreferencesDefault : () -> Map<String, String> {
    override fun invoke(): Map<String, String> = mapOf()
}
