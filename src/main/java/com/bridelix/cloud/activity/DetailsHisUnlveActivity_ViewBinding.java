/*
 * Looks up the activity's list and refresh views by id under a root view, stores them into its
 * fields, and clears them again on unbind.
 */
package com.bridelix.cloud.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bridelix.cloud.R;

public class DetailsHisUnlveActivity_ViewBinding implements Unbinder {
    private DetailsHisUnlveActivity target;

    @UiThread
    public DetailsHisUnlveActivity_ViewBinding(DetailsHisUnlveActivity target) {
        // Uses the window's decor view as the root, so the lookups search the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DetailsHisUnlveActivity_ViewBinding(DetailsHisUnlveActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is not of the given type, with the quoted field
        // name in the message.
        target.recyclerviewHomepage = Utils.findRequiredViewAsType(source, R.id.recyclerview_homepage, "field 'recyclerviewHomepage'", RecyclerView.class);
        target.refreshHomePage = Utils.findRequiredViewAsType(source, R.id.home_refresh_layout, "field 'refreshHomePage'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DetailsHisUnlveActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerviewHomepage = null;
        target.refreshHomePage = null;
    }
}
