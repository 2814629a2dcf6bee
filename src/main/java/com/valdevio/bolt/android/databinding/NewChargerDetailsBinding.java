/*
 * Binds the new_charger_details layout: a MaterialCardView whose content is split into eleven
 * included blocks, each exposed as its own binding object instead of as raw views. inflate builds
 * the view tree and hands its root to bind. bind finds each block's root view by id, passes it to
 * the matching block binding's bind, and builds this object only after all eleven steps succeed. A
 * block whose view is absent stops binding with a NullPointerException that names its resource id.
 */
package com.valdevio.bolt.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.valdevio.bolt.android.R;

/**
 * Callers reach a view in a block in two steps, first the block field and then a field of that
 * block's binding; all block bindings are created once, inside bind.
 */
public final class NewChargerDetailsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Field names and block types do not line up one to one; for example chargerBlock holds a
   * BottomSheetChargerDetailsBookingBinding and buttonBlock holds a
   * BottomSheetChargerDetailsNavigationButtonBinding, so find a block's views by its type.
   */
  @NonNull
  public final BottomSheetChargerDetailsAvailabilityCardBinding availabilityBlock;

  @NonNull
  public final BottomSheetChargerDetailsNavigationButtonBinding buttonBlock;

  @NonNull
  public final BottomSheetChargerDetailsBookingBinding chargerBlock;

  @NonNull
  public final BottomSheetChargerDetailsShapeableViewBinding dragLineBlock;

  @NonNull
  public final BottomSheetChargerDetailsEnergyDispensedBinding energyBlock;

  @NonNull
  public final BottomSheetChargerDetailsHeaderBookingBinding headerBlock;

  @NonNull
  public final BottomSheetChargerDetailsLocationBinding locationDetailsBlock;

  @NonNull
  public final BottomSheetChargerDetailsPhotosBinding photosBlock;

  @NonNull
  public final BottomSheetChargerDetailsProgressLoaderBinding progressBlock;

  @NonNull
  public final BottomSheetChargerDetailsRestrictedLayoutCardBinding restrictedBlock;

  @NonNull
  public final BottomSheetChargerDetailsReviewsAndRatingsBinding reviewRatingsBlock;

  /**
   * Only bind calls this, passing block bindings it has already created; keep the parameter order
   * in step with the fields and with the call in bind.
   */
  private NewChargerDetailsBinding(@NonNull MaterialCardView rootView,
      @NonNull BottomSheetChargerDetailsAvailabilityCardBinding availabilityBlock,
      @NonNull BottomSheetChargerDetailsNavigationButtonBinding buttonBlock,
      @NonNull BottomSheetChargerDetailsBookingBinding chargerBlock,
      @NonNull BottomSheetChargerDetailsShapeableViewBinding dragLineBlock,
      @NonNull BottomSheetChargerDetailsEnergyDispensedBinding energyBlock,
      @NonNull BottomSheetChargerDetailsHeaderBookingBinding headerBlock,
      @NonNull BottomSheetChargerDetailsLocationBinding locationDetailsBlock,
      @NonNull BottomSheetChargerDetailsPhotosBinding photosBlock,
      @NonNull BottomSheetChargerDetailsProgressLoaderBinding progressBlock,
      @NonNull BottomSheetChargerDetailsRestrictedLayoutCardBinding restrictedBlock,
      @NonNull BottomSheetChargerDetailsReviewsAndRatingsBinding reviewRatingsBlock) {
    this.rootView = rootView;
    this.availabilityBlock = availabilityBlock;
    this.buttonBlock = buttonBlock;
    this.chargerBlock = chargerBlock;
    this.dragLineBlock = dragLineBlock;
    this.energyBlock = energyBlock;
    this.headerBlock = headerBlock;
    this.locationDetailsBlock = locationDetailsBlock;
    this.photosBlock = photosBlock;
    this.progressBlock = progressBlock;
    this.restrictedBlock = restrictedBlock;
    this.reviewRatingsBlock = reviewRatingsBlock;
  }

  /**
   * Returns the outer card itself, not the root of any block.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewChargerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays unattached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies only layout params during inflation; attaching is done afterwards through
   * addView, so attachToParent true requires a non-null parent.
   */
  @NonNull
  public static NewChargerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_charger_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a MaterialCardView, or the cast at construction throws ClassCastException
   * after all blocks have been bound.
   */
  @NonNull
  public static NewChargerDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name below.
    int id;
    // id is set before each lookup, so a break leaves it holding the block id that was not found;
    // blocks are checked in the order listed, and only the first missing one is reported.
    missingId: {
      id = R.id.availability_block;
      View availabilityBlock = ViewBindings.findChildViewById(rootView, id);
      // The binding variable starts as null, but the else branch breaks out whenever the view is
      // absent, so a null block binding never reaches the constructor.
      BottomSheetChargerDetailsAvailabilityCardBinding availabilityBlockBinding = null;
      if (availabilityBlock != null) {
        // The block's view goes to its own binding class, which resolves the views inside that
        // block; nothing here catches an exception thrown from that call, so it propagates out of
        // this method.
        availabilityBlockBinding = BottomSheetChargerDetailsAvailabilityCardBinding.bind(availabilityBlock);
      }
      else {
        break missingId;
      }

      id = R.id.button_block;
      View buttonBlock = ViewBindings.findChildViewById(rootView, id);
      BottomSheetChargerDetailsNavigationButtonBinding buttonBlockBinding = null;
      if (buttonBlock != null) {
        buttonBlockBinding = BottomSheetChargerDetailsNavigationButtonBinding.bind(buttonBlock);
      }
      else {
        break missingId;
      }

      id = R.id.charger_block;
      View chargerBlock = ViewBindings.findChildViewById(rootView, id);
      BottomSheetChargerDetailsBookingBinding chargerBlockBinding = null;
      if (chargerBlock != null) {
        chargerBlockBinding = BottomSheetChargerDetailsBookingBinding.bind(chargerBlock);
      }
      else {
        break missingId;
      }

      id = R.id.drag_line_block;
      View dragLineBlock = ViewBindings.findChildViewById(rootView, id);
      BottomSheetChargerDetailsShapeableViewBinding dragLineBlockBinding = null;
      if (dragLineBlock != null) {
        dragLineBlockBinding = BottomSheetChargerDetailsShapeableViewBinding.bind(dragLineBlock);
      }
      else {
        break missingId;
      }

      id = R.id.energy_block;
      View energyBlock = ViewBindings.findChildViewById(rootView, id);
      BottomSheetChargerDetailsEnergyDispensedBinding energyBlockBinding = null;
      if (energyBlock != null) {
        energyBlockBinding = BottomSheetChargerDetailsEnergyDispensedBinding.bind(energyBlock);
      }
      else {
        break missingId;
      }

      id = R.id.header_block;
      View headerBlock = ViewBindings.findChildViewById(rootView, id);
      BottomSheetChargerDetailsHeaderBookingBinding headerBlockBinding = null;
      if (headerBlock != null) {
        headerBlockBinding = BottomSheetChargerDetailsHeaderBookingBinding.bind(headerBlock);
      }
      else {
        break missingId;
      }

      id = R.id.location_details_block;
      View locationDetailsBlock = ViewBindings.findChildViewById(rootView, id);
      BottomSheetChargerDetailsLocationBinding locationDetailsBlockBinding = null;
      if (locationDetailsBlock != null) {
        locationDetailsBlockBinding = BottomSheetChargerDetailsLocationBinding.bind(locationDetailsBlock);
      }
      else {
        break missingId;
      }

      id = R.id.photos_block;
      View photosBlock = ViewBindings.findChildViewById(rootView, id);
      BottomSheetChargerDetailsPhotosBinding photosBlockBinding = null;
      if (photosBlock != null) {
        photosBlockBinding = BottomSheetChargerDetailsPhotosBinding.bind(photosBlock);
      }
      else {
        break missingId;
      }

      id = R.id.progress_block;
      View progressBlock = ViewBindings.findChildViewById(rootView, id);
      BottomSheetChargerDetailsProgressLoaderBinding progressBlockBinding = null;
      if (progressBlock != null) {
        progressBlockBinding = BottomSheetChargerDetailsProgressLoaderBinding.bind(progressBlock);
      }
      else {
        break missingId;
      }

      id = R.id.restricted_block;
      View restrictedBlock = ViewBindings.findChildViewById(rootView, id);
      BottomSheetChargerDetailsRestrictedLayoutCardBinding restrictedBlockBinding = null;
      if (restrictedBlock != null) {
        restrictedBlockBinding = BottomSheetChargerDetailsRestrictedLayoutCardBinding.bind(restrictedBlock);
      }
      else {
        break missingId;
      }

      id = R.id.review_ratings_block;
      View reviewRatingsBlock = ViewBindings.findChildViewById(rootView, id);
      BottomSheetChargerDetailsReviewsAndRatingsBinding reviewRatingsBlockBinding = null;
      if (reviewRatingsBlock != null) {
        reviewRatingsBlockBinding = BottomSheetChargerDetailsReviewsAndRatingsBinding.bind(reviewRatingsBlock);
      }
      else {
        break missingId;
      }

      // Reached only when every block view was found and bound.
      return new NewChargerDetailsBinding((MaterialCardView) rootView, availabilityBlockBinding,
          buttonBlockBinding, chargerBlockBinding, dragLineBlockBinding, energyBlockBinding,
          headerBlockBinding, locationDetailsBlockBinding, photosBlockBinding, progressBlockBinding,
          restrictedBlockBinding, reviewRatingsBlockBinding);
    }
    // The full resource name, ending for example in id/availability_block, identifies which
    // included block is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
