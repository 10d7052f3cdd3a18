/*
 * Contract for loading the in-app review settings, with null when they are unavailable.
 */
package common.feature.inappreview.usecase

import common.feature.inappreview.model.InAppReviewRemoteConfig

interface InAppReviewConfigUseCase {

    fun fetchInformation(): InAppReviewRemoteConfig?

}
