/*
 * Keeps every backend endpoint as a string constant built from one base, and offers two static
 * cache helpers. clearDir walks a directory depth-first and deletes its contents. getCacheSize
 * adds up the internal cache and, when external storage is mounted, the external cache through the
 * recursive sizeOf, then scales the byte count to K, M or G. The helpers keep no state between
 * calls.
 */
package api;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.text.DecimalFormat;

import contract.ReviewWorksModel;
import contract.UpdateModel;
import contract.UserInfoModel;

/** The backend's URLs, the cache helpers, and the model object of several presenters. */
public class ApiUrls implements ReviewWorksModel, UpdateModel, UserInfoModel {

    /** Placeholder host: the HTTP client sends every request to the exam.server address instead. */
    public static final String BASE_URL = "https://api.example/platform/";

    /**
     * Each constant is the base string with a path appended at class initialisation, so editing
     * the base changes every endpoint at once.
     */
    public static final String PASSWORD_LOGIN = BASE_URL + "auth/login";
    public static final String CODE_LOGIN = BASE_URL + "auth/login/code";
    public static final String SEND_CODE_URL = BASE_URL + "auth/sms/code";
    public static final String FORGET_PASSWORD = BASE_URL + "auth/password/reset";
    public static final String LOGOUT_URL = BASE_URL + "auth/logout";
    public static final String USER_INFO_URL = BASE_URL + "system/user/info";
    public static final String MODIFY_PWD_URL = BASE_URL + "system/user/password";
    public static final String CANCEL_ACCOUNT_URL = BASE_URL + "system/user/cancel";
    public static final String ORG_INFO_URL = BASE_URL + "system/org/info";
    /**
     * Same path as ORG_INFO_URL, so the two constants hold equal strings.
     */
    public static final String UPDATE_ORG_INFO_URL = BASE_URL + "system/org/info";
    public static final String CHECK_UPDATE_URL = BASE_URL + "app/version/latest";
    public static final String orgExamListUrl = BASE_URL + "exam/org/list";
    public static final String examListUrl = BASE_URL + "teacher/exam/list";
    public static final String APPLY_EXAM = BASE_URL + "exam/apply";
    public static final String majorListUrl = BASE_URL + "exam/subject/list";
    public static final String subjectRuleDetailUrl = BASE_URL + "exam/subject/rule";
    public static final String userSigUrl = BASE_URL + "live/user/sig";
    public static final String STUDENT_LIST_URL = BASE_URL + "exam/student/list";
    public static final String STUDENT_SIGN_URL = BASE_URL + "exam/student/sign";
    public static final String STUDENT_START_URL = BASE_URL + "exam/student/start";
    public static final String processStudentUrl = BASE_URL + "exam/student/process";
    public static final String advanceStudentUrl = BASE_URL + "exam/student/advance";
    public static final String POST_EXAM_WORKS = BASE_URL + "exam/result";
    public static final String SUBMIT_REVIEW_URL = BASE_URL + "exam/result/review";
    public static final String MESSAGE_LIST_URL = BASE_URL + "message/list";
    public static final String CLEAR_MESSAGES_URL = BASE_URL + "message/all/read";

    /** Deletes everything inside the directory, keeping the directory itself. */
    public static void clearDir(File dir) {
        // A null argument, a plain file or an unreadable directory all give a null array here, and
        // the method returns without deleting anything.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Children are emptied first because File.delete refuses a directory that still
                // has entries.
                clearDir(file);
            }
            // The boolean result is ignored, so a file that cannot be deleted stays and the loop
            // moves on.
            file.delete();
        }
    }

    /** The size of the internal and (when mounted) external cache, e.g. "0K", "12.5K", "3.2M". */
    public static String getCacheSize(Context context) throws Exception {
        long size = sizeOf(context.getCacheDir());
        // getExternalCacheDir may return null, which sizeOf counts as zero.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += sizeOf(context.getExternalCacheDir());
        }
        // Example: 1,572,864 bytes gives 1536 KB, which is not below 1024, so the result is 1536 /
        // 1024 = "1.5M".
        double kb = size / 1024.0;
        // Anything under 1024 bytes, including an empty cache, reports "0K".
        if (kb < 1) {
            return "0K";
        }
        // "0.##" keeps at most two decimals and drops trailing zeros, so 12.50 prints as "12.5"
        // and 3.0 as "3".
        DecimalFormat format = new DecimalFormat("0.##");
        if (kb < 1024) {
            return format.format(kb) + "K";
        }
        double mb = kb / 1024;
        // 1024 MB and above switch to gigabytes.
        return mb < 1024 ? format.format(mb) + "M" : format.format(mb / 1024) + "G";
    }

    /**
     * Total bytes under a file: zero for null or missing, its length for a regular file, the
     * recursive sum of its children for a directory.
     */
    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        // listFiles returns null when the directory cannot be read, and its contents then add
        // nothing.
        if (files != null) {
            for (File child : files) {
                size += sizeOf(child);
            }
        }
        return size;
    }
}
