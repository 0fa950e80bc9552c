/*
 * Shows a payment result. It copies the order and recipient fields from the intent into the view
 * model, renders them, then posts one EventModel on EventBus whose type is chosen by
 * SureOrderType.
 */
package com.prisatix.smallcollege.study.view.activity;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.study.viewmodel.PaySuccessVModel;

import library.view.BaseActivity;
import library.viewModel.EventModel;

import org.greenrobot.eventbus.EventBus;

public class PaySuccessActivity extends BaseActivity<PaySuccessVModel> {

    @Override
    protected Class getViewModelClass() {
        return PaySuccessVModel.class;
    }


    @Override
    protected void initView() {
        viewModel.orderNo = getIntent().getStringExtra("orderNo");
        viewModel.orderFee = getIntent().getStringExtra("orderFee");
        viewModel.realName = getIntent().getStringExtra("reName");
        viewModel.realPhone = getIntent().getStringExtra("rePhone");
        viewModel.realAddress = getIntent().getStringExtra("reAddr");
        // SureOrderType defaults to 0 and payType to 1 when absent.
        viewModel.sureOrderType = getIntent().getIntExtra("SureOrderType", 0);
        viewModel.payType = getIntent().getIntExtra("payType", 1);
        viewModel.setView();
        EventModel eventModel = new EventModel();
        // Maps 0 to 10013, 1 to 10014 and 3 to 10016. Any other value leaves eventType unset by
        // this switch, yet the event is still posted. HotClassActivity reacts to 10013 by hiding
        // its buy bar.
        switch (viewModel.sureOrderType) {
            case 0:
                eventModel.eventType = 10013;
                break;
            case 1:
                eventModel.eventType = 10014;
                break;
            case 3:
                eventModel.eventType = 10016;
                break;
        }
        EventBus.getDefault().post(eventModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    public void updateData(Object fragment, int position) {

    }
}
