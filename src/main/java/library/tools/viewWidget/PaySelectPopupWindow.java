/*
 * Builds a full-width popup whose two buttons share the caller's listener, so that listener must
 * tell them apart by view id. No click here dismisses the popup.
 */
package library.tools.viewWidget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.prisatix.smallcollege.R;

/**
 * 支付方式选择弹框（布局 pop_payselect：支付宝 zfb、微信 wx），点击交给传入的监听处理
 */
public class PaySelectPopupWindow extends PopupWindow {

    public PaySelectPopupWindow(Context context, View.OnClickListener listener) {
        super(context);
        View popupView = LayoutInflater.from(context).inflate(R.layout.pop_payselect, null);
        popupView.findViewById(R.id.zfb).setOnClickListener(listener);
        popupView.findViewById(R.id.wx).setOnClickListener(listener);
        setContentView(popupView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // Focusable and outside-touchable, together with a background drawable, let a tap outside
        // the content or the back key close the popup.
        setOutsideTouchable(true);
        setAnimationStyle(R.style.share_anim);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }
}
