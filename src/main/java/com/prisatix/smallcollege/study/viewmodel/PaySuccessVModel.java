/*
 * Fills the payment-success screen from the public order fields, which must be set before setView.
 * The layout switches between a variant for sureOrderType 1, which shows phone, address and the
 * teaching section, and a course variant, which shows a partly underlined message. The two buttons
 * leave for the main tab screen or the user's course list.
 */
package com.prisatix.smallcollege.study.viewmodel;

import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.View;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.PaySuccessBinding;
import com.prisatix.smallcollege.frame.view.activity.MainActivityTab;
import com.prisatix.smallcollege.other.view.activity.MyCourseActivity;

import library.tools.commonTools.NumberFormatUtil;
import library.viewModel.BaseVModel;

public class PaySuccessVModel extends BaseVModel<PaySuccessBinding> {

    public int payType;

    public String realAddress, orderFee, orderNo, realName, realPhone;

    public int sureOrderType;

    public PaySuccessVModel() {
    }

    public void setView() {
        setBaseTilte(R.string.paySuccess_title);
        String CA = "课程已加入个人中心—我的课程";
        SpannableString ssb = new SpannableString(CA);//设置下划线
        UnderlineSpan underlineSpan = new UnderlineSpan();
        // The underline runs from index 5 to the end, so only the first five characters stay
        // plain.
        ssb.setSpan(underlineSpan, 5, ssb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        bind.order.setText("订单编号: " + " " + orderNo);
        bind.payType.setText("支付方式: " + " " + getPayType(payType));
        bind.phone.setText("联系方式: " + " " + realPhone);
        // orderFee is held in hundredths as a numeric string and is replaced by its formatted
        // value. For example, "1990" becomes 19.9 before twoDecimal. A null or non-numeric value
        // makes parseFloat throw here.
        orderFee = NumberFormatUtil.twoDecimal(Float.parseFloat(orderFee) / 100.0f);
        bind.money.setText("订单金额: " + " " + orderFee);
        bind.address.setText(realAddress);
        // Any sureOrderType other than 1 takes the course layout with the underlined text.
        if (1 == sureOrderType) {
            bind.phone.setVisibility(View.VISIBLE);
            bind.addressLayout.setVisibility(View.VISIBLE);
            bind.text.setText(R.string.paysuccess);
            bind.classLayout.setVisibility(View.GONE);
            bind.teachLayout.setVisibility(View.VISIBLE);
        } else {
            bind.text.setText(ssb);
            bind.classLayout.setVisibility(View.VISIBLE);
            bind.teachLayout.setVisibility(View.GONE);
        }
    }

    public void pay(View view) {
        updataView.startActivityOrFinish(new Intent(mContext, MainActivityTab.class), true);

    }

    public void look(View view) {
        updataView.startActivity(new Intent(mContext, MyCourseActivity.class), true);
    }

    /**
     * Maps 1, 2 and 3 to the WeChat, Alipay and member-balance labels. Any other code falls back
     * to the WeChat label.
     */
    public String getPayType(int payTypeCode) {

        String payType;

        switch (payTypeCode) {
            case 1:
                payType = "微信";
                break;
            case 2:
                payType = "支付宝";
                break;
            case 3:
                payType = "会员余额";
                break;
            default:
                payType = "微信";
                break;
        }

        return payType;
    }


}
