/*
 * Shows an update prompt, downloads the release APK into the app's external files directory and
 * hands it to the system installer. Either dialog method builds the download URL and, on confirm,
 * calls downFile, which opens a static progress dialog and starts DownloadManager.downloadFile
 * with the caller's callback. Once the download is done, down or update starts installation, and
 * cancelDialogOnError closes the progress dialog on failure. State is shared through static
 * fields: the progress dialog, the forced-update flag set by showUpDataDialog and read by update,
 * and the reused list adapter.
 */
package library.tools.updateServer;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.frame.adapter.TextAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import library.app.AppConfig;
import library.app.AppUrls;
import library.tools.ToastUtil;
import library.tools.commonTools.LogUtils;
import library.tools.manager.AppManager;
import library.tools.retrofit_Http.httpTools.DownloadManager;

public class UpdateUtils {
    /**
     * Single fixed file name, so each download overwrites the previous APK and update always
     * installs whatever file sits under this name.
     */
    private static final String appName = "release.apk";
    /**
     * Kept static so cancelDialogOnError, and the download callback, can reach the dialog that
     * downFile opened.
     */
    public static ProgressDialog pBar;
    /**
     * Set only by showUpDataDialog; when true, update exits the app after launching the installer.
     */
    private static boolean isFourceUp = false;
    /**
     * Created once and bound to the list field, so later calls refill that same list instead of
     * building a new adapter.
     */
    private static TextAdapter versionAdapter;
    private static List<String> list;

