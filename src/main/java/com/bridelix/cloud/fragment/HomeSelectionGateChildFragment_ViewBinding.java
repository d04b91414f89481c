/*
 * Binds HomeSelectionGateChildFragment's product grid and refresh layout to views in the inflated
 * view, and clears both fields again in unbind. The constructor throws through
 * findRequiredViewAsType if either id is missing or the view has the wrong type.
 */
package com.bridelix.cloud.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bridelix.cloud.R;

public class HomeSelectionGateChildFragment_ViewBinding implements Unbinder {
    private HomeSelectionGateChildFragment target;

    public HomeSelectionGateChildFragment_ViewBinding(HomeSelectionGateChildFragment target, View source) {
        this.target = target;

        target.recyclerviewHomepage = Utils.findRequiredViewAsType(source, R.id.recyclerview_homepage, "field 'recyclerviewHomepage'", RecyclerView.class);
        target.refreshHomePage = Utils.findRequiredViewAsType(source, R.id.home_refresh_layout, "field 'refreshHomePage'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        HomeSelectionGateChildFragment target = this.target;
        // unbind may run once. A second call finds target already null and throws instead of
        // clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerviewHomepage = null;
        target.refreshHomePage = null;
    }
}
