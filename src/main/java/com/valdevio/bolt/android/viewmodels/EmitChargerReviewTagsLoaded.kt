/*
 * Delivers loaded charger review tags as a review-list success state; the list passes through
 * unchanged, so an empty list is still reported as success.
 */
package com.valdevio.bolt.android.viewmodels

import com.selviLix.android.api.v3.data.ReviewDetailsChargerResponseModel
import com.valdevio.bolt.android.charger.initialisation.viewstate.InitialisationViewState

internal suspend fun ChargerSetupViewModel.emitChargerReviewTagsLoaded(
    reviewTags: List<ReviewDetailsChargerResponseModel>
) {
    chargerInitialisationViewStateFlow.emit(
        InitialisationViewState.ChargerReviewListLoadSuccess(
            chargerReview = reviewTags
        )
    )
}
