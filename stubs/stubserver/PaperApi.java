/*
 * Part of the stand-in API server (see StubServer): papers (试卷). Past papers (OLD_EXAMS), mock
 * papers (MOCK_EXAMS) and the papers of a VIP pack (VIP_EXAMS, the mall's VIP goods), each with its
 * question types, pass mark and time, from data/papers.json; the user's answers per paper, the score
 * report and collected papers are kept on Store.User. A VIP paper is unpaid (locked) unless a test's
 * own call has paid its pack (Mall.markPaid on an order of it, or Store.markVipPaid); its content
 * goes out encoded the way the app's DataDecoder.decrypt reads it (AES/CBC/PKCS5 with the app's key,
 * "<Base64>.<IV>").
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import stubserver.StubServer.ApiError;
import stubserver.StubServer.Call;

import static stubserver.QuestionApi.empty;
import static stubserver.QuestionApi.parseInt;
import static stubserver.QuestionApi.str;

final class PaperApi {

    private static final String VIP = "VIP_EXAMS";
    private static final String IV_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    private PaperApi() {
    }

    static void register(StubServer server) {
        // The papers of an exam/subject and type (OLD_EXAMS, MOCK_EXAMS, VIP_EXAMS ...), a page of them.
        server.route("GET", "/v1/paper/paperInfo/pageForAndroid", call -> {
            Store.User user = call.user();
            String exam = call.param("examCode");
            String subject = call.param("subjectCode");
            String type = call.param("paperType");
            String name = call.param("paperName");
            List<Map<String, Object>> matching = new ArrayList<>();
            boolean allPaid = true;
            for (JsonObject paper : papers(call)) {
                if ((!empty(exam) && !exam.equals(str(paper, "examCode")))
                        || (!empty(subject) && !subject.equals(str(paper, "subjectCode")))
                        || (!empty(type) && !type.equals(str(paper, "paperType")))
                        || (!empty(name) && !str(paper, "paperName").contains(name))) {
                    continue;
                }
                Map<String, Object> item = listItem(call, user, paper);
                allPaid &= ((Integer) item.get("payStatus")) == 0;
                matching.add(item);
            }
            int size = Math.max(1, parseInt(call.param("size"), 100));
            int current = Math.max(1, parseInt(call.param("current"), 1));
            List<Map<String, Object>> page = matching.subList(Math.min(matching.size(), (current - 1) * size),
                    Math.min(matching.size(), current * size));
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("papers", new ArrayList<>(page));
            result.put("total", matching.size());
            result.put("current", current);
            result.put("size", size);
            // VipViewModel's flag: 1 once every listed paper is paid for, else 0.
            result.put("pay", allPaid && !matching.isEmpty() ? 1 : 0);
            return result;
        });
        // One paper's particulars: pass mark, time, total score (in hundredths, as the app shows it).
        server.route("GET", "/v1/paper/paperInfo/paper/([^/]+)", call -> {
            Store.User user = call.user();
            JsonObject paper = paperBySeq(call, call.group(1));
            Map<String, Object> detail = new LinkedHashMap<>();
            detail.put("sequenceNbr", str(paper, "sequenceNbr"));
            detail.put("paperCode", str(paper, "paperCode"));
            detail.put("paperName", str(paper, "paperName"));
            detail.put("paperYear", str(paper, "paperYear"));
            detail.put("paperTypeName", str(paper, "paperTypeName"));
            detail.put("extend2", str(paper, "extend2"));
            detail.put("subjectCode", str(paper, "subjectCode"));
            detail.put("qualifiedScore", str(paper, "qualifiedScore"));
            detail.put("paperSumsTime", paper.get("paperSumsTime").getAsInt());
            detail.put("paperSumsScore", (double) totalScore(paper));
            detail.put("payStatus", paid(call, user, paper) ? 0 : 1);
            detail.put("favoriteStatus", user.paperCollected.contains(str(paper, "paperCode")) ? 0 : 1);
            return detail;
        });
        // The paper's question types in the order of its questions (the answer sheet relies on it).
        server.route("GET", "/v1/paper/PaperQuestionType/typeList", call -> {
            JsonObject paper = paperByCode(call, call.param("paperCode"));
            List<Map<String, Object>> result = new ArrayList<>();
            for (JsonElement e : paper.getAsJsonArray("types")) {
                JsonObject type = e.getAsJsonObject();
                int count = type.getAsJsonArray("questions").size();
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("questionTypeName", str(type, "questionTypeName"));
                item.put("questionTypeTitle", str(type, "questionTypeTitle"));
                item.put("questionTypeCode", str(type, "typeCode"));
                item.put("questionCount", count);
                item.put("sumScore", (double) (count * hundredths(type)));
                result.add(item);
            }
            return result;
        });
        // Collect or un-collect a paper; favoriteStatus 0 = now collected, 1 = not (PaperDetailModel's
        // icon rule).
        server.route("GET", "/v1/paper/PaperUserFavorite/addOrCancelCollect", call -> {
            Store.User user = call.user();
            String code = str(paperByCode(call, call.param("paperCode")), "paperCode");
            Map<String, Object> result = new LinkedHashMap<>();
            if (user.paperCollected.remove(code)) {
                result.put("message", "取消收藏成功");
                result.put("favoriteStatus", 1);
            } else {
                user.paperCollected.add(code);
                result.put("message", "收藏成功");
                result.put("favoriteStatus", 0);
            }
            return result;
        });
        // A paper's questions to do (a new attempt: the answers of the last one are dropped).
        server.route("GET", "/v1/paper/paperUser/userGetPaper/subject", call -> {
            Store.User user = call.user();
            JsonObject paper = paperByCode(call, call.param("paperCode"));
            requirePaid(call, user, paper);
            user.paperAnswers.put(str(paper, "paperCode"), new LinkedHashMap<>());
            return questions(paper);
        });
        // A VIP paper's questions, encoded for DataDecoder.decrypt; only once its pack is paid.
        server.route("GET", "/v1/paper/paperUser/paper", call -> {
            Store.User user = call.user();
            JsonObject paper = paperByCode(call, call.param("paperCode"));
            requirePaid(call, user, paper);
            user.paperAnswers.put(str(paper, "paperCode"), new LinkedHashMap<>());
            String key = str(call.store.data.load("papers").getAsJsonObject(), "vipContentKey");
            return encode(StubServer.GSON.toJson(questions(paper)), key);
        });
        // Each answer of a paper: questionStatus "0" right, "1" wrong (judged by the app against the
        // answer it was sent); a later answer to the same question replaces the earlier one.
        server.route("PUT", "/v1/paper/paperUserQuestionInfo/userDoExercise", call -> {
            Store.User user = call.user();
            JsonObject paper = paperByCode(call, call.param("paperCode"));
            String code = call.param("questionCode");
            if (question(paper, code) == null) {
                throw new ApiError(400, "试题不存在");
            }
            String status = call.param("questionStatus");
            if (!"0".equals(status) && !"1".equals(status)) {
                throw new ApiError(400, "答题状态错误");
            }
            user.paperAnswers.computeIfAbsent(str(paper, "paperCode"), k -> new LinkedHashMap<>()).put(code, status);
            return "SUCCESS";
        });
        // The score report of the user's attempt: total and earned score (hundredths), counts and one
        // row per question type.
        server.route("GET", "/v1/paper/paperUser/paperResults", call -> {
            Store.User user = call.user();
            JsonObject paper = paperByCode(call, call.param("paperCode"));
            Map<String, String> answers = user.paperAnswers.get(str(paper, "paperCode"));
            if (answers == null) {
                answers = new LinkedHashMap<>();
            }
            int earned = 0;
            int right = 0;
            int wrong = 0;
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonElement e : paper.getAsJsonArray("types")) {
                JsonObject type = e.getAsJsonObject();
                int typeRight = 0;
                int typeWrong = 0;
                for (JsonElement q : type.getAsJsonArray("questions")) {
                    String status = answers.get(str(q.getAsJsonObject(), "questionCode"));
                    if ("0".equals(status)) {
                        typeRight++;
                        earned += hundredths(type);
                    } else if ("1".equals(status)) {
                        typeWrong++;
                    }
                }
                right += typeRight;
                wrong += typeWrong;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("questionType", str(type, "typeCode"));
                row.put("questionName", str(type, "questionTypeName"));
                row.put("correctNum", String.valueOf(typeRight));
                row.put("errorNum", String.valueOf(typeWrong));
                row.put("percent", String.valueOf(typeRight + typeWrong == 0 ? 0 : typeRight * 100 / (typeRight + typeWrong)));
                rows.add(row);
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("paperName", str(paper, "paperName"));
            result.put("paperScores", totalScore(paper));
            result.put("totalScore", earned);
            result.put("totalDone", right + wrong);
            result.put("allTure", right);
            result.put("allFalse", wrong);
            result.put("returnList", rows);
            return result;
        });
        // The papers of a VIP pack; payStatus 1 (locked) until the user's pack is paid.
        server.route("GET", "/v1/mall/MallVip/vipDetail", call -> {
            Store.User user = call.user();
            String pack = call.param("groupGoodsCode");
            List<Map<String, Object>> result = new ArrayList<>();
            for (JsonObject paper : papers(call)) {
                if (!empty(pack) && pack.equals(str(paper, "vipPack"))) {
                    result.add(listItem(call, user, paper));
                }
            }
            return result;
        });
    }

    private static List<JsonObject> papers(Call call) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : call.store.data.load("papers").getAsJsonObject().getAsJsonArray("papers")) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    private static JsonObject paperBySeq(Call call, String seq) throws ApiError {
        for (JsonObject paper : papers(call)) {
            if (str(paper, "sequenceNbr").equals(seq)) {
                return paper;
            }
        }
        throw new ApiError(400, "试卷不存在");
    }

    private static JsonObject paperByCode(Call call, String code) throws ApiError {
        for (JsonObject paper : papers(call)) {
            if (str(paper, "paperCode").equals(code)) {
                return paper;
            }
        }
        throw new ApiError(400, "试卷不存在");
    }

    /**
     * A VIP paper is paid when its pack (the mall's VIP goods) is: a paid mall order holds it, or
     * Store.markVipPaid marked it. Other papers are free.
     */
    private static boolean paid(Call call, Store.User user, JsonObject paper) {
        String pack = str(paper, "vipPack");
        return !VIP.equals(str(paper, "paperType")) || user.vipPaid.contains(pack) || call.store.mall.owns(user.userId, pack);
    }

    private static void requirePaid(Call call, Store.User user, JsonObject paper) throws ApiError {
        if (!paid(call, user, paper)) {
            throw new ApiError(400, "请先购买该VIP题库");
        }
    }

    /** A paper as the app's DayPracticePaper reads it. */
    private static Map<String, Object> listItem(Call call, Store.User user, JsonObject paper) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("sequenceNbr", str(paper, "sequenceNbr"));
        item.put("agencyCode", empty(call.param("agencyCode")) ? "" : call.param("agencyCode"));
        item.put("paperCode", str(paper, "paperCode"));
        item.put("paperName", str(paper, "paperName"));
        item.put("paperType", str(paper, "paperType"));
        item.put("paperImg", str(paper, "paperImg"));
        item.put("subjectCode", str(paper, "subjectCode"));
        item.put("createDate", str(paper, "createDate"));
        item.put("effectDate", str(paper, "effectDate"));
        item.put("expireDate", str(paper, "expireDate"));
        item.put("learnNumber", str(paper, "learnNumber"));
        item.put("payStatus", paid(call, user, paper) ? 0 : 1);
        item.put("sharePaper", paper.get("sharePaper").getAsBoolean());
        return item;
    }

    /** Score of one question of the type, in hundredths of a point. */
    private static int hundredths(JsonObject type) {
        return (int) Math.round(type.get("score").getAsDouble() * 100);
    }

    private static int totalScore(JsonObject paper) {
        int total = 0;
        for (JsonElement e : paper.getAsJsonArray("types")) {
            JsonObject type = e.getAsJsonObject();
            total += type.getAsJsonArray("questions").size() * hundredths(type);
        }
        return total;
    }

    private static JsonObject question(JsonObject paper, String code) {
        for (JsonElement e : paper.getAsJsonArray("types")) {
            for (JsonElement q : e.getAsJsonObject().getAsJsonArray("questions")) {
                if (str(q.getAsJsonObject(), "questionCode").equals(code)) {
                    return q.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** The paper's questions, type by type, as the app's QuestionBean reads them. */
    private static List<Map<String, Object>> questions(JsonObject paper) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : paper.getAsJsonArray("types")) {
            JsonObject type = e.getAsJsonObject();
            for (JsonElement qe : type.getAsJsonArray("questions")) {
                JsonObject q = qe.getAsJsonObject();
                JsonArray options = new JsonArray();
                for (JsonElement o : q.getAsJsonArray("options")) {
                    JsonObject option = new JsonObject();
                    option.add("optionContext", o);
                    options.add(option);
                }
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("sequenceNbr", str(q, "questionCode"));
                bean.put("questionCode", str(q, "questionCode"));
                bean.put("typeCode", str(type, "typeCode"));
                bean.put("title", str(q, "title"));
                bean.put("description", "");
                bean.put("selectItem", options.toString());
                bean.put("answer", str(q, "answer"));
                bean.put("analyzeText", str(q, "analyzeText"));
                bean.put("sourceDatabase", "PAPER");
                list.add(bean);
            }
        }
        return list;
    }

    /**
     * The VIP content protocol that DataDecoder.decrypt reads: AES/CBC/PKCS5Padding with the app's
     * key (ASCII), the ciphertext in Base64 without padding, a dot, and the IV as plain characters.
     */
    static String encode(String plain, String key) {
        StringBuilder iv = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            iv.append(IV_CHARS.charAt(RANDOM.nextInt(IV_CHARS.length())));
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.US_ASCII), "AES"),
                    new IvParameterSpec(iv.toString().getBytes(StandardCharsets.US_ASCII)));
            byte[] sealed = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().withoutPadding().encodeToString(sealed) + "." + iv;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
