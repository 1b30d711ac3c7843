// Stand-in for the app's remote API: accounts, SMS codes, sign-in, profiles and follows.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import static stubserver.Server.n;
import static stubserver.Server.s;

class Accounts {

    static void install(Server s) {
        s.on("account/sms", r -> {
            String phone = r.s("phone");
            if (!phone.matches("1\\d{10}")) throw new Server.Fail(2, "手机号格式不正确");
            int type = r.i("type", 0);
            if (type == 0 && byPhone(s, phone) != null) throw new Server.Fail(2, "该手机号已注册");
            if (type == 1 && byPhone(s, phone) == null) throw new Server.Fail(2, "该手机号未注册");
            int len = 4 + s.random.nextInt(3);
            String code = String.valueOf((int) Math.pow(10, len - 1) + s.random.nextInt(9 * (int) Math.pow(10, len - 1)));
            s.codes.put(phone, code);
            // Logs the code and returns it in the reply in this stub rather than sending a text
            // message.
            System.out.println("[stub-server] 短信验证码 " + phone + " : " + code);
            return code;
        });
        s.on("account/register", r -> {
            String phone = r.s("phone");
            checkCode(s, phone, r.s("code"));
            if (byPhone(s, phone) != null) throw new Server.Fail(2, "该手机号已注册");
            checkPassword(r.s("password"));
            newUser(s, phone, r.s("password"), "用户" + phone.substring(phone.length() - 4), "", 0);
            s.codes.remove(phone);
            return "注册成功";
        });
        s.on("account/login", r -> {
            JsonObject u = byPhone(s, r.s("phone"));
            if (u == null) throw new Server.Fail(2, "该手机号未注册");
            if (!s(u, "pwd").equals(r.s("password"))) throw new Server.Fail(2, "密码错误");
            return session(s, u);
        });
        s.on("account/logout", r -> {
            if (r.token != null) s.tokens.remove(r.token);
            return "退出成功";
        });
        s.on("account/password/forget", r -> {
            JsonObject u = byPhone(s, r.s("phone"));
            if (u == null) throw new Server.Fail(2, "该手机号未注册");
            checkCode(s, r.s("phone"), r.s("code"));
            checkPassword(r.s("passNew"));
            u.addProperty("pwd", r.s("passNew"));
            s.codes.remove(r.s("phone"));
            return "密码已重置";
        });
        s.on("account/password/update", r -> {
            JsonObject u = s.user(r.uid());
            if (!s(u, "pwd").equals(r.s("password"))) throw new Server.Fail(2, "原密码错误");
            checkPassword(r.s("newPassword"));
            u.addProperty("pwd", r.s("newPassword"));
            return "修改成功";
        });
        s.on("account/user/info", r -> {
            JsonObject u = s.user(r.s("userId"));
            if (u == null) throw new Server.Fail(1, "用户不存在");
            String id = s(u, "id");
            int likes = 0;
            for (JsonObject q : Server.where(s.list("squares"), q -> s(q, "userId").equals(id))) likes += s.likers(3, s(q, "id")).size();
            for (JsonObject a : Server.where(s.list("articles"), a -> s(a, "userId").equals(id))) likes += s.likers(4, s(a, "id")).size();
            return s.obj("user", s.userOut(u, r.viewer()), "fansNum", fans(s, id).size(),
                    "followNum", String.valueOf(s.following(id).size()), "squareNum", String.valueOf(likes));
        });
        s.on("account/user/update", r -> {
            JsonObject u = s.user(r.uid());
            if (!r.s("nickName").trim().isEmpty()) u.addProperty("nickName", r.s("nickName").trim());
            if (r.p.containsKey("sex")) u.addProperty("sex", r.i("sex", 0));
            if (r.p.containsKey("sign")) u.addProperty("tag", r.s("sign"));
            if (!r.s("headUrl").isEmpty()) u.addProperty("headImgUrl", r.s("headUrl"));
            return "修改成功";
        });
        s.on("account/follow", r -> {
            String me = r.uid(), other = r.s("userId");
            if (s.user(other) == null) throw new Server.Fail(1, "用户不存在");
            if (me.equals(other)) throw new Server.Fail(2, "不能关注自己");
            JsonObject u = s.user(me);
            Set<String> f = s.following(me);
            boolean follow = !f.remove(other);
            if (follow) f.add(other);
            u.add("follows", s.gson.toJsonTree(f));
            return follow ? "关注成功" : "已取消关注";
        });
        s.on("account/follow/list", r -> {
            String id = r.s("objectId");
            List<JsonObject> out = new ArrayList<>();
            for (String uid : r.i("type", 1) == 1 ? fans(s, id) : new ArrayList<>(s.following(id))) {
                JsonObject u = s.user(uid);
                out.add(s.obj("id", s(u, "id"), "nick_name", s(u, "nickName"), "head_Img_url", s(u, "headImgUrl"), "sex", n(u, "sex"),
                        "category", n(u, "category"), "isFOllow", r.viewer() != null && s.following(r.viewer()).contains(uid) ? 1 : 0));
            }
            return r.page(out);
        });
        s.on("account/third/valid", r -> {
            JsonObject u = byThird(s, r.s("type"), r.s("thirdId"));
            if (u == null) throw new Server.Fail(2, "第三方未注册");
            return session(s, u);
        });
        s.on("account/third/login", r -> {
            String phone = r.s("phone");
            if (r.s("thirdId").isEmpty()) throw new Server.Fail(2, "第三方账号信息缺失");
            checkCode(s, phone, r.s("code"));
            JsonObject u = byPhone(s, phone);
            if (u == null) {
                String sex = r.s("sex");
                u = newUser(s, phone, UUID.randomUUID().toString().substring(0, 8), r.s("nickName").isEmpty() ? "用户" + phone.substring(7) : r.s("nickName"),
                        r.s("headImgUrl"), sex.matches("1|m") ? 1 : sex.matches("2|f") ? 2 : 0);
            }
            JsonObject other = byThird(s, r.s("type"), r.s("thirdId"));
            if (other != null && other != u) throw new Server.Fail(2, "该第三方账号已绑定其他手机号");
            if (!u.has("thirds")) u.add("thirds", new JsonArray());
            if (other == null) u.getAsJsonArray("thirds").add(r.s("type") + ":" + r.s("thirdId"));
            u.addProperty("type", r.i("type", 0));
            s.codes.remove(phone);
            return session(s, u);
        });
    }

