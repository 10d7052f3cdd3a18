/*
 * Abstract GTM payload named ExperimentV3 that, when constructed, stores three fields: the
 * experiment name, the variant name and the platform's key string.
 */
package ca.lorsazo.customer.services.analytics.payloads

import ca.lorsazo.customer.analytics.payloads.GtmPayload
import ca.lorsazo.customer.analytics.payloads.to

/**
 * Analytics payload carrying an experiment's name, platform and variant.
 */
abstract class ExperimentV3 constructor(
    experimentName: String,
    variantName: String,
    experimentPlatform: ExperimentsPlatforms
) : GtmPayload() {

    override val name: String = "ExperimentV3"

    init {
        // The field uses the platform's key rather than the enum constant name, so FIREBASE is
        // sent as firebase.
        setFields(
            "experiment_name".to(experimentName),
            "experiment_platform".to(experimentPlatform.key),
            "experiment_variant_name".to(variantName)
        )
    }
}
