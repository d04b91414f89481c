/*
 * Looks up ProductDetailsActivity's views by id, stores them in its fields, and attaches to five
 * of them a click listener that forwards the clicked view to the one onViewClicked method, which
 * must tell them apart by id. Each clickable view is also kept in a field here so unbind can
 * remove its listener. unbind clears every bound field and listener and can run only once.
 */
package com.bridelix.cloud.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.bridelix.cloud.R;

public class ProductDetailsActivity_ViewBinding implements Unbinder {
  private ProductDetailsActivity target;

  /**
   * These five fields hold the clickable views only so unbind can detach their listeners.
   */
  private View view7f090187;

  private View view7f09012e;

  private View view7f09012b;

  private View view7f09015f;

  private View view7f09015e;

  /**
   * Searches from the decor view, so the activity's content must be set before this constructor
   * runs.
   */
  public ProductDetailsActivity_ViewBinding(ProductDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProductDetailsActivity_ViewBinding(final ProductDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Field names don't always match ids: recyclerView comes from recycler_view and title_button
    // from button; each lookup throws if the view is absent or of another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", LRecyclerView.class);
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", LinearLayout.class);
    target.title_details = Utils.findRequiredViewAsType(source, R.id.title_details, "field 'title_details'", TextView.class);
    // The view is looked up once as a plain View so the same object both fills the field and
    // receives the listener.
    view = Utils.findRequiredView(source, R.id.left, "field 'left' and method 'onViewClicked'");
    target.left = Utils.castView(view, R.id.left, "field 'left'", ImageView.class);
    view7f090187 = view;
    // Clicks on left, iv_reduce, iv_plus, layoutSubmit and layoutShoucang all reach the same
    // onViewClicked, which receives the clicked view and must branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.title_his = Utils.findRequiredViewAsType(source, R.id.title_his, "field 'title_his'", TextView.class);
    target.titler_unlive = Utils.findRequiredViewAsType(source, R.id.titler_unlive, "field 'titler_unlive'", TextView.class);
    target.ivCollection = Utils.findRequiredViewAsType(source, R.id.ivCollection, "field 'ivCollection'", ImageView.class);
    // iv_reduce and iv_plus get separate listeners even though both call the same handler;
    // debouncing filters rapid repeat taps on each.
    view = Utils.findRequiredView(source, R.id.iv_reduce, "field 'iv_reduce' and method 'onViewClicked'");
    target.iv_reduce = Utils.castView(view, R.id.iv_reduce, "field 'iv_reduce'", ImageView.class);
    view7f09012e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_plus, "field 'iv_plus' and method 'onViewClicked'");
    target.iv_plus = Utils.castView(view, R.id.iv_plus, "field 'iv_plus'", ImageView.class);
    view7f09012b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // et_buy_number only gets a field here; no listener is attached, so typed input is not
    // forwarded by this class.
    target.et_buy_number = Utils.findRequiredViewAsType(source, R.id.et_buy_number, "field 'et_buy_number'", EditText.class);
    target.layoutShopAccount = Utils.findRequiredViewAsType(source, R.id.layoutShopAccount, "field 'layoutShopAccount'", LinearLayout.class);
    target.layoutNo = Utils.findRequiredViewAsType(source, R.id.layoutNo, "field 'layoutNo'", LinearLayout.class);
    target.layout_bottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layout_bottom'", LinearLayout.class);
    target.tvPerTimeContent = Utils.findRequiredViewAsType(source, R.id.tvPerTimeContent, "field 'tvPerTimeContent'", TextView.class);
    target.tvNoContent = Utils.findRequiredViewAsType(source, R.id.tvNoContent, "field 'tvNoContent'", TextView.class);
    target.tvSubmitBuy = Utils.findRequiredViewAsType(source, R.id.tvSubmitBuy, "field 'tvSubmitBuy'", TextView.class);
    target.fraglayoutbottom = Utils.findRequiredViewAsType(source, R.id.fraglayoutbottom, "field 'fraglayoutbottom'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.layoutSubmit, "field 'layoutSubmit' and method 'onViewClicked'");
    target.layoutSubmit = Utils.castView(view, R.id.layoutSubmit, "field 'layoutSubmit'", LinearLayout.class);
    view7f09015f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.lytBottomH = Utils.findRequiredViewAsType(source, R.id.lytBottomH, "field 'lytBottomH'", LinearLayout.class);
    target.title_button = Utils.findRequiredViewAsType(source, R.id.button, "field 'title_button'", LinearLayout.class);
    // layoutShoucang has no field in the activity, only a click route, so the stored view is the
    // sole reference used to detach its listener.
    view = Utils.findRequiredView(source, R.id.layoutShoucang, "method 'onViewClicked'");
    view7f09015e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ProductDetailsActivity target = this.target;
    // Calling unbind twice throws IllegalStateException because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the activity's views be collected after unbind.
    target.recyclerView = null;
    target.title_bar = null;
    target.title_details = null;
    target.left = null;
    target.title_his = null;
    target.titler_unlive = null;
    target.ivCollection = null;
    target.iv_reduce = null;
    target.iv_plus = null;
    target.et_buy_number = null;
    target.layoutShopAccount = null;
    target.layoutNo = null;
    target.layout_bottom = null;
    target.tvPerTimeContent = null;
    target.tvNoContent = null;
    target.tvSubmitBuy = null;
    target.fraglayoutbottom = null;
    target.layoutSubmit = null;
    target.lytBottomH = null;
    target.title_button = null;

    // Detaching the listeners removes the remaining links from these views back to target.
    view7f090187.setOnClickListener(null);
    view7f090187 = null;
    view7f09012e.setOnClickListener(null);
    view7f09012e = null;
    view7f09012b.setOnClickListener(null);
    view7f09012b = null;
    view7f09015f.setOnClickListener(null);
    view7f09015f = null;
    view7f09015e.setOnClickListener(null);
    view7f09015e = null;
  }
}
