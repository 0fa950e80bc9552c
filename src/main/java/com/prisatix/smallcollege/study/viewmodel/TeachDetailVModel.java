/*
 * Backs a teaching-goods detail screen with a one-page fragment pager and a buy button. The public
 * fields must be set before getAdapter, which builds TeachDetailFragment from them. nowGet then
 * checks that fragment's stock and sends tourists to login and other users to order confirmation
 * with SureOrderType 1.
 */
package com.prisatix.smallcollege.study.viewmodel;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.HotTeachingBinding;
import com.prisatix.smallcollege.frame.view.activity.LoginActivity;
import com.prisatix.smallcollege.study.view.activity.SureOrderActivity;
import com.prisatix.smallcollege.study.view.fragment.hotTeachFragment.TeachDetailFragment;

import java.util.ArrayList;
import java.util.List;

import library.adapter.baseAdapter.CommPagerFragmentAdapter;
import library.tools.ToastUtil;
import library.tools.manager.SpManager;
import library.viewModel.BaseVModel;

public class TeachDetailVModel extends BaseVModel<HotTeachingBinding> {


    public String productCode;
    public String productName, from, sourceDataBase, teacherName;
    private List<Fragment> fragments = new ArrayList<>();
    public String originalPrice;
    private CommPagerFragmentAdapter fragmentAdapter;
    private TeachDetailFragment teachDetailFragment;

    public void setTitle(){

        setBaseTilte(R.string.contactDetailjf);

        // originalPrice is shown as given after the ¥ sign, with no division by 100.
        bind.allPrice.setText("¥" + originalPrice);

    }

    /**
     * Only the first call builds the fragment and adapter; later calls return the same adapter
     * whatever manager is passed.
     */
    public CommPagerFragmentAdapter getAdapter(FragmentManager manager) {

        if (fragmentAdapter == null) {

            teachDetailFragment = new TeachDetailFragment(productCode, productName, sourceDataBase);

            fragmentAdapter = new CommPagerFragmentAdapter(mContext, manager, fragments);

            fragments.add(teachDetailFragment);
        }
        return fragmentAdapter;
    }


    public void nowGet(View view) {

        // Stock is checked only once the fragment exists; before getAdapter has run, the purchase
        // path goes ahead without a stock check.
        if (teachDetailFragment != null && teachDetailFragment.getSuppCount() <= 0) {

            ToastUtil.showShort("该商品已经没有库存了");

        } else {
            Intent intent = new Intent();
            // Tourists go straight to LoginActivity, but still carry the product extras. The
            // mall_order count below is recorded in both cases.
            if (TextUtils.equals("" + SpManager.getLString("touristUser"), "true")) {//游客登陆
                intent.putExtra("isToMain", true);
                intent.setClass(mContext, LoginActivity.class);
            } else {
                intent.setClass(mContext, SureOrderActivity.class);
            }
            intent.putExtra("productCode", productCode);
            intent.putExtra("productName", productName);
            intent.putExtra("SureOrderType", 1);
            intent.putExtra("sourceDataBase", sourceDataBase);
            updataView.startActivity(intent, false);

            doCount("mall_order");
        }

    }

    public void onBackBtnClick(View view) {

        updataView.closeActivity();

    }

}
