/*
 * Holds process-wide settings as public static fields grouped into nested holder classes. There
 * are no accessors and no synchronization, so any class may read or overwrite these fields at any
 * time. AppContext.onCreate rewrites ApiKeys.apiKey when it picks a server environment, and
 * DownLoadServer reads state to choose a startup image size. IndustryInfo and SubjectInfo copy
 * stored preference values once, when each nested class is first touched. Later preference writes
 * are not seen unless the fields are assigned as well.
 */
package library.app;

import java.util.ArrayList;
import java.util.List;

import com.prisatix.smallcollege.frame.model2.CardItem;

import library.tools.manager.SpManager;

public class AppConfig {
    /**
     * Update prompt state; it starts as no new version, no forced update and prompt not yet shown.
     */
    public static class LoginState {
        public static String downloadUrl = "";
        public static String updateTips = "";
        public static boolean forceUpdate = false;
        public static boolean hasNewVersion = false;
        public static boolean updateShown = false;
    }

    /**
     * Address and coordinates start as null, while the four region names carry fixed defaults
     * until they are assigned.
     */
    public static class Region {
        public static String address;
        public static String latitude;
        public static String longitude;
        public static String countryName = "中国";
        public static String provinceName = "陕西省";
        public static String cityName = "西安市";
        public static String districtName = "雁塔区";
    }

    public static class Keys {
        public static String orderKey = "order";
        public static String courseKey = "course";
    }

    public static class StatusValues {
        public static String overState = "OVER";
    }

    public static class IndustryInfo {

        /**
         * Evaluated during class initialisation of IndustryInfo, that is on its first use, and not
         * again on later reads.
         */
        public static String industryCode = SpManager.getSPString("IndustryCode");
        public static String industryName = SpManager.getSPString("IndustryName");
        public static String findExamId = SpManager.getSPString("findExamId");
        public static String findExamSequenceNbr = SpManager.getSPString("findExamSequenceNBR");
        public static String findExamName = SpManager.getSPString("findExamName");
    }

    public static class SubjectInfo {

        /**
         * Loaded once in the same way as IndustryInfo, keyed by the subject preference names.
         */
        public static String subjectExamId = SpManager.getSPString("SubjectExamId");
        public static String subjectSequenceNbr = SpManager.getSPString("SubjectSequenceNBR");
        public static String subjectExamName = SpManager.getSPString("SubjectExamName");
    }

    public static class IntHolder {
        public static int intA = 0;
        public static int intB = 0;
    }

    public static class BoolHolder {
        public static boolean flagA = false;
    }

    public static class StringHolder {
        public static String valueA = "";
        public static String valueB = "";
        public static String valueC = "";
    }

    public static class DbNames {
        public static String videoDbName = "vedioDb";
    }

    public static class OpenCloseStates {
        public static String openState = "OPEN";
        public static String closeState = "CLOSE";
    }

    public static class ShareKeys {
        public static String titleKey = "title";
        public static String titleUrlKey = "titleUrl";
        public static String textKey = "text";
        public static String commentKey = "comment";
        public static String siteUrlKey = "siteUrl";
        public static String urlKey = "url";
        public static String imageUrlKey = "imageUrl";
        public static String imagePathKey = "imagePath";
    }

    /**
     * Multipliers around 1.0: large is 30% bigger than normal and small is 20% smaller.
     */
    public static class Scales {
        public static float largeScale = 1.3f;
        public static float normalScale = 1.0f;
        public static float smallScale = 0.8f;
    }

    public static class Flags {
        public static boolean enableA = false;
        public static boolean enableB = false;
        public static boolean enableC = false;
    }

    public static class ApiKeys {
        /**
         * AppContext.onCreate overwrites this according to the chosen server environment, so any
         * read before that sees this initial value.
         */
        public static String apiKey = "YOUR_DEV_API_KEY";
    }

    /**
     * 已购课程的分类；为 null 时不按分类筛选。
     */
    public static class CourseInfo {
        public static String category;
    }

    /**
     * 练习状态：进入做题页后为 true。
     */
    public static class PracticeState {
        public static boolean started = false;
    }
    public static final String[] newsPaths = {
            "/news/",
            "/staticinfo/"
    };

    public static final String[] updatePaths = {"/update/"};

    public static final String[] mallPaths = {"/mall/"};


    public static double screenArea = 2.4117248E7;
    /**
     * DownLoadServer only recognises 320, 480, 720, 1080 and 1440 here; 0 or any other value falls
     * back to the third size variant.
     */
    public static int state = 0;//屏幕分辨率中间值，用于启动图片适配
    public static int flag = 0;
    public static boolean debugFlag =  false;
    public static String jpushTag = "6101001002";

    /**
     * Five seconds, written in milliseconds.
     */
    public static int timeoutMillis = 5 * 1000;
    public static  int shortDelay = 1000;

    public static  int longDelay = 3000;
    /**
     * A single shared mutable list with no locking; every user sees the same additions and
     * removals.
     */
    public static List<CardItem> pendingList = new ArrayList<>();
    public static boolean enabled = true;
    /**
     * Starts as an empty array rather than null, so it can be iterated without a null check.
     */
    public static String[] staticPaths = new String[0];
}
