// Replacement of the app's backend server (not available here): the old API under
// /trainweb-service/ (train.sr.android.Constant.Api and the literal URLs of the older screens).
// Requests are a JSON body (or its AES text, as CommonConfig configures); the user is the body's
// userId (createId for comments). Answers are always HTTP 200 with flat JSON: success, msg,
// total and the payload at the top level.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static backend.Data.b;
import static backend.Data.fail;
import static backend.Data.has;
import static backend.Data.i;
import static backend.Data.o;
import static backend.Data.req;
import static backend.Data.reqInt;
import static backend.Data.s;
import static backend.Data.url;

class OldApi {
    private final Server srv;
    private final Data d;
    private final Map<String, Server.Handler> routes = new HashMap<>();
    /** Old question types by kind: 0 single, 1 judge, 2 fill, 3 multi. */
    private static final String[] OLD_TYPE = {"single", "judge", "fill", "multi"};

    OldApi(Server srv) {
        this.srv = srv;
        this.d = srv.data;
        userRoutes();
        courseRoutes();
        toolRoutes();
    }

    JsonObject handle(Server.Req r) {
        synchronized (d) {
            JsonObject out;
            try {
                Server.Handler h = routes.get(r.path);
                if (h == null) throw fail("接口不存在");
                r.body = srv.parse(new String(r.raw, StandardCharsets.UTF_8));
                Object res = h.handle(r);
                out = o("success", true, "msg", "操作成功", "total", 0);
                if (res instanceof JsonObject) for (Map.Entry<String, JsonElement> e : ((JsonObject) res).entrySet()) out.add(e.getKey(), e.getValue());
            } catch (Data.Fail f) {
                out = o("success", false, "msg", f.getMessage(), "total", 0);
            } catch (Exception e) {
                e.printStackTrace();
                out = o("success", false, "msg", "程序异常", "total", 0);
            }
            System.out.println("trainweb-service/" + r.path + " -> " + out.get("success") + " " + s(out, "msg"));
            return out;
        }
    }

    private void on(String path, Server.Handler h) {
        routes.put(path, h);
    }

    /** The user named by the body (userId, or createId). */
    private int uid(JsonObject body) {
        String k = has(body, "userId") ? "userId" : "createId";
        if (!has(body, k) || i(body, k) <= 0) throw fail("用户信息已失效，请重新登录");
        return i(d.user(i(body, k)), "userId");
    }

    private static int pageNo(JsonObject b) {
        return has(b, "pageNo") ? i(b, "pageNo") : 1;
    }

    private static JsonObject page(List<JsonObject> rows, JsonObject body, int size) {
        JsonObject p = Data.pager(rows, pageNo(body), has(body, "pageSize") ? i(body, "pageSize") : size);
        return o("total", rows.size(), "list", p.get("list"));
    }

    private static JsonObject list(JsonArray a) {
        return o("list", a, "total", a.size());
    }

    private byte[] image(JsonObject body, String k) {
        String v = req(body, k).replaceFirst("^data:[^,]*,", "");
        try {
            return Base64.getMimeDecoder().decode(v);
        } catch (IllegalArgumentException e) {
            throw fail("图片格式不正确");
        }
    }

    private String ext(JsonObject body) {
        String e = has(body, "fileType") ? s(body, "fileType").replace(".", "") : "jpg";
        if (!e.matches("[A-Za-z0-9]+")) throw fail("文件类型不正确");
        return e;
    }

    // ---------------------------------------------------------------- users

    JsonObject userInfo(JsonObject u) {
        JsonObject info = o("userId", s(u, "userId"), "userName", s(u, "userName"), "mobile", s(u, "mobile"), "idcard", s(u, "idcard"),
                "imgUrl", url(s(u, "picPath")), "authentication", s(u, "authentication"), "compName", s(u, "compName"));
        return o("info", info, "allLessonNum", d.lessonsTotal(i(u, "userId")));
    }

