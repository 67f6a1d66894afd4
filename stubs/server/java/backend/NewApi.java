// Replacement of the app's backend server (not available here): the new API under /app-api/, as
// train.sr.android.http.ApiService names it. Requests are {"json":"<JSON, or its AES text>"}
// (sys/upload is multipart, sys/log/saveAppErrLog plain JSON); answers are
// {"status","message","data","trace"} with "0" for success and "99"/"98" for a missing, expired or
// replaced token. The token comes in header `token` (also `X-Token` or `Authorization: Bearer <t>`).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.Data.b;
import static backend.Data.fail;
import static backend.Data.has;
import static backend.Data.i;
import static backend.Data.o;
import static backend.Data.req;
import static backend.Data.reqInt;
import static backend.Data.s;
import static backend.Data.url;

class NewApi {
    private final Server srv;
    private final Data d;
    private final Map<String, Server.Handler> routes = new HashMap<>();
    /** Paths the app calls before log-in. */
    private final Set<String> open = new HashSet<>(Arrays.asList("auth/sms", "sys/sms/captcha", "sys/dict/selectDictList",
            "biz/rotation/queryRotationList", "biz/advisory/queryAdvisoryList", "biz/advisory/queryAdvisoryView",
            "biz/recommend/queryRecommendList", "sys/area/tree", "sys/appFunction/selectByAppType",
            "sys/version/getAppVersion", "sys/log/saveAppErrLog", "appCourse/queryCourseInfo", "biz/course/comment/page",
            "biz/paper/queryPaperList", "sys/area/train-type/tree", "sys/area/post/list", "sys/area/industry/tree",
            "sys/area/occupation/tree", "sys/area/train-level/list"));

    NewApi(Server srv) {
        this.srv = srv;
        this.d = srv.data;
        userRoutes();
        homeRoutes();
        courseRoutes();
        paperRoutes();
        otherRoutes();
    }

