/*
 * Binds delivery addresses to rows whose edit, delete, set-default and row taps all go to the
 * shared click listener with the layout position and a tag of edit, del, default or result. The
 * row background highlights one address: the default one in select mode, or otherwise the one
 * whose joined text matches the address string given to the constructor.
 */
package com.prisatix.smallcollege.other.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.ActivityUseraddrItemBinding;
import com.prisatix.smallcollege.frame.model2.AddrItem;

import java.util.List;

import library.adapter.baseAdapter.recyclerbasic.CommnBindRecycleAdapter;

public class UserAddrSelectAapter extends CommnBindRecycleAdapter<AddrItem, ActivityUseraddrItemBinding> {

    private boolean selectMode;        //是否是选择模式
    private String selectedAddress;    //已经选中的地址

    public UserAddrSelectAapter(Context context, int layoutResId, List<AddrItem> items,boolean selectMode,String selectedAddress) {
        super(context, layoutResId, items);
        this.selectMode = selectMode;
        this.selectedAddress = selectedAddress;
    }

    @Override
    protected void bindItem(ActivityUseraddrItemBinding dataBind, final ItemViewHolder holder, AddrItem item, int itemPosition) {
        dataBind.setSelectMode(selectMode);
        dataBind.editBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onClick(v, holder.getLayoutPosition(), "edit");
            }
        });
        dataBind.delBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onClick(v, holder.getLayoutPosition(), "del");
            }
        });
        // The set-default button is disabled on the address already marked Y and enabled on every
        // other address.
        dataBind.defaultBtn.setEnabled(!TextUtils.equals("Y", item.getIsDefault()));
        dataBind.defaultBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onClick(v, holder.getLayoutPosition(), "default");
            }
        });
        dataBind.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onClick(v, holder.getLayoutPosition(), "result");
            }
        });
        if(selectMode) { // 设置选择模式，默认已经被选中
            dataBind.addrLayout.setBackgroundResource(TextUtils.equals("Y", item.getIsDefault()) ? R.color.fffff3 : R.color.ffffff);
        }else {
            // Name, phone and province are joined with no separator and the rest with single
            // spaces. Name N, phone 1, province P, city C, region R and detail D give N1P C R D,
            // which must match selectedAddress exactly for the row to be highlighted.
            String selected = item.getRecieverName() + item.getRecieverPhone() + item.getProvince() + " " + item.getCity() + " " + item.getRegion() + " " + item.getAddrDetail();
            dataBind.addrLayout.setBackgroundResource(TextUtils.equals(selected,selectedAddress) ? R.color.fffff3 : R.color.ffffff);
        }
    }
}
