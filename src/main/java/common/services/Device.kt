/*
 * Identifies a device by its id together with its manufacturer and model.
 */
package common.services

data class Device(val id: String, val manufacturer: String, val model: String)
