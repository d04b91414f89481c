/*
 * Binds a MinePageFragment's view fields to views found under a source view, and sends clicks on
 * 21 of those views to the fragment's single onViewClicked(View) handler; unbind() then undoes
 * both. The constructor does every lookup at once, filling each target field as it goes. Each
 * clickable view is also kept in a private field here, so unbind() can reach it later to remove
 * the listener. The calls must come in order: build the binding once after the layout exists, then
 * call unbind() exactly once. A second unbind() throws IllegalStateException.
 */
package com.bridelix.cloud.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelix.cloud.R;

/**
 * Implements Unbinder so the owner can release every binding through that one interface method,
 * without knowing which views were bound.
 */
public class MinePageFragment_ViewBinding implements Unbinder {
  /**
   * Stays set from construction until unbind(); unbind() treats null here as "already cleared", so
   * this field is what blocks a second release.
   */
  private MinePageFragment target;

  /**
   * Each of these 21 fields holds one view that got a click listener in the constructor. They
   * exist so unbind() can detach those listeners, and four of the views (layoutAbout, layoutEqit,
   * relayoutKefu, layoutBuyHis) are stored nowhere else, since the target has no field for them.
   */
  private View view2131296510;

  private View view2131296511;

  private View view2131296570;

  private View view2131296571;

  private View view2131296572;

  private View view2131296576;

  private View view2131296577;

  private View view2131296583;

  private View view2131296586;

  private View view2131296587;

  private View view2131296588;

  private View view2131296593;

  private View view2131296594;

  private View view2131296610;

  private View view2131296611;

  private View view2131296639;

  private View view2131296640;

  private View view2131296641;

  private View view2131296645;

  private View view2131296788;

  private View view2131296971;

