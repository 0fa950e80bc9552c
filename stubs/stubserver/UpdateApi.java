/*
 * Part of the stand-in API server (see StubServer), written for this project: what UpdateServer
 * and DownLoadServer fetch in the background - the app update offer and its package, and the
 * start-up page's image, gif or video (its mediaUrl holds one address per screen class, joined
 * with "$$$$" as DownLoadServer splits it) with the media bytes themselves. Nothing is offered
 * unless data/system.json has "update" / "startupPage" or a test calls offerUpdate /
 * offerStartupPage; the offers' content comes from data/update.json.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;

import stubserver.StubServer.ApiError;
import stubserver.StubServer.Call;
import stubserver.StubServer.Raw;

public final class UpdateApi {

    private UpdateApi() {
    }

    static void register(StubServer server) {
        // The offered package: a small archive naming its version (the download and install flow
        // only needs bytes to save).
        server.route("GET", "/v1/update/package/([^/]+)\\.apk", call -> {
            String version = call.group(1);
            JsonElement offer = update(server, call, systemUpdate(call));
            if (offer == null || !version.equals(offer.getAsJsonObject().get("appVersion").getAsString())) {
                return new Raw(404, "text/plain", "no such package".getBytes(StandardCharsets.UTF_8));
            }
            return new Raw(200, "application/vnd.android.package-archive", packageBytes(version));
        });
        // One start-up medium at one screen width: STATIC_IMG a jpg, MOTION_IMG a two-frame gif,
        // VIDEO an mp4 container; its colour comes from the data file.
        server.route("GET", "/v1/update/startupMedia/([^/]+)/(\\d+)\\.(jpg|gif|mp4)", call -> {
            JsonObject media = startupMedia(call, call.group(1));
            if (media == null) {
                return new Raw(404, "text/plain", "no such media".getBytes(StandardCharsets.UTF_8));
            }
            int width = Integer.parseInt(call.group(2));
            Color color = Color.decode(media.get("color").getAsString());
            switch (media.get("mediaType").getAsString()) {
                case "STATIC_IMG":
                    return new Raw(200, "image/jpeg", image("jpg", width, color, color));
                case "MOTION_IMG":
                    return new Raw(200, "image/gif", image("gif", width, color, color.brighter()));
                default:
                    return new Raw(200, "video/mp4", mp4());
            }
        });
    }

    /** The update answer: a test's offer, else the data file's record (null: no update). */
    static JsonElement update(StubServer server, Call call, Object fromData) {
        JsonObject offer = call.store.updateOffer != null ? call.store.updateOffer
                : fromData instanceof JsonObject ? (JsonObject) fromData : null;
        if (offer == null) {
            return null;
        }
        JsonObject answer = offer.deepCopy();
        if (!answer.has("downloadUrl")) {
            answer.addProperty("downloadUrl", "v1/update/package/" + answer.get("appVersion").getAsString() + ".apk");
        }
        String url = answer.get("downloadUrl").getAsString();
        if (!url.contains("://")) {
            answer.addProperty("downloadUrl", server.baseUrl() + url);
        }
        return answer;
    }

    /** The start-up page answer for ANDROID: a test's offer, else the data file's (null: none). */
    static JsonElement startupPage(StubServer server, Call call, Object fromData) throws ApiError {
        if (!"ANDROID".equals(call.param("deviceType"))) {
            return null;
        }
        JsonObject offer = call.store.startupOffer != null ? call.store.startupOffer
                : fromData instanceof JsonObject ? (JsonObject) fromData : null;
        if (offer == null) {
            return null;
        }
        JsonObject media = startupMedia(call, offer.get("id").getAsString());
        if (media == null) {
            throw new ApiError(500, "start-up media missing: " + offer.get("id").getAsString());
        }
        String type = media.get("mediaType").getAsString();
        String ext = type.equals("STATIC_IMG") ? "jpg" : type.equals("MOTION_IMG") ? "gif" : "mp4";
        StringBuilder urls = new StringBuilder();
        for (JsonElement width : updateData(call).getAsJsonArray("screenWidths")) {
            if (urls.length() > 0) {
                urls.append("$$$$");
            }
            urls.append(server.baseUrl()).append("v1/update/startupMedia/").append(media.get("id").getAsString())
                    .append('/').append(width.getAsInt()).append('.').append(ext);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("mediaType", type);
        answer.addProperty("mediaUrl", urls.toString());
        return answer;
    }

    /**
     * Test hook: from now on the update check offers data/update.json's "offer" under this version
     * (null: the data file's version, newer than the app's 3.6.5), forced or not.
     */
    public static void offerUpdate(StubServer server, String appVersion, boolean force) {
        synchronized (server.store) {
            JsonObject update = server.store.data.load("update").getAsJsonObject().getAsJsonObject("offer").deepCopy();
            if (appVersion != null) {
                update.addProperty("appVersion", appVersion);
            }
            update.addProperty("appForce", force ? 1 : 0);
            server.store.updateOffer = update;
        }
    }

    /** Test hook: withdraws what offerUpdate offered. */
    public static void withdrawUpdate(StubServer server) {
        synchronized (server.store) {
            server.store.updateOffer = null;
        }
    }

    /**
     * Test hook: from now on the start-up page offers data/update.json's medium of this type
     * (STATIC_IMG, MOTION_IMG or VIDEO); null withdraws it.
     */
    public static void offerStartupPage(StubServer server, String mediaType) {
        synchronized (server.store) {
            server.store.startupOffer = null;
            if (mediaType == null) {
                return;
            }
            for (JsonElement e : server.store.data.load("update").getAsJsonObject().getAsJsonArray("startupMedia")) {
                if (e.getAsJsonObject().get("mediaType").getAsString().equals(mediaType)) {
                    JsonObject offer = new JsonObject();
                    offer.addProperty("id", e.getAsJsonObject().get("id").getAsString());
                    server.store.startupOffer = offer;
                    return;
                }
            }
            throw new IllegalArgumentException("no start-up medium of type " + mediaType);
        }
    }

    private static Object systemUpdate(Call call) {
        JsonObject system = call.store.data.load("system").getAsJsonObject();
        return system.has("update") ? system.get("update") : null;
    }

    private static JsonObject updateData(Call call) {
        return call.store.data.load("update").getAsJsonObject();
    }

    private static JsonObject startupMedia(Call call, String id) {
        for (JsonElement e : updateData(call).getAsJsonArray("startupMedia")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The archive holds only assets/version.txt, so it can be saved as a download but cannot be
     * installed, whereas Android only installs a package that carries a manifest and a signature.
     */
    private static byte[] packageBytes(String version) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                zip.putNextEntry(new ZipEntry("assets/version.txt"));
                zip.write(version.getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A portrait (16:9) picture of the given width: one frame (jpg) or two (gif). */
    private static byte[] image(String format, int width, Color first, Color second) {
        int height = width * 16 / 9;
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            Iterator<ImageWriter> writers = ImageIO.getImageWritersByFormatName(format);
            ImageWriter writer = writers.next();
            try (ImageOutputStream stream = ImageIO.createImageOutputStream(out)) {
                writer.setOutput(stream);
                if (format.equals("gif")) {
                    writer.prepareWriteSequence(null);
                    writer.writeToSequence(new IIOImage(filled(width, height, first), null, null), null);
                    writer.writeToSequence(new IIOImage(filled(width, height, second), null, null), null);
                    writer.endWriteSequence();
                } else {
                    writer.write(filled(width, height, first));
                }
            } finally {
                writer.dispose();
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static BufferedImage filled(int width, int height, Color color) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, width, height);
        g.dispose();
        return image;
    }

    /** An mp4 container (ftyp and a movie header, no tracks): enough to be saved and recognised. */
    private static byte[] mp4() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        box(out, "ftyp", concat("isom".getBytes(StandardCharsets.US_ASCII), int32(512),
                "isomiso2mp41".getBytes(StandardCharsets.US_ASCII)));
        ByteArrayOutputStream mvhd = new ByteArrayOutputStream();
        write(mvhd, int32(0));          // version 0, flags
        write(mvhd, int32(0));          // creation time
        write(mvhd, int32(0));          // modification time
        write(mvhd, int32(1000));       // timescale
        write(mvhd, int32(3000));       // duration: 3 s
        write(mvhd, int32(0x00010000)); // rate 1.0
        write(mvhd, new byte[]{0x01, 0x00}); // volume 1.0
        write(mvhd, new byte[10]);      // reserved
        int[] matrix = {0x00010000, 0, 0, 0, 0x00010000, 0, 0, 0, 0x40000000};
        for (int m : matrix) {
            write(mvhd, int32(m));
        }
        write(mvhd, new byte[24]);      // pre-defined
        write(mvhd, int32(1));          // next track id
        ByteArrayOutputStream moov = new ByteArrayOutputStream();
        box(moov, "mvhd", mvhd.toByteArray());
        box(out, "moov", moov.toByteArray());
        return out.toByteArray();
    }

    private static void box(ByteArrayOutputStream out, String type, byte[] content) {
        write(out, int32(8 + content.length));
        write(out, type.getBytes(StandardCharsets.US_ASCII));
        write(out, content);
    }

    private static byte[] int32(int v) {
        return new byte[]{(byte) (v >>> 24), (byte) (v >>> 16), (byte) (v >>> 8), (byte) v};
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) {
            write(out, p);
        }
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, byte[] bytes) {
        out.write(bytes, 0, bytes.length);
    }
}
