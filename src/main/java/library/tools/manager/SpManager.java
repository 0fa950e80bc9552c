/*
 * Wraps three private SharedPreferences files behind static getters and setters, each opened once
 * when the class loads. "app" holds device-wide flags and JSON-encoded maps, "login" holds session
 * values and JSON-encoded lists, and "samePerson" holds per-user exam and study settings. Every
 * write uses commit, so the value is written before the setter returns. Each getter supplies a
 * fixed default for a missing key, which lets isLogin, isSelectExam and isFirstIn treat an absent
 * value as a state. Each clear method wipes one whole file, so the file a value lives in decides
 * which clear removes it.
 */
package library.tools.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import library.app.AppContext;
import library.tools.commonTools.LogUtils;

public class SpManager {
    /**
     * These fields are initialised in declaration order when SpManager is first touched, so
     * AppContext.getInstance() must already return a live context at that point.
     */
    private static final SharedPreferences spLogin = AppContext.getInstance().getSharedPreferences("login", Context.MODE_PRIVATE);
    private static final SharedPreferences spApp = AppContext.getInstance().getSharedPreferences("app", Context.MODE_PRIVATE);
    private static final SharedPreferences spSamePerson = AppContext.getInstance().getSharedPreferences("samePerson", Context.MODE_PRIVATE);

    //-----------------SharedPreferences存储
    public static void setAppString(String key, String value) {
        // commit blocks the calling thread until the write is done; neither this setter nor the
        // others read its boolean result.
        spApp.edit().putString(key, value).commit();
    }

    public static String getAppString(String key) {
        return spApp.getString(key, "");
    }

    public static int getSPInt(String key) {
        // A missing key reads as 0, so callers cannot tell a stored 0 from an absent key.
        return spSamePerson.getInt(key, 0);
    }

    public static void setSPInt(String key, int num) {
        spSamePerson.edit().putInt(key,num).commit();
    }

    public static boolean getSPBoolean(String key) {
        return spSamePerson.getBoolean(key, false);
    }

    public static void setSPBoolean(String key, boolean num) {
        spSamePerson.edit().putBoolean(key,num).commit();
    }

    public static String getSPString(String key) {
        return spSamePerson.getString(key, "");
    }

    public static void setSPString(String key, String num) {
        spSamePerson.edit().putString(key,num).commit();
    }

    /**
     * These are names only; which file a key lands in depends on the accessor used with it, not on
     * this class.
     */
    public static class KEY {
        public static final String index="index";

        public static final String agencyName="agencyName";

        public static final String log="log";
        public static final String lat="lat";

        public static final String headimgurl="headimgurl";
        public static final String listLivedData="listLivedData";
        public static final String listRecordedData="listRecordedData";
        public static final String listVedioData="listVedioData";
        public static final String newUser="newUser";

        public static final String isVideo="isVideo";
        public static final String vedioPos="vedioPos";
        public static final String isFirstIn="isFirstIn";
        public static final String FIND = "FIND";
        public static final String SubjectSequenceNBR="SubjectSequenceNBR";
        public static final String SubjectExamName = "SubjectExamName";
        public static final String SubjectExamId = "SubjectExamId";
        public static final String QUESTIONS = "QUESTIONS";
        public static final String STUDY = "STUDY";
        public static final String isSelectExam = "isSelectExam";
        public static final String isLogin = "isLogin";
        public static final String USER = "USER";
        public static final String userInfo = "userInfo";
        public static final String findExamId = "findExamId";
        public static final String token = "token";
        public static final String userId = "userId";
        public static final String nickname = "nickname";
        public static final String phone = "phone";
        public static final String sex = "sex";
        public static final String findExamName = "findExamName";
        public static final String findExamSequenceNBR = "findExamSequenceNBR";
        public static final String hxRoleType = "hxRoleType";

        public static final String UserUSER = "UserUSER";
        public static final String UserFIND = "UserFIND";
        public static final String UserSTUDY = "UserSTUDY";
        public static final String UserQUESTIONS = "UserQUESTIONS";

        public static final String touristUser = "touristUser";

        public static final String industryCode = "IndustryCode";
        public static final String industryName = "IndustryName";
        public static final String MediaUrl = "MediaUrl";

    }

    public static void setLString(String key, String value) {
        // getLString gives a missing nickname a non-empty default. The phone fallback therefore
        // fires only when an empty nickname is already stored and another empty value arrives.
        // With no nickname stored at all, an empty value is written unchanged.
        if (TextUtils.equals(key, KEY.nickname) && TextUtils.isEmpty(getLString(KEY.nickname)) && TextUtils.isEmpty(value)) {
            value = getLString(KEY.phone);
        }
        spLogin.edit().putString(key, value).commit();
    }

