/*
 * Adds a new address or edits an existing one, chosen by whether an addrId extra was passed.
 * initView sets the mode and lets the view model fill the form. It also greys the region picker
 * text while it still shows the prompt, and swallows Enter key events in the receiver name and
 * address detail fields. When the view model reports an AddrInfo with mark 0 through updateData,
 * the address fields go back to the caller as result extras and the screen closes.
 */
package com.prisatix.smallcollege.other.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.widget.TextView;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.other.request.AddrInfo;
import com.prisatix.smallcollege.other.practice.AddressEditViewModel;

import library.view.BaseActivity;

public class UserAddrAddEditActivity extends BaseActivity<AddressEditViewModel> {

    @Override
    protected void initView() {
        viewModel.addrId = getIntent().getStringExtra("addrId");
        // A null or empty addrId means add mode. Any other value means edit mode, which fetches
        // the stored address first.
        viewModel.isAddAddr = TextUtils.isEmpty(viewModel.addrId);
        if (!viewModel.isAddAddr) {
            // Only edit mode fetches anything here, and it starts that fetch before setInfo runs.
            viewModel.getAddrInfo();
        }
        viewModel.setInfo();
        viewModel.bind.selectAddrView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // When the text equals the 请选择省市区 prompt it is shown grey, #999999. Any real
                // selection is shown black.
                viewModel.bind.selectAddrView.setTextColor(TextUtils.equals(s + "", "请选择省市区") ? Color.parseColor("#999999") : Color.BLACK);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        viewModel.bind.receiverNameEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // An Enter key event is consumed, so it does nothing in this field. Soft-keyboard
                // actions arrive with a null event, so they fall through to false and get the
                // default handling.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    return true;
                }
                return false;
            }
        });
        viewModel.bind.addrDetailEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Applies the same Enter handling as the receiver name field, here to the address
                // detail field.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addr_addedit;
    }

    @Override
    protected Class getViewModelClass() {
        return AddressEditViewModel.class;
    }

    @Override
    public void updateData(Object object, int mark) {
        // Only mark 0 with an AddrInfo payload ends the screen. Other marks or payloads are
        // ignored and the form stays open.
        if (mark == 0 && object instanceof AddrInfo) {
            AddrInfo addrInfo = (AddrInfo) object;
            Intent intent = new Intent();
            intent.putExtra("province", addrInfo.getProvince());
            intent.putExtra("city", addrInfo.getCity());
            intent.putExtra("region", addrInfo.getRegion());
            intent.putExtra("addrDetail", addrInfo.getAddrDetail());
            intent.putExtra("recieverName", addrInfo.getRecieverName());
            intent.putExtra("recieverPhone", addrInfo.getRecieverPhone());
            // These extra keys are the same ones UserAddrListActivity returns, so a caller can
            // read a picked address and a saved address the same way.
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
