/*
 * Asks the repository whether the charger is registered, and turns a BoltException into a logged
 * false.
 */
package com.selviLix.android.managers

import com.selviLix.android.BoltUser
import com.selviLix.android.exception.BoltException
import timber.log.Timber

internal suspend fun RegisterChargerManager.isChargerRegisteredOnServer(
    boltUser: BoltUser,
    userToken: String,
    chargerId: String,
): Boolean {
    try {
        return mainRepository.checkIfChargerRegistered(boltUser, userToken, chargerId)
    } catch (e: BoltException) {
        Timber.e(e)
    }

    // Exceptions other than BoltException are not caught and reach the caller.
    return false
}
