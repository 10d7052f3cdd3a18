/*
 * Build flavors that FlavorResource maps to per-environment values.
 */
package ca.lorsazo.customer.services.utilities

enum class Flavor {
    DEV,
    PROD,
    STAGING
}
