/*
 * A popup that routes its take-photo and album buttons to the given UserInfoViewModel and closes
 * itself only on cancel.
 */
package library.tools.viewWidget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.mine.viewmodel.UserInfoViewModel;

/**
 * 头像选择弹框（布局 pop_photoselect）：拍照、从相册选择、取消
 */
public class PhotoSelectPopupWindow extends PopupWindow {

    public PhotoSelectPopupWindow(Context context, final UserInfoViewModel viewModel) {
        super(context);
        View popupView = LayoutInflater.from(context).inflate(R.layout.pop_photoselect, null);
        //拍照
        popupView.findViewById(R.id.takePhoto).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This listener does not dismiss the popup; the view model receives the clicked
                // view.
                viewModel.doCamera(v);
            }
        });
        //相册
        popupView.findViewById(R.id.selectPhoto).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.doPhoto(v);
            }
        });
        popupView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel is the only button that closes the popup from code.
                dismiss();
            }
        });
        setContentView(popupView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // As with the other bottom popups, focusable and outside-touchable with a background set
        // let taps outside the content close it.
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.share_anim);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }
}
