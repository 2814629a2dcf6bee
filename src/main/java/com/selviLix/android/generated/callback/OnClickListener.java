/*
 * Forwards each view click to one shared listener along with a fixed source id, so that listener
 * can tell which bound view fired.
 */
package com.selviLix.android.generated.callback;

import android.view.View;

public final class OnClickListener implements View.OnClickListener {
    final Listener mListener;
    /**
     * Set once at construction and passed back unchanged on every click.
     */
    final int mSourceId;

    public interface Listener {
        void _internalCallbackOnClick(int sourceId , View callbackArg);
    }

    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg);
    }
}