  /**
   * Every lookup is a required one, so a missing id or a view of the wrong class throws at once,
   * using the quoted description to name the binding that failed. Fields assigned before a failing
   * lookup stay set on the target, and the view fields of this object are left partly filled.
   */
  public MinePageFragment_ViewBinding(final MinePageFragment target, View source) {
    this.target = target;

    // A scratch variable reused for every clickable view; each lookup, cast, save and
    // setOnClickListener group must stay together, or a listener would go onto the previous view.
    View view;
    // Views that take no clicks use findRequiredViewAsType, which does the lookup and the cast in
    // one call.
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", RelativeLayout.class);
    // Clickable views are looked up as plain View first, because that raw reference is needed both
    // for the listener and for the field unbind() uses. The description names both the field and
    // the method, so an error message covers both bindings.
    view = Utils.findRequiredView(source, R.id.imguserhead1, "field 'imguserhead1' and method 'onViewClicked'");
    target.imguserhead1 = Utils.castView(view, R.id.imguserhead1, "field 'imguserhead1'", ImageView.class);
    view2131296511 = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances.
    // After a click it ignores further clicks on any bound view until a reset posted to the main
    // thread runs, so quick double taps reach the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener forwards the tapped view itself, so onViewClicked can only tell the
        // sources apart by the view it receives.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNickName1, "field 'tvNickName1' and method 'onViewClicked'");
    target.tvNickName1 = Utils.castView(view, R.id.tvNickName1, "field 'tvNickName1'", TextView.class);
    view2131296971 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layout2Top = Utils.findRequiredViewAsType(source, R.id.layout2Top, "field 'layout2Top'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.layoutaddress, "field 'layoutaddress' and method 'onViewClicked'");
    target.layoutaddress = Utils.castView(view, R.id.layoutaddress, "field 'layoutaddress'", RelativeLayout.class);
    view2131296640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutbuyhistory, "field 'layoutbuyhistory' and method 'onViewClicked'");
    target.layoutbuyhistory = Utils.castView(view, R.id.layoutbuyhistory, "field 'layoutbuyhistory'", RelativeLayout.class);
    view2131296641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutservice, "field 'layoutservice' and method 'onViewClicked'");
    target.layoutservice = Utils.castView(view, R.id.layoutservice, "field 'layoutservice'", RelativeLayout.class);
    view2131296645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutAbout1, "field 'layoutAbout1' and method 'onViewClicked'");
    target.layoutAbout1 = Utils.castView(view, R.id.layoutAbout1, "field 'layoutAbout1'", RelativeLayout.class);
    view2131296571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutEqit1, "field 'layoutEqit1' and method 'onViewClicked'");
    target.layoutEqit1 = Utils.castView(view, R.id.layoutEqit1, "field 'layoutEqit1'", LinearLayout.class);
    view2131296587 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutWithdraw1, "field 'layoutWithdraw1' and method 'onViewClicked'");
    target.layoutWithdraw1 = Utils.castView(view, R.id.layoutWithdraw1, "field 'layoutWithdraw1'", RelativeLayout.class);
    view2131296611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // layout2, title, layout2Top and layout1 are bound for display only and get no listener, so
    // unbind() only nulls them.
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout2, "field 'layout2'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imguserhead, "field 'imguserhead' and method 'onViewClicked'");
    target.imguserhead = Utils.castView(view, R.id.imguserhead, "field 'imguserhead'", ImageView.class);
    view2131296510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutNickName, "field 'layoutNickName' and method 'onViewClicked'");
    target.layoutNickName = Utils.castView(view, R.id.layoutNickName, "field 'layoutNickName'", LinearLayout.class);
    view2131296594 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutMyAddres, "field 'layoutMyAddres' and method 'onViewClicked'");
    target.layoutMyAddres = Utils.castView(view, R.id.layoutMyAddres, "field 'layoutMyAddres'", RelativeLayout.class);
    view2131296593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The resource id here is layout_vCode while the field is layoutVCode; the description uses
    // the field name, so errors point at the Java field.
    view = Utils.findRequiredView(source, R.id.layout_vCode, "field 'layoutVCode' and method 'onViewClicked'");
    target.layoutVCode = Utils.castView(view, R.id.layout_vCode, "field 'layoutVCode'", LinearLayout.class);
    view2131296639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutCollection, "field 'layoutCollection' and method 'onViewClicked'");
    target.layoutCollection = Utils.castView(view, R.id.layoutCollection, "field 'layoutCollection'", RelativeLayout.class);
    view2131296583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutAccount, "field 'layoutAccount' and method 'onViewClicked'");
    target.layoutAccount = Utils.castView(view, R.id.layoutAccount, "field 'layoutAccount'", RelativeLayout.class);
    view2131296572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutWithdraw, "field 'layoutWithdraw' and method 'onViewClicked'");
    target.layoutWithdraw = Utils.castView(view, R.id.layoutWithdraw, "field 'layoutWithdraw'", RelativeLayout.class);
    view2131296610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The six display-only views from here down to rltAccountList get no listener.
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.tv_invite_code = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tv_invite_code'", TextView.class);
    target.tv_period_order_count = Utils.findRequiredViewAsType(source, R.id.tv_period_order_count, "field 'tv_period_order_count'", TextView.class);
    // The field tv_win_count is bound to the id win_count, and the next field, tv_game_money, to
    // tv_total_money; the field names and the ids differ.
    target.tv_win_count = Utils.findRequiredViewAsType(source, R.id.win_count, "field 'tv_win_count'", TextView.class);
    target.tv_game_money = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tv_game_money'", TextView.class);
    target.rltAccountList = Utils.findRequiredViewAsType(source, R.id.rltAccountList, "field 'rltAccountList'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.layoutBrowseHis, "field 'layoutBrowseHis' and method 'onViewClicked'");
    target.layoutBrowseHis = Utils.castView(view, R.id.layoutBrowseHis, "field 'layoutBrowseHis'", RelativeLayout.class);
    view2131296576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutExtension, "field 'layoutExtension' and method 'onViewClicked'");
    target.layoutExtension = Utils.castView(view, R.id.layoutExtension, "field 'layoutExtension'", RelativeLayout.class);
    view2131296588 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layout_top = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layout_top'", RelativeLayout.class);
    // This view and the next three are bound only for clicks. The description mentions just the
    // method, and the only reference to each is the saved field below.
    view = Utils.findRequiredView(source, R.id.layoutAbout, "method 'onViewClicked'");
    view2131296570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutEqit, "method 'onViewClicked'");
    view2131296586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relayoutKefu, "method 'onViewClicked'");
    view2131296788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutBuyHis, "method 'onViewClicked'");
    view2131296577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases the bindings in three steps: clear target, null the fragment's view fields, then
   * detach every listener. The order matters, because the null check must run before anything is
   * changed.
   */
  @Override
  public void unbind() {
    MinePageFragment target = this.target;
    // A second call, or a call after a failed constructor never set target, stops here with an
    // exception instead of working on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other steps, so this object no longer refers to the fragment even while
    // the rest of the method runs.
    this.target = null;

    // Nulling the fragment's fields keeps it from holding views of a destroyed view tree; only
    // fields the constructor filled are cleared.
    target.layout1 = null;
    target.imguserhead1 = null;
    target.tvNickName1 = null;
    target.layout2Top = null;
    target.layoutaddress = null;
    target.layoutbuyhistory = null;
    target.layoutservice = null;
    target.layoutAbout1 = null;
    target.layoutEqit1 = null;
    target.layoutWithdraw1 = null;
    target.layout2 = null;
    target.title = null;
    target.imguserhead = null;
    target.layoutNickName = null;
    target.layoutMyAddres = null;
    target.layoutVCode = null;
    target.layoutCollection = null;
    target.layoutAccount = null;
    target.layoutWithdraw = null;
    target.tvNickName = null;
    target.tv_invite_code = null;
    target.tv_period_order_count = null;
    target.tv_win_count = null;
    target.tv_game_money = null;
    target.rltAccountList = null;
    target.layoutBrowseHis = null;
    target.layoutExtension = null;
    target.layout_top = null;

    // Each anonymous listener captured the final target, so leaving it on a view would keep the
    // fragment reachable from the view tree. Every saved field is non-null here, because the
    // constructor either assigned all 21 or threw before this object was returned.
    view2131296511.setOnClickListener(null);
    view2131296511 = null;
    view2131296971.setOnClickListener(null);
    view2131296971 = null;
    view2131296640.setOnClickListener(null);
    view2131296640 = null;
    view2131296641.setOnClickListener(null);
    view2131296641 = null;
    view2131296645.setOnClickListener(null);
    view2131296645 = null;
    view2131296571.setOnClickListener(null);
    view2131296571 = null;
    view2131296587.setOnClickListener(null);
    view2131296587 = null;
    view2131296611.setOnClickListener(null);
    view2131296611 = null;
    view2131296510.setOnClickListener(null);
    view2131296510 = null;
    view2131296594.setOnClickListener(null);
    view2131296594 = null;
    view2131296593.setOnClickListener(null);
    view2131296593 = null;
    view2131296639.setOnClickListener(null);
    view2131296639 = null;
    view2131296583.setOnClickListener(null);
    view2131296583 = null;
    view2131296572.setOnClickListener(null);
    view2131296572 = null;
    view2131296610.setOnClickListener(null);
    view2131296610 = null;
    view2131296576.setOnClickListener(null);
    view2131296576 = null;
    view2131296588.setOnClickListener(null);
    view2131296588 = null;
    view2131296570.setOnClickListener(null);
    view2131296570 = null;
    view2131296586.setOnClickListener(null);
    view2131296586 = null;
    view2131296788.setOnClickListener(null);
    view2131296788 = null;
    view2131296577.setOnClickListener(null);
    view2131296577 = null;
  }
}
