/*
 * Maps three layout resources to the binding classes that wrap their inflated views. A layout
 * resource id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a small local constant.
 * The root view's tag must then match that layout's exact "layout/<name>_0" string before its
 * binding is built. getLayoutId goes the other way, from tag string to resource id, and
 * convertBrIdToString turns a variable id into its name. Layouts not known here yield null or 0.
 */
package ca.lorsazo.customer.uikit;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.uikit.databinding.HeaderProfileIconBindingImpl;
import ca.lorsazo.customer.uikit.databinding.ViewErrorListBindingImpl;
import ca.lorsazo.customer.uikit.databinding.ViewSnackbarWithDismissBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_HEADERPROFILEICON = 1;

  private static final int LAYOUT_VIEWERRORLIST = 2;

  private static final int LAYOUT_VIEWSNACKBARWITHDISMISS = 3;

  /**
   * Capacity 3 matches the three layouts registered below. The local constants start at 1 because
   * SparseIntArray.get returns 0 for an unknown key.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(ca.lorsazo.customer.skippay.concrete.R.layout.header_profile_icon, LAYOUT_HEADERPROFILEICON);
      INTERNAL_LAYOUT_ID_LOOKUP.put(ca.lorsazo.customer.skippay.concrete.R.layout.view_error_list, LAYOUT_VIEWERRORLIST);
      INTERNAL_LAYOUT_ID_LOOKUP.put(ca.lorsazo.customer.skippay.concrete.R.layout.view_snackbar_with_dismiss, LAYOUT_VIEWSNACKBARWITHDISMISS);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The single dependency is the data binding library's base adapters mapper, which the
    // framework consults in addition to this one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 means the layout is not one of the three, so the method skips to returning
    // null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is checked once, before the switch, because every case compares it against a
      // string.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_HEADERPROFILEICON: {
          // A view from this layout whose tag differs from this string throws instead of returning
          // null.
          if ("layout/header_profile_icon_0".equals(tag)) {
            return new HeaderProfileIconBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for header_profile_icon is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWERRORLIST: {
          if ("layout/view_error_list_0".equals(tag)) {
            return new ViewErrorListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_error_list is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSNACKBARWITHDISMISS: {
          if ("layout/view_snackbar_with_dismiss_0".equals(tag)) {
            return new ViewSnackbarWithDismissBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_snackbar_with_dismiss is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Example: the tag "layout/view_error_list_0" yields R.layout.view_error_list, while an
    // unknown tag looks up null and is returned as 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. After that check, null is returned for every layout
      // id, mapped or not.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  public static class InnerBrLookup {
    /**
     * Holds only id 0, so convertBrIdToString returns null for every other BR id, because
     * SparseArray.get yields null for an absent key.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }

    private InnerBrLookup() {
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Each tag string maps to the full resource id, not to the local constant used by
     * INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/header_profile_icon_0", ca.lorsazo.customer.skippay.concrete.R.layout.header_profile_icon);
      sKeys.put("layout/view_error_list_0", ca.lorsazo.customer.skippay.concrete.R.layout.view_error_list);
      sKeys.put("layout/view_snackbar_with_dismiss_0", ca.lorsazo.customer.skippay.concrete.R.layout.view_snackbar_with_dismiss);
    }

    private InnerLayoutIdLookup() {
    }
  }
}
