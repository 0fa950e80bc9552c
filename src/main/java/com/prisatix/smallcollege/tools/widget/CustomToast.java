/*
 * Builds a Toast whose view is inflated from the app_toast binding instead of the system layout.
 * The resource-id overload looks up the text and hands it to the CharSequence overload.
 */
package com.prisatix.smallcollege.tools.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.prisatix.smallcollege.databinding.AppToastBinding;

/**
 * 应用统一样式的 Toast（布局 app_toast）
 */
public class CustomToast {

    public static Toast makeText(Context context, CharSequence text, int duration) {
        // The view is inflated with a null parent and left unattached, because setView makes the
        // Toast its owner.
        AppToastBinding binding = AppToastBinding.inflate(LayoutInflater.from(context), null, false);
        binding.message.setText(text);
        Toast toast = new Toast(context);
        toast.setView(binding.getRoot());
        toast.setDuration(duration);
        // The toast comes back unshown, so callers must call show() themselves.
        return toast;
    }

    public static Toast makeText(Context context, int resId, int duration) {
        return makeText(context, context.getResources().getText(resId), duration);
    }
}
