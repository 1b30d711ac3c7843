// Stand-in for the app's remote API: articles, specials, square posts, comments, likes, videos, projects, ads, cities.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import static stubserver.Server.Fail;
import static stubserver.Server.dbl;
import static stubserver.Server.inArea;
import static stubserver.Server.inList;
import static stubserver.Server.lng;
import static stubserver.Server.n;
import static stubserver.Server.newest;
import static stubserver.Server.s;
import static stubserver.Server.where;

class Content {
    static final List<String> HOMESTAY = Arrays.asList("5", "147", "169", "170", "171", "172", "173");

    static void install(Server s) {
        // channel ("村宣") articles of the data file, typed "channel,kind"
        s.on("article/channel", r -> r.page(out(where(newest(s.list("channel")), a -> r.s("type").isEmpty() || s(a, "type").equals(r.s("type"))), a -> channel(s, a, r.viewer()))));
        s.on("article/random", r -> {
            List<JsonObject> l = s.list("channel");
            Collections.shuffle(l, s.random);
            return out(l.subList(0, Math.min(5, l.size())), a -> channel(s, a, r.viewer()));
        });
        // specials and the user articles contributed to them
        s.on("article/special/list", r -> r.page(out(where(s.list("specials"), p -> s(p, "type").equals(r.s("type"))), p -> {
            JsonObject o = p.deepCopy();
            o.remove("articleIds");
            return o;
        })));
        s.on("article/special/articles", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement id : s.need("specials", r.s("specialId")).getAsJsonArray("articleIds")) {
                JsonObject a = s.find("articles", id.getAsString());
                if (a != null) l.add(article(s, a, r.viewer()));
            }
            return r.page(l);
        });
        s.on("article/special/publish", r -> {
            String me = r.uid();
            JsonObject a = s.need("articles", r.s("articleId")), sp = s.need("specials", r.s("specialId"));
            if (!s(a, "userId").equals(me)) throw new Fail(2, "只能投稿自己的文章");
            JsonArray ids = sp.getAsJsonArray("articleIds");
            if (ids.contains(a.get("id"))) throw new Fail(2, "该文章已投稿至此专题");
            JsonArray c = new JsonArray();
            c.add(s(a, "id"));
            c.addAll(ids);
            sp.add("articleIds", c);
            return "投稿成功";
        });
        // user articles
        s.on("article/type", r -> r.page(out(where(newest(s.list("articles")), a -> n(a, "type") == r.i("type", 0)), a -> article(s, a, r.viewer()))));
        s.on("article/mine", r -> byUser(s, r, false, r.uid()));
        s.on("article/add", r -> {
            String me = r.uid();
            if (r.s("title").trim().isEmpty()) throw new Fail(2, "请输入标题");
            if (r.s("detial").trim().isEmpty()) throw new Fail(2, "请输入正文");
            s.add("articles", s.obj("id", s.newId(), "userId", me, "cover", r.s("cover"), "title", r.s("title").trim(), "autograph", r.s("autograph"),
                    "detial", r.s("detial"), "type", r.i("type", 1), "createTime", System.currentTimeMillis()));
            return "发布成功";
        });
        s.on("article/delete", r -> {
            JsonObject a = delete(s, r, "articles", 4, "只能删除自己的文章");
            for (JsonObject sp : s.list("specials")) sp.getAsJsonArray("articleIds").remove(a.get("id"));
            return "删除成功";
        });
        s.on("article/user", r -> byUser(s, r, r.i("type", 1) == 1, r.s("userId")));
        // square posts: 1 daily, 2 white card, 3 feel, 4 style
        Server.Handler squares = r -> r.page(out(where(newest(s.list("squares")), q -> inList(r.s("typeSquare"), s(q, "typeSquare"))), q -> square(s, q, r.viewer())));
        s.on("square/list", squares);
        s.on("square/home", squares);
        s.on("square/mine", r -> byUser(s, r, true, r.uid()));
        s.on("square/add", r -> {
            String me = r.uid();
            int type = r.i("type", 0);
            if (r.s("content").trim().isEmpty()) throw new Fail(2, "请输入内容");
            if (type < 1 || type > 4) throw new Fail(2, "请选择分享类型");
            s.add("squares", s.obj("id", s.newId(), "userId", me, "content", r.s("content").trim(), "img", r.s("img"), "typeSquare", type,
                    "createTime", System.currentTimeMillis()));
            return "发布成功";
        });
        s.on("square/delete", r -> {
            delete(s, r, "squares", 3, "只能删除自己发布的内容");
            return "删除成功";
        });
        // comments and likes
        s.on("comment/list", r -> {
            int type = r.i("type", 1);
            String id = r.s("videoId");
            List<JsonObject> top = new ArrayList<>();
            for (JsonObject c : newest(where(s.comments, c -> n(c, "type") == type && s(c, "videoId").equals(id) && s(c, "parentId").equals("0")))) {
                JsonObject o = comment(s, c, r.viewer());
                JsonArray kids = new JsonArray();
                List<JsonObject> replies = newest(where(s.comments, k -> s(k, "parentId").equals(s(c, "id"))));
                Collections.reverse(replies);
                for (JsonObject k : replies) kids.add(comment(s, k, r.viewer()));
                o.add("childComments", kids);
                top.add(o);
            }
            return s.obj("num", s.commentCount(type, id), "videoCommentsVos", r.page(top));
        });
        s.on("comment/add", r -> {
            String me = r.uid();
            int type = r.i("type", 1);
            if (r.s("content").trim().isEmpty()) throw new Fail(2, "请输入评论内容");
            s.target(type, r.s("videoId"));
            String parent = "0", to = "";
            if (!r.s("videoCommentId").isEmpty()) {
                JsonObject p = comment(s, r.s("videoCommentId"));
                parent = s(p, "parentId").equals("0") ? s(p, "id") : s(p, "parentId");
                to = r.s("toUserId").isEmpty() ? s(p, "userId") : r.s("toUserId");
            }
            s.comments.add(s.obj("id", s.newId(), "type", type, "videoId", r.s("videoId"), "userId", me, "content", r.s("content").trim(),
                    "parentId", parent, "toUserId", to, "createTime", System.currentTimeMillis()));
            return "评论成功";
        });
        // likes of a comment are kept under type 0
        s.on("comment/star", r -> {
            String me = r.uid(), cid = r.s("videoCommentId");
            int type = r.i("type", 1);
            if (cid.isEmpty()) s.target(type, r.s("videoId"));
            else comment(s, cid);
            Set<String> set = cid.isEmpty() ? s.likers(type, r.s("videoId")) : s.likers(0, cid);
            boolean like = r.i("iscollection", 1) == 1 || r.i("iscollection", 1) != 0 && !set.contains(me);
            set.remove(me);
            if (like) set.add(me);
            return like ? "点赞成功" : "已取消点赞";
        });
        s.on("collect/list", r -> {
            String uid = r.s("userId").isEmpty() ? r.uid() : r.s("userId");
            int type = r.i("type", 6);
            String list = Server.listOf(type);
            List<JsonObject> l = list == null ? new ArrayList<>() : where(s.list(list), o -> s.likers(type, s(o, "id")).contains(uid));
            return r.pageResult(out(l, o -> type == 6 ? project(s, o, r.viewer()) : collected(s, type, o)));
        });
        s.on("video/list", r -> r.page(out(s.list("videos"), v -> {
            JsonObject o = v.deepCopy(), u = s.user(s(v, "userId"));
            o.addProperty("headurl", s(u, "headImgUrl"));
            o.addProperty("nname", s(u, "nickName"));
            o.addProperty("likes", s.liked(1, s(v, "id"), r.viewer()));
            o.addProperty("starCount", s.likers(1, s(v, "id")).size());
            JsonArray stars = new JsonArray();
            for (String id : s.likers(1, s(v, "id"))) stars.add(s.obj("imaUrl", s(s.user(id), "headImgUrl")));
            o.add("data", stars);
            JsonObject g = s.find("goods", s(v, "goodsId"));
            if (g != null) o.add("item", Shop.goods(s, g, r.viewer()));
            return o;
        })));
        // projects and homestays
        s.on("web/project/list", r -> r.page(out(where(s.list("projects"), p -> s(p, "typeId").equals(r.s("typeId")) && inArea(s(s.find("shops", s(p, "shopId")), "addressCode"), r.s("addressCode"))), p -> project(s, p, r.viewer()))));
        s.on("web/project/minsu", r -> r.page(out(where(s.list("projects"), p -> HOMESTAY.contains(s(p, "typeId")) && (r.s("typeId").equals("5") || s(p, "typeId").equals(r.s("typeId")))
                && inArea(s(s.find("shops", s(p, "shopId")), "addressCode"), r.s("addressCode"))), p -> project(s, p, r.viewer()))));
        s.on("web/project/detail", r -> detail(s, s.need("projects", r.s("id")), r.viewer()));
        s.on("web/project/types", r -> s.list("projectTypes"));
        s.on("project/more", r -> r.pageResult(where(s.list("more"), m -> (r.s("type").isEmpty() || s(m, "type").equals(r.s("type"))) && inArea(s(m, "code"), r.s("cityCode")))));
        s.on("ad/list", r -> where(s.list("ads"), a -> n(a, "adId") == r.i("adId", 0)));
        s.on("web/common/city", r -> s.data.get("cities"));
    }

    static List<JsonObject> out(List<JsonObject> l, Function<JsonObject, JsonObject> f) {
        return l.stream().map(f).collect(Collectors.toList());
    }

    static JsonObject channel(Server s, JsonObject a, String viewer) {
        JsonObject o = a.deepCopy();
        o.addProperty("create_time", lng(a, "createTime"));
        o.addProperty("dzcount", String.valueOf(s.likers(2, s(a, "id")).size()));
        o.addProperty("dzstate", s.liked(2, s(a, "id"), viewer));
        return o;
    }

    static JsonObject article(Server s, JsonObject a, String viewer) {
        JsonObject o = a.deepCopy(), u = s.user(s(a, "userId"));
        o.addProperty("nick_name", s(u, "nickName"));
        o.addProperty("head_Img_url", s(u, "headImgUrl"));
        o.addProperty("plcount", String.valueOf(s.commentCount(4, s(a, "id"))));
        o.addProperty("dzcount", String.valueOf(s.likers(4, s(a, "id")).size()));
        o.addProperty("dzstate", s.liked(4, s(a, "id"), viewer));
        return o;
    }

    static JsonObject square(Server s, JsonObject q, String viewer) {
        JsonObject o = q.deepCopy(), u = s.user(s(q, "userId"));
        o.addProperty("create_user", s(q, "userId"));
        o.addProperty("create_time", lng(q, "createTime"));
        o.addProperty("head_Img_url", s(u, "headImgUrl"));
        o.addProperty("nick_name", s(u, "nickName"));
        o.addProperty("likes", String.valueOf(s.liked(3, s(q, "id"), viewer)));
        o.addProperty("num", String.valueOf(s.likers(3, s(q, "id")).size()));
        o.addProperty("commentNum", s.commentCount(3, s(q, "id")));
        return o;
    }

    /** A page of one user's square posts or articles, newest first. */
    private static List<JsonObject> byUser(Server s, Server.Req r, boolean squares, String id) {
        return r.page(out(where(newest(s.list(squares ? "squares" : "articles")), a -> s(a, "userId").equals(id)),
                a -> squares ? square(s, a, r.viewer()) : article(s, a, r.viewer())));
    }

    /** Deletes the caller's own item of a list with the comments on it (comment type). */
    private static JsonObject delete(Server s, Server.Req r, String list, int type, String notMine) {
        JsonObject o = s.need(list, r.s("id"));
        if (!s(o, "userId").equals(r.uid())) throw new Fail(2, notMine);
        s.remove(list, o);
        s.comments.removeIf(c -> n(c, "type") == type && s(c, "videoId").equals(s(o, "id")));
        return o;
    }

    static JsonObject comment(Server s, String id) {
        for (JsonObject c : s.comments) if (s(c, "id").equals(id)) return c;
        throw new Fail(1, "评论不存在");
    }

    static JsonObject comment(Server s, JsonObject c, String viewer) {
        JsonObject u = s.user(s(c, "userId")), to = s.user(s(c, "toUserId"));
        return s.obj("id", s(c, "id"), "parentId", s(c, "parentId"), "videoId", s(c, "videoId"), "content", s(c, "content"),
                "createTime", lng(c, "createTime"), "userId", s(c, "userId"), "userName", s(u, "nickName"), "userHeadUrl", s(u, "headImgUrl"),
                "replyId", s(c, "toUserId"), "replyUserName", s(to, "nickName"), "replyHeadUrl", s(to, "headImgUrl"),
                "isCollection", s.liked(0, s(c, "id"), viewer));
    }

    static JsonObject project(Server s, JsonObject p, String viewer) {
        JsonObject o = s.obj("id", s(p, "id"), "shopId", s(p, "shopId"), "productCode", "P" + s(p, "id"), "name", s(p, "name"),
                "productImage", s(p, "image"), "price", s(p, "price"), "descriptions", s(p, "descriptions"), "typeId", n(p, "typeId"),
                "shopName", s(s.find("shops", s(p, "shopId")), "shopName"), "publishStatus", 1, "auditStatus", 1,
                "collectionNum", String.valueOf(s.likers(6, s(p, "id")).size()), "commentNum", String.valueOf(s.commentCount(6, s(p, "id"))),
                "createTime", lng(p, "createTime"), "updateTime", lng(p, "createTime"));
        for (String k : new String[]{"limitTime", "isRefund", "isReservation", "isRealName"}) o.add(k, p.get(k));
        o.addProperty("isLimit", s(p, "limitTime").isEmpty() ? 0 : 1);
        return o;
    }

    /** A collected item other than a project, in the fields of a project that the collection list shows. */
    static JsonObject collected(Server s, int type, JsonObject o) {
        String id = s(o, "id"), text = s(o, "title").isEmpty() ? s(o, "content") : s(o, "title");
        return s.obj("id", id, "name", s(s.user(s(o, "userId")), "nickName"), "descriptions", text.isEmpty() ? s(o, "name") : text,
                "productImage", s(o, "cover").isEmpty() ? s(o, "img") : s(o, "cover"),
                "collectionNum", String.valueOf(s.likers(type, id).size()), "commentNum", String.valueOf(s.commentCount(type, id)));
    }

    static JsonObject detail(Server s, JsonObject p, String viewer) {
        JsonObject o = project(s, p, viewer), des = new JsonObject();
        o.addProperty("isCollection", s.liked(6, s(p, "id"), viewer));
        o.addProperty("collectionNum", s.likers(6, s(p, "id")).size());
        o.addProperty("commentNum", s.commentCount(6, s(p, "id")));
        JsonArray texts = p.getAsJsonArray("texts");
        for (int i = 0; i < texts.size(); i++) des.add("description" + (i + 1), texts.get(i));
        o.add("productImage", s.obj("id", s(p, "id"), "productId", s(p, "id"), "imageUrl", s(p, "image"), "description", des.toString()));
        JsonArray infos = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("packages")) infos.add(pack(s, p, e.getAsJsonObject()));
        o.add("productInfos", infos);
        o.add("shopInfo", s.find("shops", s(p, "shopId")));
        return o;
    }

    /** A package of a project; reservation projects get 8 booking days from today, each with its own stock. */
    static JsonObject pack(Server s, JsonObject p, JsonObject k) {
        LocalDate first = LocalDate.now().plusDays(1);
        JsonObject o = s.obj("id", s(k, "id"), "productId", s(p, "id"), "name", s(k, "name"), "description", s(k, "description"),
                "price", Server.money(dbl(k, "price")), "platPrice", dbl(k, "price"), "settlementPrice", Server.money(dbl(k, "price")),
                "num", n(k, "num"), "numBuy", n(k, "sold"), "numRemind", String.valueOf(n(k, "num")), "attribute", "",
                "createTime", first.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
        if (n(p, "isReservation") == 1) {
            JsonArray slots = new JsonArray();
            for (int i = 0; i < 8; i++) {
                LocalDate date = first.plusDays(i - 1);
                long id = n(k, "id") * 100000L + date.toEpochDay();
                slots.add(s.obj("id", String.valueOf(id), "num", String.valueOf(n(k, "num") - n(k, "booked" + id)), "content", date.toString()));
            }
            o.add("makeAppointments", slots);
        }
        return o;
    }
}
