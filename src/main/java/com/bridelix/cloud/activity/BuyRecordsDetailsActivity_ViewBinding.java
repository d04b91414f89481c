package com.bridelix.cloud.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridelix.cloud.R;

public class BuyRecordsDetailsActivity_ViewBinding implements Unbinder {
  private BuyRecordsDetailsActivity target;

  /**
   * Used when the activity's content view is already set, so the decor view holds the inflated
   * layout.
   */
  public BuyRecordsDetailsActivity_ViewBinding(BuyRecordsDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BuyRecordsDetailsActivity_ViewBinding(BuyRecordsDetailsActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws, naming the quoted field, if the id is missing or
    // the view's type differs.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
    target.iv_status = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'iv_status'", ImageView.class);
    target.tvprice = Utils.findRequiredViewAsType(source, R.id.tvprice, "field 'tvprice'", TextView.class);
    target.ivimg = Utils.findRequiredViewAsType(source, R.id.ivimg, "field 'ivimg'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvNamePhone = Utils.findRequiredViewAsType(source, R.id.tvNamePhone, "field 'tvNamePhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvGoodsTime = Utils.findRequiredViewAsType(source, R.id.tvGoodsTime, "field 'tvGoodsTime'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tvPayTime, "field 'tvPayTime'", TextView.class);
    target.rltGoodsReceived = Utils.findRequiredViewAsType(source, R.id.rltGoodsReceived, "field 'rltGoodsReceived'", RelativeLayout.class);
    target.ivCkKf = Utils.findRequiredViewAsType(source, R.id.ivCkKf, "field 'ivCkKf'", ImageView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tvAccount, "field 'tvAccount'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tvPayMoney, "field 'tvPayMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    BuyRecordsDetailsActivity target = this.target;
    // unbind may run only once. The second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field releases the views from the activity after unbind.
    target.tvStatus = null;
    target.tvTitle = null;
    target.tvOrderNo = null;
    target.iv_status = null;
    target.tvprice = null;
    target.ivimg = null;
    target.tvContent = null;
    target.tvNamePhone = null;
    target.tvAddress = null;
    target.tvGoodsTime = null;
    target.tvPayTime = null;
    target.rltGoodsReceived = null;
    target.ivCkKf = null;
    target.tvAccount = null;
    target.tvPayMoney = null;
  }
}
