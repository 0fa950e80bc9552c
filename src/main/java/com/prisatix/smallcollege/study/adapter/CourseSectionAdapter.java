/*
 * Binds a list of course sections into rows that show a title, a play highlight and a download or
 * lock control, and drives playback and downloads from taps. A row tap hands the section's full
 * address (urlPrefix plus the decodeVerified result) to HotClassActivity.playVideo and marks that
 * row as selected. A receiver registered in the constructor then listens for play-state broadcasts
 * and re-marks the selected row. Download taps pass a network and wifi check, then startDownload
 * tracks the section in its downState and persists records through saveDownloadRecord on a
 * background thread.
 */
package com.prisatix.smallcollege.study.adapter;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Environment;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import cn.jzvd.JZUtils;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.ItemShikanChildBinding;
import com.prisatix.smallcollege.model.SchoolItem;
import com.prisatix.smallcollege.study.order.ChapterItem;
import com.prisatix.smallcollege.study.view.activity.HotClassActivity;
import com.prisatix.smallcollege.tools.DataDecoder;
import com.prisatix.smallcollege.tools.widget.TryWatchImageSpan;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

import library.adapter.baseAdapter.BindAdapter;
import library.app.AppContext;
import library.tools.ToastUtil;
import library.tools.commonTools.NetworkUtils;
import library.tools.cookie.VedioModelDao;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.httpTools.DownloadManager;
import library.viewModel.EventModel;

import okhttp3.Request;

public class CourseSectionAdapter extends BindAdapter<ChapterItem.SectionItem, ItemShikanChildBinding> {
    private List<ChapterItem.SectionItem> sections;
    /**
     * Index of the section the receiver compares broadcasts against; set by a row tap or by
     * setSelectedPosition, and 0 until then.
     */
    private int selectedPosition;
    /**
     * Only the value "1" enables the trial icon in titles; null or any other value shows plain
     * names.
     */
    private String trialFlag;
    /**
     * Prepended to every decoded media path, for playback and for downloads; defaults to empty so
     * the decoded path is used alone.
     */
    private String urlPrefix = "";
    /**
     * Optional; notified after a row tap changes the selection, and skipped when null.
     */
    private OnPositionSelectedListener positionListener;

    public interface OnPositionSelectedListener {
        void onPositionSelected(int position);
    }

