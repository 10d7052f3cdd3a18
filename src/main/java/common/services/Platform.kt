package common.services

/**
 * Platform specific static information
 */
data class Platform(val name: String, val version: String)
