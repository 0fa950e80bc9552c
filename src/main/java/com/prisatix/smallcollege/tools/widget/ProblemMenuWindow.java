/*
 * A popup for the question screen that holds four share buttons, a brightness slider, a radio
 * group and an answer switch. The constructor inflates the layout and sends share-button clicks
 * and slider changes to this window, while the caller supplies the radio group and switch
 * listeners through setOncheckedChange and setOnSwitch. showShare stores the question fields that
 * onClick later builds into the share link, then shows the window below the anchor view. If a
 * share button is pressed before any showShare call, the link carries nulls. A touch released
 * below the content area closes the window.
 */
package com.prisatix.smallcollege.tools.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.tools.switchbutton.UISwitchButton;

import java.util.HashMap;
import java.util.Map;

import library.app.AppConfig;
import library.app.AppConfig.IndustryInfo;
import library.app.AppConfig.ShareKeys;
import library.app.AppUrls;
import library.tools.ShareTools;
import library.tools.commonTools.SystemBrightManager;

public class ProblemMenuWindow extends PopupWindow implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Cast to Activity for every brightness call, so anything other than an Activity makes the
     * constructor throw at the first getBrightness call.
     */
    private Context context;
    private View popupView;
    private TextView wxShareView, wxFriendShareView, qqShareView, qZoneShareView;
    private RadioGroup radioGroup;
    private SeekBar brightnessBar;
    private View baseLayout;
    /**
     * These four fields are written only by showShare and read only by onClick, so each click uses
     * the values from the most recent showShare.
     */
    private String questionCode;
    private String sourceDatabase;
    private String typeCode;
    private String bigTitle;
    private UISwitchButton answerSwitch;

    //分享区域是否可见
    private boolean shareVisible = true;

    public ProblemMenuWindow(Context context) {
        super(context);
        this.context = context;
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        popupView = layoutInflater.inflate(R.layout.problem_tools_pop, null);
        wxShareView = popupView.findViewById(R.id.wxShare);
        wxShareView.setOnClickListener(this);
        wxFriendShareView = popupView.findViewById(R.id.wxFrindShare);
        wxFriendShareView.setOnClickListener(this);
        qqShareView = popupView.findViewById(R.id.QQShare);
        qqShareView.setOnClickListener(this);
        qZoneShareView = popupView.findViewById(R.id.QQzShare);
        qZoneShareView.setOnClickListener(this);
        radioGroup = popupView.findViewById(R.id.radioGroup);
        brightnessBar = popupView.findViewById(R.id.seekBar);
        answerSwitch = popupView.findViewById(R.id.showAnser);
        // The switch is turned on before a caller can attach a listener with setOnSwitch, so no
        // change callback reports this starting state.
        answerSwitch.setChecked(true);

        // The slider starts at the current brightness, and its listener is attached only on the
        // next line, so this setProgress does not write the value back through onProgressChanged.
        brightnessBar.setProgress(SystemBrightManager.getBrightness((Activity) context));
        brightnessBar.setOnSeekBarChangeListener(this);
        baseLayout = popupView.findViewById(R.id.base_layout);
        setContentView(popupView);
        setWidth(AppConfig.state);
        // On API 24 and later, showAsDropDown replaces this height before each show.
        setHeight(AppConfig.flag);
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.share_anim);
        // Black at alpha 0x80 dims the screen behind the content area.
        ColorDrawable dw = new ColorDrawable(0x80000000);
        setBackgroundDrawable(dw);

        //点击内容区域下方时关闭
        popupView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The touch position is in popupView coordinates, and baseLayout.getBottom is
                // relative to the parent of baseLayout. For example, with a bottom of 600, a
                // release at y 750 dismisses the window and a release at y 400 does not.
                int baseHeight = baseLayout.getBottom();
                int top = (int) event.getY();
                int action = event.getAction();
                if (action == MotionEvent.ACTION_UP) {
                    if (top > baseHeight) {
                        dismiss();
                    }
                }
                // Every touch is consumed, including those that do not dismiss the window.
                return true;
            }
        });
    }

    /**
     * The value takes effect only at the next showAsDropDown, where the share row's visibility is
     * applied.
     */
    public void setShareVisible(boolean shareVisible) {
        this.shareVisible = shareVisible;
    }

    public View getPopupView() {
        return popupView;
    }

    public void showShare(View parent, String questionCode, String sourceDatabase, String typeCode, String bigTitle) {
        this.questionCode = questionCode;
        this.sourceDatabase = sourceDatabase;
        this.typeCode = typeCode;
        this.bigTitle = bigTitle;
        showAsDropDown(parent);
    }

    @Override
    public void showAsDropDown(View parent) {
        // Visibility is applied again on every show, so calling setShareVisible between shows is
        // enough to change it.
        popupView.findViewById(R.id.shareLayout).setVisibility(shareVisible ? View.VISIBLE : View.GONE);

        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            parent.getGlobalVisibleRect(rect);
            // The window fills the space from the anchor's bottom edge to the bottom of the
            // screen. For example, a 1920-pixel-high display with the anchor's bottom at 300 gives
            // a height of 1620.
            int h = parent.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }

        super.showAsDropDown(parent);
    }

    public void setOncheckedChange(RadioGroup.OnCheckedChangeListener onCheckedChangeListener) {
        radioGroup.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    public void setOnSwitch(CompoundButton.OnCheckedChangeListener onSwitch) {
        answerSwitch.setOnCheckedChangeListener(onSwitch);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is ignored, so any progress change made after the listener is attached also
        // writes the brightness.
        SystemBrightManager.setBrightness((Activity) context, progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onClick(View v) {
        Map<String, String> parameters = new HashMap<String, String>();
        // The stored fields are joined into the query exactly as they are, with nothing escaped.
        parameters.put(ShareKeys.urlKey, AppUrls.shareQuestionUrl + "?agencyCode=6101001002" + "&examCode=" + IndustryInfo.findExamId + "&typeCode=" + typeCode + "&sourceDatabase=" + sourceDatabase + "&bigTitle=" + bigTitle + "&questionCode=" + questionCode + "&appType=0");
        parameters.put(ShareKeys.titleKey, context.getString(R.string.shareTile));
        parameters.put(ShareKeys.textKey, String.format(context.getString(R.string.shareInfo), "示例学堂"));

        switch (v.getId()) {
            case R.id.wxShare:
                ShareTools.showShares(context, false, Wechat.NAME, false, parameters, 1);
                break;
            case R.id.wxFrindShare:
                ShareTools.showShares(context, false, WechatMoments.NAME, false, parameters, 2);
                break;
            case R.id.QQShare:
                ShareTools.showShares(context, false, QQ.NAME, false, parameters, 4);
                break;
            case R.id.QQzShare:
                ShareTools.showShares(context, false, QZone.NAME, false, parameters, 5);
                break;
        }
        // The window closes after every click, and only the four share views route clicks here.
        dismiss();

    }
}
