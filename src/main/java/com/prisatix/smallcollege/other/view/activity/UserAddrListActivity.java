package com.prisatix.smallcollege.other.view.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.frame.model2.AddrItem;
import com.prisatix.smallcollege.other.practice.UserAddrVModel;

import library.view.BaseActivity;

/**
 * Address list used in two modes. When opened from "SureOrderVModel" it acts as a picker with
 * editing hidden; otherwise it manages addresses.
 */
public class UserAddrListActivity extends BaseActivity<UserAddrVModel> {

    @Override
    protected void initView() {
        vm.from = getIntent().getStringExtra("from");
        if (TextUtils.equals(vm.from, "SureOrderVModel")) {
            vm.isShowEdit = false;
            // In picker mode, the extra named "recieverPhone" is stored as realAddress.
            vm.realAddress = getIntent().getStringExtra("recieverPhone");
        } else {
            vm.isShowEdit = true;
        }
        vm.setInfo();
        vm.bind.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        vm.bind.recyclerView.setPullRefreshEnabled(false);
        vm.bind.recyclerView.setLoadingMoreEnabled(false);
        // The empty view shows through the recycler whenever it has no items.
        vm.bind.recyclerView.setEmptyView(vm.bind.emptyLayout.emptyContainer);
        vm.bind.emptyLayout.tvEmpty.setText(R.string.user_addr_emtpy);
        vm.bind.recyclerView.setAdapter(vm.getAdapter());
    }

    @Override
    public void onCallback(Object object, int mark) {
        // Mark 0 with an AddrItem returns the picked address to the caller with RESULT_OK and
        // closes the list.
        if (mark == 0 && object instanceof AddrItem) {
            AddrItem addrItem = (AddrItem) object;
            Intent intent = new Intent();
            intent.putExtra("province", addrItem.getProvince());
            intent.putExtra("city", addrItem.getCity());
            intent.putExtra("region", addrItem.getRegion());
            intent.putExtra("addrDetail", addrItem.getAddrDetail());
            intent.putExtra("recieverName", addrItem.getRecieverName());
            intent.putExtra("recieverPhone", addrItem.getRecieverPhone());
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on resume brings in addresses added or edited on the add/edit screen.
        vm.getAddr();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_useraddr;
    }

    @Override
    protected Class getVModelClass() {
        return UserAddrVModel.class;
    }
}
