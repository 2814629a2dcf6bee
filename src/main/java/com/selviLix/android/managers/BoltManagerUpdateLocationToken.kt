/*
 * Provides a Play services CancellationToken that is never cancelled, for calls that need a token
 * without cancelling.
 */
package com.selviLix.android.managers

import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.OnTokenCanceledListener

/*  An implementation of CancellationToken that performs no cancellation. */
class BoltManagerUpdateLocationToken : CancellationToken() {
    override fun isCancellationRequested(): Boolean {
        return false
    }

    override fun onCanceledRequested(listener: OnTokenCanceledListener): CancellationToken {
        // The listener is dropped, and the returned token comes from a fresh source that nothing
        // cancels.
        return CancellationTokenSource().token
    }
}
