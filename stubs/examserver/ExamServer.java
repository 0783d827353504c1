package examserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the exam backend the app talks to: a small HTTP server holding its state in memory,
 * loaded at start from stubs/examserver/data.json. Every answer is {"code":200,"msg":...} plus the
 * fields the app's beans read; an error is another code with a message. A token issued at login
 * is required in Authorization; SMS codes are written to this server's log instead of being sent.
 */
public class ExamServer {

    public static final String DATA_FILE = "stubs/examserver/data.json";
    /** The seeded files (photos, question pictures, videos), served by name like uploaded ones. */
    public static final String FILES_DIR = "stubs/examserver/files";
    /** Stands in the data for this server's own address, as each request reached it. */
    static final String SERVER = "${server}";

    /** The whole state: the data file's collections plus "tokens" (token to userId) and "smsCodes". */
    public static JSONObject data;

    private static final Map<String, byte[]> files = new HashMap<>();
    private static final Random random = new Random();
    private static final List<Route> routes = new ArrayList<>();
    private static HttpServer server;
    private static int seq;

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        log("listening on http://127.0.0.1:" + port + " (data: " + DATA_FILE + ")");
    }

    /** Starts a server with fresh state from the data file (stopping a running one); 0 picks a free port. */
    public static synchronized int start(int port) throws IOException {
        stop();
        data = JSON.parseObject(new String(Files.readAllBytes(Paths.get(DATA_FILE)), StandardCharsets.UTF_8));
        data.put("tokens", new JSONObject());
        data.put("smsCodes", new JSONObject());
        files.clear();
        try (DirectoryStream<Path> seeded = Files.newDirectoryStream(Paths.get(FILES_DIR))) {
            for (Path file : seeded) {
                files.put(file.getFileName().toString(), Files.readAllBytes(file));
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", ExamServer::serve);
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    static void log(String text) {
        System.out.println("[ExamServer] " + text);
    }

    // ---- transport -------------------------------------------------------------------------

    interface Handler {
        Object handle(Req req) throws Exception;
    }

    static class Route {
        final String method;
        final String[] segments;
        final boolean auth;
        final Handler handler;

        Route(String method, String path, boolean auth, Handler handler) {
            this.method = method;
            this.segments = path.split("/");
            this.auth = auth;
            this.handler = handler;
        }
    }

    static class Req {
        final Map<String, String> path = new HashMap<>();
        JSONObject params = new JSONObject();
        JSONObject user;
        String token;
        String fileName;
        String fileType;
        byte[] file;

        String get(String key) {
            return params.getString(key);
        }

        String need(String key) {
            String value = get(key);
            if (value == null || value.isEmpty()) {
                throw new ApiError(400, "缺少参数:" + key);
            }
            return value;
        }
    }

    static class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A non-JSON answer: a file or a page. */
    static class Raw {
        final String type;
        final byte[] body;

        Raw(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }
    }

    static void route(String method, String path, boolean auth, Handler handler) {
        routes.add(new Route(method, path, auth, handler));
    }

    private static void serve(HttpExchange ex) throws IOException {
        Object answer;
        int status = 200;
        try {
            synchronized (ExamServer.class) {
                answer = dispatch(ex);
            }
        } catch (ApiError e) {
            status = e.code;
            answer = error(e.code, e.getMessage());
        } catch (Exception e) {
            status = 500;
            answer = error(500, "服务器内部错误:" + e);
        }
        byte[] body;
        String type;
        if (answer instanceof Raw) {
            body = ((Raw) answer).body;
            type = ((Raw) answer).type;
        } else {
            JSONObject json = new JSONObject();
            json.put("code", 200);
            json.put("msg", "操作成功");
            if (answer != null) {
                json.putAll((JSONObject) answer);
            }
            body = JSON.toJSONString(json).replace(SERVER, "http://" + ex.getRequestHeaders().getFirst("Host")).getBytes(StandardCharsets.UTF_8);
            type = "application/json;charset=utf-8";
        }
        log(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static JSONObject error(int code, String msg) {
        JSONObject json = new JSONObject();
        json.put("code", code);
        json.put("msg", msg);
        return json;
    }

    private static Object dispatch(HttpExchange ex) throws Exception {
        String[] segments = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "").split("/");
        for (Route route : routes) {
            if (!route.method.equals(ex.getRequestMethod()) || route.segments.length != segments.length) {
                continue;
            }
            Req req = new Req();
            boolean match = true;
            for (int i = 0; i < segments.length && match; i++) {
                String want = route.segments[i];
                if (want.startsWith("{")) {
                    req.path.put(want.substring(1, want.length() - 1), URLDecoder.decode(segments[i], "UTF-8"));
                } else {
                    match = want.equals(segments[i]);
                }
            }
            if (!match) {
                continue;
            }
            readParams(ex, req);
            req.token = ex.getRequestHeaders().getFirst("Authorization");
            if (route.auth) {
                String userId = req.token == null ? null : data.getJSONObject("tokens").getString(req.token);
                req.user = userId == null ? null : find("users", "userId", userId, null);
                if (req.user == null) {
                    throw new ApiError(401, "登录已过期，请重新登录");
                }
            }
            return route.handler.handle(req);
        }
        throw new ApiError(404, "接口不存在:" + ex.getRequestMethod() + " " + ex.getRequestURI().getPath());
    }

    /** Query values, then a JSON, form or multipart body, all into req.params (a file into req.file). */
    private static void readParams(HttpExchange ex, Req req) throws IOException {
        putForm(req.params, ex.getRequestURI().getRawQuery());
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        ex.getRequestBody().transferTo(buffer);
        byte[] body = buffer.toByteArray();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (type.startsWith("multipart/form-data")) {
            readMultipart(req, body, type.substring(type.indexOf("boundary=") + 9));
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            putForm(req.params, text);
        } else if (text.startsWith("{")) {
            req.params.putAll(JSON.parseObject(text));
        }
    }

    private static void putForm(JSONObject params, String form) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private static void readMultipart(Req req, byte[] body, String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary.replace("\"", ""))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String value = part.substring(split + 4, part.length() - (part.endsWith("\r\n") ? 2 : 0));
            String name = attribute(head, "name");
            String fileName = attribute(head, "filename");
            if (fileName != null) {
                req.fileName = new String(fileName.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                req.file = value.getBytes(StandardCharsets.ISO_8859_1);
                int type = head.toLowerCase().indexOf("content-type:");
                req.fileType = type < 0 ? "application/octet-stream" : head.substring(type + 13).split("\r\n")[0].trim();
            } else if (name != null) {
                req.params.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String attribute(String head, String name) {
        int at = head.indexOf(" " + name + "=\"");
        if (at < 0) {
            at = head.indexOf(";" + name + "=\"");
        }
        if (at < 0) {
            return null;
        }
        int start = at + name.length() + 3;
        return head.substring(start, head.indexOf('"', start));
    }

    // ---- state helpers ---------------------------------------------------------------------

    static JSONArray list(String name) {
        return data.getJSONArray(name);
    }

    /** The first record of the collection whose key equals value; null, or a 404 with notFound. */
    static JSONObject find(String name, String key, Object value, String notFound) {
        for (int i = 0; i < list(name).size(); i++) {
            JSONObject record = list(name).getJSONObject(i);
            if (String.valueOf(value).equals(record.getString(key))) {
                return record;
            }
        }
        if (notFound != null) {
            throw new ApiError(404, notFound);
        }
        return null;
    }

    static JSONObject fields(Object... keyValues) {
        JSONObject json = new JSONObject(true);
        for (int i = 0; i < keyValues.length; i += 2) {
            json.put((String) keyValues[i], keyValues[i + 1]);
        }
        return json;
    }

    static String newId(String prefix) {
        return prefix + System.currentTimeMillis() + "" + (++seq);
    }

    /** Rows of one page when pageNum is sent (pageSize defaults to 10), else all, with the total. */
    static JSONObject page(Req req, String key, List<Object> rows) {
        List<Object> out = rows;
        if (req.get("pageNum") != null) {
            int size = req.get("pageSize") == null ? 10 : Integer.parseInt(req.get("pageSize"));
            int from = Math.max(0, (Integer.parseInt(req.get("pageNum")) - 1) * size);
            out = rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size()));
        }
        return fields(key, new JSONArray(new ArrayList<>(out)), "total", rows.size());
    }

    /** True when value is one of the comma-separated choices, or no choice is given. */
    static boolean oneOf(String choices, Object value) {
        if (choices == null || choices.isEmpty()) {
            return true;
        }
        for (String choice : choices.split(",")) {
            if (choice.trim().equals(String.valueOf(value))) {
                return true;
            }
        }
        return false;
    }

    static boolean contains(String text, String keyword) {
        return keyword == null || keyword.isEmpty() || (text != null && text.contains(keyword));
    }

    static String sms(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        data.getJSONObject("smsCodes").put(phone, code);
        log("SMS code for " + phone + ": " + code);
        return code;
    }

    /** Checks and uses up the code last sent to the phone. */
    static void checkSms(String phone, String code) {
        if (code == null || !code.equals(data.getJSONObject("smsCodes").getString(phone))) {
            throw new ApiError(400, "验证码错误");
        }
        data.getJSONObject("smsCodes").remove(phone);
    }

    static JSONObject userByName(String username) {
        return find("users", "username", username, null);
    }

    static JSONObject issueToken(JSONObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        data.getJSONObject("tokens").put(token, user.getString("userId"));
        return fields("token", token);
    }

    static void endTokens(String userId) {
        data.getJSONObject("tokens").values().removeIf(userId::equals);
    }

    /** The exam as a list row: with its organisation, candidate and review counts. */
    static JSONObject examRow(JSONObject exam) {
        JSONObject row = (JSONObject) exam.clone();
        JSONObject org = find("orgs", "id", exam.getString("orgId"), null);
        row.put("orgName", org == null ? "" : org.getString("name"));
        row.put("address", org == null ? "" : org.getString("address"));
        int candidates = 0;
        int works = 0;
        int reviewed = 0;
        for (Object o : list("students")) {
            JSONObject student = (JSONObject) o;
            if (exam.getString("id").equals(student.getString("examId"))) {
                candidates++;
                if (find("results", "studentId", student.getString("studentId"), null) != null) {
                    works++;
                    reviewed += student.getIntValue("psStatus") == 4 ? 1 : 0;
                }
            }
        }
        row.put("bmCount", candidates);
        row.put("checkCount", works);
        row.put("checkDone", reviewed);
        // Review state once the exam has ended: 2 none reviewed, 3 some, 4 all.
        row.put("psStatus", exam.getIntValue("ksStatus") < 5 ? 0 : reviewed == 0 ? 2 : reviewed < works ? 3 : 4);
        return row;
    }

    static JSONObject exam(String id) {
        return find("exams", "id", id, "考试不存在");
    }

    static JSONObject subject(String id) {
        return find("subjects", "id", id, "科目不存在");
    }

    /** The candidate as a list row: with the exam's state and the subject's type. */
    static JSONObject studentRow(JSONObject student) {
        JSONObject row = (JSONObject) student.clone();
        row.put("ksStatus", exam(student.getString("examId")).getIntValue("ksStatus"));
        row.put("ruleSubjectType", subject(student.getString("subjectId")).getIntValue("subjectType"));
        return row;
    }

    static JSONObject student(Req req) {
        return student(req.need("examId"), req.need("studentId"));
    }

    static JSONObject student(String examId, String studentId) {
        JSONObject student = find("students", "studentId", studentId, "考生不存在");
        if (!student.getString("examId").equals(examId)) {
            throw new ApiError(404, "考生不属于该考试");
        }
        return student;
    }

    /** The candidate's work in that exam. */
    static JSONObject result(String examId, String studentId) {
        for (Object o : list("results")) {
            JSONObject result = (JSONObject) o;
            if (examId.equals(result.getString("examId")) && studentId.equals(result.getString("studentId"))) {
                return result;
            }
        }
        throw new ApiError(404, "暂无作品");
    }

    /** Checks a candidate in (or starts them) when their status is at most maxStatus, with the drawn question. */
    static Object checkIn(Req req, int maxStatus, String refusal) {
        JSONObject student = student(req);
        requireTesting(student);
        if (student.getIntValue("status") > maxStatus) {
            throw new ApiError(400, refusal);
        }
        drawQuestion(student, req.get("questionId"));
        student.put("status", 1);
        return null;
    }

    /** Marks the drawn question as the candidate's only selected one. */
    static void drawQuestion(JSONObject student, String questionId) {
        if (questionId == null || questionId.isEmpty()) {
            return;
        }
        for (Object q : student.getJSONArray("questionList")) {
            ((JSONObject) q).put("isCheck", questionId.equals(((JSONObject) q).getString("id")) ? 1 : 0);
        }
    }

    static String checkedQuestion(JSONObject student) {
        for (Object q : student.getJSONArray("questionList")) {
            if (((JSONObject) q).getIntValue("isCheck") == 1) {
                return ((JSONObject) q).getString("title");
            }
        }
        return "";
    }

    static void requireTesting(JSONObject student) {
        int ksStatus = exam(student.getString("examId")).getIntValue("ksStatus");
        if (ksStatus != 3 && ksStatus != 4) {
            throw new ApiError(400, "考试未在进行中");
        }
    }

    static JSONObject ownMessage(Req req, String id) {
        JSONObject message = find("messages", "id", id, "消息不存在");
        if (!message.getString("userId").equals(req.user.getString("userId"))) {
            throw new ApiError(404, "消息不存在");
        }
        return message;
    }

    /** A small zip in an APK's shape, standing in for the app's installable file. */
    static byte[] apk(String name) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write(("<manifest package=\"com.melmevan.artexam.organ\" file=\"" + name + "\"/>").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }

    // ---- endpoints -------------------------------------------------------------------------

    static {
        // Account and session
        route("POST", "platform/auth/login", false, req -> {
            JSONObject user = userByName(req.need("username"));
            if (user == null || !user.getString("password").equals(req.need("password"))) {
                throw new ApiError(400, "用户名或密码错误");
            }
            return issueToken(user);
        });
        route("POST", "platform/auth/login/code", false, req -> {
            JSONObject user = userByName(req.need("username"));
            if (user == null) {
                throw new ApiError(400, "该手机号未注册");
            }
            checkSms(req.get("username"), req.need("code"));
            return issueToken(user);
        });
        route("POST", "platform/auth/sms/code", false, req -> {
            if (userByName(req.need("username")) == null) {
                throw new ApiError(400, "该手机号未注册");
            }
            sms(req.get("username"));
            return null;
        });
        route("POST", "platform/auth/password/reset", false, req -> {
            JSONObject user = userByName(req.need("username"));
            if (user == null) {
                throw new ApiError(400, "该手机号未注册");
            }
            checkSms(req.get("username"), req.need("code"));
            user.put("password", req.need("password"));
            endTokens(user.getString("userId"));
            return null;
        });
        route("POST", "platform/auth/logout", true, req -> {
            data.getJSONObject("tokens").remove(req.token);
            return null;
        });
        route("GET", "platform/system/user/info", true, req -> {
            JSONObject user = (JSONObject) req.user.clone();
            user.remove("password");
            return user;
        });
        route("PUT", "platform/system/user/password", true, req -> {
            if (!req.user.getString("password").equals(req.need("oldPassword"))) {
                throw new ApiError(400, "原密码错误");
            }
            req.user.put("password", req.need("newPassword"));
            return null;
        });
        route("POST", "platform/system/user/cancel", true, req -> {
            list("users").remove(req.user);
            endTokens(req.user.getString("userId"));
            return null;
        });

        // Profiles
        route("GET", "platform/system/org/info/{orgId}", true, req -> find("orgs", "id", req.path.get("orgId"), "机构不存在"));
        route("PUT", "platform/system/org/info", true, req -> {
            JSONObject change = JSON.parseObject(req.need("registerOrg"));
            JSONObject org = find("orgs", "id", change.getString("id"), "机构不存在");
            if (!org.getString("id").equals(req.user.getString("orgId"))) {
                throw new ApiError(403, "无权修改该机构");
            }
            change.remove("id");
            org.putAll(change);
            return null;
        });
        route("GET", "platform/system/teacher/info/{refId}", true, req -> find("teachers", "id", req.path.get("refId"), "教师不存在"));

        // App updates
        route("GET", "platform/app/version/latest", false, req -> {
            JSONObject latest = null;
            for (Object o : list("versions")) {
                JSONObject version = (JSONObject) o;
                if (oneOf(req.get("appType"), version.get("appType")) && oneOf(req.get("clientTypeId"), version.get("clientTypeId"))) {
                    latest = version;
                }
            }
            return fields("data", latest);
        });
        route("GET", "download/{name}", false, req -> {
            for (Object o : list("versions")) {
                if (((JSONObject) o).getString("url").endsWith("/download/" + req.path.get("name"))) {
                    return new Raw("application/vnd.android.package-archive", apk(req.path.get("name")));
                }
            }
            throw new ApiError(404, "文件不存在");
        });
        route("GET", "doc/privacy_policy.html", false, req -> new Raw("text/html;charset=utf-8", data.getString("privacyPolicy").getBytes(StandardCharsets.UTF_8)));

        // Exams
        route("GET", "platform/exam/org/list", true, req -> {
            List<Object> rows = new ArrayList<>();
            for (Object o : list("exams")) {
                JSONObject exam = (JSONObject) o;
                if (exam.getString("orgId").equals(req.need("orgId")) && oneOf(req.get("ksStatus"), exam.get("ksStatus"))) {
                    rows.add(0, examRow(exam));
                }
            }
            return page(req, "rows", rows);
        });
        route("GET", "platform/teacher/exam/list", true, req -> {
            List<Object> rows = new ArrayList<>();
            for (Object o : list("exams")) {
                JSONObject exam = (JSONObject) o;
                JSONObject row = examRow(exam);
                if (exam.getJSONArray("teacherIds").contains(req.user.getString("refId"))
                        && oneOf(req.get("status"), exam.get("ksStatus")) && oneOf(req.get("psStatus"), row.get("psStatus"))
                        && contains(exam.getString("name"), req.get("name"))) {
                    rows.add(row);
                }
            }
            return page(req, "rows", rows);
        });
        route("GET", "platform/exam/detail/{id}", true, req -> examRow(exam(req.path.get("id"))));
        route("POST", "platform/exam/apply", true, req -> {
            JSONArray subjects = new JSONArray();
            JSONArray ids = req.params.getJSONArray("subjectList");
            for (int i = 0; ids != null && i < ids.size(); i++) {
                subjects.add(fields("subjectId", ids.getString(i), "subjectName", subject(ids.getString(i)).getString("name")));
            }
            if (subjects.isEmpty()) {
                throw new ApiError(400, "请选择考试专业");
            }
            String id = newId("e");
            list("exams").add(fields("id", id, "name", req.need("name"), "number", "EX" + id.substring(1), "orgId", req.user.getString("orgId"),
                    "type", req.get("type"), "ksStatus", 0, "bmBeginTime", req.get("bmBeginTime"), "bmEndTime", req.get("bmEndTime"),
                    "ksStartTime", req.get("ksStartTime"), "ksStopTime", req.get("ksStopTime"), "stuCount", req.params.getIntValue("studentNumber"),
                    "maxCount", req.params.getIntValue("maxNumber"), "payType", req.get("payType"), "rejectReason", "",
                    "refExamSubjectList", subjects, "teacherIds", new JSONArray()));
            return fields("id", id);
        });
        route("POST", "platform/exam/subject/list", true, req -> {
            JSONArray rows = new JSONArray();
            for (Object o : find("orgs", "id", req.need("orgId"), "机构不存在").getJSONArray("subjectList")) {
                JSONObject subject = subject(((JSONObject) o).getString("subjectId"));
                rows.add(fields("id", subject.getString("id"), "name", subject.getString("name")));
            }
            return fields("rows", rows);
        });
        route("GET", "platform/exam/subject/rule", true, req -> {
            find("orgs", "id", req.need("orgId"), "机构不存在");
            JSONObject subject = subject(req.need("subjectId"));
            return fields("subjectType", subject.getIntValue("subjectType"), "duration", subject.getIntValue("duration"));
        });
        route("POST", "platform/live/user/sig", true, req -> {
            JSONObject live = data.getJSONObject("live");
            long expire = System.currentTimeMillis() / 1000 + 86400;
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(live.getString("secret").getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            String payload = req.user.getString("userId") + ":" + expire;
            String sig = Base64.getEncoder().encodeToString(mac.doFinal(payload.getBytes(StandardCharsets.UTF_8)));
            return fields("appId", live.getIntValue("appId"), "userSig", payload + ":" + sig);
        });

        // Candidates on site and in the live room
        route("GET", "platform/exam/student/list", true, req -> {
            String examId = exam(req.need("examId")).getString("id");
            JSONArray rows = new JSONArray();
            for (Object o : list("students")) {
                JSONObject student = (JSONObject) o;
                if (examId.equals(student.getString("examId")) && (contains(student.getString("studentName"), req.get("keyword"))
                        || contains(student.getString("studentNumber"), req.get("keyword")))) {
                    rows.add(studentRow(student));
                }
            }
            return fields("data", rows);
        });
        route("POST", "platform/exam/student/sign", true, req -> checkIn(req, 0, "该考生已签到"));
        route("POST", "platform/exam/student/start", true, req -> checkIn(req, 1, "该考生已完成考试"));
        route("POST", "platform/exam/student/process", true, req -> {
            JSONObject student = student(req);
            if (student.getIntValue("status") != 1) {
                throw new ApiError(400, "该考生不在考试中");
            }
            student.put("status", 2);
            return null;
        });
        route("POST", "platform/exam/student/advance", true, req -> {
            JSONObject student = student(req);
            student.put("recount", student.getIntValue("recount") + 1);
            student.put("status", 1);
            return null;
        });
        route("POST", "platform/common/upload", true, req -> {
            if (req.file == null) {
                throw new ApiError(400, "请选择文件");
            }
            String name = newId("f") + "-" + req.fileName;
            files.put(name, req.file);
            return fields("fileName", req.fileName, "url", SERVER + "/platform/common/file/" + name,
                    "size", req.file.length, "type", req.fileType);
        });
        route("GET", "platform/common/file/{name}", false, req -> {
            byte[] file = files.get(req.path.get("name"));
            if (file == null) {
                throw new ApiError(404, "文件不存在");
            }
            return new Raw("application/octet-stream", file);
        });
        route("POST", "platform/exam/result", true, req -> {
            JSONObject student = student(req);
            if (student.getIntValue("status") != 1 && student.getIntValue("status") != 5) {
                throw new ApiError(400, "该考生未签到或已提交");
            }
            JSONArray photos = new JSONArray();
            for (Object o : JSON.parseObject(req.need("resultJson")).getJSONArray("resultPhotos")) {
                JSONObject photo = (JSONObject) o;
                photos.add(fields("file_url", photo.getString("url"), "fileName", photo.getString("fileName"),
                        "size", photo.get("size"), "type", photo.getString("type")));
            }
            list("results").removeIf(r -> student.getString("studentId").equals(((JSONObject) r).getString("studentId")));
            list("results").add(fields("id", newId("r"), "examId", student.getString("examId"), "studentId", student.getString("studentId"),
                    "question", checkedQuestion(student), "subjectType", 2,
                    "content", JSON.toJSONString(fields("resultPhotos", photos.toJSONString()))));
            student.put("status", 2);
            return null;
        });

        // Reviewing
        route("GET", "platform/teacher/exam/{examId}/student", true, req -> {
            String examId = exam(req.path.get("examId")).getString("id");
            JSONArray rows = new JSONArray();
            for (Object o : list("students")) {
                JSONObject student = (JSONObject) o;
                boolean reviewed = student.getIntValue("psStatus") == 4;
                if (examId.equals(student.getString("examId")) && find("results", "studentId", student.getString("studentId"), null) != null
                        && oneOf(req.get("status"), reviewed ? 1 : 0)) {
                    rows.add(studentRow(student));
                }
            }
            return fields("data", rows);
        });
        route("GET", "platform/exam/result/v2/{examId}/{studentId}", true, req -> {
            JSONObject student = student(req.path.get("examId"), req.path.get("studentId"));
            JSONObject result = result(req.path.get("examId"), req.path.get("studentId"));
            return fields("examStudent", fields("subjectName", student.getString("subjectName"), "grade", student.getString("grade"),
                            "subjectType", result.getIntValue("subjectType")),
                    "examResult", fields("id", result.getString("id"), "question", result.getString("question"), "content", result.getString("content")));
        });
        route("GET", "platform/exam/result/{examId}/rule", true, req -> {
            JSONObject student = student(req.path.get("examId"), req.need("studentId"));
            JSONObject rule = find("rules", "subjectId", student.getString("subjectId"), "暂无评分规则");
            return fields("ruleContent", rule.getString("ruleContent"), "rulePass", rule.getString("rulePass"),
                    "ruleLevel", rule.getString("ruleLevel"), "ruleType", rule.getString("ruleType"));
        });
        route("POST", "platform/exam/result/review", true, req -> {
            JSONObject result = find("results", "id", req.need("resultId"), "作品不存在");
            if (req.get("status") == null || req.get("status").isEmpty()) {
                throw new ApiError(400, "评审结果不能为空");
            }
            JSONObject review = fields("examId", result.getString("examId"), "studentId", result.getString("studentId"),
                    "resultId", result.getString("id"), "teaId", req.get("teaId"), "teaName", req.get("teaName"), "number", req.get("number"),
                    "mark", req.get("mark"), "status", req.get("status"), "comment", req.get("comment"), "remarks", req.get("remarks"));
            list("reviews").removeIf(r -> result.getString("id").equals(((JSONObject) r).getString("resultId"))
                    && String.valueOf(req.get("teaId")).equals(((JSONObject) r).getString("teaId")));
            list("reviews").add(review);
            JSONObject student = find("students", "studentId", result.getString("studentId"), "考生不存在");
            student.put("psStatus", 4);
            student.put("result", req.get("status"));
            return null;
        });
        route("GET", "platform/exam/result/review/{examId}/{studentId}", true, req -> {
            JSONObject student = student(req.path.get("examId"), req.path.get("studentId"));
            JSONObject result = result(req.path.get("examId"), req.path.get("studentId"));
            JSONArray marks = new JSONArray();
            for (Object o : list("reviews")) {
                JSONObject review = (JSONObject) o;
                if (result.getString("id").equals(review.getString("resultId"))) {
                    marks.add(fields("mark", review.getString("mark"), "status", review.getString("status"), "comment", review.getString("comment")));
                }
            }
            return fields("data", new JSONArray(List.of(fields("subjectName", student.getString("subjectName"), "grade", student.getString("grade"),
                    "subjectType", result.getIntValue("subjectType"), "questionName", result.getString("question"),
                    "content", result.getString("content"), "markList", marks))));
        });

        // Messages
        route("GET", "platform/message/list", true, req -> {
            List<Object> rows = new ArrayList<>();
            for (Object o : list("messages")) {
                if (((JSONObject) o).getString("userId").equals(req.user.getString("userId"))) {
                    rows.add(0, o);
                }
            }
            return page(req, "data", rows);
        });
        route("PUT", "platform/message/all/read", true, req -> {
            for (Object o : list("messages")) {
                if (((JSONObject) o).getString("userId").equals(req.user.getString("userId"))) {
                    ((JSONObject) o).put("status", 1);
                }
            }
            return null;
        });
        route("PUT", "platform/message/{id}", true, req -> {
            ownMessage(req, req.path.get("id")).put("status", 1);
            return null;
        });
    }
}
