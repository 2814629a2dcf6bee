/*
 * Fetches the charger models from the repository with the user's API token and the user token.
 */
package com.selviLix.android.managers

import com.selviLix.android.BoltUser
import com.selviLix.android.data.Product
import com.selviLix.android.exception.BoltException
import timber.log.Timber

internal suspend fun RegisterChargerManager.loadChargerModels(
    boltUser: BoltUser,
    userToken: String,
): List<Product> {
    try {
        return mainRepository.getChargerModel(boltUser.apiToken, userToken)
    } catch (e: BoltException) {
        Timber.e(e)
    }

    // A BoltException is logged and gives an empty list, so callers cannot tell a failure from a
    // server with no models.
    return emptyList()
}
