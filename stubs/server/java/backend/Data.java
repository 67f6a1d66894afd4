// Replacement of the app's backend server (not available here): the in-memory data store.
// It loads seed.json at start, keeps every change in memory and holds the logic that both API
// generations share (users and log-in codes, lesson progress, study records, grading of papers).
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

class Data {
    static final String HOST = "http://train.example";
    final JsonObject db;
    final File workDir;
    final Map<String, String[]> codes = new HashMap<>();     // mobile -> {code, expiry millis}
    final Map<String, Integer> tokens = new HashMap<>();     // token -> userId
    final Map<Integer, String> activeToken = new HashMap<>(); // userId -> newest token
    final Map<String, Long> tokenTime = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    /** A business failure: status (new API) and message. */
    static class Fail extends RuntimeException {
        final String status;

        Fail(String status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    Data(File seed, File workDir) throws Exception {
        try (Reader r = new InputStreamReader(Files.newInputStream(seed.toPath()), StandardCharsets.UTF_8)) {
            db = JsonParser.parseReader(r).getAsJsonObject();
        }
        this.workDir = workDir;
    }

    // ---------------------------------------------------------------- JSON helpers

    static Fail fail(String msg) {
        return new Fail("1", msg);
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static boolean has(JsonObject o, String k) {
        return !s(o, k).trim().isEmpty();
    }

    static int i(JsonObject o, String k) {
        String v = s(o, k).trim();
        if (v.isEmpty()) return 0;
        try {
            return (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw fail("参数" + k + "格式错误");
        }
    }

    /** A value the request must carry. */
    static String req(JsonObject o, String k) {
        if (!has(o, k)) throw fail("参数" + k + "不能为空");
        return s(o, k).trim();
    }

    static int reqInt(JsonObject o, String k) {
        req(o, k);
        return i(o, k);
    }

    static boolean b(JsonObject o, String k) {
        String v = s(o, k);
        return v.equals("true") || v.equals("1");
    }

    static JsonElement j(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof List) {
            JsonArray a = new JsonArray();
            for (Object x : (List<?>) v) a.add(j(x));
            return a;
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    /** An object from key, value pairs; null values are left out. */
    static JsonObject o(Object... kv) {
        JsonObject r = new JsonObject();
        for (int n = 0; n < kv.length; n += 2) {
            if (kv[n + 1] != null) r.add((String) kv[n], j(kv[n + 1]));
        }
        return r;
    }

    static JsonObject copy(JsonObject src, String... keys) {
        JsonObject r = new JsonObject();
        for (String k : keys) if (src.has(k)) r.add(k, src.get(k));
        return r;
    }

    List<JsonObject> all(String coll) {
        if (!db.has(coll)) db.add(coll, new JsonArray());
        List<JsonObject> r = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray(coll)) r.add(e.getAsJsonObject());
        return r;
    }

    /** Rows whose fields equal the given values (compared as text). */
    List<JsonObject> where(String coll, Object... kv) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject x : all(coll)) {
            boolean ok = true;
            for (int n = 0; n < kv.length; n += 2) {
                if (!s(x, (String) kv[n]).equals(String.valueOf(kv[n + 1]))) ok = false;
            }
            if (ok) r.add(x);
        }
        return r;
    }

    JsonObject one(String coll, Object... kv) {
        List<JsonObject> r = where(coll, kv);
        return r.isEmpty() ? null : r.get(0);
    }

    JsonObject get(String coll, String idField, Object id, String what) {
        JsonObject r = one(coll, idField, id);
        if (r == null) throw fail(what + "不存在");
        return r;
    }

    int nextId(String coll, String idField) {
        int max = 0;
        for (JsonObject x : all(coll)) max = Math.max(max, i(x, idField));
        return max + 1;
    }

    JsonObject insert(String coll, String idField, JsonObject row) {
        if (idField != null) row.addProperty(idField, nextId(coll, idField));
        all(coll);
        db.getAsJsonArray(coll).add(row);
        return row;
    }

    static List<Integer> ints(JsonObject o, String k) {
        List<Integer> r = new ArrayList<>();
        if (o.has(k) && o.get(k).isJsonArray()) {
            try {
                for (JsonElement e : o.getAsJsonArray(k)) r.add((int) Double.parseDouble(e.getAsString()));
            } catch (RuntimeException e) {
                throw fail("参数" + k + "格式错误");
            }
        }
        return r;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String today() {
        return now().substring(0, 10);
    }

    /** Absolute URL of an image, media file or upload named in the data. */
    static String url(String path) {
        if (path == null || path.isEmpty() || path.startsWith("http")) return path == null ? "" : path;
        return HOST + (path.startsWith("/") ? path : "/files/" + path);
    }

    /** One page of rows in the shape com.lorvinix.util.Pager reads. */
    static JsonObject pager(List<JsonObject> rows, int pageNum, int pageSize) {
        if (pageNum < 1) pageNum = 1;
        if (pageSize < 1) pageSize = 10;
        int total = rows.size();
        int pages = (total + pageSize - 1) / pageSize;
        JsonArray list = new JsonArray();
        for (int n = (pageNum - 1) * pageSize; n < Math.min(total, pageNum * pageSize); n++) list.add(rows.get(n));
        boolean last = pageNum >= pages;
        return o("pageNum", pageNum, "pageSize", pageSize, "size", list.size(), "total", total, "pages", pages,
                "list", list, "isFirstPage", pageNum == 1, "isLastPage", last, "firstPage", pageNum == 1,
                "lastPage", last, "hasNextPage", !last, "hasPreviousPage", pageNum > 1);
    }

    static List<JsonObject> newestFirst(List<JsonObject> rows, final String field) {
        List<JsonObject> r = new ArrayList<>(rows);
        Collections.sort(r, (a, c) -> s(c, field).compareTo(s(a, field)));
        return r;
    }

    // ---------------------------------------------------------------- users, codes, tokens

    JsonObject user(int userId) {
        JsonObject u = one("users", "userId", userId);
        if (u == null) throw fail("用户不存在");
        return u;
    }

    static void checkMobile(String mobile) {
        if (!mobile.matches("1\\d{10}")) throw fail("手机号格式不正确");
    }

    /** Makes a log-in code for the phone and "sends" it by writing it to the log. */
    String sendCode(String mobile) {
        checkMobile(mobile);
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile, new String[]{code, String.valueOf(System.currentTimeMillis() + 5 * 60 * 1000L)});
        System.out.println("SMS to " + mobile + ": code " + code);
        return code;
    }

    /** Checks (and uses up) the code sent to the phone. */
    void checkCode(String mobile, String code) {
        String[] c = codes.get(mobile);
        if (c == null || Long.parseLong(c[1]) < System.currentTimeMillis()) throw fail("验证码已失效，请重新获取");
        if (!c[0].equals(code)) throw fail("验证码错误");
        codes.remove(mobile);
    }

    /** The user of the phone; an unknown phone is registered on its first log-in. */
    JsonObject userForLogin(String mobile) {
        JsonObject u = one("users", "mobile", mobile);
        if (u == null) {
            u = insert("users", "userId", o("mobile", mobile, "userName", "", "idcard", "", "password", "123456",
                    "authentication", "10", "picPath", "", "face", "", "compName", "", "department", "",
                    "profession", "", "professionTitle", "", "educationLevel", "", "userType", "", "createTime", now()));
        }
        return u;
    }

    String newToken(int userId) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder t = new StringBuilder();
        for (byte x : b) t.append(String.format("%02x", x));
        tokens.put(t.toString(), userId);
        tokenTime.put(t.toString(), System.currentTimeMillis());
        activeToken.put(userId, t.toString());
        return t.toString();
    }

