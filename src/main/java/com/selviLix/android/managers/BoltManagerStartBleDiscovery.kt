package com.selviLix.android.managers

import com.selviLix.android.BoltUser

/* Here is where we launch the discovery service */
internal inline fun BoltManager.BoltManagerStartBleDiscovery(boltUser: BoltUser){
    // No guard here: every call goes straight to the discovery service.
    startBleDiscoveryService(boltUser)
}
