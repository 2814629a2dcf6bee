/*
 * Turns a root view's layout resource id into the binding class for one of four screens.
 * INTERNAL_LAYOUT_ID_LOOKUP first maps resource ids to small local ids. The view's tag, which must
 * read "layout/<name>_0", then confirms the match before the binding is built. getLayoutId runs
 * the reverse path from tag to resource id, and convertBrIdToString maps BR ids to variable names.
 * collectDependencies chains in the library's base adapters mapper so its layouts resolve as well.
 */
package com.selviLix.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selviLix.android.databinding.ActivityBoltLitePrivateBookingChargerControlBindingImpl;
import com.selviLix.android.databinding.ActivityChargerControlBindingImpl;
import com.selviLix.android.databinding.FragmentBoltChargerTypeFragmentDialogBindingImpl;
import com.selviLix.android.databinding.FragmentConfirmDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 must stay
   * free to mean an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYBOLTLITEPRIVATEBOOKINGCHARGERCONTROL = 1;

  private static final int LAYOUT_ACTIVITYCHARGERCONTROL = 2;

  private static final int LAYOUT_FRAGMENTBOLTCHARGERTYPEFRAGMENTDIALOG = 3;

  private static final int LAYOUT_FRAGMENTCONFIRMDIALOG = 4;

  /**
   * Filled once when the class loads; keys are R.layout ids and values are the local ids above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bolt_lite_private_booking_charger_control, LAYOUT_ACTIVITYBOLTLITEPRIVATEBOOKINGCHARGERCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_charger_control, LAYOUT_ACTIVITYCHARGERCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bolt_charger_type_fragment_dialog, LAYOUT_FRAGMENTBOLTCHARGERTYPEFRAGMENTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_confirm_dialog, LAYOUT_FRAGMENTCONFIRMDIALOG);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that is not in the table gives 0, which skips the switch and returns null for
    // layouts this mapper does not know.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The layout variant can only be checked through the tag, so an untagged root fails here
      // instead of being bound blindly.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBOLTLITEPRIVATEBOOKINGCHARGERCONTROL: {
          // Only the _0 variant tag is accepted; any other tag on a known layout throws
          // IllegalArgumentException naming the received tag.
          if ("layout/activity_bolt_lite_private_booking_charger_control_0".equals(tag)) {
            return new ActivityBoltLitePrivateBookingChargerControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bolt_lite_private_booking_charger_control is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHARGERCONTROL: {
          if ("layout/activity_charger_control_0".equals(tag)) {
            return new ActivityChargerControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_charger_control is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOLTCHARGERTYPEFRAGMENTDIALOG: {
          if ("layout/fragment_bolt_charger_type_fragment_dialog_0".equals(tag)) {
            return new FragmentBoltChargerTypeFragmentDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bolt_charger_type_fragment_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONFIRMDIALOG: {
          if ("layout/fragment_confirm_dialog_0".equals(tag)) {
            return new FragmentConfirmDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_confirm_dialog is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout the first view must carry a tag, but no case builds a binding here, so
    // every path ends in null or the exception.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unrecognised tags both give 0. For example, "layout/activity_charger_control_0"
    // gives R.layout.activity_charger_control, and "layout/foo_0" gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an unknown id; for example, 1 gives "callback" and 5 gives
    // null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base adapters mapper is returned as a dependency so its bindings and names are resolved
    // alongside these.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested holder class, this table is built only when convertBrIdToString first touches it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "callback");
    }
  }

  /**
   * The keys must match the exact tag strings checked in getDataBinder, so both have to change
   * together when a layout is added.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/activity_bolt_lite_private_booking_charger_control_0", com.selviLix.android.R.layout.activity_bolt_lite_private_booking_charger_control);
      sKeys.put("layout/activity_charger_control_0", com.selviLix.android.R.layout.activity_charger_control);
      sKeys.put("layout/fragment_bolt_charger_type_fragment_dialog_0", com.selviLix.android.R.layout.fragment_bolt_charger_type_fragment_dialog);
      sKeys.put("layout/fragment_confirm_dialog_0", com.selviLix.android.R.layout.fragment_confirm_dialog);
    }
  }
}