    private static JsonObject byPhone(Server s, String phone) {
        for (JsonObject u : s.list("users")) if (s(u, "phone").equals(phone)) return u;
        return null;
    }

    private static JsonObject byThird(Server s, String type, String thirdId) {
        for (JsonObject u : s.list("users"))
            if (u.has("thirds") && u.getAsJsonArray("thirds").toString().contains("\"" + type + ":" + thirdId + "\"")) return u;
        return null;
    }

    private static List<String> fans(Server s, String id) {
        List<String> l = new ArrayList<>();
        for (JsonObject u : s.list("users")) if (s.following(s(u, "id")).contains(id)) l.add(s(u, "id"));
        return l;
    }

    private static void checkCode(Server s, String phone, String code) {
        if (code.isEmpty() || !code.equals(s.codes.get(phone))) throw new Server.Fail(2, "验证码错误");
    }

    private static void checkPassword(String pwd) {
        if (pwd.length() < 6) throw new Server.Fail(2, "密码至少6位");
    }

    private static JsonObject newUser(Server s, String phone, String pwd, String nick, String head, int sex) {
        String id = s.newId();
        JsonObject u = s.obj("id", id, "phone", phone, "telephone", phone, "pwd", pwd, "nickName", nick, "userName", phone,
                "headImgUrl", head, "sex", sex, "memberNum", "8" + id, "category", 0, "type", 0, "createTime", String.valueOf(System.currentTimeMillis()));
        s.add("users", u);
        return u;
    }

    private static JsonObject session(Server s, JsonObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        s.tokens.put(token, s(u, "id"));
        JsonObject user = s.userOut(u, null);
        user.addProperty("pwd", s(u, "pwd"));
        return s.obj("Authorization", token, "user", user);
    }
}
