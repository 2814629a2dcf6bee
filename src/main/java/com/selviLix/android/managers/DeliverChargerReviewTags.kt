/*
 * Hands the review list unchanged to the callback when one is set.
 */
package com.selviLix.android.managers

import com.selviLix.android.api.v3.data.ReviewDetailsChargerResponseModel

internal fun BoltManager.deliverChargerReviewTags(charger: List<ReviewDetailsChargerResponseModel>) {
    callback?.onChargerReviewTagsLoaded(charger)
}
