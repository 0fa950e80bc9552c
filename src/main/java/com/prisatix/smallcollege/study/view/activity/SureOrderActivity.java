/*
 * Shows an order-confirmation screen whose list depends on the integer extra "SureOrderType". Type
 * 0 gets header and footer views, a payment-type setup and the class adapter; any other value gets
 * the teach adapter. initView copies the product extras into the view model before getOrderDetail
 * runs, so the request sees them. Address results from another screen are merged into one display
 * string on the view model, and an event bus event starts a payment check.
 */
package com.prisatix.smallcollege.study.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.study.order.SureOrderViewModel;

import library.view.BaseActivity;
import library.viewModel.EventModel;

public class SureOrderActivity extends BaseActivity<SureOrderViewModel> {
    @Override
    protected Class getViewModelClass() {
        return SureOrderViewModel.class;
    }

    @Override
    protected void initView() {
        viewModel.setView();
        viewModel.productCode = getIntent().getStringExtra("productCode");
        viewModel.productName = getIntent().getStringExtra("productName");
        viewModel.sourceDataBase = getIntent().getStringExtra("sourceDataBase");
        viewModel.groupGoodsType = getIntent().getStringExtra("groupGoodsType");
        // A missing "SureOrderType" extra reads as 0, so the class layout with header and footer
        // is the default path.
        viewModel.sureOrderType = getIntent().getIntExtra("SureOrderType", 0);
        if (viewModel.sureOrderType == 0) {
            viewModel.headerBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.header_sure_orde, null, false);
            viewModel.footerBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.footer_sure_orde, null, false);
            // The header and footer are added before setAdapter, which older ListView versions
            // require.
            viewModel.bind.listview.addHeaderView(viewModel.headerBinding.getRoot());
            viewModel.bind.listview.addFooterView(viewModel.footerBinding.getRoot());
            // This runs only on the class path, after both bindings have been inflated.
            viewModel.initPayType();
            viewModel.bind.listview.setAdapter(viewModel.getClassAdapter());
        } else
            viewModel.bind.listview.setAdapter(viewModel.getTeachAdapter());
        // The detail is fetched last on both paths, once the product fields and the adapter are in
        // place.
        viewModel.getOrderDetail();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sure_order;
    }

    @Override
    public void updateData(Object data, int type) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled results and results without an intent return early, so updateAddress never
        // receives a null intent.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // Request codes 163 and 164 are handled the same way, and any other code is ignored.
        switch (requestCode) {
            case 163:
                updateAddress(data);
                break;
            case 164:
                updateAddress(data);
                break;
        }
    }

    /**
     * 获取新的地址
     */
    public void updateAddress(Intent data) {
        String province = data.getStringExtra("province");
        String city = data.getStringExtra("city");
        String region = data.getStringExtra("region");
        String addrDetail = data.getStringExtra("addrDetail");
        data.getStringExtra("recieverName");
        data.getStringExtra("recieverPhone");
        // String concatenation turns a missing extra into the text "null": province "A", city
        // missing, region "C" and detail "D" give "A null C D".
        viewModel.nowAddress = province + " " + city + " " + region + " " + addrDetail;
    }

    @Override
    public boolean isSwipeEnabled() {
        return true;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onEventMainThread(EventModel event) {
        super.onEventMainThread(event);
        // The base handler runs first, and checkPay is called only for type 10007 once a view
        // model exists.
        if (event.eventType == 10007 && viewModel != null) {
            viewModel.checkPay();
        }
    }
}
