/*
 * Holds one fixed Environment for each EnvironmentType: development, staging and production. All
 * three share the same log listener URL. Development and staging also share one log token, while
 * production has its own.
 */
package common.services

object Environments {
    /**
     * Development and staging point at hosts with a tier word in their names.
     */
    val environmentDev = Environment(
        type = EnvironmentType.DEVELOPMENT,
        apiBaseUrl = "https://api-delivery.dev.delivery.example/v3",
        gatewayBaseUrl = "https://api-dev.delivery.example/customer/v1",
        valueProgramsBaseUrl = "https://api-dev.delivery.example/value-programs/customer/v1",
        bffBaseUrl = "https://api-dev.delivery.example/customer-experience/bff",
        pusherKey = "PUSHER_KEY_DEV",
        logzUrl = "https://listener.logz.io:8071",
        logzToken = "LOGZ_TOKEN_NON_PROD",
        domain = "https://dev.delivery.example"
    )

    /**
     * Staging uses the same URL layout as development, with staging in place of dev.
     */
    val environmentStaging = Environment(
        type = EnvironmentType.STAGING,
        apiBaseUrl = "https://api-delivery.staging.delivery.example/v3",
        gatewayBaseUrl = "https://api-staging.delivery.example/customer/v1",
        valueProgramsBaseUrl = "https://api-staging.delivery.example/value-programs/customer/v1",
        bffBaseUrl = "https://api-staging.delivery.example/customer-experience/bff",
        pusherKey = "PUSHER_KEY_STAGING",
        logzUrl = "https://listener.logz.io:8071",
        logzToken = "LOGZ_TOKEN_NON_PROD",
        domain = "https://staging.delivery.example"
    )

    /**
     * Production drops the tier word from its hosts, and its domain is the www host.
     */
    val environmentProd = Environment(
        type = EnvironmentType.PRODUCTION,
        apiBaseUrl = "https://api-delivery.delivery.example/v3",
        gatewayBaseUrl = "https://api.delivery.example/customer/v1",
        valueProgramsBaseUrl = "https://api.delivery.example/value-programs/customer/v1",
        bffBaseUrl = "https://api.delivery.example/customer-experience/bff",
        pusherKey = "PUSHER_KEY_PROD",
        logzUrl = "https://listener.logz.io:8071",
        logzToken = "LOGZ_TOKEN_PROD",
        domain = "https://www.delivery.example"
    )
}