    public static String getLString(String key) {
        if (TextUtils.equals(key, KEY.nickname)) {
            // A missing nickname reads as the fixed default string rather than "", so callers see
            // an empty nickname only if one was stored.
            return spLogin.getString(key, "匿名");
        }
        return spLogin.getString(key, "");
    }

    public static void setLInt(String key, int value) {
        spLogin.edit().putInt(key, value).commit();
    }

    public static int getLInt(String key) {
        return spLogin.getInt(key, 0);
    }

    public static void clearAppInfo() {
        spApp.edit().clear().commit();
    }

    public static void clearLoginInfo() {
        spLogin.edit().clear().commit();
    }

    public static void clearSamePersonInfo() {
        spSamePerson.edit().clear().commit();
    }

    public static boolean isLogin() {
        // Logged in means a non-empty token in the login file, so clearLoginInfo also ends the
        // login state.
        return !TextUtils.isEmpty(getLString(KEY.token));
    }

    public static boolean isSelectExam() {
        // This reads findExamId from the samePerson file, so clearing login data leaves the exam
        // selection in place.
        return !TextUtils.isEmpty(getSPString(KEY.findExamId));
    }

    /**
     * This stores false. The flag reads true until this runs once, and clearAppInfo brings the
     * first-run state back.
     */
    public static void setIsFirstIn(){
        spApp.edit().putBoolean(KEY.isFirstIn, false).commit();
    }

    public static boolean isFirstIn(){
        return spApp.getBoolean(KEY.isFirstIn,true);
    }


    /**
     * Gson serialises the whole map into one string in the app file. False means serialisation
     * threw; true does not reflect commit's outcome.
     */
    public static <K, V> boolean putHashMapData(String key, Map<K, V> datas) {
        boolean status;
        try {
            Gson gson = new Gson();
            String strJson = gson.toJson(datas);
            LogUtils.d("********************-->\n********************-->\n" +
                    "********************-->\n********************-->" + strJson);
            spApp.edit().putString(key, strJson).commit();
            status = true;
        } catch (Exception e) {
            status = false;
            e.printStackTrace();
        }
        return status;
    }

    /**
     * Returns an empty map when nothing is stored. Otherwise keys always come back as strings,
     * because JSON object names are strings; for example, a stored map {1: x} reads back with the
     * key "1".
     */
    public static <V> HashMap<String, V> getHashMapData(String key, Class<V> clazz) {
        String strJson = spApp.getString(key, "");
        HashMap<String, V> datas = new HashMap<>();
        if (!TextUtils.isEmpty(strJson)) {
            JsonParser parser = new JsonParser();  //创建JSON解析器
            // getAsJsonObject throws if the stored text is not a JSON object, and nothing here
            // catches it, so the exception reaches the caller.
            JsonObject jsonObject = parser.parse(strJson).getAsJsonObject();
            Gson gson = new Gson();
            Iterator<Map.Entry<String, JsonElement>> iterator = jsonObject.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, JsonElement> next = iterator.next();
                // Each value is decoded on its own into clazz, so all values in the stored map
                // must share that one class.
                V v = gson.fromJson(next.getValue(), clazz);
                datas.put(next.getKey(), v);
            }
        }
        return datas;
    }




    /**
     * Lists go into the login file, unlike maps, so clearLoginInfo also drops them.
     */
    public static <T> boolean putListData(String key, List<T> datas) {
        boolean status;
        try {
            Gson gson = new Gson();
            String strJson = gson.toJson(datas);
            LogUtils.d("********************-->\n********************-->\n" +
                    "********************-->\n********************-->" + strJson);
            spLogin.edit().putString(key, strJson).commit();
            status = true;
        } catch (Exception e) {
            status = false;
            e.printStackTrace();
        }
        return status;
    }

    /**
     * typeOfT must describe the full list type, for example from a Gson TypeToken, because the
     * element type is erased at run time. When nothing is stored, an empty ArrayList is returned.
     */
    public static <T> List<T> getListData(String key, Type typeOfT) {
        String strJson = spLogin.getString(key, "");
        List<T> list = new ArrayList<>();
        if (!TextUtils.isEmpty(strJson)) {
            list = new Gson().fromJson(strJson, typeOfT);
        }
        return list;
    }
}