    private void userRoutes() {
        on("app/sendCaptcha", r -> {
            d.sendCode(req(r.body, "mobile"));
            return o("msg", "短信发送成功");
        });
        on("app/appLogin", r -> {
            String mobile = req(r.body, "mobile");
            Data.checkMobile(mobile);
            d.checkCode(mobile, req(r.body, "captcha"));
            JsonObject out = userInfo(d.userForLogin(mobile));
            out.addProperty("msg", "登录成功");
            return out;
        });
        on("app/faceLogin", r -> {
            JsonObject u = d.one("users", "mobile", req(r.body, "mobile"));
            if (u == null) throw fail("该手机号未注册，请使用验证码登录");
            String key = d.saveUpload("FACE", "jpg", image(r.body, "photo"));
            // No face comparison here: a user with a reference face on record is let in.
            if (!has(u, "face")) throw fail("未采集人脸照片，请使用验证码登录");
            d.insert("faceChecks", "faceCheckId", o("userId", i(u, "userId"), "fileKey", key, "pass", true, "createTime", Data.now()));
            return userInfo(u);
        });
        on("app/getUserInfo", r -> userInfo(d.user(uid(r.body))));
        on("app/updateUserHead", r -> {
            JsonObject u = d.user(uid(r.body));
            u.addProperty("picPath", d.saveUpload("USER", ext(r.body), image(r.body, "file")));
            JsonObject out = userInfo(u);
            out.addProperty("msg", "头像修改成功");
            return out;
        });
        on("app/updateUserFace", r -> {
            JsonObject u = d.user(uid(r.body));
            u.addProperty("face", d.saveUpload("FACE", ext(r.body), image(r.body, "file")));
            return o("msg", "保存照片成功");
        });
        on("app/changePassword", r -> {
            JsonObject u = d.user(uid(r.body));
            if (!s(u, "password").equals(s(r.body, "oldPassword"))) throw fail("原密码不正确");
            String p = req(r.body, "newPassword");
            if (!p.equals(s(r.body, "newPassword2"))) throw fail("两次输入的密码不一致");
            if (p.length() < 6) throw fail("密码长度不能少于6位");
            u.addProperty("password", p);
            return o("msg", "密码修改成功，请重新登录");
        });
        on("app/updateUserMobile", r -> {
            JsonObject u = d.user(uid(r.body));
            String mobile = req(r.body, "mobile");
            Data.checkMobile(mobile);
            if (d.one("users", "mobile", mobile) != null) throw fail("该手机号已绑定其他账号");
            d.checkCode(mobile, req(r.body, "captcha"));
            u.addProperty("mobile", mobile);
            return userInfo(u);
        });
        on("app/verification", r -> {
            JsonObject u = d.user(uid(r.body));
            String id = req(r.body, "idcard").toUpperCase();
            if (!NewApi.validIdCard(id)) throw fail("身份证号码不正确");
            JsonObject other = d.one("users", "idcard", id);
            if (other != null && i(other, "userId") != i(u, "userId")) throw fail("该身份证号已被其他账号绑定");
            String name = req(r.body, "userName");
            u.addProperty("idFront", d.saveUpload("IDCARD", "jpg", image(r.body, "frontImg")));
            u.addProperty("idBack", d.saveUpload("IDCARD", "jpg", image(r.body, "backImg")));
            u.addProperty("idcard", id);
            u.addProperty("userName", name);
            u.addProperty("authentication", "20");
            JsonObject out = userInfo(u);
            out.addProperty("msg", "实名认证成功");
            return out;
        });
        on("app/ocrIdCard", r -> {
            JsonObject card = d.readCard(image(r.body, "file"));
            return o("name", s(card, "name"), "idcard", s(card, "idcard"));
        });
        on("app/queryFavoritesList", r -> {
            int uid = uid(r.body);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject f : d.where("favourites", "userId", uid)) {
                JsonObject c = d.course(i(f, "courseId"));
                JsonObject pc = null;
                for (JsonObject e : d.where("enrolments", "userId", uid)) {
                    JsonObject x = d.pc(i(e, "projectCourseId"));
                    if (pc == null && i(x, "courseId") == i(c, "courseId")) pc = x;
                }
                String st = pc == null ? "10" : d.completeState(uid, pc);
                String state = st.equals("10") ? "20" : st.equals("20") ? "10"
                        : d.one("comments", "userId", uid, "courseId", i(c, "courseId")) == null ? "25" : "30";
                rows.add(o("courseId", i(c, "courseId"), "courseName", s(c, "courseName"), "logoUrl", url(s(c, "logo")),
                        "lessonNum", pc == null ? 0 : d.totalLessons(pc, false), "projectId", pc == null ? 0 : i(pc, "projectId"),
                        "studyLessonNum", pc == null ? 0 : d.studiedLessons(uid, pc, false, false), "state", state));
            }
            return page(rows, r.body, 6);
        });
        on("app/queryIndustryComboBox", r -> list(d.db.getAsJsonArray("industryCombo")));
        on("app/addUserProject", r -> {
            int uid = uid(r.body);
            JsonObject p = has(r.body, "projectNo") ? d.one("projects", "projectNo", s(r.body, "projectNo"))
                    : d.one("projects", "projectId", i(r.body, "projectId"));
            if (p == null) throw fail("项目不存在");
            int n = 0;
            for (JsonObject pc : d.where("projectCourses", "projectId", i(p, "projectId"))) {
                if (d.enrolment(uid, i(pc, "projectCourseId")) == null) {
                    d.insert("enrolments", null, o("userId", uid, "projectId", i(p, "projectId"), "projectCourseId", i(pc, "projectCourseId"),
                            "compId", "", "occupationId", "", "createTime", Data.now()));
                    n++;
                }
            }
            return o("info", o("projectId", s(p, "projectId"), "projectName", s(p, "projectName")),
                    "msg", n == 0 ? "您已加入该项目" : "加入项目成功");
        });
        on("appUser/queryMsgList", r -> {
            int uid = uid(r.body);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : d.messages(uid)) {
                rows.add(o("msgId", i(m, "msgId"), "msgName", s(m, "msgName"), "msgContent", s(m, "msgContent"), "createTime", s(m, "createTime"),
                        "compName", s(m, "compName"), "msgState", d.msgState(uid, i(m, "msgId"))));
            }
            return page(rows, r.body, 8);
        });
        on("appUser/doMsg", r -> {
            String state = req(r.body, "msgState");
            if (!state.equals("10") && !state.equals("20")) throw fail("参数msgState不正确");
            d.setMsgState(uid(r.body), reqInt(r.body, "msgId"), state);
            return o("msg", state.equals("10") ? "已读" : "删除成功");
        });
        on("appUser/queryMsgAndCommentNum", r -> {
            int uid = uid(r.body);
            int unread = 0;
            for (JsonObject m : d.messages(uid)) if (d.msgState(uid, i(m, "msgId")).equals("01")) unread++;
            return o("msgNum", unread, "commentNum", d.where("comments", "userId", uid).size());
        });
    }

    // ---------------------------------------------------------------- home, courses, study, exams, comments

    private JsonObject kpointRow(int uid, JsonObject k, String relationType, int relId) {
        JsonObject st = uid > 0 ? d.study(uid, i(k, "kpointId"), relationType, relId) : null;
        JsonObject c = d.course(i(k, "courseId"));
        boolean done = st != null && b(st, "completeState");
        return o("kpointId", i(k, "kpointId"), "courseId", i(k, "courseId"), "projectId", relId, "courseName", s(c, "courseName"),
                "kpointName", s(k, "kpointName"), "logo", url(s(k, "cover")), "logoUrl", url(s(k, "cover")), "coverUrl", url(s(k, "cover")),
                "videoId", s(k, "videoId"), "duration", i(k, "duration") * 1000, "oldTime", st == null ? 0 : i(st, "oldTime"),
                "studyIsComplete", done ? "1" : "0", "state", done ? "30" : st == null ? "20" : "10", "relationType", relationType,
                "isMust", b(k, "isMust") ? "10" : "20", "viewCount", i(k, "viewCount"),
                "commentCount", d.where("comments", "kpointId", i(k, "kpointId")).size(), "createTime", s(k, "createTime"),
                "examIsComplete", "0");
    }

    private JsonObject train(int uid, int trainId) {
        JsonObject t = d.get("trains", "trainId", trainId, "培训");
        if (d.one("trainUsers", "userId", uid, "trainId", trainId) == null) throw fail("您未参加该培训");
        return t;
    }

    /** Lessons of a train: {total, studied, mustTotal, mustStudied}. */
    private int[] trainLessons(int uid, JsonObject t) {
        int[] n = new int[4];
        for (int kid : Data.ints(t, "kpointIds")) {
            JsonObject k = d.kpoint(kid);
            boolean done = d.done(uid, kid, "2", i(t, "trainId"));
            n[0] += i(k, "lessonNum");
            n[1] += done ? i(k, "lessonNum") : 0;
            n[2] += b(k, "isMust") ? i(k, "lessonNum") : 0;
            n[3] += b(k, "isMust") && done ? i(k, "lessonNum") : 0;
        }
        return n;
    }

    private boolean trainPassed(int uid, JsonObject t) {
        return !d.where("attempts", "userId", uid, "paperId", i(t, "paperId"), "trainId", i(t, "trainId"), "pass", true).isEmpty();
    }

    /** Comments by the filters the screens send (ids below 1 or empty are no filter). */
    private List<JsonObject> comments(JsonObject body) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : Data.newestFirst(d.all("comments"), "createTime")) {
            if (has(body, "userId")) {
                if (i(c, "userId") != uid(body)) continue;
            } else {
                boolean ok = true;
                for (String k : new String[]{"kpointId", "courseId", "projectId"}) {
                    if (has(body, k) && i(body, k) > 0 && i(c, k) != i(body, k)) ok = false;
                }
                if (has(body, "relationType") && !(has(body, "kpointId") && i(body, "kpointId") > 0)
                        && !s(c, "relationType").equals(s(body, "relationType"))) ok = false;
                if (!ok) continue;
            }
            JsonObject u = d.user(i(c, "userId"));
            JsonObject k = d.one("kpoints", "kpointId", i(c, "kpointId"));
            JsonObject course = d.one("courses", "courseId", i(c, "courseId"));
            double avg = Math.round((i(c, "commentScore") + i(c, "commentCompany") + i(c, "commentTeacher")) * 10 / 3.0) / 10.0;
            rows.add(o("commentId", i(c, "commentId"), "commentContent", s(c, "commentContent"), "createTime", s(c, "createTime"),
                    "url", url(s(u, "picPath")), "userName", s(u, "userName"), "kpointCoverUrl", k == null ? "" : url(s(k, "cover")),
                    "kpointName", k == null ? (course == null ? s(d.project(i(c, "projectId")), "projectName") : s(course, "courseName")) : s(k, "kpointName"),
                    "courseName", course == null ? "" : s(course, "courseName"), "commentAverage", avg,
                    "commentScore", i(c, "commentScore"), "commentCompany", i(c, "commentCompany"), "commentTeacher", i(c, "commentTeacher"),
                    "relationType", s(c, "relationType"), "kpointId", i(c, "kpointId"), "courseId", i(c, "courseId"), "projectId", i(c, "projectId")));
        }
        return rows;
    }

    private JsonObject questionsOld(JsonObject paper) {
        JsonObject out = o("choice", new JsonArray(), "judge", new JsonArray(), "completion", new JsonArray(), "multiSelect", new JsonArray(),
                "ask", new JsonArray());
        String[] group = {"choice", "judge", "completion", "multiSelect"};
        for (JsonObject q : d.questions(paper)) {
            int t = java.util.Arrays.asList(OLD_TYPE).indexOf(Data.kind(q));
            JsonObject row = o("questionUserId", i(q, "questionId"), "paperId", i(paper, "paperId"), "questionTitle", s(q, "questionTitle"),
                    "questionType", String.valueOf(t), "questionScore", (int) q.get("questionScore").getAsDouble(),
                    "questionAnswer", s(q, "questionAnswer"), "questionAnalysis", s(q, "questionAnalysis"), "questionMyAnswer", "",
                    "questionIsCorrect", "");
            JsonArray items = q.getAsJsonArray("items");
            for (int n = 0; n < 6; n++) row.addProperty("questionItem" + (n + 1), items != null && n < items.size() ? items.get(n).getAsString() : "");
            out.getAsJsonArray(group[t]).add(row);
        }
        return out;
    }

    private void courseRoutes() {
        on("appHome/queryInfoList", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject x : Data.newestFirst(d.all("news"), "createTime")) {
                rows.add(o("infoId", i(x, "advisoryId"), "infoTitle", s(x, "advisoryName"), "infoIntroduce", s(x, "advisoryIntroduce"),
                        "createTime", s(x, "createTime"), "logoUrl", url(s(x, "picPath"))));
            }
            return page(rows, r.body, 10);
        });
        on("appHome/getInfo", r -> {
            JsonObject x = d.get("news", "advisoryId", reqInt(r.body, "infoId"), "资讯");
            return o("info", o("infoId", i(x, "advisoryId"), "infoTitle", s(x, "advisoryName"), "infoIntroduce", s(x, "advisoryIntroduce"),
                    "infoContent", s(x, "advisoryContent"), "createTime", s(x, "createTime"), "logoUrl", url(s(x, "picPath"))));
        });
        on("appHome/queryOpenList", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject k : Data.newestFirst(d.all("kpoints"), "createTime")) {
                if (!has(k, "open") || (has(r.body, "openType") && !s(k, "open").equals(s(r.body, "openType")))) continue;
                if (!NewApi.inArea(k, s(r.body, "openArea"))) continue;
                if (has(r.body, "profession") && !s(k, "profession").equals(s(r.body, "profession"))) continue;
                JsonObject row = kpointRow(0, k, "1", 0);
                row.addProperty("kpointVideoId", s(k, "videoId"));
                row.addProperty("openType", s(k, "open"));
                rows.add(row);
            }
            return page(rows, r.body, 4);
        });
        on("appCourse/addView", r -> {
            JsonObject k = d.kpoint(reqInt(r.body, "kpointId"));
            if (i(r.body, "userId") > 0) d.user(i(r.body, "userId"));
            k.addProperty("viewCount", i(k, "viewCount") + 1);
            return null;
        });
        on("appCourse/queryProjectList", r -> {
            int uid = uid(r.body);
            JsonArray out = new JsonArray();
            List<Integer> seen = new ArrayList<>();
            for (JsonObject e : d.where("enrolments", "userId", uid)) {
                if (seen.contains(i(e, "projectId"))) continue;
                seen.add(i(e, "projectId"));
                JsonObject p = d.project(i(e, "projectId"));
                int total = 0, studied = 0, kpoints = 0;
                String courseId = "";
                for (JsonObject x : d.where("enrolments", "userId", uid, "projectId", i(p, "projectId"))) {
                    JsonObject pc = d.pc(i(x, "projectCourseId"));
                    if (courseId.isEmpty()) courseId = s(pc, "courseId");
                    total += d.totalLessons(pc, false);
                    studied += d.studiedLessons(uid, pc, false, false);
                    kpoints += d.kpointsOfCourse(i(pc, "courseId")).size();
                }
                out.add(o("projectId", s(p, "projectId"), "projectName", s(p, "projectName"), "courseId", courseId,
                        "projectCode", s(p, "projectNo"), "lessonNum", String.valueOf(total), "studyLessonNum", String.valueOf(studied),
                        "projectPeople", s(p, "projectPeople"), "kpointNum", String.valueOf(kpoints), "startDate", s(p, "startDate")));
            }
            return list(out);
        });
        on("appCourse/queryTrainList", r -> {
            int uid = uid(r.body);
            JsonArray out = new JsonArray();
            for (JsonObject tu : d.where("trainUsers", "userId", uid)) {
                JsonObject t = d.get("trains", "trainId", i(tu, "trainId"), "培训");
                int[] n = trainLessons(uid, t);
                out.add(o("trainId", s(t, "trainId"), "trainName", s(t, "trainName"), "trainLessonNum", String.valueOf(n[0]),
                        "studyLessonNum", String.valueOf(n[1]), "isPaperComplete", trainPassed(uid, t) ? "1" : "0",
                        "trainPaperId", s(t, "paperId")));
            }
            return list(out);
        });
        on("appCourse/queryKPointList", r -> {
            int uid = uid(r.body);
            List<JsonObject> rows = new ArrayList<>();
            if (s(r.body, "relationType").equals("2")) {
                JsonObject t = train(uid, reqInt(r.body, "projectId"));
                for (int kid : Data.ints(t, "kpointIds")) rows.add(kpointRow(uid, d.kpoint(kid), "2", i(t, "trainId")));
            } else {
                for (JsonObject e : d.where("enrolments", "userId", uid)) {
                    if (has(r.body, "projectId") && i(r.body, "projectId") != i(e, "projectId")) continue;
                    JsonObject pc = d.pc(i(e, "projectCourseId"));
                    for (JsonObject k : d.kpointsOfCourse(i(pc, "courseId"))) rows.add(kpointRow(uid, k, "1", i(pc, "projectId")));
                }
            }
            return page(rows, r.body, 8);
        });
        on("appCourse/queryProjectInfo", r -> {
            int uid = uid(r.body);
            JsonObject p = d.project(reqInt(r.body, "projectId"));
            int total = 0, studied = 0;
            for (JsonObject e : d.where("enrolments", "userId", uid, "projectId", i(p, "projectId"))) {
                JsonObject pc = d.pc(i(e, "projectCourseId"));
                total += d.totalLessons(pc, false);
                studied += d.studiedLessons(uid, pc, false, false);
            }
            if (total == 0) throw fail("您未加入该项目");
            boolean commented = d.one("comments", "userId", uid, "projectId", i(p, "projectId"), "relationType", "1") != null;
            return o("info", o("projectId", s(p, "projectId"), "projectName", s(p, "projectName"), "projectLessonNum", String.valueOf(total),
                    "studyLessonNum", String.valueOf(studied), "isComment", commented ? 1 : 0));
        });
        on("appCourse/queryTrainInfo", r -> {
            int uid = uid(r.body);
            JsonObject t = train(uid, reqInt(r.body, "trainId"));
            int[] n = trainLessons(uid, t);
            return o("info", o("trainId", i(t, "trainId"), "paperId", i(t, "paperId"), "trainLessonNum", n[0], "studyLessonNum", n[1],
                    "trainLessonNumMust", n[2], "studyLessonNumMust", n[3], "paperIsComplete", trainPassed(uid, t) ? 1 : 0));
        });
        on("appCourse/queryCourseInfo", r -> {
            JsonObject c = d.course(reqInt(r.body, "courseId"));
            JsonArray ks = new JsonArray();
            int lessons = 0, views = 0, comments = 0;
            for (JsonObject k : d.kpointsOfCourse(i(c, "courseId"))) {
                ks.add(kpointRow(0, k, "1", i(r.body, "projectId")));
                lessons += i(k, "lessonNum");
                views += i(k, "viewCount");
            }
            comments = d.where("comments", "courseId", i(c, "courseId")).size();
            return o("info", o("courseId", i(c, "courseId"), "courseName", s(c, "courseName"),
                    "studyCount", countLearners(i(c, "courseId")),
                    "viewCount", views, "lessonNum", lessons, "favoritesCount", d.where("favourites", "courseId", i(c, "courseId")).size(),
                    "isFavorites", 0, "commentCount", comments, "logoUrl", url(s(c, "logo")), "context", s(c, "context")), "kpointList", ks);
        });
        on("appCourse/getPlayAuth", r -> {
            // Open courses play without login: the app then sends userId "0", or none after 退出登录.
            JsonObject open = d.one("kpoints", "videoId", req(r.body, "videoId"));
            if (open == null || !has(open, "open") || has(r.body, "userId") && !s(r.body, "userId").equals("0")) uid(r.body);
            return o("playAuth", d.playAuth(req(r.body, "videoId")));
        });
        on("appCourse/addOrUpdateStudy", r -> {
            int uid = uid(r.body);
            JsonObject k = d.kpoint(reqInt(r.body, "kpointId"));
            String rel = has(r.body, "relationType") ? s(r.body, "relationType") : "1";
            int relId = reqInt(r.body, "projectId");
            int pcId = 0;
            JsonObject pc = null;
            if (rel.equals("2")) {
                if (!Data.ints(train(uid, relId), "kpointIds").contains(i(k, "kpointId"))) throw fail("知识点不属于该培训");
            } else {
                pc = d.pcOfKpoint(relId, k);
                if (pc == null || d.enrolment(uid, i(pc, "projectCourseId")) == null) throw fail("您未报名该课程");
                pcId = i(pc, "projectCourseId");
            }
            JsonObject st = d.studyFor(uid, i(k, "kpointId"), rel, relId, pcId);
            st.addProperty("updateTime", Data.now());
            return o("studyId", i(st, "studyId"), "oldTime", i(st, "oldTime"), "timeList", d.snapshotTimes(pc, k));
        });
        on("app/faceAuthentication", r -> {
            int uid = uid(r.body);
            d.faceCheck(uid, reqInt(r.body, "studyId"), i(r.body, "oldTime"), d.saveUpload("FACE", "jpg", image(r.body, "file")), "");
            return o("msg", "人脸认证成功");
        });
        on("appCourse/updateTime", r -> {
            int uid = uid(r.body);
            JsonObject st = d.one("studies", "studyId", reqInt(r.body, "studyId"), "userId", uid);
            if (st == null) throw fail("学习记录不存在");
            int back = d.updatePosition(st, i(r.body, "oldTime"));
            return o("isComplete", b(st, "completeState"), "oldTime", back, "msg", back > 0 ? "人脸验证未通过，进度已回退" : "操作成功");
        });
        on("appCourse/queryStudyInfo", r -> {
            JsonObject st = d.study(uid(r.body), reqInt(r.body, "kpointId"), has(r.body, "relationType") ? s(r.body, "relationType") : "1",
                    i(r.body, "projectId"));
            return st == null ? null : o("info", o("studyId", i(st, "studyId"), "oldTime", i(st, "oldTime")));
        });
        on("appCourse/queryCertList", r -> {
            int uid = uid(r.body);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject e : d.where("enrolments", "userId", uid)) {
                JsonObject pc = d.pc(i(e, "projectCourseId"));
                if (!d.completeState(uid, pc).equals("30")) continue;
                boolean commented = d.one("comments", "userId", uid, "courseId", i(pc, "courseId")) != null;
                rows.add(o("courseId", i(pc, "courseId"), "projectId", i(pc, "projectId"), "courseName", s(d.course(i(pc, "courseId")), "courseName"),
                        "projectName", s(d.project(i(pc, "projectId")), "projectName"), "lessonNum", d.totalLessons(pc, false),
                        "isComment", commented ? "1" : "0"));
            }
            return page(rows, r.body, 15);
        });
        on("appExam/queryPaperList", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : d.where("papers", "paperType", "10")) {
                if (has(r.body, "paperName") && !s(p, "paperName").contains(s(r.body, "paperName"))) continue;
                if (has(r.body, "subject") && !s(p, "subject").equals(s(r.body, "subject"))) continue;
                if (has(r.body, "industry") && !s(p, "industry").equals(s(r.body, "industry"))) continue;
                rows.add(o("paperId", i(p, "paperId"), "paperName", s(p, "paperName"), "paperDescribe", s(p, "paperDescribe"),
                        "paperIsComplete", "0", "projectId", 0));
            }
            return page(rows, r.body, 10);
        });
        on("appExam/queryPaperQuestion", r -> questionsOld(d.paper(reqInt(r.body, "paperId"))));
        on("appExam/answer", r -> {
            int uid = uid(r.body);
            JsonObject paper = d.paper(reqInt(r.body, "paperId"));
            JsonObject ctx = o("paperUserType", "10", "projectId", i(r.body, "projectId"));
            JsonObject t = d.one("trains", "paperId", i(paper, "paperId"));
            if (t != null) {
                train(uid, i(t, "trainId"));
                int[] n = trainLessons(uid, t);
                if (n[3] < n[2]) throw fail("请先完成培训必学课时");
                ctx = o("paperUserType", "train", "trainId", i(t, "trainId"), "projectId", i(t, "trainId"));
            } else if (!s(paper, "paperType").equals("10")) {
                throw fail("该试卷不能在此作答");
            }
            java.util.Map<Integer, String> answers = new java.util.LinkedHashMap<>();
            if (!r.body.has("questionList") || r.body.getAsJsonArray("questionList").size() == 0) throw fail("答题内容不能为空");
            for (JsonElement e : r.body.getAsJsonArray("questionList")) {
                answers.put(i(e.getAsJsonObject(), "questionUserId"), s(e.getAsJsonObject(), "questionMyAnswer"));
            }
            JsonObject at = d.grade(uid, paper, answers, ctx);
            return o("score", (int) at.get("score").getAsDouble(), "paperIsComplete", b(at, "pass") ? "1" : "0",
                    "paperUserId", i(at, "paperUserId"), "msg", b(at, "pass") ? "考试通过" : "考试未通过");
        });
        on("appCourse/queryCommentList", r -> page(comments(r.body), r.body, 6));
        on("appCourse/addComment", r -> {
            int uid = uid(r.body);
            String rel = has(r.body, "relationType") ? s(r.body, "relationType") : "3";
            JsonObject c = o("userId", uid, "relationType", rel, "projectId", i(r.body, "projectId"), "courseId", i(r.body, "courseId"),
                    "kpointId", i(r.body, "kpointId"), "projectCourseId", 0, "createTime", Data.now());
            if (i(c, "kpointId") > 0) c.addProperty("courseId", i(d.kpoint(i(c, "kpointId")), "courseId"));
            if (i(c, "projectId") > 0) {
                if (d.where("enrolments", "userId", uid, "projectId", i(c, "projectId")).isEmpty()
                        && d.one("trainUsers", "userId", uid, "trainId", i(c, "projectId")) == null) throw fail("您未参加该项目");
                JsonObject pc = d.one("projectCourses", "projectId", i(c, "projectId"), "courseId", i(c, "courseId"));
                if (pc != null) c.addProperty("projectCourseId", i(pc, "projectCourseId"));
            }
            if (i(c, "projectId") <= 0 && i(c, "courseId") <= 0 && i(c, "kpointId") <= 0) throw fail("请选择评价对象");
            NewApi.setComment(c, r.body);
            d.insert("comments", "commentId", c);
            return o("msg", "评价成功");
        });
        on("appCourse/changeComment", r -> {
            JsonObject c = d.one("comments", "commentId", reqInt(r.body, "commentId"), "userId", uid(r.body));
            if (c == null) throw fail("评论不存在");
            NewApi.setComment(c, r.body);
            c.addProperty("createTime", Data.now());
            return o("msg", "修改成功");
        });
    }

    private int countLearners(int courseId) {
        List<Integer> users = new ArrayList<>();
        for (JsonObject e : d.all("enrolments")) {
            JsonObject pc = d.one("projectCourses", "projectCourseId", i(e, "projectCourseId"));
            if (pc != null && i(pc, "courseId") == courseId && !users.contains(i(e, "userId"))) users.add(i(e, "userId"));
        }
        return users.size();
    }

    // ---------------------------------------------------------------- surveys, appraisals, sign-up, clock-in

    private JsonObject keyValue(String key) {
        for (JsonObject ind : d.all("industries")) {
            if (s(ind, "key").equals(key)) return o("key", key, "value", s(ind, "value"));
            for (JsonElement w : ind.getAsJsonArray("workTypes")) {
                if (s(w.getAsJsonObject(), "key").equals(key)) return o("key", key, "value", s(w.getAsJsonObject(), "value"), "industry", s(ind, "key"));
            }
        }
        throw fail("行业工种" + key + "不存在");
    }

    private JsonObject openSign(int signId) {
        JsonObject sg = d.get("signs", "signId", signId, "报名活动");
        if (Data.now().compareTo(s(sg, "signEnd")) > 0) throw fail("报名已截止");
        return sg;
    }

    private static double metres(double lng1, double lat1, double lng2, double lat2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** A clock-in session open now at the point (radius 0 = anywhere). */
    private static boolean clockOpen(JsonObject c, double lng, double lat) {
        Calendar cal = Calendar.getInstance();
        String hm = String.format("%02d:%02d", cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE));
        if (hm.compareTo(s(c, "startTime")) < 0 || hm.compareTo(s(c, "endTime")) > 0) return false;
        return i(c, "radius") == 0 || metres(lng, lat, c.get("lng").getAsDouble(), c.get("lat").getAsDouble()) <= i(c, "radius");
    }

    private void toolRoutes() {
        on("appTool/querySurveyList", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject sv : Data.newestFirst(d.all("surveys"), "createTime")) {
                rows.add(o("surveyId", i(sv, "surveyId"), "surveyNo", s(sv, "surveyNo"), "surveyName", s(sv, "surveyName"),
                        "surveyNum", d.where("surveyAnswers", "surveyId", i(sv, "surveyId")).size(), "surveyType", s(sv, "surveyType"),
                        "surveyUser", 0, "surveyState", s(sv, "surveyState"), "createId", 1, "createTime", s(sv, "createTime"),
                        "updateId", 1, "updateTime", s(sv, "createTime")));
            }
            return page(rows, r.body, 6);
        });
        on("appTool/querySurveyQuestion", r -> {
            JsonObject sv = d.get("surveys", "surveyId", reqInt(r.body, "surveyId"), "问卷");
            JsonObject out = o("choice", new JsonArray(), "ask", new JsonArray());
            for (JsonElement e : sv.getAsJsonArray("questions")) {
                JsonObject q = e.getAsJsonObject();
                JsonObject row = o("paperId", i(sv, "surveyId"), "questionUserId", i(q, "questionUserId"), "questionTitle", s(q, "questionTitle"),
                        "questionType", s(q, "questionType"), "questionAnswer", "", "questionAnalysis", "", "questionMyAnswer", "", "questionIsCorrect", "");
                JsonArray items = q.getAsJsonArray("items");
                for (int n = 0; n < 6; n++) row.addProperty("questionItem" + (n + 1), items != null && n < items.size() ? items.get(n).getAsString() : "");
                out.getAsJsonArray(s(q, "questionType").equals("4") ? "ask" : "choice").add(row);
            }
            return out;
        });
        on("appTool/answerSurvey", r -> {
            int uid = uid(r.body);
            JsonObject sv = d.get("surveys", "surveyId", reqInt(r.body, "surveyId"), "问卷");
            if (d.one("surveyAnswers", "userId", uid, "surveyId", i(sv, "surveyId")) != null) throw fail("您已参与过该问卷");
            JsonObject answers = new JsonObject();
            if (r.body.has("questionList")) for (JsonElement e : r.body.getAsJsonArray("questionList")) {
                answers.addProperty(s(e.getAsJsonObject(), "questionUserId"), s(e.getAsJsonObject(), "questionMyAnswer"));
            }
            for (JsonElement e : sv.getAsJsonArray("questions")) {
                if (!has(answers, s(e.getAsJsonObject(), "questionUserId"))) throw fail("请回答全部问题");
            }
            d.insert("surveyAnswers", "surveyAnswerId", o("userId", uid, "surveyId", i(sv, "surveyId"), "answers", answers, "createTime", Data.now()));
            return o("msg", "提交成功，感谢您的参与");
        });
        on("appTool/queryAppraiseList", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : d.all("appraises")) rows.add(Data.copy(a, "appraiseId", "appraiseName", "compName", "createTime"));
            return page(rows, r.body, 8);
        });
        on("appTool/queryAppraiseQuestionList", r -> {
            JsonObject a = d.get("appraises", "appraiseId", reqInt(r.body, "appraiseId"), "评价");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : a.getAsJsonArray("questions")) {
                JsonObject q = e.getAsJsonObject();
                rows.add(o("questionId", s(q, "questionId"), "appraiseId", s(a, "appraiseId"), "questionTitle", s(q, "questionTitle"),
                        "createTime", s(a, "createTime")));
            }
            return page(rows, r.body, 8);
        });
        on("appTool/doAppraise", r -> {
            int uid = uid(r.body);
            JsonObject a = d.get("appraises", "appraiseId", reqInt(r.body, "appraiseId"), "评价");
            if (s(r.body, "appraiseUserSuggest").trim().length() < 5) throw fail("意见建议不能少于5个字");
            JsonObject scores = new JsonObject();
            if (r.body.has("questionList")) for (JsonElement e : r.body.getAsJsonArray("questionList")) {
                int v = reqInt(e.getAsJsonObject(), "questionScore");
                if (v < 0 || v > 5) throw fail("评分须在0到5之间");
                scores.addProperty(s(e.getAsJsonObject(), "questionId"), v);
            }
            for (JsonElement e : a.getAsJsonArray("questions")) {
                if (!scores.has(s(e.getAsJsonObject(), "questionId"))) throw fail("请为全部项目评分");
            }
            d.insert("appraiseAnswers", "appraiseUserId", o("userId", uid, "appraiseId", i(a, "appraiseId"), "scores", scores,
                    "appraiseUserSuggest", s(r.body, "appraiseUserSuggest").trim(), "appraiseCoordinate", s(r.body, "appraiseCoordinate"),
                    "createTime", Data.now()));
            return o("msg", "评价成功，感谢您的反馈");
        });
        on("appTool/queryIndustryList", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject ind : d.all("industries")) out.add(o("key", s(ind, "key"), "value", s(ind, "value")));
            return list(out);
        });
        on("appTool/queryWorkTypeList", r -> {
            JsonObject ind = d.get("industries", "key", req(r.body, "industry"), "行业");
            return list(ind.getAsJsonArray("workTypes"));
        });
        on("appTool/querySignList", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject sg : d.all("signs")) {
                if (Data.now().compareTo(s(sg, "signEnd")) > 0) continue;
                List<String> inds = new ArrayList<>(), works = new ArrayList<>();
                for (JsonElement e : sg.getAsJsonArray("workTypes")) {
                    works.add(e.getAsString());
                    inds.add(s(keyValue(e.getAsString()), "industry"));
                }
                if (has(r.body, "industry") && !inds.contains(s(r.body, "industry"))) continue;
                if (has(r.body, "workType") && !works.contains(s(r.body, "workType"))) continue;
                rows.add(o("signId", i(sg, "signId"), "signName", s(sg, "signName"), "signEnd", s(sg, "signEnd"), "compName", s(sg, "compName")));
            }
            return page(rows, r.body, 8);
        });
        on("appTool/getSignInfo", r -> {
            JsonObject sg = d.get("signs", "signId", reqInt(r.body, "signId"), "报名活动");
            return o("info", o("signId", i(sg, "signId"), "signNo", s(sg, "signNo"), "signNum", d.where("signUps", "signId", i(sg, "signId")).size(),
                    "signName", s(sg, "signName"), "signRemark", s(sg, "signRemark"), "signArea", s(sg, "signArea"),
                    "signComp", i(sg, "signComp"), "signState", Data.now().compareTo(s(sg, "signEnd")) > 0 ? "20" : "10", "createId", 1));
        });
        on("appTool/querySignIndustryList", r -> {
            JsonObject sg = d.get("signs", "signId", reqInt(r.body, "signId"), "报名活动");
            JsonArray out = new JsonArray();
            List<String> seen = new ArrayList<>();
            for (JsonElement e : sg.getAsJsonArray("workTypes")) {
                String ind = s(keyValue(e.getAsString()), "industry");
                if (!seen.contains(ind)) {
                    seen.add(ind);
                    out.add(keyValue(ind));
                }
            }
            return list(out);
        });
        on("appTool/querySignWorkTypeList", r -> {
            JsonObject sg = d.get("signs", "signId", reqInt(r.body, "signId"), "报名活动");
            String ind = req(r.body, "industry");
            JsonArray out = new JsonArray();
            for (JsonElement e : sg.getAsJsonArray("workTypes")) {
                JsonObject kv = keyValue(e.getAsString());
                if (s(kv, "industry").equals(ind)) out.add(o("key", s(kv, "key"), "value", s(kv, "value")));
            }
            return list(out);
        });
        on("appTool/doSign", r -> {
            int uid = uid(r.body);
            JsonObject sg = openSign(reqInt(r.body, "signId"));
            String work = req(r.body, "signWorkId");
            boolean ok = false;
            for (JsonElement e : sg.getAsJsonArray("workTypes")) ok |= e.getAsString().equals(work);
            if (!ok) throw fail("请选择报名工种");
            String name = req(r.body, "userName");
            String id = req(r.body, "userIdcard").toUpperCase();
            if (!NewApi.validIdCard(id)) throw fail("身份证号码不正确");
            String mobile = req(r.body, "userMobile");
            Data.checkMobile(mobile);
            if (d.one("signUps", "signId", i(sg, "signId"), "userIdcard", id) != null) throw fail("该身份证号已报名此活动");
            d.insert("signUps", "signUserId", o("signId", i(sg, "signId"), "signWorkId", work, "userId", uid, "userName", name,
                    "userIdcard", id, "userMobile", mobile, "createTime", Data.now()));
            return o("msg", "报名成功");
        });
        on("appTool/queryClockList", r -> {
            double lng = has(r.body, "coordinateX") ? r.body.get("coordinateX").getAsDouble() : 0;
            double lat = has(r.body, "coordinateY") ? r.body.get("coordinateY").getAsDouble() : 0;
            JsonArray out = new JsonArray();
            for (JsonObject c : d.all("clocks")) {
                if (clockOpen(c, lng, lat)) out.add(o("clockId", i(c, "clockId"), "clockName", s(c, "clockName"), "timeId", i(c, "timeId")));
            }
            return list(out);
        });
        on("appTool/doClock", r -> {
            int uid = uid(r.body);
            JsonObject c = d.get("clocks", "clockId", reqInt(r.body, "clockId"), "签到");
            if (i(c, "timeId") != reqInt(r.body, "timeId")) throw fail("签到时段不正确");
            String[] ll = req(r.body, "clockCoordinate").split(",");
            if (ll.length != 2) throw fail("定位信息不正确");
            if (!clockOpen(c, Double.parseDouble(ll[0].trim()), Double.parseDouble(ll[1].trim()))) throw fail("不在签到时间或签到范围内");
            for (JsonObject x : d.where("clockRecords", "userId", uid, "clockId", i(c, "clockId"), "timeId", i(c, "timeId"))) {
                if (s(x, "createTime").startsWith(Data.today())) throw fail("您今天已签到");
            }
            d.insert("clockRecords", "clockUserId", o("userId", uid, "clockId", i(c, "clockId"), "timeId", i(c, "timeId"),
                    "clockCoordinate", s(r.body, "clockCoordinate"), "createTime", Data.now()));
            return o("msg", "签到成功");
        });
    }
}
