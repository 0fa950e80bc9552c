/*
 * Part of the stand-in API server (see StubServer): the question bank (题库). The exam and subject
 * catalogue, chapters with their sections, chapter practice in batches, the judged answers of each
 * user, the wrong-answer book (错题本), collected questions, the accuracy report after a batch, and
 * the question bank's banner and four cards. Catalogue, questions, banners and cards come from
 * data/questions.json; what each user answered and collected is kept on Store.User.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubserver.StubServer.ApiError;
import stubserver.StubServer.Call;

final class QuestionApi {

    /** Questions per batch in chapter practice and in the lists by type. */
    private static final int BATCH = 20;
    /** Big (实务) questions per batch in the lists of SHIWU_CHOICE. */
    private static final int BIG_BATCH = 5;
    /** The marker the app reads on the first question of a batch that starts over (AppConfig.StatusValues.overState). */
    private static final String OVER = "OVER";
    private static final String SHIWU = "SHIWU_CHOICE";

    private QuestionApi() {
    }

    static void register(StubServer server) {
        // 切换科目: the exams of an industry, each with its subjects.
        server.route("GET", "/v1/privilege/resource/examList", call -> {
            String industry = call.param("industryCode");
            List<Map<String, Object>> result = new ArrayList<>();
            for (JsonElement e : data(call).getAsJsonArray("exams")) {
                JsonObject exam = e.getAsJsonObject();
                if (!empty(industry) && !industry.equals(str(exam, "industryCode"))) {
                    continue;
                }
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("sequenceNbr", str(exam, "sequenceNbr"));
                item.put("examCode", str(exam, "examCode"));
                item.put("examName", str(exam, "examName"));
                item.put("children", exam.getAsJsonArray("subjects"));
                result.add(item);
            }
            return result;
        });
        // The chapters of a subject with their question counts (and their sections).
        server.route("GET", "/v1/itembank/ItembankQuestionnumCount/chaptersAndSctions/([^/]*)", call -> {
            JsonObject data = data(call);
            List<Map<String, Object>> result = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("chapters")) {
                JsonObject chapter = e.getAsJsonObject();
                if (!call.group(1).equals(str(chapter, "subjectCode"))) {
                    continue;
                }
                List<Map<String, Object>> sections = new ArrayList<>();
                for (JsonElement s : chapter.getAsJsonArray("sections")) {
                    JsonObject section = s.getAsJsonObject();
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("sectionCode", str(section, "sectionCode"));
                    item.put("sectionTitle", str(section, "sectionTitle"));
                    item.put("nodeItemNums", questionsOfNode(data, str(section, "sectionCode")).size());
                    sections.add(item);
                }
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("chaptersCode", str(chapter, "chaptersCode"));
                item.put("chaptersTitle", str(chapter, "chaptersTitle"));
                item.put("nodeItemNums", questionsOfNode(data, str(chapter, "chaptersCode")).size());
                item.put("sections", sections);
                result.add(item);
            }
            return result;
        });
        // 章节练习: batch currentBatch (20 each) of the chapter's (or section's) questions.
        server.route("GET", "/v1/itembank/ItembankQuestionInfo/itembankQuestions", call -> {
            Store.User user = call.user();
            JsonObject data = data(call);
            List<JsonObject> all = questionsOfNode(data, call.param("nodeId"));
            return batch(call, user, data, all, BATCH);
        });
        // Each judged answer: status 0 right, 1 wrong (the app judges against the answer it was sent).
        server.route("GET", "/v1/itembank/itembankuserchaptertask/judgeTheTrueOrFalseOfSomeQuestions", call -> {
            Store.User user = call.user();
            JsonObject question = question(data(call), call.param("questionCode"));
            if (question == null) {
                throw new ApiError(400, "试题不存在");
            }
            int status = parseInt(call.param("status"), 2);
            if (status == 0 || status == 1) {
                String code = str(question, "questionCode");
                user.itemAnswers.put(code, status);
                if (status == 1) {
                    user.itemWrong.add(code);
                }
                int[] stats = call.store.itemStats.computeIfAbsent(code, k -> new int[2]);
                stats[0]++;
                if (status == 0) {
                    stats[1]++;
                }
            }
            return "SUCCESS";
        });
        // Collect or un-collect a question; favoriteStatus 0 = now collected, 1 = not (the icon rule
        // of ProblemAdpater, the same as iscollect in the question lists).
        server.route("GET", "/v1/itembank/itembankuserchaptertask/addOrCancelCollect", call -> {
            Store.User user = call.user();
            JsonObject question = question(data(call), call.param("questionCode"));
            if (question == null) {
                throw new ApiError(400, "试题不存在");
            }
            String code = str(question, "questionCode");
            Map<String, Object> result = new LinkedHashMap<>();
            if (user.itemCollected.remove(code)) {
                result.put("message", "取消收藏成功");
                result.put("favoriteStatus", 1);
            } else {
                user.itemCollected.add(code);
                result.put("message", "收藏成功");
                result.put("favoriteStatus", 0);
            }
            return result;
        });
        // The report after a batch: accuracy over the batch's questions (codeList) from the user's
        // judged answers, and one row per choice type.
        server.route("GET", "/v1/itembank/itembankuserchaptertask/statisticaldataOfSubjectOfFifteen", call -> {
            Store.User user = call.user();
            JsonObject data = data(call);
            List<JsonObject> asked = new ArrayList<>();
            String codes = call.param("codeList");
            if (!empty(codes)) {
                for (JsonElement e : new JsonParser().parse(codes).getAsJsonArray()) {
                    JsonObject q = question(data, e.getAsString());
                    if (q != null) {
                        asked.add(q);
                    }
                }
            }
            int judgeable = 0;
            int right = 0;
            Map<String, int[]> byType = new LinkedHashMap<>();
            byType.put("SINGLE_CHOICE", new int[2]);
            byType.put("MULTIPLE_CHOICE", new int[2]);
            byType.put("NON_CHOICE", new int[2]);
            for (JsonObject q : asked) {
                String type = str(q, "typeCode");
                if ("SAQ".equals(type)) {
                    continue;
                }
                judgeable++;
                boolean ok = Integer.valueOf(0).equals(user.itemAnswers.get(str(q, "questionCode")));
                if (ok) {
                    right++;
                }
                int[] row = byType.get(type);
                if (row != null) {
                    row[0]++;
                    if (ok) {
                        row[1]++;
                    }
                }
            }
            int questionNum = parseInt(call.param("questionNum"), 0);
            int base = questionNum > 0 ? questionNum : judgeable;
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map.Entry<String, int[]> e : byType.entrySet()) {
                int total = e.getValue()[0];
                int ok = e.getValue()[1];
                int accuracy = total == 0 ? 0 : ok * 100 / total;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("type", e.getKey());
                if (e.getKey().equals("SINGLE_CHOICE")) {
                    row.put("Single", total);
                    row.put("correctSingle", ok);
                    row.put("singleAccuracy", accuracy);
                } else if (e.getKey().equals("MULTIPLE_CHOICE")) {
                    row.put("Double", total);
                    row.put("correctDouble", ok);
                    row.put("doubleAccuracy", accuracy);
                } else {
                    row.put("Non", total);
                    row.put("correctNon", ok);
                    row.put("nonAccuracy", accuracy);
                }
                list.add(row);
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("allaccuracy", base == 0 ? 0 : Math.min(100, right * 100 / base));
            result.put("list", list);
            return result;
        });
        // 错题本 (mark 1) and collected questions (mark 2), by type; SHIWU_CHOICE lists the big
        // questions' parts, five big questions a batch.
        server.route("GET", "/v1/itembank/itembankuserchaptertask/itembankErrorQuestions",
                call -> byType(call, false, call.user().itemWrong));
        server.route("GET", "/v1/itembank/itembankuserchaptertask/itembankBigErrorQuestions",
                call -> byType(call, true, call.user().itemWrong));
        server.route("GET", "/v1/itembank/itembankuserchaptertask/itembankQuestions",
                call -> byType(call, false, call.user().itemCollected));
        server.route("GET", "/v1/itembank/itembankuserchaptertask/itembankBigQuestions",
                call -> byType(call, true, call.user().itemCollected));
        // The question bank's banners for the exam and subject (an entry without a subject is for
        // every subject of its exam).
        server.route("GET", "/v1/news/mediaInfo/selectAppAdItem", call -> {
            String exam = call.param("examCode");
            String subject = call.param("subjectCode");
            Map<String, List<Map<String, Object>>> result = new LinkedHashMap<>();
            result.put("ITEM_BANK", new ArrayList<>());
            result.put("MALL", new ArrayList<>());
            result.put("NEWS", new ArrayList<>());
            for (JsonElement e : data(call).getAsJsonArray("ads")) {
                JsonObject ad = e.getAsJsonObject();
                if (!str(ad, "examCode").equals(exam)
                        || (!empty(str(ad, "subjectCode")) && !str(ad, "subjectCode").equals(subject))) {
                    continue;
                }
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("sequenceNbr", str(ad, "sequenceNbr"));
                item.put("mediaUrl", str(ad, "mediaUrl"));
                item.put("adUrl", str(ad, "adUrl"));
                item.put("fromAgencyCode", str(ad, "fromAgencyCode"));
                List<Map<String, Object>> module = result.get(str(ad, "module"));
                if (module != null) {
                    module.add(item);
                }
            }
            return result;
        });
        // The agency's cards on the question bank (the splash keeps them only when exactly 4 come).
        server.route("GET", "/v1/agency/AgencyCard/listToAPP", call -> data(call).getAsJsonArray("cards"));
    }

    private static JsonObject data(Call call) {
        return call.store.data.load("questions").getAsJsonObject();
    }

    /** The chapter (or section) code of a question's section. */
    private static String chapterOf(JsonObject data, String sectionCode) {
        for (JsonElement e : data.getAsJsonArray("chapters")) {
            JsonObject chapter = e.getAsJsonObject();
            for (JsonElement s : chapter.getAsJsonArray("sections")) {
                if (sectionCode.equals(str(s.getAsJsonObject(), "sectionCode"))) {
                    return str(chapter, "chaptersCode");
                }
            }
        }
        return "";
    }

    private static String subjectOf(JsonObject data, String sectionCode) {
        String chapterCode = chapterOf(data, sectionCode);
        for (JsonElement e : data.getAsJsonArray("chapters")) {
            if (chapterCode.equals(str(e.getAsJsonObject(), "chaptersCode"))) {
                return str(e.getAsJsonObject(), "subjectCode");
            }
        }
        return "";
    }

    /** The questions of a chapter or of a section, in data order. */
    private static List<JsonObject> questionsOfNode(JsonObject data, String nodeId) {
        List<JsonObject> list = new ArrayList<>();
        if (empty(nodeId)) {
            return list;
        }
        for (JsonElement e : data.getAsJsonArray("questions")) {
            JsonObject q = e.getAsJsonObject();
            String section = str(q, "sectionCode");
            if (nodeId.equals(section) || nodeId.equals(chapterOf(data, section))) {
                list.add(q);
            }
        }
        return list;
    }

    private static JsonObject question(JsonObject data, String code) {
        if (empty(code)) {
            return null;
        }
        for (JsonElement e : data.getAsJsonArray("questions")) {
            if (code.equals(str(e.getAsJsonObject(), "questionCode"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * One batch of the list; asked for a batch past the last one, it starts over with the first
     * batch marked OVER (the app then numbers from 1 again and asks for batch 1 next).
     */
    private static List<Map<String, Object>> batch(Call call, Store.User user, JsonObject data, List<JsonObject> all, int size) {
        List<Map<String, Object>> result = new ArrayList<>();
        if (all.isEmpty()) {
            return result;
        }
        int batches = (all.size() + size - 1) / size;
        int index = Math.max(0, parseInt(call.param("currentBatch"), 0));
        boolean over = index >= batches;
        if (over) {
            index = 0;
        }
        for (int i = index * size; i < Math.min(all.size(), (index + 1) * size); i++) {
            result.add(bean(call, user, data, all.get(i)));
        }
        if (over) {
            result.get(0).put("description", OVER);
        }
        return result;
    }

    /**
     * The user's wrong or collected questions of a subject and type. For SHIWU_CHOICE these are the
     * parts of big questions, batched by big question; other types leave the big questions' parts out.
     */
    private static List<Map<String, Object>> byType(Call call, boolean big, Set<String> codes) throws ApiError {
        Store.User user = call.user();
        JsonObject data = data(call);
        String subject = call.param("subjectCode");
        String type = call.param("typeCode");
        List<JsonObject> matching = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("questions")) {
            JsonObject q = e.getAsJsonObject();
            if (!codes.contains(str(q, "questionCode")) || !subjectOf(data, str(q, "sectionCode")).equals(subject)) {
                continue;
            }
            boolean isBig = !empty(str(q, "bigCode"));
            if (big ? isBig : !isBig && str(q, "typeCode").equals(type)) {
                matching.add(q);
            }
        }
        if (!big) {
            return batch(call, user, data, matching, BATCH);
        }
        Set<String> distinct = new LinkedHashSet<>();
        for (JsonObject q : matching) {
            distinct.add(str(q, "bigCode"));
        }
        List<String> bigCodes = new ArrayList<>(distinct);
        List<Map<String, Object>> result = new ArrayList<>();
        if (bigCodes.isEmpty()) {
            return result;
        }
        int batches = (bigCodes.size() + BIG_BATCH - 1) / BIG_BATCH;
        int index = Math.max(0, parseInt(call.param("currentBatch"), 0));
        boolean over = index >= batches;
        if (over) {
            index = 0;
        }
        List<String> wanted = bigCodes.subList(index * BIG_BATCH, Math.min(bigCodes.size(), (index + 1) * BIG_BATCH));
        for (JsonObject q : matching) {
            if (wanted.contains(str(q, "bigCode"))) {
                result.add(bean(call, user, data, q));
            }
        }
        if (over) {
            result.get(0).put("description", OVER);
        }
        return result;
    }

    /** A question as the app's QuestionBean reads it, with this user's state and everyone's statistics. */
    private static Map<String, Object> bean(Call call, Store.User user, JsonObject data, JsonObject q) {
        String code = str(q, "questionCode");
        JsonArray options = new JsonArray();
        for (JsonElement o : q.getAsJsonArray("options")) {
            JsonObject option = new JsonObject();
            option.add("optionContext", o);
            options.add(option);
        }
        int[] stats = call.store.itemStats.get(code);
        Integer status = user.itemAnswers.get(code);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("sequenceNbr", code);
        bean.put("questionCode", code);
        bean.put("typeCode", str(q, "typeCode"));
        bean.put("title", str(q, "title"));
        bean.put("bigTitle", str(q, "bigTitle"));
        bean.put("bigCode", str(q, "bigCode"));
        bean.put("description", "");
        bean.put("selectItem", options.toString());
        bean.put("answer", str(q, "answer"));
        bean.put("analyzeText", str(q, "analyzeText"));
        bean.put("diffcultyLevel", str(q, "diffcultyLevel"));
        bean.put("done", String.valueOf(stats == null ? 0 : stats[0]));
        bean.put("accuracy", String.valueOf(stats == null || stats[0] == 0 ? 0 : stats[1] * 100 / stats[0]));
        bean.put("labelCode", str(q, "labelCode"));
        bean.put("nodeId", chapterOf(data, str(q, "sectionCode")));
        bean.put("nodeType", "CHAPTER");
        bean.put("sourceDatabase", "ITEM_BANK");
        bean.put("iscollect", user.itemCollected.contains(code) ? 0 : 1);
        bean.put("status", status == null ? 2 : status);
        return bean;
    }

    static String str(JsonObject obj, String key) {
        JsonElement e = obj.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    static int parseInt(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
