/*
 * Service that refreshes the cached startup splash media. When created, it requests the current
 * startup page record and picks the variant for this screen. It then downloads that variant to
 * external storage and stores its URL and kind in SpManager. Work starts in onCreate, so only the
 * creation of the service triggers a check. The service stops itself after a failed request, a
 * malformed or unchanged URL, or the end of a download.
 */
package library.server;

import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.prisatix.smallcollege.home.model.StartupMedia;
import com.prisatix.smallcollege.other.model.DeviceInfo;

import library.model.ApiResponse;
import library.request.HttpRequest;
import library.app.AppConfig;
import library.tools.manager.AppManager;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.tools.retrofit_Http.httpTools.DownloadManager;
import library.view.dialog.BaseLoadingView;

import okhttp3.Request;

public class DownLoadServer extends Service {
    public DownLoadServer() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        requestStartupMedia();

    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void requestStartupMedia() {
        DeviceInfo info = new DeviceInfo();
        info.setDeviceType("ANDROID");
        HttpRequest request = new HttpRequest();
        request.setPath("/v1/update/UpdateStartupPage/one");
        request.setBsrqBean(info);
        request.setRequestMethod("GET");
        // Requests StartupMedia as the response type, so getResult holds that type when a result
        // is present.
        RxRetrofitClient.getClient().execute(request, StartupMedia.class, new BaseLoadingView(AppManager.getAppManager().currentActivity(), false) {

            @Override
            public void onResult(ApiResponse apiResponse) {
                // The null check compares the string form: a null result becomes "null" and is
                // skipped.
                if (!TextUtils.equals("null", apiResponse.getResult() + "")) {
                    StartupMedia media = (StartupMedia) apiResponse.getResult();
                    // The media type chooses kind 1, 2 or 3, which later decides the file
                    // extension and the stored type letter.
                    if (TextUtils.equals(media.getMediaType(), "STATIC_IMG")) {
                        downloadStartupMedia(media.getMediaUrl(), 1);
                    } else if (TextUtils.equals(media.getMediaType(), "MOTION_IMG")) {
                        downloadStartupMedia(media.getMediaUrl(), 2);
                    } else if (TextUtils.equals(media.getMediaType(), "VIDEO")) {
                        downloadStartupMedia(media.getMediaUrl(), 3);
                    }

                }
            }

            @Override
            public void onError(int code, String msg) {
                DownLoadServer.this.stopSelf();
            }
        });
    }

    private void downloadStartupMedia(String mediaUrl, final int kind) {
        // mediaUrl packs several size variants joined by "$$$$". Without that separator there is
        // nothing to choose from, so the service stops.
        if (TextUtils.isEmpty(mediaUrl) || !mediaUrl.contains("$$$$")) {
            DownLoadServer.this.stopSelf();
            return;
        }
        // $ is a regex metacharacter, hence the escapes. For example, "a$$$$b$$$$c$$$$d$$$$e"
        // splits into five parts, indexed 0 to 4.
        final String[] strings = mediaUrl.split("\\$\\$\\$\\$");
        final String url;
        try {
            // The variant index grows with resolution: 320 maps to 0, 480 to 1, 720 to 2, 1080 to
            // 3, 1440 to 4, and anything else to 2. With the example above and state 1080, url is
            // "d".
            switch (AppConfig.state) {
                case 1440:
                    url = strings[4];
                    break;
                case 1080:
                    url = strings[3];
                    break;
                case 720:
                    url = strings[2];
                    break;
                case 480:
                    url = strings[1];
                    break;
                case 320:
                    url = strings[0];
                    break;
                default:
                    url = strings[2];
                    break;
            }
        } catch (Exception e) {
            // Too few parts for the chosen index throws ArrayIndexOutOfBoundsException. It is
            // caught here and the service stops without downloading.
            DownLoadServer.this.stopSelf();
            return;
        }

        // A URL equal to the last successful download means the cached file is current, so nothing
        // is fetched.
        if (TextUtils.equals(url, SpManager.getAppString("MediaUrl"))) {
            DownLoadServer.this.stopSelf();
            return;
        }
        String mediaName = "";
        String targetPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/sample_start6101001002";
        // The kind sets the extension: 1 gives jpg, 2 gives gif and 3 gives mp4. The callers above
        // pass no other kind.
        switch (kind) {
            case 1:
                mediaName = "start.jpg";
                break;
            case 2:
                mediaName = "start.gif";
                break;
            case 3:
                mediaName = "start.mp4";
                break;
        }
        DownloadManager.downloadFile(url, targetPath, mediaName, new DownloadManager.ResultCallback() {
            @Override
            public void onResponse(Object response) {

                switch (kind) {
                    case 1:
                        // MediaUrl is written only after a successful download, so a failure keeps
                        // the old URL and the download is attempted again on a later start.
                        // isVideo records p, g or v for the kind.
                        SpManager.setAppString("MediaUrl", url);
                        SpManager.setAppString("isVideo", "p");
                        break;
                    case 2:
                        SpManager.setAppString("MediaUrl", url);
                        SpManager.setAppString("isVideo", "g");
                        break;
                    case 3:
                        SpManager.setAppString("MediaUrl", url);
                        SpManager.setAppString("isVideo", "v");
                        break;
                }
                DownLoadServer.this.stopSelf();

            }

            @Override
            public void onError(Request request, Exception e) {
                DownLoadServer.this.stopSelf();
            }

            @Override
            public void onProgress(double total, double current) {

            }
        });
    }
}
