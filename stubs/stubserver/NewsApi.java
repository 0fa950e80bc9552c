/*
 * Part of the stand-in API server (see StubServer): the find tab (发现). The news feed in pages,
 * the grid's categories and the carousel, the exam guide (考试指南) with its categories and items,
 * the counselling questions and forms (学历咨询 / 资质咨询), collecting news and the user's list of
 * collected news and sent forms (我的资讯), and the H5 pages that CommonWebView and the guide open
 * under AppUrls.newsApiUrl (newsJump, staticView, staticnews, shareQuestion, shareRanking,
 * advertising; creditnote is MineApi's, goodredioview and servicesSharing StudyApi's). News,
 * categories, guide and questions come from data/news.json; what each user collected and sent is
 * kept on Store.User.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubserver.StubServer.ApiError;
import stubserver.StubServer.Call;

final class NewsApi {

    private static final String HTML = "text/html;charset=utf-8";

    private NewsApi() {
    }

    static void register(StubServer server) {
        // Reads of each news item through newsJump, added to the data's readNumber.
        final Map<String, Integer> reads = new HashMap<>();

        server.route("GET", "/v1/news/dynamicnews/forpage", call -> {
            Store.User user = call.user();
            String exam = call.param("examCode");
            List<Object> rows = new ArrayList<>();
            for (JsonObject news : news(call)) {
                String code = LiveApi.str(news, "examCode");
                if (exam == null || exam.isEmpty() || code.isEmpty() || code.equals(exam)) {
                    rows.add(consultItem(server, user, news, reads));
                }
            }
            return LiveApi.page(call, rows);
        });
        server.route("GET", "/v1/news/NewsStaticInfo/index", call -> {
            Map<String, Object> result = new LinkedHashMap<>();
            List<Object> carousel = new ArrayList<>();
            for (JsonElement e : data(call).getAsJsonArray("carousel")) {
                JsonObject ad = e.getAsJsonObject();
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("sequenceNbr", LiveApi.str(ad, "sequenceNbr"));
                item.put("mediaUrl", LiveApi.str(ad, "mediaUrl"));
                item.put("adUrl", LiveApi.str(ad, "adUrl"));
                item.put("fromAgencyCode", LiveApi.str(ad, "fromAgencyCode"));
                carousel.add(item);
            }
            result.put("CAROUSEL_FIGURE", carousel);
            result.put("NEWS_ITEM_ID_LIST", data(call).getAsJsonArray("categories"));
            return result;
        });
        // The grid's categories in grid order (考试指南, 学历咨询, 资质咨询, 我的资讯).
        server.route("GET", "/v1/news/NewsStaticClass/selAlBlass", call -> data(call).getAsJsonArray("categories"));
        // The exams of the industry to switch to, and the "-999" row that opens the exam selection.
        server.route("GET", "/v1/privilege/resource/examInfoListOther", call -> {
            String industry = call.param("industryCode");
            List<Object> result = new ArrayList<>();
            JsonObject questions = call.store.data.load("questions").getAsJsonObject();
            for (JsonElement e : questions.getAsJsonArray("exams")) {
                JsonObject exam = e.getAsJsonObject();
                if (industry == null || industry.isEmpty() || industry.equals(LiveApi.str(exam, "industryCode"))) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("sequenceNbr", LiveApi.str(exam, "sequenceNbr"));
                    item.put("examCode", LiveApi.str(exam, "examCode"));
                    item.put("examName", LiveApi.str(exam, "examName"));
                    result.add(item);
                }
            }
            Map<String, Object> more = new LinkedHashMap<>();
            more.put("sequenceNbr", "-999");
            more.put("examCode", "");
            more.put("examName", "更多考试");
            result.add(more);
            return result;
        });

        // 考试指南: the categories under a grid entry, then the items of one category.
        server.route("GET", "/v1/news/NewsStaticClass/selassyg", call -> {
            String parent = call.param("parentId");
            List<Object> result = new ArrayList<>();
            for (JsonObject g : guide(call)) {
                if (LiveApi.str(g, "parentId").equals(parent)) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("sequenceNbr", LiveApi.str(g, "sequenceNbr"));
                    item.put("typeName", LiveApi.str(g, "typeName"));
                    result.add(item);
                }
            }
            return result;
        });
        server.route("GET", "/v1/news/NewsStaticInfo/slte", call -> {
            JsonObject g = guideCategory(call, call.param("smallClassNbr"));
            String exam = call.param("examCode");
            if (g == null || (exam != null && !exam.isEmpty() && !exam.equals(LiveApi.str(g, "examCode")))) {
                return null;
            }
            List<Object> messages = new ArrayList<>();
            for (JsonElement e : g.getAsJsonArray("messageList")) {
                JsonObject m = e.getAsJsonObject();
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("sequenceNbr", LiveApi.str(m, "sequenceNbr"));
                item.put("name", LiveApi.str(m, "name"));
                item.put("ueName", LiveApi.str(m, "ueName"));
                item.put("ueData", LiveApi.str(m, "ueData"));
                item.put("status", m.get("status").getAsBoolean());
                item.put("infomationId", LiveApi.str(g, "infomationId"));
                messages.add(item);
            }
            Map<String, Object> infomation = new LinkedHashMap<>();
            infomation.put("messageList", messages);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("sequenceNbr", LiveApi.str(g, "sequenceNbr"));
            result.put("infomationId", LiveApi.str(g, "infomationId"));
            result.put("infomation", infomation);
            return result;
        });

        // 学历咨询 / 资质咨询: the questions of a form, and the form as the user filled it in.
        server.route("GET", "/v1/news/NewsCounselingInfo/question", call -> {
            JsonObject sets = data(call).getAsJsonObject("counseling");
            String type = call.param("counselingType");
            return type != null && sets.has(type) ? sets.getAsJsonArray(type) : Collections.emptyList();
        });
        server.route(null, "/v1/news/NewsCounselingInfo", call -> {
            Store.User user = call.user();
            String aptitude = call.param("aptitudeType");
            String education = call.param("education");
            boolean isAptitude = aptitude != null && !aptitude.isEmpty();
            if (!isAptitude && (education == null || education.isEmpty())) {
                throw new ApiError(400, "请选择咨询内容");
            }
            Map<String, String> form = new LinkedHashMap<>();
            form.put("sequenceNbr", "C" + user.userId + "-" + (user.counselings.size() + 1));
            form.put("counselingType", isAptitude ? "APTITUDE" : "EDUCATION");
            form.put("userPhone", call.param("userPhone"));
            form.put("examCode", call.param("examCode"));
            form.put("subjectCode", call.param("subjectCode"));
            form.put("aptitudeType", aptitude);
            form.put("education", education);
            form.put("studyMajor", call.param("studyMajor"));
            form.put("recDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
            user.counselings.add(form);
            return form;
        });

        // Collect a news item, or take it back when already collected.
        server.route("POST", "/v1/news/NewsUserCollect/llect", call -> {
            Store.User user = call.user();
            String id = call.param("newsId");
            if (find(news(call), id) == null) {
                throw new ApiError(404, "资讯不存在");
            }
            boolean active;
            if (user.newsCollected.containsKey(id)) {
                user.newsCollected.remove(id);
                active = false;
            } else {
                String type = call.param("collectNewsType");
                user.newsCollected.put(id, type == null ? "DYNAMIC" : type);
                active = true;
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("newsId", id);
            result.put("collectNewsType", user.newsCollected.containsKey(id) ? user.newsCollected.get(id) : call.param("collectNewsType"));
            result.put("recStatus", active ? "ACTIVE" : "INACTIVE");
            return result;
        });
        // 我的资讯: the news the user collected (of the type asked), then the forms the user sent.
        server.route("GET", "/v1/news/NewsUserCollect/forPage", call -> {
            Store.User user = call.user();
            String type = call.param("newsType");
            List<Object> rows = new ArrayList<>();
            for (Map.Entry<String, String> e : user.newsCollected.entrySet()) {
                JsonObject news = find(news(call), e.getKey());
                if (news != null && (type == null || type.isEmpty() || type.equals(e.getValue()))) {
                    rows.add(consultItem(server, user, news, reads));
                }
            }
            for (Map<String, String> form : user.counselings) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("sequenceNbr", form.get("sequenceNbr"));
                item.put("infoTitle", counselingTitle(form));
                item.put("infoUrl", server.baseUrl() + "staticnews?counselingId=" + form.get("sequenceNbr"));
                item.put("imgUrl", "");
                item.put("topNewsImg", "");
                item.put("recDate", form.get("recDate").substring(0, 10));
                item.put("readNumber", "0");
                item.put("collect", "N");
                rows.add(item);
            }
            return LiveApi.page(call, rows);
        });

        // ---- H5 pages (AppUrls.newsApiUrl + prefix) ----

        // A news item's page (CommonWebView from the feed and from 我的资讯); each view is one read.
        server.route("GET", "/newsJump/?", call -> {
            JsonObject news = find(news(call), call.param("id"));
            if (news == null) {
                return html(404, "资讯详情", "<p>资讯不存在</p>");
            }
            String id = LiveApi.str(news, "sequenceNbr");
            reads.merge(id, 1, Integer::sum);
            return html(200, LiveApi.str(news, "infoTitle"), "<h3>" + esc(LiveApi.str(news, "infoTitle")) + "</h3><p>"
                    + esc(LiveApi.str(news, "recDate")) + " · " + readNumber(news, reads) + "浏览</p><p>"
                    + esc(LiveApi.str(news, "content")) + "</p>");
        });
        // A guide item's page: staticView<infomationId>/<ueName>/<token>/<agencyCode>.
        server.route("GET", "/staticView([^/]*)/([^/]+)(/.*)?", call -> {
            for (JsonObject g : guide(call)) {
                if (LiveApi.str(g, "infomationId").equals(call.group(1))) {
                    for (JsonElement e : g.getAsJsonArray("messageList")) {
                        JsonObject m = e.getAsJsonObject();
                        if (LiveApi.str(m, "ueName").equals(call.group(2))) {
                            return html(200, LiveApi.str(m, "name"), "<h3>" + esc(LiveApi.str(g, "typeName")) + " · "
                                    + esc(LiveApi.str(m, "name")) + "</h3>" + LiveApi.str(m, "ueData"));
                        }
                    }
                }
            }
            return html(404, "考试指南", "<p>内容不存在</p>");
        });
        // The news list page (the guide's page when a category has nothing), or one sent form.
        server.route("GET", "/staticnews/?", call -> {
            String formId = call.param("counselingId");
            if (formId != null) {
                for (Store.User user : call.store.users()) {
                    for (Map<String, String> form : user.counselings) {
                        if (formId.equals(form.get("sequenceNbr"))) {
                            StringBuilder body = new StringBuilder("<h3>").append(esc(counselingTitle(form))).append("</h3><ul>");
                            for (String key : new String[]{"education", "studyMajor", "aptitudeType", "userPhone", "recDate"}) {
                                if (form.get(key) != null && !form.get(key).isEmpty()) {
                                    body.append("<li>").append(esc(joined(form.get(key)))).append("</li>");
                                }
                            }
                            return html(200, "我的咨询", body.append("</ul><p>顾问将尽快与您联系。</p>").toString());
                        }
                    }
                }
                return html(404, "我的咨询", "<p>咨询不存在</p>");
            }
            StringBuilder body = new StringBuilder("<h3>最新资讯</h3><ul>");
            for (JsonObject news : news(call)) {
                body.append("<li><a href=\"").append(server.baseUrl()).append("newsJump?id=")
                        .append(esc(LiveApi.str(news, "sequenceNbr"))).append("\">")
                        .append(esc(LiveApi.str(news, "infoTitle"))).append("</a></li>");
            }
            return html(200, "最新资讯", body.append("</ul>").toString());
        });
        // A shared question (ProblemMenuWindow): the question by its code, with its options.
        server.route("GET", "/shareQuestion/?", call -> {
            JsonObject questions = call.store.data.load("questions").getAsJsonObject();
            String code = call.param("questionCode");
            for (JsonElement e : questions.getAsJsonArray("questions")) {
                JsonObject q = e.getAsJsonObject();
                if (LiveApi.str(q, "questionCode").equals(code)) {
                    StringBuilder body = new StringBuilder();
                    String big = call.param("bigTitle");
                    if (big != null && !big.isEmpty() && !"null".equals(big)) {
                        body.append("<p>").append(esc(big)).append("</p>");
                    }
                    body.append("<h3>").append(esc(LiveApi.str(q, "title"))).append("</h3><ol type=\"A\">");
                    if (q.has("options")) {
                        for (JsonElement o : q.getAsJsonArray("options")) {
                            body.append("<li>").append(esc(o.getAsString())).append("</li>");
                        }
                    }
                    return html(200, "题目分享", body.append("</ol>").toString());
                }
            }
            return html(404, "题目分享", "<p>题目不存在</p>");
        });
        // The credit ranking of the agency's users (ShortcutAdapter).
        server.route("GET", "/shareRanking/?", call -> {
            List<Store.User> users = new ArrayList<>();
            for (Store.User user : call.store.users()) {
                if (!user.tourist) {
                    users.add(user);
                }
            }
            Collections.sort(users, (a, b) -> Integer.compare(b.credits, a.credits));
            StringBuilder body = new StringBuilder("<h3>积分排行榜</h3><ol>");
            for (Store.User user : users) {
                body.append("<li>").append(esc(user.nickName)).append(" · ").append(user.credits).append("分</li>");
            }
            return html(200, "积分排行榜", body.append("</ol>").toString());
        });
        // An advertisement's page (carousels and the VIP header), by the ad's id.
        server.route("GET", "/advertising/?", call -> {
            String id = call.param("id");
            List<JsonObject> ads = new ArrayList<>();
            for (JsonElement e : data(call).getAsJsonArray("carousel")) {
                ads.add(e.getAsJsonObject());
            }
            for (JsonElement e : call.store.data.load("questions").getAsJsonObject().getAsJsonArray("ads")) {
                ads.add(e.getAsJsonObject());
            }
            for (JsonObject ad : ads) {
                if (LiveApi.str(ad, "sequenceNbr").equals(id)) {
                    String title = ad.has("title") ? LiveApi.str(ad, "title") : "活动详情";
                    return html(200, title, "<h3>" + esc(title) + "</h3><img src=\"" + esc(LiveApi.str(ad, "mediaUrl"))
                            + "\" width=\"100%\"/><p>" + esc(LiveApi.str(ad, "text")) + "</p>");
                }
            }
            return html(404, "活动详情", "<p>活动不存在</p>");
        });
    }

    // ---- data ----

    private static JsonObject data(Call call) {
        return call.store.data.load("news").getAsJsonObject();
    }

    private static List<JsonObject> news(Call call) {
        return objects(data(call), "news");
    }

    private static List<JsonObject> guide(Call call) {
        return objects(data(call), "guide");
    }

    private static List<JsonObject> objects(JsonObject data, String key) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(key)) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    private static JsonObject find(List<JsonObject> list, String id) {
        for (JsonObject o : list) {
            if (LiveApi.str(o, "sequenceNbr").equals(id)) {
                return o;
            }
        }
        return null;
    }

    private static JsonObject guideCategory(Call call, String id) {
        return find(guide(call), id);
    }

    private static int readNumber(JsonObject news, Map<String, Integer> reads) {
        Integer n = reads.get(LiveApi.str(news, "sequenceNbr"));
        return news.get("readNumber").getAsInt() + (n == null ? 0 : n);
    }

    /** A row of the feed and of 我的资讯 (ConsultItem). */
    private static Map<String, Object> consultItem(StubServer server, Store.User user, JsonObject news, Map<String, Integer> reads) {
        String id = LiveApi.str(news, "sequenceNbr");
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("sequenceNbr", id);
        item.put("infoTitle", LiveApi.str(news, "infoTitle"));
        item.put("infoUrl", server.baseUrl() + "newsJump?id=" + id + "&agencyCode=6101001002");
        item.put("imgUrl", LiveApi.str(news, "imgUrl"));
        item.put("topNewsImg", LiveApi.str(news, "topNewsImg"));
        item.put("recDate", LiveApi.str(news, "recDate"));
        item.put("readNumber", String.valueOf(readNumber(news, reads)));
        item.put("collect", user.newsCollected.containsKey(id) ? "Y" : "N");
        return item;
    }

    private static String counselingTitle(Map<String, String> form) {
        if ("APTITUDE".equals(form.get("counselingType"))) {
            return "资质咨询：" + joined(form.get("aptitudeType"));
        }
        return "学历咨询：" + joined(form.get("education")) + "，" + form.get("studyMajor");
    }

    /** Options as the forms send them ("a####b####", the education form with a trailing one) for reading. */
    private static String joined(String options) {
        return options == null ? "" : options.replaceAll("(####)+$", "").replace("####", "、");
    }

    // ---- pages ----

    private static StubServer.Raw html(int status, String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"/>"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"/><title>" + esc(title)
                + "</title></head><body>" + body + "</body></html>";
        return new StubServer.Raw(status, HTML, page.getBytes(StandardCharsets.UTF_8));
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
