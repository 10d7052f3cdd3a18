/*
 * Resolves data bindings for this module, whose only known layout is view_snackbar. getDataBinder
 * checks that the view carries the tag expected for that layout before building
 * ViewSnackbarBindingImpl, and getLayoutId maps a tag back to its layout id. collectDependencies
 * lists the base-adapter and uikit mappers so layouts they own can be resolved alongside these.
 */
package ca.lorsazo.customer.core_android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.lorsazo.customer.core_android.databinding.ViewSnackbarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local code kept above zero, because SparseIntArray.get returns 0 for a missing key, so 0
     * means the layout is not this module's.
     */
    private static final int LAYOUT_VIEWSNACKBAR = 1;
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_snackbar, 1);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> dependencies = new ArrayList<>(2);
        dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        dependencies.add(new ca.lorsazo.customer.uikit.DataBinderMapperImpl());
        return dependencies;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag != null) {
                if (localizedLayoutId == 1) {
                    // The accepted tag matches the key in InnerLayoutIdLookup; any other tag on
                    // this layout is rejected rather than bound.
                    if ("layout/view_snackbar_0".equals(tag)) {
                        return new ViewSnackbarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_snackbar is invalid. Received: " + tag);
                }
            } else {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Also reached for unknown layout ids, returning null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        Integer layoutId;
        // A null or unknown tag yields 0, the same value used for an unknown layout.
        if (tag == null || (layoutId = InnerLayoutIdLookup.sKeys.get(tag)) == null) {
            return 0;
        }
        return layoutId.intValue();
    }

    @Override
    public String convertBrIdToString(int id) {
        return InnerBrLookup.sKeys.get(id);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Returns null for an empty array, a layout this module does not know, or a tagged first
        // view; only an untagged first view for view_snackbar throws.
        if (views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    public static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys;

        private InnerLayoutIdLookup() {
        }

        static {
            HashMap<String, Integer> keys = new HashMap<>(1);
            sKeys = keys;
            keys.put("layout/view_snackbar_0", Integer.valueOf(R.layout.view_snackbar));
        }
    }

    public static class InnerBrLookup {
        static final SparseArray<String> sKeys;

        private InnerBrLookup() {
        }

        static {
            SparseArray<String> keys = new SparseArray<>(1);
            sKeys = keys;
            // Only id 0 is registered, so convertBrIdToString returns null for every other BR id.
            keys.put(0, "_all");
        }
    }
}