    JsonObject handle(Server.Req r) {
        synchronized (d) {
            try {
                Server.Handler h = routes.get(r.path);
                if (h == null) return o("status", "404", "message", "接口不存在");
                String text = new String(r.raw, StandardCharsets.UTF_8).trim();
                if (r.path.equals("sys/log/saveAppErrLog")) {
                    r.body = srv.parse(text);
                } else if (r.parts.isEmpty() && !text.isEmpty()) {
                    JsonObject outer = srv.parse(text);
                    r.text = s(outer, "json");
                    if (!r.path.equals("biz/scan/code/data")) r.body = srv.parse(r.text);
                }
                String token = r.headers.getFirst("token");
                if (token == null) token = r.headers.getFirst("X-Token");
                if (token == null && r.headers.getFirst("Authorization") != null) {
                    token = r.headers.getFirst("Authorization").replaceFirst("(?i)^Bearer\\s+", "").trim();
                }
                if (!open.contains(r.path)) r.userId = d.userOfToken(token);
                else if (token != null && d.tokens.containsKey(token)) r.userId = d.tokens.get(token);
                Object res = h.handle(r);
                String msg = "操作成功";
                if (res instanceof Server.Res) {
                    msg = ((Server.Res) res).message;
                    res = ((Server.Res) res).data;
                }
                JsonObject out = o("status", "0", "message", msg);
                if (res != null) out.add("data", Data.j(res));
                log(r, "0");
                return out;
            } catch (Data.Fail f) {
                log(r, f.status + " " + f.getMessage());
                return o("status", f.status, "message", f.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
                return o("status", "500", "message", "服务器内部错误", "trace", Server.trace(e));
            }
        }
    }

    private static void log(Server.Req r, String result) {
        System.out.println("app-api/" + r.path + " -> " + result);
    }

    private void on(String path, Server.Handler h) {
        routes.put(path, h);
    }

    private static int pageNum(JsonObject b) {
        return has(b, "pageNum") ? i(b, "pageNum") : has(b, "pageNo") ? i(b, "pageNo") : 1;
    }

    private static int pageSize(JsonObject b) {
        return has(b, "pageSize") ? i(b, "pageSize") : 10;
    }

    /** Area codes match when equal, when one is 0, or when they share the province. */
    static boolean inArea(JsonObject row, String area) {
        String a = s(row, "areaId");
        if (area.isEmpty() || a.isEmpty() || a.equals("0") || a.equals(area)) return true;
        return a.length() >= 2 && area.length() >= 2 && a.substring(0, 2).equals(area.substring(0, 2));
    }

    // ---------------------------------------------------------------- log-in, profile

    JsonObject loginModel(JsonObject u) {
        return o("userId", i(u, "userId"), "userName", s(u, "userName"), "mobile", s(u, "mobile"), "idcard", s(u, "idcard"),
                "compName", s(u, "compName"), "department", s(u, "department"), "profession", s(u, "profession"),
                "professionTitle", s(u, "professionTitle"), "educationLevel", s(u, "educationLevel"),
                "userType", s(u, "userType"), "authentication", s(u, "authentication"), "picPath", url(s(u, "picPath")));
    }

    static boolean validIdCard(String id) {
        if (!id.matches("\\d{17}[\\dXx]")) return false;
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int n = 0; n < 17; n++) sum += (id.charAt(n) - '0') * w[n];
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    private void userRoutes() {
        on("sys/sms/captcha", r -> {
            d.sendCode(req(r.body, "mobile"));
            return new Server.Res(null, "验证码已发送");
        });
        on("auth/sms", r -> {
            String mobile = req(r.body, "mobile");
            Data.checkMobile(mobile);
            d.checkCode(mobile, req(r.body, "captcha"));
            JsonObject u = d.userForLogin(mobile);
            String token = d.newToken(i(u, "userId"));
            JsonObject p = loginModel(u);
            p.addProperty("token", token);
            return new Server.Res(o("token", token, "principal", p), "登录成功");
        });
        on("sys/user/getInfo", r -> loginModel(d.user(r.userId)));
        on("sys/user/update", r -> {
            JsonObject u = d.user(r.userId);
            for (String dict : new String[]{"educationLevel:EDUCATION", "userType:USERTYPE"}) {
                String[] kd = dict.split(":");
                if (has(r.body, kd[0]) && dictValue(kd[1], s(r.body, kd[0])) == null) throw fail("参数" + kd[0] + "不正确");
            }
            if (r.body.has("userName") && !has(r.body, "userName")) throw fail("姓名不能为空");
            for (String k : new String[]{"userName", "educationLevel", "department", "profession", "professionTitle", "userType"}) {
                if (r.body.has(k)) u.addProperty(k, s(r.body, k).trim());
            }
            return new Server.Res(null, "修改成功");
        });
        on("sys/dict/selectDictList", r -> {
            String key = req(r.body, "dictKey");
            JsonArray out = new JsonArray();
            JsonArray list = d.db.getAsJsonObject("dicts").getAsJsonArray(key);
            if (list != null) for (JsonElement e : list) out.add(o("dictKey", key, "dictCode", s(e.getAsJsonObject(), "dictCode"),
                    "dictValue", s(e.getAsJsonObject(), "dictValue")));
            return out;
        });
        on("sys/user/modifyMobile", r -> {
            String mobile = req(r.body, "newMobile");
            Data.checkMobile(mobile);
            JsonObject other = d.one("users", "mobile", mobile);
            if (other != null) throw fail("该手机号已绑定其他账号");
            d.checkCode(mobile, req(r.body, "captcha"));
            d.user(r.userId).addProperty("mobile", mobile);
            return new Server.Res(null, "手机号修改成功");
        });
        on("sys/upload", r -> {
            Server.Part f = r.parts.get("file");
            if (f == null || f.bytes.length == 0) throw fail("请选择上传文件");
            String folder = r.parts.containsKey("folder") ? r.parts.get("folder").value() : "USER";
            String type = r.parts.containsKey("fileType") ? r.parts.get("fileType").value() : "jpg";
            if (!folder.matches("[A-Za-z0-9_]+") || !type.matches("[A-Za-z0-9]+")) throw fail("文件参数不正确");
            String key = d.saveUpload(folder, type, f.bytes);
            return new Server.Res(o("fileKey", key, "fileURL", url(key)), "上传成功");
        });
        on("sys/user/modifyPicPath", r -> {
            d.user(r.userId).addProperty("picPath", d.keyOf(req(r.body, "picPath")));
            return new Server.Res(null, "头像修改成功");
        });
        on("sys/face/ocrIdCard", r -> {
            String key = d.keyOf(req(r.body, "imageURL"));
            String side = req(r.body, "fileType");
            if (side.equals("nation")) return new Server.Res(o("issued", "", "valid", ""), "识别成功");
            if (!side.equals("face")) throw fail("参数fileType不正确");
            JsonObject card = d.readCard(Files.readAllBytes(d.uploadFile(key).toPath()));
            return new Server.Res(o("name", s(card, "name"), "id_card_number", s(card, "idcard")), "识别成功");
        });
        on("sys/user/modifyIdCard", r -> {
            JsonObject u = d.user(r.userId);
            if (i(u, "idAttempts") >= 5) throw new Data.Fail("12", "认证次数过多，请联系客服处理");
            String id = req(r.body, "idcard").toUpperCase();
            String name = req(r.body, "userName");
            if (!validIdCard(id)) {
                u.addProperty("idAttempts", i(u, "idAttempts") + 1);
                throw fail("身份证号码不正确");
            }
            JsonObject other = d.one("users", "idcard", id);
            if (other != null && i(other, "userId") != r.userId) throw fail("该身份证号已被其他账号绑定");
            u.addProperty("idcard", id);
            u.addProperty("userName", name);
            return new Server.Res(null, "信息已保存，请进行人脸采集");
        });
        on("sys/user/modifyAuthentication", r -> {
            JsonObject u = d.user(r.userId);
            String key = d.keyOf(req(r.body, "headPath"));
            if (!has(u, "idcard")) throw fail("请先完善身份信息");
            u.addProperty("face", key);
            u.addProperty("authentication", "20");
            return new Server.Res(null, "认证成功");
        });
        on("sys/user/face/authentication", r -> {
            d.faceCheck(r.userId, reqInt(r.body, "studyId"), i(r.body, "oldTime"), d.keyOf(req(r.body, "filePath")), s(r.body, "authenticationType"));
            return new Server.Res(null, "人脸认证成功");
        });
        on("biz/msg/queryByMCNum", r -> {
            int unread = 0;
            List<JsonObject> msgs = d.messages(r.userId);
            for (JsonObject m : msgs) if (d.msgState(r.userId, i(m, "msgId")).equals("01")) unread++;
            return o("commentNum", d.where("comments", "userId", r.userId).size(), "msgNum", unread, "msgAllNum", msgs.size());
        });
        on("sys/log/saveAppErrLog", r -> {
            Files.write(srv.workDir().toPath().resolve("app-errors.log"), (Data.now() + " " + Server.GSON.toJson(r.body) + "\n")
                    .getBytes(StandardCharsets.UTF_8), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            return new Server.Res(null, "已记录");
        });
    }

    String dictValue(String key, String code) {
        JsonArray list = d.db.getAsJsonObject("dicts").getAsJsonArray(key);
        if (list != null) for (JsonElement e : list) if (s(e.getAsJsonObject(), "dictCode").equals(code)) return s(e.getAsJsonObject(), "dictValue");
        return null;
    }

    // ---------------------------------------------------------------- home

    private void homeRoutes() {
        on("biz/rotation/queryRotationList", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject x : d.all("banners")) {
                if (inArea(x, s(r.body, "areaId")) && (!has(r.body, "terminal") || s(x, "terminal").equals(s(r.body, "terminal")))) {
                    rows.add(o("rotationId", i(x, "rotationId"), "rotationName", s(x, "rotationName"), "picPath", url(s(x, "picPath"))));
                }
            }
            return Data.pager(rows, pageNum(r.body), pageSize(r.body));
        });
        on("biz/advisory/queryAdvisoryList", r -> {
            String area = has(r.body, "areaId") ? s(r.body, "areaId") : s(r.body, "advisoryArea");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject x : Data.newestFirst(d.all("news"), "createTime")) {
                if (inArea(x, area)) rows.add(o("advisoryId", i(x, "advisoryId"), "advisoryName", s(x, "advisoryName"),
                        "advisoryIntroduce", s(x, "advisoryIntroduce"), "createTime", s(x, "createTime"), "picPath", url(s(x, "picPath"))));
            }
            return Data.pager(rows, pageNum(r.body), pageSize(r.body));
        });
        on("biz/advisory/queryAdvisoryView", r -> {
            JsonObject x = d.get("news", "advisoryId", reqInt(r.body, "advisoryId"), "资讯");
            x.addProperty("viewCount", i(x, "viewCount") + 1);
            return o("advisoryId", s(x, "advisoryId"), "advisoryName", s(x, "advisoryName"), "advisoryContent", s(x, "advisoryContent"),
                    "advisoryIntroduce", s(x, "advisoryIntroduce"), "createTime", s(x, "createTime"), "picPath", url(s(x, "picPath")),
                    "viewCount", s(x, "viewCount"));
        });
        on("biz/recommend/queryRecommendList", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject x : d.all("recommends")) {
                if (!inArea(x, s(r.body, "areaId")) || (has(r.body, "recommendSite") && !s(x, "recommendSite").equals(s(r.body, "recommendSite")))) continue;
                JsonObject k = d.kpoint(i(x, "kpointId"));
                rows.add(o("recommendId", i(x, "recommendId"), "kpointId", i(k, "kpointId"), "kpointVideoId", s(k, "videoId"),
                        "picPath", url(s(k, "cover")), "playAuth", d.playAuth(s(k, "videoId")),
                        "recommendContent", s(x, "recommendContent"), "recommendName", s(x, "recommendName")));
            }
            return Data.pager(rows, pageNum(r.body), pageSize(r.body));
        });
        on("sys/area/tree", r -> d.db.get("areas"));
        on("sys/appFunction/selectByAppType", r -> {
            String type = req(r.body, "appType");
            List<JsonObject> rows = d.where("appFunctions", "appType", type, "state", "1");
            rows.sort((a, c) -> i(a, "sort") - i(c, "sort"));
            JsonArray out = new JsonArray();
            for (JsonObject x : rows) {
                JsonObject y = x.deepCopy();
                y.addProperty("iconUrl", url(s(x, "iconUrl")));
                out.add(y);
            }
            return out;
        });
        on("sys/version/getAppVersion", r -> {
            JsonObject best = null;
            for (JsonObject v : d.where("versions", "versionSource", req(r.body, "versionSource"))) {
                if (best == null || i(v, "versionCode") > i(best, "versionCode")) best = v;
            }
            if (best == null) throw fail("暂无版本信息");
            JsonObject out = Data.copy(best, "versionCode", "versionName", "versionUpdateContent", "versionForceUpdate");
            out.addProperty("versionDownloadUrl", url(s(best, "versionDownloadUrl")));
            return out;
        });
    }

    // ---------------------------------------------------------------- projects, courses, study

    private List<JsonObject> enrolledPcs(int userId, int projectId) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject e : d.where("enrolments", "userId", userId)) {
            if (projectId <= 0 || i(e, "projectId") == projectId) r.add(d.pc(i(e, "projectCourseId")));
        }
        return r;
    }

    private JsonObject enrolledPc(int userId, int pcId) {
        JsonObject pc = d.pc(pcId);
        if (d.enrolment(userId, pcId) == null) throw new Data.Fail("11", "您尚未报名该课程");
        return pc;
    }

    private JsonObject courseDetail(int uid, JsonObject pc) {
        JsonObject c = d.course(i(pc, "courseId"));
        JsonObject p = d.project(i(pc, "projectId"));
        int require = d.requireLessons(pc);
        int studied = d.studiedLessons(uid, pc, false, false);
        String today = Data.today();
        boolean started = today.compareTo(s(p, "startDate")) >= 0;
        boolean ended = today.compareTo(s(p, "endDate")) > 0;
        long days = (java.sql.Date.valueOf(s(p, "endDate")).getTime() - java.sql.Date.valueOf(today).getTime()) / 86400000L;
        return o("courseId", i(c, "courseId"), "courseLogoUrl", url(s(c, "logo")), "courseName", s(c, "courseName"),
                "courseRemainingStr", ended ? "已结束" : "剩余" + days + "天", "courseRemainingTime", String.valueOf(Math.max(0, days)),
                "createId", 1, "createTime", s(p, "startDate") + " 00:00:00", "isStart", started && !ended,
                "notStartMessage", !started ? "课程将于" + s(p, "startDate") + "开始" : ended ? "课程已于" + s(p, "endDate") + "结束" : "",
                "projectCourseId", i(pc, "projectCourseId"), "projectEndDate", s(p, "endDate"), "projectId", i(p, "projectId"),
                "projectName", s(p, "projectName"), "requireLessonNum", require, "requireLessonNumMust", d.totalLessons(pc, true),
                "studyLessonNum", studied, "studyLessonNumMust", d.studiedLessons(uid, pc, true, false),
                "studyLessonNumPercentage", (double) Math.min(100, require == 0 ? 100 : studied * 100 / require),
                "totalLessonNum", d.totalLessons(pc, false), "trainTypeColor", s(c, "trainTypeColor"), "trainTypeName", s(c, "trainTypeName"));
    }

    private JsonObject sumLesson(int uid, int projectId) {
        int total = 0, studied = 0;
        for (JsonObject pc : enrolledPcs(uid, projectId)) {
            total += d.totalLessons(pc, false);
            studied += d.studiedLessons(uid, pc, false, false);
        }
        return o("totalLessonNum", total, "studyLessonNum", studied);
    }

    private void courseRoutes() {
        on("biz/project/list", r -> {
            JsonArray out = new JsonArray();
            Set<Integer> seen = new HashSet<>();
            for (JsonObject e : d.where("enrolments", "userId", r.userId)) {
                if (seen.add(i(e, "projectId"))) {
                    out.add(o("projectId", i(e, "projectId"), "projectName", s(d.project(i(e, "projectId")), "projectName")));
                }
            }
            return out;
        });
        on("biz/project/course/page", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject pc : enrolledPcs(r.userId, i(r.body, "projectId"))) rows.add(courseDetail(r.userId, pc));
            JsonObject page = Data.pager(rows, pageNum(r.body), pageSize(r.body));
            page.add("sumLesson", sumLesson(r.userId, i(r.body, "projectId")));
            return page;
        });
        on("biz/project/statLessonNum", r -> sumLesson(r.userId, i(r.body, "projectId")));
        on("biz/project/course/outline/recordPage", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject st : Data.newestFirst(d.where("studies", "userId", r.userId, "relationType", "1"), "updateTime")) {
                if (has(r.body, "projectId") && i(r.body, "projectId") > 0 && i(st, "projectId") != i(r.body, "projectId")) continue;
                JsonObject k = d.kpoint(i(st, "kpointId"));
                JsonObject pc = d.pcOfKpoint(i(st, "projectId"), k);
                if (pc == null || d.enrolment(r.userId, i(pc, "projectCourseId")) == null) continue;
                rows.add(o("catalogName", s(k, "kpointName"), "completeState", b(st, "completeState"), "kpointCoverUrl", url(s(k, "cover")),
                        "kpointDuration", i(k, "duration"), "kpointId", i(k, "kpointId"), "kpointVideoId", s(k, "videoId"),
                        "oldTime", i(st, "oldTime"), "projectCourseId", i(pc, "projectCourseId"), "projectId", i(st, "projectId"),
                        "relationType", "1"));
            }
            return Data.pager(rows, pageNum(r.body), pageSize(r.body));
        });
        on("biz/project/user/queryCourseInfo", r -> {
            int projectId = reqInt(r.body, "projectId");
            JsonObject pc = enrolledPc(r.userId, reqInt(r.body, "courseId"));
            if (i(pc, "projectId") != projectId) throw new Data.Fail("11", "课程不属于该项目");
            JsonObject c = d.course(i(pc, "courseId"));
            JsonObject det = courseDetail(r.userId, pc);
            String complete = d.completeState(r.userId, pc);
            JsonObject out = o("commentState", d.one("comments", "userId", r.userId, "projectCourseId", i(pc, "projectCourseId")) != null,
                    "completeState", complete, "context", s(c, "context"), "courseId", i(c, "courseId"), "courseName", s(c, "courseName"),
                    "isPaperAll", complete.equals("30"), "paperIsFinal", b(pc, "paperIsFinal"), "paperScore", false,
                    "paperNum", 0, "paperUserId", "", "isTime", 0,
                    "projectCourseId", i(pc, "projectCourseId"), "projectCourseParamBO", d.params(pc), "projectId", projectId,
                    "todayStudyNum", d.lessonsToday(r.userId, projectId));
            for (String k : new String[]{"requireLessonNum", "requireLessonNumMust", "studyLessonNum", "studyLessonNumMust", "totalLessonNum"}) {
                out.add(k, det.get(k));
            }
            out.addProperty("studyLessonNumPercentage", (int) det.get("studyLessonNumPercentage").getAsDouble());
            if (i(pc, "paperId") > 0) {
                List<JsonObject> at = d.attempts(r.userId, i(pc, "paperId"), "projectCourseId", i(pc, "projectCourseId"));
                out.addProperty("coursePaperId", String.valueOf(i(pc, "paperId")));
                out.addProperty("paperNum", at.size());
                if (!at.isEmpty()) {
                    boolean pass = false;
                    for (JsonObject a : at) pass |= b(a, "pass");
                    out.addProperty("paperIsComplete", pass);
                    out.addProperty("paperUserId", s(at.get(0), "paperUserId"));
                }
                out.add("paperStartTime", pc.get("paperStartTime"));
                out.addProperty("paperEndTime", s(pc, "paperEndTime"));
                out.addProperty("isTime", has(pc, "paperEndTime") && Data.now().compareTo(s(pc, "paperEndTime")) > 0 ? 1 : 0);
            }
            return out;
        });
        on("biz/project/course/outline/page", r -> {
            JsonObject pc = enrolledPc(r.userId, reqInt(r.body, "projectCourseId"));
            int pid = i(pc, "projectId");
            JsonObject last = null;
            for (JsonObject st : Data.newestFirst(d.where("studies", "userId", r.userId, "projectId", pid, "relationType", "1"), "updateTime")) {
                if (i(d.kpoint(i(st, "kpointId")), "courseId") == i(pc, "courseId")) {
                    last = st;
                    break;
                }
            }
            JsonArray out = new JsonArray();
            for (JsonObject ch : d.chapters(i(pc, "courseId"))) {
                out.add(o("courseOutlineId", i(ch, "courseOutlineId"), "catalogName", s(ch, "catalogName"), "level", 1, "type", 1,
                        "order", i(ch, "order"), "parentNodeId", 0, "projectCourseId", i(pc, "projectCourseId"), "projectId", pid,
                        "sourceCourseId", i(pc, "courseId"), "section", true, "completeState", false, "requiredState", false,
                        "paperUserId", "", "isPlay", false));
                for (JsonObject k : d.kpointsOfChapter(i(ch, "courseOutlineId"))) {
                    JsonObject st = d.study(r.userId, i(k, "kpointId"), "1", pid);
                    JsonObject row = o("courseOutlineId", 1000 + i(k, "kpointId"), "catalogName", s(k, "kpointName"), "level", 2,
                            "type", 2, "order", i(k, "order"), "parentNodeId", i(ch, "courseOutlineId"),
                            "completeState", st != null && b(st, "completeState"), "kpointCoverUrl", url(s(k, "cover")),
                            "kpointLogo", url(s(k, "cover")), "kpointDuration", i(k, "duration"), "kpointId", i(k, "kpointId"),
                            "kpointVideoId", s(k, "videoId"), "oldTime", st == null ? 0 : i(st, "oldTime"),
                            "projectCourseId", i(pc, "projectCourseId"), "projectId", pid, "requiredState", b(k, "isMust"),
                            "section", false, "sourceCourseId", i(pc, "courseId"), "sourceCourseKpointId", i(k, "kpointId"),
                            "createId", 1, "createTime", s(k, "createTime"), "updateId", 1, "updateTime", s(k, "createTime"),
                            "paperId", i(k, "paperId"), "paperUserId", "", "paperScore", 0,
                            "isPlay", last != null && i(last, "kpointId") == i(k, "kpointId"));
                    if (i(k, "paperId") > 0) {
                        row.addProperty("paperName", s(d.paper(i(k, "paperId")), "paperName"));
                        List<JsonObject> at = d.attempts(r.userId, i(k, "paperId"), "kpointId", i(k, "kpointId"));
                        if (!at.isEmpty()) {
                            boolean pass = false;
                            int best = 0;
                            for (JsonObject a : at) {
                                pass |= b(a, "pass");
                                best = Math.max(best, (int) a.get("score").getAsDouble());
                            }
                            row.addProperty("paperIsComplete", pass);
                            row.addProperty("paperScore", best);
                            row.addProperty("paperUserId", s(at.get(0), "paperUserId"));
                        }
                    }
                    out.add(row);
                    // its after-class practice: the row right after the lesson
                    if (i(k, "paperId") > 0) {
                        JsonObject practice = row.deepCopy();
                        practice.addProperty("type", 3);
                        out.add(practice);
                    }
                }
            }
            return out;
        });
        on("biz/project/user/queryKpointInfo", r -> {
            JsonObject pc = enrolledPc(r.userId, reqInt(r.body, "projectCourseId"));
            JsonObject k = d.kpoint(reqInt(r.body, "kpointId"));
            if (i(k, "courseId") != i(pc, "courseId")) throw fail("知识点不属于该课程");
            JsonObject st = d.study(r.userId, i(k, "kpointId"), "1", i(pc, "projectId"));
            return o("completeState", st != null && b(st, "completeState"), "kpointCoverUrl", url(s(k, "cover")),
                    "kpointDuration", i(k, "duration"), "kpointId", i(k, "kpointId"), "kpointLessonNum", i(k, "lessonNum"),
                    "kpointName", s(k, "kpointName"), "kpointVideoId", s(k, "videoId"), "oldTime", st == null ? 0 : i(st, "oldTime"),
                    "playAuth", d.playAuth(s(k, "videoId")), "projectCourseId", i(pc, "projectCourseId"), "projectId", i(pc, "projectId"),
                    "timeList", d.snapshotTimes(pc, k));
        });
        on("biz/project/course/kpoint/study/record", r -> {
            JsonObject pc = enrolledPc(r.userId, reqInt(r.body, "courseId"));
            JsonObject k = d.kpoint(reqInt(r.body, "kpointId"));
            if (i(k, "courseId") != i(pc, "courseId")) throw fail("知识点不属于该课程");
            JsonObject st = d.studyFor(r.userId, i(k, "kpointId"), "1", i(pc, "projectId"), i(pc, "projectCourseId"));
            st.addProperty("updateTime", Data.now());
            return o("studyId", i(st, "studyId"), "oldTime", i(st, "oldTime"), "timeList", d.snapshotTimes(pc, k));
        });
        on("biz/project/course/kpoint/study/refresh", r -> {
            JsonObject st = d.one("studies", "studyId", reqInt(r.body, "studyId"), "userId", r.userId);
            if (st == null) throw fail("学习记录不存在");
            int rollback = d.updatePosition(st, i(r.body, "oldTime"));
            return o("oldTime", rollback, "completeState", b(st, "completeState"));
        });
        on("appCourse/queryCourseInfo", r -> {
            JsonObject c = d.course(reqInt(r.body, "courseId"));
            return o("courseId", i(c, "courseId"), "courseName", s(c, "courseName"), "context", s(c, "context"));
        });
        // comments
        on("biz/course/comment/page", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : Data.newestFirst(d.all("comments"), "createTime")) {
                if (has(r.body, "courseId") && i(c, "projectCourseId") != i(r.body, "courseId")) continue;
                if (has(r.body, "kpointId") && i(r.body, "kpointId") > 0 && i(c, "kpointId") != i(r.body, "kpointId")) continue;
                rows.add(comment(c));
            }
            return Data.pager(rows, pageNum(r.body), pageSize(r.body));
        });
        on("biz/course/comment/insert", r -> {
            JsonObject pc = enrolledPc(r.userId, reqInt(r.body, "projectCourseId"));
            if (d.one("comments", "userId", r.userId, "projectCourseId", i(pc, "projectCourseId")) != null) throw fail("您已评价过该课程");
            JsonObject c = o("userId", r.userId, "projectId", i(pc, "projectId"), "projectCourseId", i(pc, "projectCourseId"),
                    "courseId", i(pc, "courseId"), "kpointId", i(r.body, "kpointId"), "relationType", "3", "createTime", Data.now());
            setComment(c, r.body);
            d.insert("comments", "commentId", c);
            return new Server.Res(null, "评价成功");
        });
        on("biz/course/comment/queryListByUser", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : Data.newestFirst(d.where("comments", "userId", r.userId), "createTime")) rows.add(comment(c));
            return Data.pager(rows, pageNum(r.body), pageSize(r.body));
        });
        on("biz/course/comment/modify", r -> {
            JsonObject c = d.one("comments", "commentId", reqInt(r.body, "commentId"), "userId", r.userId);
            if (c == null) throw fail("评论不存在");
            setComment(c, r.body);
            c.addProperty("createTime", Data.now());
            return new Server.Res(null, "修改成功");
        });
    }

    /** Reads the content and the three 0-5 scores of a comment. */
    static void setComment(JsonObject c, JsonObject body) {
        String text = req(body, "commentContent");
        for (String k : new String[]{"commentScore", "commentCompany", "commentTeacher"}) {
            int v = reqInt(body, k);
            if (v < 0 || v > 5) throw fail("评分须在0到5之间");
            c.addProperty(k, v);
        }
        c.addProperty("commentContent", text);
    }

    JsonObject comment(JsonObject c) {
        JsonObject u = d.user(i(c, "userId"));
        JsonObject course = d.one("courses", "courseId", i(c, "courseId"));
        double avg = Math.round((i(c, "commentScore") + i(c, "commentCompany") + i(c, "commentTeacher")) * 10 / 3.0) / 10.0;
        return o("commentId", i(c, "commentId"), "commentAverage", avg, "commentScore", i(c, "commentScore"),
                "commentCompany", i(c, "commentCompany"), "commentTeacher", i(c, "commentTeacher"), "commentContent", s(c, "commentContent"),
                "courseId", i(c, "projectCourseId"),
                "courseName", course != null ? s(course, "courseName") : s(d.project(i(c, "projectId")), "projectName"),
                "createTime", s(c, "createTime"), "logo", course == null ? "" : url(s(course, "logo")),
                "picPath", url(s(u, "picPath")), "url", url(s(u, "picPath")), "userName", s(u, "userName"));
    }

    // ---------------------------------------------------------------- papers

    static final String[] NEW_TYPE = {"single", "multi", "judge", "fill"};

    private JsonObject topics(JsonObject paper, JsonObject attempt) {
        JsonObject out = o("choice", new JsonArray(), "multiSelect", new JsonArray(), "judge", new JsonArray(), "completion", new JsonArray());
        String[] group = {"choice", "multiSelect", "judge", "completion"};
        for (JsonObject q : d.questions(paper)) {
            int t = Arrays.asList(NEW_TYPE).indexOf(Data.kind(q));
            JsonObject row = o("questionId", i(q, "questionId"), "questionUserId", i(q, "questionId"), "paperId", i(paper, "paperId"),
                    "questionTitle", s(q, "questionTitle"), "questionScore", q.get("questionScore").getAsDouble(), "questionType", String.valueOf(t),
                    "questionAnswer", s(q, "questionAnswer"), "questionAnalysis", s(q, "questionAnalysis"),
                    "questionIsCorrect", "", "questionMyAnswer", "");
            JsonArray items = q.getAsJsonArray("items");
            for (int n = 0; n < 6; n++) row.addProperty("questionItem" + (n + 1), items != null && n < items.size() ? items.get(n).getAsString() : "");
            if (attempt != null) {
                String my = s(attempt.getAsJsonObject("answers"), s(q, "questionId"));
                row.addProperty("questionMyAnswer", my);
                row.addProperty("userId", i(attempt, "userId"));
                row.addProperty("paperUserId", i(attempt, "paperUserId"));
                row.addProperty("questionIsCorrect", !my.isEmpty() && Data.norm(Data.kind(q), my).equals(Data.norm(Data.kind(q), s(q, "questionAnswer"))) ? "1" : "0");
            }
            out.getAsJsonArray(group[t]).add(row);
        }
        return out;
    }

    /** Question id -> answer from a sent questionList (questionId, else questionUserId). */
    static Map<Integer, String> answers(JsonObject body) {
        Map<Integer, String> r = new LinkedHashMap<>();
        if (!body.has("questionList") || !body.get("questionList").isJsonArray() || body.getAsJsonArray("questionList").size() == 0) {
            throw fail("答题内容不能为空");
        }
        for (JsonElement e : body.getAsJsonArray("questionList")) {
            JsonObject q = e.getAsJsonObject();
            r.put(has(q, "questionId") ? i(q, "questionId") : i(q, "questionUserId"), s(q, "questionMyAnswer"));
        }
        return r;
    }

    private void paperRoutes() {
        on("biz/paper/queryPaperList", r -> {
            List<JsonObject> rows = new ArrayList<>();
            // a train type covers its sub-types
            Set<String> types = subtree(d.db.getAsJsonArray("trainTypes"), s(r.body, "trainTypeId"), false, new HashSet<>());
            for (JsonObject p : d.where("papers", "paperType", "10")) {
                boolean ok = true;
                for (String k : new String[]{"trainTypeId", "postId", "industryId", "occupationId", "trainLevelId"}) {
                    if (has(r.body, k) && !(k.equals("trainTypeId") ? types.contains(s(p, k)) : s(p, k).equals(s(r.body, k)))) ok = false;
                }
                if (has(r.body, "paperName") && !s(p, "paperName").contains(s(r.body, "paperName").trim())) ok = false;
                if (!ok) continue;
                double total = 0;
                for (JsonObject q : d.questions(p)) total += q.get("questionScore").getAsDouble();
                rows.add(o("paperId", i(p, "paperId"), "paperName", s(p, "paperName"), "questionNum", d.questions(p).size(),
                        "paperScore", total == Math.floor(total) ? String.valueOf((int) total) : String.valueOf(total), "paperNum", i(p, "paperNum")));
            }
            return Data.pager(rows, pageNum(r.body), pageSize(r.body));
        });
        on("biz/paper/queryPaperQuestion", r -> topics(d.paper(reqInt(r.body, "paperId")), null));
        on("biz/paper/answer", r -> {
            JsonObject paper = d.paper(reqInt(r.body, "paperId"));
            String type = req(r.body, "paperUserType");
            JsonObject ctx = o("paperUserType", type, "projectId", i(r.body, "projectId"), "projectCourseId", i(r.body, "projectCourseId"),
                    "kpointId", i(r.body, "kpointId"));
            if (type.equals("10")) {
                if (!s(paper, "paperType").equals("10")) throw fail("试卷不是模拟试卷");
            } else if (type.equals("20")) {
                JsonObject pc = enrolledPc(r.userId, reqInt(r.body, "projectCourseId"));
                if (i(pc, "paperId") != i(paper, "paperId")) throw fail("试卷不属于该课程");
                if (!d.completeState(r.userId, pc).equals("30")) throw fail("请先完成课程学习");
                JsonObject p = d.params(pc);
                int used = d.attempts(r.userId, i(paper, "paperId"), "projectCourseId", i(pc, "projectCourseId")).size();
                if (b(p, "paraExamNumLimit") && i(p, "paraExamMaxNum") > 0 && used >= i(p, "paraExamMaxNum")) throw fail("考试次数已用完");
                String now = Data.now();
                if ((has(pc, "paperStartTime") && now.compareTo(s(pc, "paperStartTime")) < 0)
                        || (has(pc, "paperEndTime") && now.compareTo(s(pc, "paperEndTime")) > 0)) throw fail("不在考试时间内");
                ctx.addProperty("projectId", i(pc, "projectId"));
            } else if (type.equals("30")) {
                JsonObject k = d.kpoint(reqInt(r.body, "kpointId"));
                if (i(k, "paperId") != i(paper, "paperId")) throw fail("试卷不属于该知识点");
            } else {
                throw fail("参数paperUserType不正确");
            }
            JsonObject at = d.grade(r.userId, paper, answers(r.body), ctx);
            return new Server.Res(o("score", at.get("score").getAsDouble(), "paperIsComplete", b(at, "pass"),
                    "paperUserId", i(at, "paperUserId")), b(at, "pass") ? "考试通过" : "考试未通过");
        });
        on("biz/paper/queryPaperQuestionUserList", r -> {
            JsonObject at = d.one("attempts", "paperUserId", reqInt(r.body, "paperUserId"), "userId", r.userId);
            if (at == null) throw fail("答题记录不存在");
            return topics(d.paper(i(at, "paperId")), at);
        });
        on("biz/paper/queryPaperListByUser", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject at : d.newestAttempts(r.userId)) {
                rows.add(o("paperUserId", i(at, "paperUserId"), "createTime", s(at, "createTime"), "paperIsComplete", b(at, "pass"),
                        "paperName", s(d.paper(i(at, "paperId")), "paperName"), "paperScore", at.get("score").getAsDouble(),
                        "paperTotalScore", at.get("totalScore").getAsDouble()));
            }
            return Data.pager(rows, pageNum(r.body), pageSize(r.body));
        });
        on("biz/paper/queryPaperStatisticsByUser", r -> {
            List<JsonObject> all = d.where("attempts", "userId", r.userId);
            return o("totalNum", all.size(), "completeNum", d.where("attempts", "userId", r.userId, "pass", true).size());
        });
        on("biz/paper/queryUserFinalPaper", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject pc : enrolledPcs(r.userId, 0)) {
                if (!b(pc, "paperIsFinal") || i(pc, "paperId") <= 0) continue;
                JsonObject paper = d.paper(i(pc, "paperId"));
                JsonObject proj = d.project(i(pc, "projectId"));
                JsonObject p = d.params(pc);
                List<JsonObject> at = d.attempts(r.userId, i(paper, "paperId"), "projectCourseId", i(pc, "projectCourseId"));
                boolean pass = false;
                double best = 0;
                for (JsonObject a : at) {
                    pass |= b(a, "pass");
                    best = Math.max(best, a.get("score").getAsDouble());
                }
                String now = Data.now();
                int isTime = now.compareTo(s(pc, "paperStartTime")) < 0 ? 10 : now.compareTo(s(pc, "paperEndTime")) > 0 ? 30 : 20;
                out.add(o("courseCompleteState", d.completeState(r.userId, pc), "courseName", s(d.course(i(pc, "courseId")), "courseName"),
                        "endDate", s(proj, "endDate"), "paperEndTime", s(pc, "paperEndTime"), "paperId", i(paper, "paperId"),
                        "paperName", s(paper, "paperName"), "paperNum", at.size(), "paperScore", at.isEmpty() ? "" : String.valueOf((int) best),
                        "paperStartTime", s(pc, "paperStartTime"), "paperState", pass,
                        "paperUserId", at.isEmpty() ? "" : s(at.get(0), "paperUserId"), "paraExamMaxNum", i(p, "paraExamMaxNum"),
                        "paraExamNumLimit", b(p, "paraExamNumLimit"), "paraIsAfter", b(p, "paraIsAfter"),
                        "paraIsAfterEvery", b(p, "paraIsAfterEvery"), "paraIsExamAnalysis", b(p, "paraIsExamAnalysis"),
                        "projectCourseId", i(pc, "projectCourseId"), "projectId", i(pc, "projectId"),
                        "projectName", s(proj, "projectName"), "isTime", isTime));
            }
            return out;
        });
        on("sys/area/train-type/tree", r -> d.db.get("trainTypes"));
        on("sys/area/post/list", r -> filter("posts", req(r.body, "trainTypeId"), null, null));
        on("sys/area/industry/tree", r -> filter("industryTree", req(r.body, "trainTypeId"), null, null));
        on("sys/area/occupation/tree", r -> filter("occupationTree", req(r.body, "trainTypeId"), "industryId", s(r.body, "industryId")));
        on("sys/area/train-level/list", r -> filter("trainLevels", req(r.body, "trainTypeId"), null, null));
    }

    /** The ids of the tree's node with the id and of every node under it. */
    private static Set<String> subtree(JsonArray tree, String id, boolean under, Set<String> out) {
        for (JsonElement e : tree) {
            JsonObject n = e.getAsJsonObject();
            boolean in = under || s(n, "id").equals(id);
            if (in) out.add(s(n, "id"));
            if (n.has("children")) subtree(n.getAsJsonArray("children"), id, in, out);
        }
        return out;
    }

    /** Rows of a taxonomy for a train type (and a further field, when given). */
    private JsonArray filter(String coll, String trainTypeId, String field, String value) {
        JsonArray out = new JsonArray();
        for (JsonObject x : d.all(coll)) {
            if (!Data.ints(x, "trainTypeIds").contains(Integer.parseInt(trainTypeId.replaceAll("\\D", "0")))) continue;
            if (field != null && !value.isEmpty() && !s(x, field).equals(value)) continue;
            JsonObject y = x.deepCopy();
            y.remove("trainTypeIds");
            out.add(y);
        }
        return out;
    }

    // ---------------------------------------------------------------- messages, QR enrolment, certificates

    private void otherRoutes() {
        on("biz/msg/queryMsgList", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : d.messages(r.userId)) {
                rows.add(o("msgId", i(m, "msgId"), "msgName", s(m, "msgName"), "msgContent", s(m, "msgContent"), "createTime", s(m, "createTime"),
                        "compName", s(m, "compName"), "msgState", d.msgState(r.userId, i(m, "msgId"))));
            }
            return Data.pager(rows, pageNum(r.body), pageSize(r.body));
        });
        on("biz/msg/doMsg", r -> {
            String state = req(r.body, "msgState");
            if (!state.equals("10") && !state.equals("20")) throw fail("参数msgState不正确");
            if (!r.body.has("msgIds") || !r.body.get("msgIds").isJsonArray() || r.body.getAsJsonArray("msgIds").size() == 0) {
                throw fail("请选择消息");
            }
            for (int id : Data.ints(r.body, "msgIds")) d.setMsgState(r.userId, id, state);
            return new Server.Res(null, state.equals("10") ? "已读" : "删除成功");
        });
        on("biz/scan/code/data", r -> {
            JsonObject qr = d.one("qrCodes", "code", r.text.trim());
            if (qr == null) throw fail("无法识别的二维码");
            int type = i(qr, "type");
            if (type == 1) {
                JsonObject p = d.project(i(qr, "projectId"));
                JsonObject comp = d.one("companies", "compId", s(qr, "compId"));
                return o("type", 1, "data", o("compName", comp == null ? "" : s(comp, "compName"), "compId", comp == null ? "" : s(comp, "compId"),
                        "projectId", s(p, "projectId")));
            }
            if (type == 2) {
                JsonObject c = d.get("certs", "certNo", s(qr, "certNo"), "证书");
                JsonObject u = d.user(i(c, "userId"));
                JsonObject p = d.project(i(c, "projectId"));
                JsonObject comp = d.one("companies", "compId", s(p, "compId"));
                int lessons = 0;
                for (JsonObject pc : enrolledPcs(i(c, "userId"), i(p, "projectId"))) lessons += d.studiedLessons(i(c, "userId"), pc, false, false);
                String id = s(u, "idcard");
                return o("type", 2, "data", o("endDate", s(p, "endDate"), "startDate", s(p, "startDate"), "platform", s(p, "platform"),
                        "compName", comp == null ? "" : s(comp, "compName"), "userName", s(u, "userName"),
                        "idCard", id.length() > 10 ? id.substring(0, 6) + "********" + id.substring(id.length() - 4) : id,
                        "projectName", s(p, "projectName"), "certNo", s(c, "certNo"), "studyLessonNum", String.valueOf(lessons)));
            }
            JsonObject p = d.project(i(qr, "projectId"));
            JsonArray list = new JsonArray();
            for (JsonObject pc : d.where("projectCourses", "projectId", i(p, "projectId"))) {
                list.add(o("projectCourseId", i(pc, "projectCourseId"), "projectId", i(p, "projectId"),
                        "courseName", s(d.course(i(pc, "courseId")), "courseName"), "requireLessonNum", d.requireLessons(pc),
                        "requireLessonNumMust", d.totalLessons(pc, true), "studyLessonNum", d.studiedLessons(r.userId, pc, false, false),
                        "studyLessonNumMust", d.studiedLessons(r.userId, pc, true, false), "totalLessonNum", d.totalLessons(pc, false)));
            }
            return new Server.Res(o("type", 3, "data", list), "确定报名「" + s(p, "projectName") + "」的" + list.size() + "门课程吗？");
        });
        on("biz/project/user/insertBatch", r -> {
            checkVerified(r.userId);
            if (!r.body.has("eduProjectUsers") || r.body.getAsJsonArray("eduProjectUsers").size() == 0) throw fail("请选择报名课程");
            int n = 0;
            for (JsonElement e : r.body.getAsJsonArray("eduProjectUsers")) {
                JsonObject pc = d.pc(reqInt(e.getAsJsonObject(), "projectCourseId"));
                if (has(e.getAsJsonObject(), "projectId") && i(e.getAsJsonObject(), "projectId") != i(pc, "projectId")) throw fail("课程不属于该项目");
                n += enrol(r.userId, pc, "", "");
            }
            return new Server.Res(null, n == 0 ? "您已报名过这些课程" : "报名成功，共报名" + n + "门课程");
        });
        on("sys/company/selectByName", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : d.all("companies")) {
                if (s(c, "compName").contains(s(r.body, "compName").trim())) out.add(o("compId", s(c, "compId"), "compName", s(c, "compName")));
            }
            return out;
        });
        on("sys/dict/selectOccupationByProjectId", r -> {
            JsonObject p = d.project(reqInt(r.body, "projectId"));
            JsonArray out = new JsonArray();
            for (int id : Data.ints(p, "occupationIds")) {
                JsonObject oc = d.get("occupations", "occupationId", id, "工种");
                out.add(o("occupationId", s(oc, "occupationId"), "occupationName", s(oc, "occupationName")));
            }
            return out;
        });
        on("biz/project/user/insertBatchByProjectIdAndOccupationId", r -> {
            checkVerified(r.userId);
            JsonObject p = d.project(reqInt(r.body, "projectId"));
            d.get("companies", "compId", req(r.body, "compId"), "单位");
            String occ = req(r.body, "occupationId");
            if (!Data.ints(p, "occupationIds").contains(Integer.parseInt(occ.replaceAll("\\D", "0")))) throw fail("该项目不含所选工种");
            int n = 0;
            for (JsonObject pc : d.where("projectCourses", "projectId", i(p, "projectId"))) n += enrol(r.userId, pc, req(r.body, "compId"), occ);
            return new Server.Res(null, n == 0 ? "您已报名该项目" : "报名成功");
        });
        on("biz/cert/queryCertList", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : d.certs(r.userId)) {
                JsonObject p = d.project(i(c, "projectId"));
                rows.add(o("projectId", i(p, "projectId"), "certNo", s(c, "certNo"), "logo", url(s(p, "logo")), "projectName", s(p, "projectName")));
            }
            return Data.pager(rows, pageNum(r.body), pageSize(r.body));
        });
        on("biz/cert/getStudyCertReportUrl", r -> {
            JsonObject c = d.certOf(r.userId, reqInt(r.body, "projectId"));
            if (c == null) throw fail("该项目尚未完成学习，暂无学时证明");
            return Data.HOST + "/cert/" + s(c, "certNo") + ".pdf";
        });
    }

    private void checkVerified(int userId) {
        if (!s(d.user(userId), "authentication").equals("20")) throw fail("请先完成实名认证");
    }

    private int enrol(int userId, JsonObject pc, String compId, String occupationId) {
        if (d.enrolment(userId, i(pc, "projectCourseId")) != null) return 0;
        d.insert("enrolments", null, o("userId", userId, "projectId", i(pc, "projectId"), "projectCourseId", i(pc, "projectCourseId"),
                "compId", compId, "occupationId", occupationId, "createTime", Data.now()));
        return 1;
    }

    /** A one-page PDF certificate of study hours for /cert/<certNo>.pdf. */
    byte[] certPdf(String name) {
        JsonObject c = d.one("certs", "certNo", name.replaceAll("\\.pdf$", ""));
        if (c == null) return null;
        JsonObject u = d.user(i(c, "userId"));
        int lessons = 0;
        for (JsonObject pc : enrolledPcs(i(c, "userId"), i(c, "projectId"))) lessons += d.studiedLessons(i(c, "userId"), pc, false, false);
        String[] lines = {"Certificate of Study Hours", "Certificate No: " + s(c, "certNo"), "Project: " + s(c, "projectId"),
                "Learner mobile: " + s(u, "mobile"), "Lessons studied: " + lessons, "Issued: " + s(c, "createTime")};
        StringBuilder text = new StringBuilder("BT /F1 14 Tf 60 760 Td 20 TL");
        for (String l : lines) text.append(" (").append(l.replaceAll("[^\\x20-\\x7e]", "?").replace("(", "[").replace(")", "]")).append(") '");
        text.append(" ET");
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objs.length];
        for (int n = 0; n < objs.length; n++) {
            offsets[n] = pdf.length();
            pdf.append(n + 1).append(" 0 obj\n").append(objs[n]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) pdf.append(String.format("%010d 00000 n \n", off));
        pdf.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
