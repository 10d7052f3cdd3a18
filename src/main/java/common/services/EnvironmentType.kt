/*
 * Names the three deployment tiers an Environment can belong to.
 */
package common.services

enum class EnvironmentType {
    DEVELOPMENT, STAGING, PRODUCTION
}
