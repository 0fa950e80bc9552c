/*
 * A popup whose share buttons get their handler through the generated PopShareSelectBinding, so
 * their actions are defined by the layout's binding expressions. Only cancel is wired in code, and
 * it dismisses the popup.
 */
package library.tools.viewWidget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.PopShareSelectBinding;
import com.prisatix.smallcollege.other.practice.NewsShareVModel;

/**
 * 分享选择弹框（布局 pop_share_select）：微信、朋友圈、QQ、QQ空间由绑定交给 NewsShareVModel，取消关闭弹框
 */
public class ShareSelectPopupWindow extends PopupWindow {

    public ShareSelectPopupWindow(Context context, NewsShareVModel handler) {
        super(context);
        PopShareSelectBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.pop_share_select, null, false);
        // setHandler is generated from the layout's handler variable and gives the bound buttons
        // their target.
        binding.setHandler(handler);
        binding.cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Same closing setup as the other bottom popups: focusable and outside-touchable with a
        // background drawable, using the share_anim animation.
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.share_anim);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }
}
