/*
 * Lists search keywords in a ListView, one text row per SerachDataBean.WordBean, using the keyword
 * field. change swaps the backing list and triggers a rebind.
 */
package com.bridelix.cloud.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bridelix.cloud.R;
import com.bridelix.cloud.bean.SerachDataBean;

import java.util.List;

public class SerachAdapter extends BaseAdapter {
    private List<SerachDataBean.WordBean> mDatas;

    public SerachAdapter(List<SerachDataBean.WordBean> mDatas) {
        this.mDatas = mDatas;
    }

    public void change(List<SerachDataBean.WordBean> mDatas) {
        this.mDatas = mDatas;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so a null passed to the constructor or to change() shows no
        // rows. getItem and getView assume a non-null list.
        if (mDatas == null) {
            return 0;
        }
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {

        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHodler holder;
        if (convertView == null) {

            // Inflated against the parent with attachToRoot false, so the row's layout params
            // apply. The holder is cached in the tag and reused on recycling.
            convertView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_serach, parent, false);
            holder = new ViewHodler();
            holder.textView = convertView.findViewById(R.id.tv_item);
            convertView.setTag(holder);
        } else
            holder = (ViewHodler) convertView.getTag();
        SerachDataBean.WordBean dataBean = mDatas.get(position);

        holder.textView.setText(dataBean.keyword);

        return convertView;
    }

    class ViewHodler {
        TextView textView;
    }
}
