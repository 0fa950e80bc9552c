package com.prisatix.smallcollege.study.view.activity;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.study.viewmodel.PaySuccessVModel;

import library.view.BaseActivity;
import library.viewModel.EventModel;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows the payment result and notifies other screens through EventBus which order type was paid.
 */
public class PaySuccessActivity extends BaseActivity<PaySuccessVModel> {

    @Override
    protected Class getVModelClass() {
        return PaySuccessVModel.class;
    }


    @Override
    protected void initView() {
        vModel.orderNo = getIntent().getStringExtra("orderNo");
        vModel.orderFee = getIntent().getStringExtra("orderFee");
        vModel.realName = getIntent().getStringExtra("reName");
        vModel.realPhone = getIntent().getStringExtra("rePhone");
        vModel.realAddress = getIntent().getStringExtra("reAddr");
        vModel.sureOrderType = getIntent().getIntExtra("SureOrderType", 0);
        vModel.payType = getIntent().getIntExtra("payType", 1);
        vModel.setView();
        EventModel eventModel = new EventModel();
        // Order type 0 sends 10013, which hides buyLayout in HotClassActivity. Type 2 or any
        // unknown type leaves eventType at its default but still posts the event.
        switch (vModel.sureOrderType) {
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
        EventBus.getDefault().c(eventModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    public void updateView(Object fragment, int position) {

    }
}
