/*
 * Gives typed access to the six views of the share-charger layout, rooted in a ConstraintLayout.
 * The inflate overloads create the hierarchy and pass it to bind, which finds each child by id in
 * order. bind either builds the binding or throws, naming the first id it could not find.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.valdevio.bolt.android.R;

public final class FragmentShareChargerBinding implements ViewBinding {
  /**
   * The root view of this binding.
   */
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final RecyclerView chargerSharingList;

  @androidx.annotation.NonNull
  public final LinearLayout contactListCl;

  @androidx.annotation.NonNull
  public final ConstraintLayout loadingContactListCl;

  @androidx.annotation.NonNull
  public final ContentLoadingProgressBar progressBar;

  /**
   * This is the AppCompat SearchView, not android.widget.SearchView; a layout using the platform
   * class under search_sv makes the assignment in bind throw ClassCastException.
   */
  @androidx.annotation.NonNull
  public final SearchView searchSv;

  @androidx.annotation.NonNull
  public final MaterialButton shareCharger;

  private FragmentShareChargerBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull RecyclerView chargerSharingList,
      @androidx.annotation.NonNull LinearLayout contactListCl,
      @androidx.annotation.NonNull ConstraintLayout loadingContactListCl,
      @androidx.annotation.NonNull ContentLoadingProgressBar progressBar,
      @androidx.annotation.NonNull SearchView searchSv,
      @androidx.annotation.NonNull MaterialButton shareCharger) {
    this.rootView = rootView;
    this.chargerSharingList = chargerSharingList;
    this.contactListCl = contactListCl;
    this.loadingContactListCl = loadingContactListCl;
    this.progressBar = progressBar;
    this.searchSv = searchSv;
    this.shareCharger = shareCharger;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static FragmentShareChargerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FragmentShareChargerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned root stays the ConstraintLayout that bind
    // casts; a true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_share_charger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FragmentShareChargerBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.charger_sharing_list;
      // Each lookup searches the descendants of the root's children, so a view nested inside
      // contact_list_cl is still found by its own id.
      RecyclerView chargerSharingList = ViewBindings.findChildViewById(rootView, id);
      if (chargerSharingList == null) {
        break missingId;
      }

      id = R.id.contact_list_cl;
      LinearLayout contactListCl = ViewBindings.findChildViewById(rootView, id);
      if (contactListCl == null) {
        break missingId;
      }

      id = R.id.loading_contact_list_cl;
      ConstraintLayout loadingContactListCl = ViewBindings.findChildViewById(rootView, id);
      if (loadingContactListCl == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.search_sv;
      SearchView searchSv = ViewBindings.findChildViewById(rootView, id);
      if (searchSv == null) {
        break missingId;
      }

      id = R.id.share_charger;
      MaterialButton shareCharger = ViewBindings.findChildViewById(rootView, id);
      if (shareCharger == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the root cast comes last, so a wrong
      // root type surfaces as ClassCastException, not as the missing-view error.
      return new FragmentShareChargerBinding((ConstraintLayout) rootView, chargerSharingList,
          contactListCl, loadingContactListCl, progressBar, searchSv, shareCharger);
    }
    // id still holds the failing lookup, e.g. R.id.search_sv when the first four views exist but
    // the search view does not; getResourceName throws Resources.NotFoundException for an id
    // unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