    public static void showUpdateDialog(final UpdateInfo info, final DownloadManager.ResultCallback callback) { // 发现新版本
        AlertDialog.Builder dialog = new AlertDialog.Builder(AppManager.getAppManager().currentActivity());
        dialog.setIcon(android.R.drawable.ic_dialog_info);
        dialog.setTitle("请升级APP至版本" + info.getVersion());
        dialog.setMessage(info.getDescription());
        dialog.setCancelable(false);

        // The server path is always wrapped in the download endpoint here and written back into
        // info, so the positive button reads the rewritten URL.
        String updateUrl = AppUrls.apiBaseUrl + "v1/update/apkupload/downLoadApk" + "?path=" + info.getUrl();
        LogUtils.d("----updateUrl--->"+updateUrl);
        info.setUrl(updateUrl);

        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() { // 更新
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The download needs mounted external storage; otherwise only a toast is shown and
                // nothing is downloaded.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    downFile(info.getUrl(), callback);
                } else {
                    Toast.makeText(AppManager.getAppManager().currentActivity(),
                            "SD卡不可用，请插入SD卡", Toast.LENGTH_SHORT).show();
                }
            }
        });
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) { // 下次提醒
            }
        });
        dialog.create().show();
    }


    public static void showUpDataDialog(Context context, final String downUrlPath, boolean isFourceUp, String info, final DownloadManager.ResultCallback callback) { // 发现新版本
        UpdateUtils.isFourceUp = isFourceUp;


        String updateUrl = downUrlPath;
        if (!downUrlPath.contains("http://") && !downUrlPath.contains("HTTP://")
                && !downUrlPath.contains("https://") && !downUrlPath.contains("HTTPS://")) {
            updateUrl = AppUrls.apiBaseUrl + "v1/update/apkupload/downLoadApk" + "?path=" + downUrlPath;
        }
        LogUtils.d("----updateUrl--->" + updateUrl);

        final Dialog dialog = new Dialog(context, R.style.dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.upversion_dialog_layout, null, false);

        ImageView colseView = view.findViewById(R.id.iv_close);
        TextView upVersionView = view.findViewById(R.id.tv_upVersion);


        ListView listView = view.findViewById(R.id.listview);
        if (list == null) {
            list = new ArrayList<>();
        }
        // Clearing before refilling keeps rows from a previous dialog from piling up in the shared
        // list.
        list.clear();
        // Release notes use '#' as a row separator, e.g. "fix login#faster start" becomes two list
        // rows.
        if (info.contains("#")) {
            List<String> list1 = Arrays.asList(info.split("#"));
            list.addAll(list1);
        } else {
            list.add(info);
        }
        if (versionAdapter == null) {
            versionAdapter = new TextAdapter(context, R.layout.item_upversion, list);
        }

        listView.setAdapter(versionAdapter);

        dialog.setCancelable(false);
        // A forced update hides the close button and the dialog is not cancelable, so the upgrade
        // button is the only way out.
        if (isFourceUp) {
            colseView.setVisibility(View.INVISIBLE);
        } else {
            colseView.setVisibility(View.VISIBLE);
        }

        colseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });


        final String downUrlPath1 = updateUrl;
        upVersionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    // Matching "http" covers both http and https, whether the URL came in full or
                    // was built from apiBaseUrl.
                    if (downUrlPath1.contains("http") || downUrlPath1.contains("HTTP")) {
                        downFile(downUrlPath1, callback);
                    } else {
                        ToastUtil.showShort("下载地址有误\n" + downUrlPath1);
                    }
                } else {
                    Toast.makeText(AppManager.getAppManager().currentActivity(),
                            "SD卡不可用，请插入SD卡", Toast.LENGTH_SHORT).show();
                }
            }
        });

        dialog.setContentView(view);
        dialog.show();
    }

    public static boolean isNeedUpdate(String version) {
        // Any difference counts, not just a newer version, e.g. a server "1.2.0" against an
        // installed "1.3.0" still returns true.
        if (!version.equals(getVersion())) {
            return true;
        } else {
            return false;
        }
    }

    private static String getVersion() {

        // If the package lookup throws, this placeholder is returned, which never equals a real
        // version, so isNeedUpdate then reports an update.
        String versionName = "版本号未知";
        try {
            PackageManager manager = AppManager.getAppManager().currentActivity().getPackageManager();
            PackageInfo info = manager.getPackageInfo(AppManager.getAppManager().currentActivity().getPackageName(), 0);
            versionName = info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    static void downFile(String savePath, DownloadManager.ResultCallback callback) {
        pBar = new ProgressDialog(AppManager.getAppManager().currentActivity());
        pBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pBar.setTitle("正在下载");
        pBar.setMessage("请稍候...");
        // Progress runs from 0 to a max of 100, so callers are expected to report percentages.
        pBar.setProgress(0);
        pBar.setMax(100);
        pBar.setCancelable(false);
        pBar.show();
        try {
            doLoading(savePath, callback);
        } catch (Exception e) {
            // Only exceptions thrown while starting the download land here; later failures have to
            // close the dialog through cancelDialogOnError.
            cancelDialogOnError();
            ToastUtil.showShort(R.string.downLoadError);
            e.printStackTrace();
        }
    }

    /**
     * 下载安装包到应用自己的外部文件目录（其他应用不能替换）
     */
    private static void doLoading(String downLoadurl, DownloadManager.ResultCallback callback) {

        // The configured screen area is passed through to DownloadManager unchanged.
        double screenArea = AppConfig.screenArea;

        // The target is the app's own external files directory, the same directory update reads
        // the APK from.
        DownloadManager.downloadFile(downLoadurl,
                AppManager.getAppManager().currentActivity().getExternalFilesDir(null).getAbsolutePath(), appName, callback, screenArea);
    }


    public static void down() {
        update();
    }

    public static void cancelDialogOnError() {
        if (pBar != null && pBar.isShowing()) {
            pBar.cancel();
        }
    }

    static void update() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The read-grant flag lets the installer open the content URI built below.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Uri uri;
        File apk = new File(AppManager.getAppManager().currentActivity().getExternalFilesDir(null), appName);
        // From API 24 on, file URIs may not leave the app, so the APK is shared through
        // FileProvider under the package name plus ".fileProvider", which has to match the
        // provider authority declared in the manifest.
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(AppManager.getAppManager().currentActivity(),
                    (AppManager.getAppManager().currentActivity().getPackageName() + ".fileProvider"),
                    apk);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        AppManager.getAppManager().currentActivity().startActivity(intent);

        // Under a forced update the app quits after handing off to the installer, so the old
        // version cannot keep running.
        if(isFourceUp){
            AppManager.getAppManager().exitApp();
        }
    }

}
