/*
 * Builds centred dialogs from layout files. Each one is 75% of the screen width, and button clicks
 * are routed to small callback interfaces. Every method casts its context to Activity to measure
 * the display, so it must be given an Activity. In every method the callback runs before the
 * dialog is dismissed, and with a cancelable dialog, back or an outside tap closes it without
 * calling either callback. The info text view is looked up under android.support.v4.R.id.info, so
 * the layouts must use that id.
 */
package library.tools.viewWidget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.prisatix.smallcollege.R;

import library.tools.manager.SpManager;

public class DialogUtils {


    /**
     * Two-button confirm dialog with a message string resource, for example 1080 px wide screen
     * gives (int)(1080 * 0.75) = 810 px width.
     */
    @SuppressLint("InflateParams")
    public static void showSureDialog(final Context context, int txt, final IdialogCallBack call) {
        Point outSize = new Point();
        ((Activity) context).getWindowManager().getDefaultDisplay().getSize(outSize);
        // The cast to int truncates, so an odd width such as 1081 gives 810 rather than 810.75.
        final int dialogWidth = (int) (outSize.x * 0.75);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_sure, null);
        ((TextView) (view.findViewById(android.support.v4.R.id.info))).setText(txt);
        final Dialog dialog = new Dialog(context, R.style.dialog);
        // Passing explicit LayoutParams here is what applies the computed width, because the view
        // was inflated with no parent.
        dialog.setContentView(view, new LinearLayout.LayoutParams(dialogWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
        dialog.setCancelable(true);
        dialog.show();
        view.findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                call.doSure();
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                call.doCanle();
                dialog.dismiss();
            }
        });
    }

    /**
     * Single-button dialog whose button text is always replaced with "好的".
     */
    @SuppressLint("InflateParams")
    public static void showSureDialogOk(final Context context, int txt, final ISingleBtnDialogCallBack call) {
        Point outSize = new Point();
        ((Activity) context).getWindowManager().getDefaultDisplay().getSize(outSize);
        final int dialogWidth = (int) (outSize.x * 0.75);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_sure_single, null);
        ((TextView) view.findViewById(R.id.sure)).setText("好的");
        ((TextView) (view.findViewById(android.support.v4.R.id.info))).setText(txt);
        final Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(view, new LinearLayout.LayoutParams(dialogWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
        dialog.setCancelable(true);
        dialog.show();
        view.findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                call.doSure();
                dialog.dismiss();
            }
        });
    }

    /**
     * Same single-button layout, but the button keeps the text defined in the layout.
     */
    @SuppressLint("InflateParams")
    public static void showSureDialog(final Context context, int txt, final ISingleBtnDialogCallBack call) {
        Point outSize = new Point();
        ((Activity) context).getWindowManager().getDefaultDisplay().getSize(outSize);
        final int dialogWidth = (int) (outSize.x * 0.75);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_sure_single, null);
        ((TextView) (view.findViewById(android.support.v4.R.id.info))).setText(txt);
        final Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(view, new LinearLayout.LayoutParams(dialogWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
        dialog.setCancelable(true);
        dialog.show();
        view.findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                call.doSure();
                dialog.dismiss();
            }
        });
    }


    /**
     * Single-button dialog with caller-supplied message and button text.
     */
    @SuppressLint("InflateParams")
    public static void showSureDialog(final Context mContext, String info, String sure, final ISingleBtnDialogCallBack call) {
        Point outSize = new Point();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getSize(outSize);
        final int dialogWidth = (int) (outSize.x * 0.75);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_sure_single, null);
        TextView textView = view.findViewById(android.support.v4.R.id.info);
        ((TextView) view.findViewById(R.id.sure)).setText(sure);
        textView.setText(info);
        final Dialog dialog = new Dialog(mContext, R.style.dialog);
        dialog.setContentView(view, new LinearLayout.LayoutParams(dialogWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Not cancelable, so the sure button is the only way to close it, and doSure always runs
        // before it goes away.
        dialog.setCancelable(false);
        dialog.show();
        view.findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                call.doSure();
                dialog.dismiss();
            }
        });
    }


    /**
     * Single-button dialog from the live layout, which shows a title and a time line; it is not
     * cancelable, so only the button closes it.
     */
    @SuppressLint("InflateParams")
    public static void showSureLiveDialog(final Context mContext, String title,String time, final ISingleBtnDialogCallBack call) {
        Point outSize = new Point();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getSize(outSize);
        final int dialogWidth = (int) (outSize.x * 0.75);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_sure_single_live, null);
        TextView textView = view.findViewById(android.support.v4.R.id.info);
        TextView timeView = view.findViewById(android.support.v4.R.id.time);
        TextView sureView = view.findViewById(R.id.sure);
        textView.setText(title);
        timeView.setText(time);
        final Dialog dialog = new Dialog(mContext, R.style.dialog);
        dialog.setContentView(view, new LinearLayout.LayoutParams(dialogWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
        dialog.setCancelable(false);
        dialog.show();
        view.findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                call.doSure();
                dialog.dismiss();
            }
        });
    }


    /**
     * Two-button confirm dialog that takes a message string and keeps the layout's own button
     * labels.
     */
    @SuppressLint("InflateParams")
    public static void showSureDialog(final Context mContext, String info, final IdialogCallBack call) {
        Point outSize = new Point();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getSize(outSize);
        final int dialogWidth = (int) (outSize.x * 0.75);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_sure, null);
        TextView textView = view.findViewById(android.support.v4.R.id.info);
        textView.setText(info);
        final Dialog dialog = new Dialog(mContext, R.style.dialog);
        dialog.setContentView(view, new LinearLayout.LayoutParams(dialogWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
        dialog.setCancelable(true);
        dialog.show();
        view.findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                call.doSure();
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                call.doCanle();
                dialog.dismiss();
            }
        });
    }

    /**
     * Two-button confirm dialog in which the caller supplies the message and both button labels.
     */
    @SuppressLint("InflateParams")
    public static void showSureDialog(final Context mContext, String info, String sure, String cancel, final IdialogCallBack call) {
        Point outSize = new Point();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getSize(outSize);
        final int dialogWidth = (int) (outSize.x * 0.75);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_sure, null);
        TextView textView = view.findViewById(android.support.v4.R.id.info);
        TextView cancelVIew = view.findViewById(R.id.cancel);
        TextView sureView = view.findViewById(R.id.sure);
        textView.setText(info);
        cancelVIew.setText(cancel);
        sureView.setText(sure);
        final Dialog dialog = new Dialog(mContext, R.style.dialog);
        dialog.setContentView(view, new LinearLayout.LayoutParams(dialogWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
        dialog.setCancelable(true);
        dialog.show();
        view.findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                call.doSure();
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                call.doCanle();
                dialog.dismiss();
            }
        });
    }

    /**
     * Confirm dialog from the title-and-content layout; both texts are string resource ids.
     */
    @SuppressLint("InflateParams")
    public static void showSureDialog(final Context mContext, int title, int info, final IdialogCallBack call) {
        Point outSize = new Point();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getSize(outSize);
        final int dialogWidth = (int) (outSize.x * 0.75);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_title_content, null);
        TextView textView = view.findViewById(R.id.tv_title);
        TextView tvInfo = view.findViewById(R.id.tv_info);
        textView.setText(title);
        tvInfo.setText(info);
        final Dialog dialog = new Dialog(mContext, R.style.dialog);
        dialog.setContentView(view, new LinearLayout.LayoutParams(dialogWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
        dialog.setCancelable(true);
        dialog.show();
        view.findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                call.doSure();
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                call.doCanle();
                dialog.dismiss();
            }
        });
    }


    /**
     * Callback for two-button dialogs: doSure for the confirm button, doCanle for the cancel
     * button.
     */
    public interface IdialogCallBack {
        void doSure();

        void doCanle();
    }
    /**
     * Callback contract for label selection and order cancelling; none of the dialogs below invoke
     * it.
     */
    public interface ICancelLabel {
        void selectCancelLabel(int label, View view);
        void cancelOwnerOrder(int label);
    }



    /**
     * Callback for dialogs that have only a confirm button.
     */
    public interface ISingleBtnDialogCallBack {
        void doSure();
    }


    /**
     * Sex picker that preselects the stored value and reports the choice by closing at once
     * through the two IdialogCallBack methods.
     */
    @SuppressLint("InflateParams")
    public static void showChangeSex(Context context, final IdialogCallBack callback) {
        Point outSize = new Point();
        ((Activity) context).getWindowManager().getDefaultDisplay().getSize(outSize);
        final int dialogWidth = (int) (outSize.x * 0.75);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_sex_select, null);

        RadioGroup changeSex = view.findViewById(R.id.changeSex);

        RadioButton man = view.findViewById(R.id.sexMan);
        RadioButton woman = view.findViewById(R.id.sexWoman);

        // Any stored value other than the two exact strings leaves both buttons unchecked.
        String sex = SpManager.getLString("sex");
        if (TextUtils.equals("男",sex)) {
            // Clearing first ensures only one button is left checked after setChecked.
            changeSex.clearCheck();
            man.setChecked(true);
        } else if (TextUtils.equals("女",sex)) {
            changeSex.clearCheck();
            woman.setChecked(true);
        }

        final Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(view, new LinearLayout.LayoutParams(dialogWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
        dialog.setCancelable(true);
        dialog.show();


        // "man" confirms via doSure, "woman" via doCanle
        changeSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.sexMan:
                        callback.doSure();
                        dialog.dismiss();
                        break;
                    case R.id.sexWoman:
                        callback.doCanle();
                        dialog.dismiss();

                        break;
                }
            }
        });

    }
}
