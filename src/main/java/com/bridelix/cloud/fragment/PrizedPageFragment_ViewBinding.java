/*
 * Connects views in the fragment's layout to PrizedPageFragment fields and routes clicks from
 * eight of those views to the fragment's single onViewClicked method. The constructor runs once
 * per inflated view hierarchy and fails straight away if any required id is missing or has the
 * wrong type. It keeps every click-bound view in its own field so that unbind can remove the
 * listeners later. After unbind the object is spent, and a second unbind throws.
 */
package com.bridelix.cloud.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelix.cloud.R;

public class PrizedPageFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private PrizedPageFragment target;

  /**
   * Click-bound views are held here, apart from the fragment's fields, so unbind can detach their
   * listeners even for tv_next_cash and tv_pre, which have no field on the fragment.
   */
  private View tvNextView;
  private View secondlayoutView;
  private View tvOfficialWechatCopyView;
  private View tvPrizeCodeCopyView;
  private View tvCompleteView;
  private View tvSubmitView;
  private View tvNextCashView;
  private View tvPreView;

  public PrizedPageFragment_ViewBinding(final PrizedPageFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting the description string, when source
    // lacks the id, so a layout without tv_next fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onViewClicked'");
    // castView checks the found view against TextView, turning a type mismatch into an error that
    // names the field instead of a bare ClassCastException.
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    tvNextView = view;
    // Every listener forwards to the same onViewClicked, which has to tell the views apart by id;
    // the debouncing base class ignores repeated clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only need a field use findRequiredViewAsType, which does the lookup and the type
    // check in one call.
    target.fristLayout = Utils.findRequiredViewAsType(source, R.id.fristLayout, "field 'fristLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.secondlayout, "field 'secondlayout' and method 'onViewClicked'");
    target.secondlayout = Utils.castView(view, R.id.secondlayout, "field 'secondlayout'", LinearLayout.class);
    secondlayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutThrid = Utils.findRequiredViewAsType(source, R.id.layoutThrid, "field 'layoutThrid'", LinearLayout.class);
    target.layoutCashSubmit = Utils.findRequiredViewAsType(source, R.id.layoutCashSubmit, "field 'layoutCashSubmit'", LinearLayout.class);
    target.tv_official_wechat = Utils.findRequiredViewAsType(source, R.id.tv_official_wechat, "field 'tv_official_wechat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_official_wechat_copy, "field 'tv_official_wechat_copy' and method 'onViewClicked'");
    target.tv_official_wechat_copy = Utils.castView(view, R.id.tv_official_wechat_copy, "field 'tv_official_wechat_copy'", TextView.class);
    tvOfficialWechatCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_prize_code_copy, "field 'tv_prize_code_copy' and method 'onViewClicked'");
    target.tv_prize_code_copy = Utils.castView(view, R.id.tv_prize_code_copy, "field 'tv_prize_code_copy'", TextView.class);
    tvPrizeCodeCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvComplete, "field 'tvComplete' and method 'onViewClicked'");
    target.tvComplete = Utils.castView(view, R.id.tvComplete, "field 'tvComplete'", TextView.class);
    tvCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNamePhone = Utils.findRequiredViewAsType(source, R.id.tvNamePhone, "field 'tvNamePhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvTishi = Utils.findRequiredViewAsType(source, R.id.tvTishi, "field 'tvTishi'", TextView.class);
    target.tvAddressTitle = Utils.findRequiredViewAsType(source, R.id.tvAddressTitle, "field 'tvAddressTitle'", TextView.class);
    target.etAliAccont = Utils.findRequiredViewAsType(source, R.id.etAliAccont, "field 'etAliAccont'", TextView.class);
    target.etSecAliAccont = Utils.findRequiredViewAsType(source, R.id.etSecAliAccont, "field 'etSecAliAccont'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", TextView.class);
    // tv_next_cash is bound for clicks only; the fragment holds no field for it, so this View is
    // reachable only through tvNextCashView.
    view = Utils.findRequiredView(source, R.id.tv_next_cash, "method 'onViewClicked'");
    tvNextCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pre, "method 'onViewClicked'");
    tvPreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PrizedPageFragment target = this.target;
    // The target is nulled on the first call, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the view hierarchy that is being torn
    // down.
    target.tv_next = null;
    target.fristLayout = null;
    target.secondlayout = null;
    target.layoutThrid = null;
    target.layoutCashSubmit = null;
    target.tv_official_wechat = null;
    target.tv_official_wechat_copy = null;
    target.tv_prize_code_copy = null;
    target.tvComplete = null;
    target.tvPrice = null;
    target.tvSubmit = null;
    target.tvNamePhone = null;
    target.tvAddress = null;
    target.tvTishi = null;
    target.tvAddressTitle = null;
    target.etAliAccont = null;
    target.etSecAliAccont = null;
    target.etName = null;

    // Listeners are removed too, because each anonymous listener captures the fragment as target
    // and would otherwise keep it reachable from the views.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    secondlayoutView.setOnClickListener(null);
    secondlayoutView = null;
    tvOfficialWechatCopyView.setOnClickListener(null);
    tvOfficialWechatCopyView = null;
    tvPrizeCodeCopyView.setOnClickListener(null);
    tvPrizeCodeCopyView = null;
    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvNextCashView.setOnClickListener(null);
    tvNextCashView = null;
    tvPreView.setOnClickListener(null);
    tvPreView = null;
  }
}