    // play state per section: 0 idle, 1 playing, 2 paused or finished
    WeakReference<BroadcastReceiver> playStateReceiver = new WeakReference<>(new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // With no sections there is no selected row to read, so the broadcast is ignored and
            // no refresh happens.
            if (CourseSectionAdapter.this.sections.size() == 0) {
                return;
            }
            String playState = intent.getStringExtra("videoState");
            String videoUrl = intent.getStringExtra("videoUrl");
            // Rebuilds the selected section's full address the same way a row tap does; with
            // prefix P and decoded path d it is Pd, and a broadcast marks the row only if its
            // videoUrl contains Pd.
            String endsWith = urlPrefix + DataDecoder.getInstance().decodeVerified(sections.get(selectedPosition).getMediaUrl(), sections.get(selectedPosition).getRandomStr());
            switch (playState) {
                case "pause":
                    // Every row is cleared first, so at most one row stays highlighted, even when
                    // the broadcast is about another video.
                    for (int i = 0; i < sections.size(); i++) {
                        sections.get(i).setPlayState(0);
                    }
                    // A pause marks the selected row 2 rather than 0, so its title keeps the blue
                    // highlight.
                    if (videoUrl.contains(endsWith)) {
                        sections.get(selectedPosition).setPlayState(2);
                    }
                    break;
                case "play":
                    for (int i = 0; i < sections.size(); i++) {
                        sections.get(i).setPlayState(0);
                    }
                    if (videoUrl.contains(endsWith)) {
                        sections.get(selectedPosition).setPlayState(1);
                    }
                    break;
                // Completion is handled like a pause: the matching row gets state 2 and stays
                // highlighted.
                case "complete":
                    for (int i = 0; i < sections.size(); i++) {
                        sections.get(i).setPlayState(0);
                    }
                    if (videoUrl.contains(endsWith)) {
                        sections.get(selectedPosition).setPlayState(2);
                    }
                    break;
                case "unregister":
                    // The receiver removes itself from the adapter's context on this state; the
                    // list is still refreshed below.
                    if (playStateReceiver.get() != null) {
                        CourseSectionAdapter.this.context.unregisterReceiver(playStateReceiver.get());
                    }
                    break;
            }
            // Runs for every state, including values not listed, so rows redraw with the new
            // playState colours.
            notifyDataSetChanged();
        }
    });
    /**
     * Registers the receiver for the "videoState" action during construction, so the adapter
     * listens as soon as it exists and stops only when an "unregister" state arrives.
     */
    public CourseSectionAdapter(Context context, int layoutId, List<ChapterItem.SectionItem> sections) {
        super(context, layoutId, sections);
        this.sections = sections;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("videoState");
        context.registerReceiver(playStateReceiver.get(), intentFilter);
    }

    public void setTrialFlag(String trialFlag) {
        this.trialFlag = trialFlag;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setPositionListener(OnPositionSelectedListener positionListener) {
        this.positionListener = positionListener;
    }

    private String lastPlayPrefix;

    public void setUrlPrefix(String urlPrefix) {
        this.urlPrefix = urlPrefix;
    }

    /**
     * Renders one row and wires its taps; playState drives the title colour, while courseAuth and
     * downState drive the right-hand control.
     */
    @Override
    protected void bindItem(ItemShikanChildBinding b, int position, final ChapterItem.SectionItem item) {
        if (item.isTrySee()&& TextUtils.equals("1",trialFlag)) {
            // Two leading spaces: the span covers only the first one, swapping it for the trial
            // icon, and the second keeps the icon apart from the name.
            SpannableString spannableString = new SpannableString("  " + item.getSectionName());
            TryWatchImageSpan imageSpan = new TryWatchImageSpan(context, R.mipmap.icon_try_to_see);
            spannableString.setSpan(imageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            b.titleText.setText(spannableString);
        } else {
            b.titleText.setText(item.getSectionName());
        }
        // State 0 shows dark text; playing (1) and paused or finished (2) both show the blue
        // highlight.
        b.titleText.setTextColor(item.getPlayState() == 0 ? Color.parseColor("#2a2a2a") : Color.parseColor("#4c77ff"));
        // Only sections with courseAuth "0" get a download control; any other value shows a lock
        // and a blank label.
        if ("0".equals(item.getCourseAuth())) {
            // download state: 0 not downloaded, 1 downloading, 2 finished
            b.imageText.setTextColor(item.getDownState() == 2 ? Color.parseColor("#999999") : Color.parseColor("#4c77ff"));
            switch (item.getDownState()) {
                case 0:
                    b.image.setImageResource(R.mipmap.icon_downloadclass);
                    b.imageText.setText(R.string.toDownload);
                    break;
                case 1:
                    b.image.setImageResource(R.mipmap.icon_downloadingclass);
                    b.imageText.setText(R.string.downloading);
                    break;
                case 2:
                    b.image.setImageResource(R.mipmap.icon_downloadclass_success);
                    b.imageText.setText(R.string.downFinish);
                    break;
            }
        } else {
            b.imageText.setText(" ");
            b.image.setImageResource(R.mipmap.icon_lock);
        }
        // Hides the divider on the last row only; with 5 rows, position 4 has no line and
        // positions 0 to 3 keep theirs.
        b.lineHor.setVisibility(getCount() - 1 >= 0 && (position == getCount() - 1) ? View.GONE : View.VISIBLE);
        View.OnClickListener onImageClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A finished download (2) ignores taps; state 1 shares the path of 0, so tapping a
                // row already downloading starts it again.
                switch (item.getDownState()) {
                    case 2:
                        break;
                    case 1:
                    case 0:
                        if (NetworkUtils.isNetworkAvailable(context)) {
                            // Off wifi, the user must confirm in a dialog
                            // before the download starts.
                            if (!JZUtils.isWifiConnected(context)) {
                                showWifiDialog(item);
                                return;
                            }
                            // On wifi the download starts at once, after the same "video_download"
                            // event that the dialog's confirm button posts.
                            postEvent("video_download");
                            startDownload(item);
                        } else {
                            ToastUtil.showShort(R.string.noNet);
                        }
                        break;
                }
            }
        };
        b.image.setOnClickListener(onImageClickListener);
        b.imageText.setOnClickListener(onImageClickListener);
        b.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Playback needs courseAuth "0" and a non-empty media path; otherwise a toast is
                // shown and nothing plays.
                if ("0".equals(item.getCourseAuth())) {
                    if (TextUtils.isEmpty(item.getMediaUrl())) {
                        ToastUtil.showShort("暂无视频");
                        return;
                    }
                    // Same address form as the receiver and startDownload use; the cast that
                    // follows needs the adapter's context to be a HotClassActivity, or the tap
                    // throws ClassCastException.
                    String endsWith = urlPrefix + DataDecoder.getInstance().decodeVerified(item.getMediaUrl(), item.getRandomStr());
                    // A downloaded section off wifi only adds a notice; playback still goes ahead
                    // with the same address.
                    if (item.getDownState() == 2 && !JZUtils.isWifiConnected(context)) {
                        ToastUtil.showShort(context.getResources().getString(R.string.cached));
                    }
                    ((HotClassActivity) context).playVideo(endsWith, item.getSectionName());
                    // Marks the tapped row playing and clears the rest before any broadcast
                    // arrives, and the stored position makes the receiver check this section from
                    // now on.
                    for (int i = 0; i < sections.size(); i++) {
                        sections.get(i).setPlayState(position == i ? 1 : 0);
                    }
                    selectedPosition = position;
                    lastPlayPrefix = urlPrefix;
                    if (positionListener != null) positionListener.onPositionSelected(selectedPosition);
                    postEvent("mall_movie_play");
                } else {
                    // An unauthorised section is reset to idle and never played.
                    item.setPlayState(0);
                    ToastUtil.showShort(R.string.unPayNotice);
                }
            }
        });
    }

    /**
     * Starts one download of the section's full address into a fixed folder on external storage,
     * naming the file after the raw mediaUrl value rather than the decoded address.
     */
    private void startDownload(final ChapterItem.SectionItem item) {
        final String url = urlPrefix + DataDecoder.getInstance().decodeVerified(item.getMediaUrl(), item.getRandomStr());
        // State 1 and the refresh come before any network work, so the row shows downloading at
        // once.
        item.setDownState(1);
        notifyDataSetChanged();
        File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/cache/system/data/curreSystem");
        if (!dir.exists()) dir.mkdirs();
        final String path = dir.getAbsolutePath() + "/" + item.getMediaUrl();
        // Persists a record with type 1 before the request; the callbacks write it again with 0 on
        // error or 2 on success, matching the downState values.
        saveDownloadRecord(url, path, item, 1);
        DownloadManager.downloadFile(url, dir.getAbsolutePath(), item.getMediaUrl(), new DownloadManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception ex) {
                saveDownloadRecord(url, path, item, 0);
                EventModel model = new EventModel();
                // Both callbacks post an EventModel whose eventData is the section's sequence
                // number, type 20007 here and 20006 on success, so subscribers can tell which
                // section ended and how.
                model.setEventType(20007);
                model.eventData = item.getSequenceNbr();
                EventBus.getDefault().post(model);
                ToastUtil.showShort(R.string.downLoadError);
            }

            @Override
            public void onResponse(Object response) {
                saveDownloadRecord(url, path, item, 2);
                EventModel model = new EventModel();
                model.setEventType(20006);
                model.eventData = item.getSequenceNbr();
                EventBus.getDefault().post(model);
            }

            @Override
            public void onProgress(double total, double current) {
                // Progress is only printed; this adapter does not change downState here.
                System.out.println("onpgrogress:" + current);
            }
        });
    }

    /**
     * Writes one download record on a background thread; locking on the class object makes writes
     * from all adapter instances run one at a time.
     */
    private void saveDownloadRecord(final String url, final String path, final ChapterItem.SectionItem item, final int type) {
        AppContext.getInstance().runInBackground(new Runnable() {
            @Override
            public void run() {
                synchronized (CourseSectionAdapter.class) {
                    SchoolItem schoolItem = new SchoolItem();
                    schoolItem.setName(url);
                    schoolItem.setIcon(path);
                    schoolItem.setSort(type);
                    // The code joins the sequence number with the stored "phone" value, so records
                    // differ per section and per phone value.
                    schoolItem.setCode(item.getSequenceNbr() + SpManager.getLString("phone"));
                    schoolItem.setUrl(SpManager.getLString("phone"));
                    VedioModelDao vedioModelDao = AppContext.getInstance().getDaoSession()
                            .getVedioModelDao();
                try {
                    vedioModelDao.insertOrReplace(schoolItem);
                } catch (Exception e) {

                }
                }
            }
        });
    }

    /**
     * Asks for confirmation before a download off wifi; confirming runs the same event and
     * startDownload as the wifi path, while the cancel button or a back press only closes the
     * dialog.
     */
    public void showWifiDialog(final ChapterItem.SectionItem item) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(context.getString(R.string.not_wifi));
        builder.setPositiveButton(context.getString(R.string.not_wifi_confirm), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                postEvent("video_download");
                startDownload(item);
            }
        });
        builder.setNegativeButton(context.getString(R.string.not_wifi_cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

}
