/*
 * Lists saved addresses from UserAddrVModel and returns a picked one to the caller. The from extra
 * selects the mode. Coming from SureOrderVModel hides editing and passes the recieverPhone extra
 * on as realAddress; any other source shows editing. onResume reloads the list each time.
 * updateData turns a mark-0 AddrItem into result extras and then closes the screen.
 */
package com.prisatix.smallcollege.other.view.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.frame.model2.AddrItem;
import com.prisatix.smallcollege.other.practice.UserAddrVModel;

import library.view.BaseActivity;

public class UserAddrListActivity extends BaseActivity<UserAddrVModel> {

    @Override
    protected void initView() {
        viewModel.from = getIntent().getStringExtra("from");
        // TextUtils.equals returns false for a null from, so a missing extra falls into the
        // editing branch.
        if (TextUtils.equals(viewModel.from, "SureOrderVModel")) {
            viewModel.isShowEdit = false;
            viewModel.realAddress = getIntent().getStringExtra("recieverPhone");
        } else {
            viewModel.isShowEdit = true;
        }
        viewModel.setInfo();
        viewModel.bind.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        viewModel.bind.recyclerView.setPullRefreshEnabled(false);
        viewModel.bind.recyclerView.setLoadingMoreEnabled(false);
        // The shared empty view, with the user_addr_emtpy text, is set as what the list shows when
        // it has no rows.
        viewModel.bind.recyclerView.setEmptyView(viewModel.bind.includedEmpty.emptyView);
        viewModel.bind.includedEmpty.emptyText.setText(R.string.user_addr_emtpy);
        viewModel.bind.recyclerView.setAdapter(viewModel.getAdapter());
    }

    @Override
    public void updateData(Object object, int mark) {
        // Only mark 0 with an AddrItem ends the screen with RESULT_OK. Anything else is ignored.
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
        // Reloads on every resume, so an address added or edited on another screen shows up on
        // return.
        viewModel.getAddr();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_useraddr;
    }

    @Override
    protected Class getViewModelClass() {
        return UserAddrVModel.class;
    }
}
