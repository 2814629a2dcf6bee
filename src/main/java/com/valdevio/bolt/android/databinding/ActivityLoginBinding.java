/*
 * Binds the login layout, whose root FrameLayout is itself the one bound view, containerMain.
 * inflate inflates R.layout.activity_login without attaching, adds it to the parent if asked, and
 * passes it to bind. bind does no id lookup; it only wraps the root twice, as rootView and
 * containerMain.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valdevio.bolt.android.R;

public final class ActivityLoginBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout containerMain;

    private ActivityLoginBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout containerMain) {
        this.rootView = rootView;
        this.containerMain = containerMain;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so the layout root, not the parent, comes back for bind; with
        // attachToParent true the parent must be non-null.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // Rejects a null root explicitly with the message "rootView", even though the parameter is
        // marked @NonNull.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // containerMain is the root itself, so a root that is not a FrameLayout throws
        // ClassCastException here.
        FrameLayout containerMain = (FrameLayout) rootView;

        return new ActivityLoginBinding((FrameLayout) rootView, containerMain);
    }
}
