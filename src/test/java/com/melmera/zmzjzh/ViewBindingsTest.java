/*
 * Checks each generated view binding both ways: inflate must build its layout, and bind must
 * reject a root that lacks a required view. For each row, inflate and bind are found by
 * reflection, the named view is looked up by resource name and removed from its parent, and bind
 * is called on that root. A reflected call wraps what bind throws, so the cause's message is
 * compared, and a bind that succeeds fails the test.
 */
package com.melmera.zmzjzh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.melmera.zmzjzh.databinding.ActivitySavePhotoBinding;
import com.melmera.zmzjzh.databinding.FragmentMineBinding;
import com.melmera.zmzjzh.databinding.FragmentOrderBinding;
import com.melmera.zmzjzh.databinding.HomeHeadCellBinding;
import com.melmera.zmzjzh.databinding.HomeHeadCellOneBinding;
import com.melmera.zmzjzh.databinding.HomeHotsizeCellBinding;
import com.melmera.zmzjzh.databinding.HomeKindListViewBinding;
import com.melmera.zmzjzh.databinding.HomeSizeListCellBinding;
import com.melmera.zmzjzh.databinding.HomeSizeListViewBinding;
import com.melmera.zmzjzh.databinding.HomeSizeTypeCellBinding;

import java.lang.reflect.InvocationTargetException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every binding inflates its layout, and bind names the required view that is missing. */
@RunWith(RobolectricTestRunner.class)
public class ViewBindingsTest {
    /** Each binding with a leaf view of its layout to take away. */
    private static final Object[][] BINDINGS = {
            {ActivitySavePhotoBinding.class, "tv_right"},
            {FragmentMineBinding.class, "order_recyclerview"},
            {FragmentOrderBinding.class, "mOrderTabLine"},
            {HomeHeadCellBinding.class, "home_header"},
            {HomeHeadCellOneBinding.class, "home_header"},
            {HomeHotsizeCellBinding.class, "three_size"},
            {HomeKindListViewBinding.class, "kind_list_View"},
            {HomeSizeListCellBinding.class, "home_size_value"},
            {HomeSizeListViewBinding.class, "size_list_View"},
            {HomeSizeTypeCellBinding.class, "home_kind_cell_btn"},
    };

    @Test
    public void bindingsInflateAndNameAMissingView() throws Exception {
        // Wrapping the context in AppTheme lets theme attributes in the layouts resolve during
        // inflation.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        for (Object[] row : BINDINGS) {
            Class<?> type = (Class<?>) row[0];
            ViewBinding binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            View root = binding.getRoot();
            // A misspelled name in the table finds no view, so leaf is null and the removal below
            // throws NullPointerException.
            View leaf = root.findViewById(context.getResources().getIdentifier((String) row[1], "id", context.getPackageName()));
            ((ViewGroup) leaf.getParent()).removeView(leaf);
            try {
                type.getMethod("bind", View.class).invoke(null, root);
                fail(type.getSimpleName() + " bound without " + row[1]);
            } catch (InvocationTargetException e) {
                // bind names the full resource ID, package and entry name, so each table name must
                // match its XML ID exactly, mixed case included.
                assertEquals("Missing required view with ID: com.melmera.zmzjzh:id/" + row[1], e.getCause().getMessage());
            }
        }
    }
}
