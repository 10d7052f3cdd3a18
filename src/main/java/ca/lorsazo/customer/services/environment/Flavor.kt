/*
 * Names the three backend environments that FlavorResource maps to values.
 */
package ca.lorsazo.customer.services.environment

enum class Flavor {
    DEV,
    PROD,
    STAGING
}
