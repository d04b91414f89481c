/*
 * Binds HomePageFragment's view fields to views found in an inflated layout, and sends taps on
 * eight views to the fragment's onViewClicked. The constructor looks up each view by resource id
 * in source and casts it to the field's type. For each clickable view it keeps a private reference
 * so that unbind can later detach the listener. Every listener passes the clicked View itself, so
 * onViewClicked has to tell the views apart by id. unbind must follow the constructor and may run
 * only once, because a second call throws.
 */
package com.bridelix.cloud.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bridelix.cloud.R;
import com.bridelix.cloud.utils.MarqueeView;
import com.bridelix.cloud.view.BannerView;

public class HomePageFragment_ViewBinding implements Unbinder {
    /**
     * The fragment that receives the views. unbind sets it to null, and that null also marks the
     * bindings as already cleared.
     */
    private HomePageFragment target;

    /**
     * These references exist only so unbind can clear the click listeners. Five of the views
     * (layout_canyu, layoutAccount, layoutActive, layoutPrized, rltAccount) have no matching
     * fragment field.
     */
    private View rltBaoyuanView;
    private View rltMinexinyuanView;
    private View rltOneEighthView;
    private View layoutCanyuView;
    private View layoutAccountView;
    private View layoutActiveView;
    private View layoutPrizedView;
    private View rltAccountView;

    public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the quoted field, if source has no view with the
        // id or the view is not of the given class. The layout and the field types must therefore
        // agree.
        target.refreshHomePage = Utils.findRequiredViewAsType(source, R.id.home_refresh_layout, "field 'refreshHomePage'", SmartRefreshLayout.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BannerView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.recyclerViewMaxGoods = Utils.findRequiredViewAsType(source, R.id.recyclerViewMaxGoods, "field 'recyclerViewMaxGoods'", RecyclerView.class);
        target.recyclerView3 = Utils.findRequiredViewAsType(source, R.id.recyclerView3, "field 'recyclerView3'", RecyclerView.class);
        target.recyclerView4 = Utils.findRequiredViewAsType(source, R.id.recyclerView4, "field 'recyclerView4'", RecyclerView.class);
        target.layotHis = Utils.findRequiredViewAsType(source, R.id.layotHis, "field 'layotHis'", LinearLayout.class);
        View view;
        // The view is looked up once and used three times: for the field, for the stored reference
        // and for the listener. The description names both the field and the method, so a lookup
        // failure reports both bindings.
        view = Utils.findRequiredView(source, R.id.rltBaoyuan, "field 'rltBaoyuan' and method 'onViewClicked'");
        target.rltBaoyuan = Utils.castView(view, R.id.rltBaoyuan, "field 'rltBaoyuan'", RelativeLayout.class);
        rltBaoyuanView = view;
        // DebouncingOnClickListener ignores a click that follows another debounced click before
        // the main looper has run its re-enable task, so a fast double tap calls onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rltMinexinyuan, "field 'rltMinexinyuan' and method 'onViewClicked'");
        target.rltMinexinyuan = Utils.castView(view, R.id.rltMinexinyuan, "field 'rltMinexinyuan'", RelativeLayout.class);
        rltMinexinyuanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
        target.tv_zhongjiang = Utils.findRequiredViewAsType(source, R.id.tv_zhongjiang, "field 'tv_zhongjiang'", TextView.class);
        target.layoutAllRules = Utils.findRequiredViewAsType(source, R.id.layoutAllRules, "field 'layoutAllRules'", LinearLayout.class);
        target.rltActive = Utils.findRequiredViewAsType(source, R.id.rltActive, "field 'rltActive'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rltOneEighth, "field 'rltOneEighth' and method 'onViewClicked'");
        target.rltOneEighth = Utils.castView(view, R.id.rltOneEighth, "field 'rltOneEighth'", RelativeLayout.class);
        rltOneEighthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // These views are bound only for their click. No fragment field is set, so the description
        // names just the method.
        view = Utils.findRequiredView(source, R.id.layout_canyu, "method 'onViewClicked'");
        layoutCanyuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutAccount, "method 'onViewClicked'");
        layoutAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutActive, "method 'onViewClicked'");
        layoutActiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutPrized, "method 'onViewClicked'");
        layoutPrizedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rltAccount, "method 'onViewClicked'");
        rltAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        HomePageFragment target = this.target;
        // A null target means unbind has already run. The check comes before any clearing, so a
        // repeat call fails at once instead of reaching the nulled view references below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fragment's fields means the fragment no longer holds these views once
        // unbinding is done.
        target.refreshHomePage = null;
        target.banner = null;
        target.recyclerView = null;
        target.recyclerViewMaxGoods = null;
        target.recyclerView3 = null;
        target.recyclerView4 = null;
        target.layotHis = null;
        target.rltBaoyuan = null;
        target.rltMinexinyuan = null;
        target.marqueeView = null;
        target.tv_zhongjiang = null;
        target.layoutAllRules = null;
        target.rltActive = null;
        target.rltOneEighth = null;

        // Each listener is removed before its reference is dropped, because each anonymous
        // listener holds the fragment. After these lines no tap can reach onViewClicked.
        rltBaoyuanView.setOnClickListener(null);
        rltBaoyuanView = null;
        rltMinexinyuanView.setOnClickListener(null);
        rltMinexinyuanView = null;
        rltOneEighthView.setOnClickListener(null);
        rltOneEighthView = null;
        layoutCanyuView.setOnClickListener(null);
        layoutCanyuView = null;
        layoutAccountView.setOnClickListener(null);
        layoutAccountView = null;
        layoutActiveView.setOnClickListener(null);
        layoutActiveView = null;
        layoutPrizedView.setOnClickListener(null);
        layoutPrizedView = null;
        rltAccountView.setOnClickListener(null);
        rltAccountView = null;
    }
}