    /** The user of a token: "99" when missing or expired, "98" when a newer log-in replaced it. */
    int userOfToken(String token) {
        Integer uid = token == null ? null : tokens.get(token);
        if (uid == null || System.currentTimeMillis() - tokenTime.get(token) > 7L * 24 * 3600 * 1000) {
            throw new Fail("99", "登录已过期，请重新登录");
        }
        if (!token.equals(activeToken.get(uid))) throw new Fail("98", "您的账号已在其他设备登录");
        return uid;
    }

    File uploadFile(String key) {
        if (key == null || key.contains("..")) return null;
        File f = new File(new File(workDir, "files"), key);
        return f.isFile() ? f : null;
    }

    /** Stores uploaded bytes and returns the file key. */
    String saveUpload(String folder, String ext, byte[] bytes) throws Exception {
        String key = (folder.isEmpty() ? "USER" : folder) + "/" + System.currentTimeMillis() + "-" + random.nextInt(100000) + "." + ext;
        File f = new File(new File(workDir, "files"), key);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), bytes);
        return key;
    }

    /** The file key of an upload named by key or by its URL. */
    String keyOf(String keyOrUrl) {
        String k = keyOrUrl.startsWith(HOST + "/files/") ? keyOrUrl.substring((HOST + "/files/").length()) : keyOrUrl;
        if (uploadFile(k) == null) throw fail("文件不存在，请重新上传");
        return k;
    }

    /**
     * A face check while watching (both API generations): recorded against the study at oldTime
     * (seconds). It passes when the user has a reference face on record; no face comparison here.
     */
    void faceCheck(int userId, int studyId, int oldTime, String fileKey, String type) {
        JsonObject st = one("studies", "studyId", studyId, "userId", userId);
        if (st == null) throw fail("学习记录不存在");
        boolean pass = has(user(userId), "face");
        insert("faceChecks", "faceCheckId", o("studyId", studyId, "userId", userId, "oldTime", oldTime,
                "fileKey", fileKey, "authenticationType", type, "pass", pass, "createTime", now()));
        if (!pass) throw fail("人脸认证失败：未采集本人人脸照片");
    }

    /**
     * The name and number ("name", "idcard") on the ID card in a picture. A plain stand-in for the
     * vendor's recognition service: it reads them from a QR code in the picture holding
     * {"name":"…","idcard":"…"}, and reads nothing from a picture without one.
     */
    JsonObject readCard(byte[] picture) {
        try {
            BufferedImage img = ImageIO.read(new ByteArrayInputStream(picture));
            int[] pixels = img.getRGB(0, 0, img.getWidth(), img.getHeight(), null, 0, img.getWidth());
            BinaryBitmap bits = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(img.getWidth(), img.getHeight(), pixels)));
            Map<DecodeHintType, Object> hints = new HashMap<>();
            hints.put(DecodeHintType.TRY_HARDER, true);
            hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
            JsonObject card = JsonParser.parseString(new QRCodeReader().decode(bits, hints).getText()).getAsJsonObject();
            if (has(card, "name") && has(card, "idcard")) return card;
        } catch (Exception e) {
            // not an image, no QR code in it, or not a card's text
        }
        throw fail("未能识别身份证信息，请手动填写");
    }

    int lessonsTotal(int userId) {
        int n = 0;
        for (JsonObject e : where("enrolments", "userId", userId)) {
            n += totalLessons(one("projectCourses", "projectCourseId", i(e, "projectCourseId")), false);
        }
        return n;
    }

    // ---------------------------------------------------------------- courses and progress

    List<JsonObject> kpointsOfCourse(int courseId) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject ch : chapters(courseId)) r.addAll(kpointsOfChapter(i(ch, "courseOutlineId")));
        return r;
    }

    List<JsonObject> chapters(int courseId) {
        List<JsonObject> r = where("chapters", "courseId", courseId);
        Collections.sort(r, (a, c) -> i(a, "order") - i(c, "order"));
        return r;
    }

    List<JsonObject> kpointsOfChapter(int chapterId) {
        List<JsonObject> r = where("kpoints", "chapterId", chapterId);
        Collections.sort(r, (a, c) -> i(a, "order") - i(c, "order"));
        return r;
    }

    JsonObject kpoint(int id) {
        return get("kpoints", "kpointId", id, "知识点");
    }

    JsonObject pc(int projectCourseId) {
        return get("projectCourses", "projectCourseId", projectCourseId, "课程");
    }

    JsonObject course(int courseId) {
        return get("courses", "courseId", courseId, "课程");
    }

    JsonObject project(int projectId) {
        return get("projects", "projectId", projectId, "项目");
    }

    JsonObject enrolment(int userId, int projectCourseId) {
        return one("enrolments", "userId", userId, "projectCourseId", projectCourseId);
    }

    /** The course rules (KpointDetailModel): defaults with the project course's own settings. */
    JsonObject params(JsonObject pc) {
        JsonObject p = db.getAsJsonObject("paramsDefault").deepCopy();
        if (pc.has("params")) for (Map.Entry<String, JsonElement> e : pc.getAsJsonObject("params").entrySet()) p.add(e.getKey(), e.getValue());
        return p;
    }

    /** Study record of a user for a kpoint in a project ("1") or a train ("2"). */
    JsonObject study(int userId, int kpointId, String relationType, int relId) {
        return one("studies", "userId", userId, "kpointId", kpointId, "relationType", relationType, "projectId", relId);
    }

    JsonObject studyFor(int userId, int kpointId, String relationType, int relId, int projectCourseId) {
        JsonObject st = study(userId, kpointId, relationType, relId);
        if (st == null) {
            st = insert("studies", "studyId", o("userId", userId, "kpointId", kpointId, "relationType", relationType,
                    "projectId", relId, "projectCourseId", projectCourseId, "oldTime", 0,
                    "completeState", false, "completeDate", "", "updateTime", now()));
        }
        return st;
    }

    boolean done(int userId, int kpointId, String relationType, int relId) {
        JsonObject st = study(userId, kpointId, relationType, relId);
        return st != null && b(st, "completeState");
    }

    int totalLessons(JsonObject pc, boolean mustOnly) {
        if (pc == null) return 0;
        int n = 0;
        for (JsonObject k : kpointsOfCourse(i(pc, "courseId"))) if (!mustOnly || b(k, "isMust")) n += i(k, "lessonNum");
        return n;
    }

    /** Lessons of a project course the user has finished (all, must-only, or today only). */
    int studiedLessons(int userId, JsonObject pc, boolean mustOnly, boolean todayOnly) {
        int n = 0;
        for (JsonObject k : kpointsOfCourse(i(pc, "courseId"))) {
            JsonObject st = study(userId, i(k, "kpointId"), "1", i(pc, "projectId"));
            if (st != null && b(st, "completeState") && (!mustOnly || b(k, "isMust"))
                    && (!todayOnly || s(st, "completeDate").equals(today()))) {
                n += i(k, "lessonNum");
            }
        }
        return n;
    }

    int requireLessons(JsonObject pc) {
        return pc.has("requireLessonNum") ? i(pc, "requireLessonNum") : totalLessons(pc, false);
    }

    /** "30" when the lessons the course asks for are done, "20" while studying, "10" before. */
    String completeState(int userId, JsonObject pc) {
        if (studiedLessons(userId, pc, false, false) >= requireLessons(pc)
                && studiedLessons(userId, pc, true, false) >= totalLessons(pc, true)) return "30";
        for (JsonObject k : kpointsOfCourse(i(pc, "courseId"))) {
            if (study(userId, i(k, "kpointId"), "1", i(pc, "projectId")) != null) return "20";
        }
        return "10";
    }

    int lessonsToday(int userId, int projectId) {
        int n = 0;
        for (JsonObject e : where("enrolments", "userId", userId, "projectId", projectId)) {
            n += studiedLessons(userId, pc(i(e, "projectCourseId")), false, true);
        }
        return n;
    }

    /** The project course a kpoint belongs to within a project. */
    JsonObject pcOfKpoint(int projectId, JsonObject k) {
        return one("projectCourses", "projectId", projectId, "courseId", i(k, "courseId"));
    }

    /**
     * Stores a playing position (seconds). Returns the second of a face check that failed
     * before that position (the position is rolled back to it) or 0.
     */
    int updatePosition(JsonObject st, int oldTime) {
        int rollback = 0;
        for (JsonObject f : where("faceChecks", "studyId", i(st, "studyId"), "pass", false)) {
            boolean cured = false;
            for (JsonObject g : where("faceChecks", "studyId", i(st, "studyId"), "pass", true)) {
                if (i(g, "oldTime") >= i(f, "oldTime")) cured = true;
            }
            if (!cured && (rollback == 0 || i(f, "oldTime") < rollback)) rollback = i(f, "oldTime");
        }
        if (rollback > 0 && oldTime > rollback) {
            st.addProperty("oldTime", rollback);
            st.addProperty("updateTime", now());
            return rollback;
        }
        JsonObject k = kpoint(i(st, "kpointId"));
        if (!b(st, "completeState") && oldTime >= i(k, "duration") - 2) {
            if (s(st, "relationType").equals("1")) {
                JsonObject pc = pcOfKpoint(i(st, "projectId"), k);
                int limit = pc == null ? 0 : i(params(pc), "timeLimit");
                if (limit > 0 && lessonsToday(i(st, "userId"), i(st, "projectId")) + i(k, "lessonNum") > limit) {
                    throw new Fail("2", "今日学习已达" + limit + "课时上限，请明天再来学习");
                }
            }
            st.addProperty("completeState", true);
            st.addProperty("completeDate", today());
        }
        st.addProperty("oldTime", Math.min(oldTime, i(k, "duration")));
        st.addProperty("updateTime", now());
        return 0;
    }

    /** The city of the area tree whose centre is nearest to the position, with its area code. */
    JsonObject nearestCity(double lat, double lng) {
        JsonObject best = null;
        double nearest = Double.MAX_VALUE;
        for (JsonElement p : db.getAsJsonArray("areas")) {
            for (JsonElement c : p.getAsJsonObject().getAsJsonArray("children")) {
                JsonArray centre = c.getAsJsonObject().getAsJsonArray("centre");
                double dLat = centre.get(0).getAsDouble() - lat;
                double dLng = (centre.get(1).getAsDouble() - lng) * Math.cos(Math.toRadians(lat));
                if (dLat * dLat + dLng * dLng < nearest) {
                    nearest = dLat * dLat + dLng * dLng;
                    best = c.getAsJsonObject();
                }
            }
        }
        return o("city", s(best, "label"), "adcode", String.valueOf(i(best, "value")));
    }

    /** The seconds of a video at which a face snapshot is taken (course rule paraIsSnapshots). */
    List<Integer> snapshotTimes(JsonObject pc, JsonObject k) {
        List<Integer> r = new ArrayList<>();
        JsonObject p = pc == null ? null : params(pc);
        if (p != null && b(p, "paraIsSnapshots")) {
            int n = Math.max(1, i(p, "paraRandomNum"));
            for (int x = 1; x <= n; x++) r.add(i(k, "duration") * x / (n + 1));
        }
        return r;
    }

    /** Play credential of a video: Base64 of {"vid","duration" (ms),"url"}. */
    String playAuth(String vid) {
        JsonObject k = one("kpoints", "videoId", vid);
        if (k == null) throw fail("视频不存在");
        JsonObject a = o("vid", vid, "duration", i(k, "duration") * 1000L, "url", HOST + "/media/" + vid);
        return java.util.Base64.getEncoder().encodeToString(new Gson().toJson(a).getBytes(StandardCharsets.UTF_8));
    }

    JsonObject certOf(int userId, int projectId) {
        JsonObject c = one("certs", "userId", userId, "projectId", projectId);
        if (c != null) return c;
        List<JsonObject> es = where("enrolments", "userId", userId, "projectId", projectId);
        if (es.isEmpty()) return null;
        for (JsonObject e : es) if (!completeState(userId, pc(i(e, "projectCourseId"))).equals("30")) return null;
        return insert("certs", null, o("certNo", String.format("CERT-%d-%04d-%04d", 2024, projectId, userId),
                "userId", userId, "projectId", projectId, "createTime", now()));
    }

    List<JsonObject> certs(int userId) {
        List<Integer> seen = new ArrayList<>();
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject e : where("enrolments", "userId", userId)) {
            if (seen.contains(i(e, "projectId"))) continue;
            seen.add(i(e, "projectId"));
            JsonObject c = certOf(userId, i(e, "projectId"));
            if (c != null) r.add(c);
        }
        return r;
    }

    // ---------------------------------------------------------------- papers

    JsonObject paper(int paperId) {
        return get("papers", "paperId", paperId, "试卷");
    }

    List<JsonObject> questions(JsonObject paper) {
        List<JsonObject> r = new ArrayList<>();
        for (int id : ints(paper, "questionIds")) {
            JsonObject q = get("questions", "questionId", id, "试题").deepCopy();
            if (paper.has("questionScore")) q.add("questionScore", paper.get("questionScore"));
            r.add(q);
        }
        return r;
    }

    /** Kind of a question: "single", "multi", "judge", "fill". */
    static String kind(JsonObject q) {
        return s(q, "kind");
    }

    static String norm(String kind, String answer) {
        String a = answer == null ? "" : answer.trim();
        if (kind.equals("multi")) {
            char[] c = a.toUpperCase().replaceAll("[^A-F]", "").toCharArray();
            Arrays.sort(c);
            return new String(c);
        }
        return kind.equals("fill") ? a : a.toUpperCase();
    }

    /**
     * Grades the answers (question id -> answer) against the paper, stores the attempt and
     * returns it: score, totalScore, pass, paperUserId.
     */
    JsonObject grade(int userId, JsonObject paper, Map<Integer, String> answers, JsonObject context) {
        double score = 0, total = 0;
        JsonObject kept = new JsonObject();
        for (JsonObject q : questions(paper)) {
            int qid = i(q, "questionId");
            String my = answers.get(qid) == null ? "" : answers.get(qid);
            total += q.get("questionScore").getAsDouble();
            if (!my.isEmpty() && norm(kind(q), my).equals(norm(kind(q), s(q, "questionAnswer")))) {
                score += q.get("questionScore").getAsDouble();
            }
            kept.addProperty(String.valueOf(qid), my);
        }
        boolean pass = score >= (paper.has("passScore") ? paper.get("passScore").getAsDouble() : total * 0.6);
        JsonObject at = o("userId", userId, "paperId", i(paper, "paperId"), "score", score, "totalScore", total,
                "pass", pass, "createTime", now(), "answers", kept);
        for (Map.Entry<String, JsonElement> e : context.entrySet()) at.add(e.getKey(), e.getValue());
        paper.addProperty("paperNum", i(paper, "paperNum") + 1);
        return insert("attempts", "paperUserId", at);
    }

    /** Attempts of a user at a paper (in the context given), the newest first. */
    List<JsonObject> attempts(int userId, int paperId, Object... kv) {
        List<Object> q = new ArrayList<>(Arrays.asList((Object) "userId", userId, "paperId", paperId));
        q.addAll(Arrays.asList(kv));
        List<JsonObject> r = where("attempts", q.toArray());
        Collections.sort(r, (a, c) -> i(c, "paperUserId") - i(a, "paperUserId"));
        return r;
    }

    List<JsonObject> newestAttempts(int userId) {
        List<JsonObject> r = where("attempts", "userId", userId);
        Collections.sort(r, (a, c) -> i(c, "paperUserId") - i(a, "paperUserId"));
        return r;
    }

    // ---------------------------------------------------------------- messages

    /** Messages sent to the user (or to all), not deleted, the newest first. */
    List<JsonObject> messages(int userId) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject m : newestFirst(all("messages"), "createTime")) {
            List<Integer> to = ints(m, "userIds");
            if ((to.isEmpty() || to.contains(userId)) && !msgState(userId, i(m, "msgId")).equals("20")) r.add(m);
        }
        return r;
    }

    /** "01" unread, "10" read, "20" deleted. */
    String msgState(int userId, int msgId) {
        JsonObject st = one("msgStates", "userId", userId, "msgId", msgId);
        return st == null ? "01" : s(st, "msgState");
    }

    void setMsgState(int userId, int msgId, String state) {
        boolean mine = false;
        for (JsonObject m : messages(userId)) if (i(m, "msgId") == msgId) mine = true;
        if (!mine) throw fail("消息不存在");
        JsonObject st = one("msgStates", "userId", userId, "msgId", msgId);
        if (st == null) insert("msgStates", null, o("userId", userId, "msgId", msgId, "msgState", state));
        else st.addProperty("msgState", state);
    }
}
