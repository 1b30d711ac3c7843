// Stand-in for the app's remote API: goods, cart, addresses, orders, payment and image uploads.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.IntUnaryOperator;
import java.util.function.Predicate;

import static stubserver.Server.Fail;
import static stubserver.Server.dbl;
import static stubserver.Server.inList;
import static stubserver.Server.money;
import static stubserver.Server.n;
import static stubserver.Server.newest;
import static stubserver.Server.s;
import static stubserver.Server.where;

/**
 * Registers Server handlers for goods listings, a per-user cart, shipping addresses, project and
 * goods orders, payment info, refunds and image uploads, all reading and changing JSON lists held
 * by the Server. Placing an order takes stock from the matching combo or package, and cancelling
 * gives it back. No payment provider or file store is reached: the payment and refund handlers
 * only change fields on the order, and uploads stay in the Server's memory.
 */
class Shop {

    static void install(Server s) {
        s.on("goods/home", r -> goodsPage(s, r, g -> true));
        s.on("goods/type", r -> goodsPage(s, r, g -> n(g, "type") == r.i("type", 0)));
        s.on("goods/shop", r -> goodsPage(s, r, g -> s(g, "shopId").equals(r.s("shopId"))));
        // cart, kept on the user as {combo id: count}
        s.on("web/cart/add", r -> setCart(s, r.uid(), r.s("itemInfoId"), c -> c + r.i("itemNum", 1), "加入购物车成功"));
        s.on("web/cart/change", r -> {
            int type = r.i("type", 2), num = r.i("num", 0);
            return setCart(s, r.uid(), r.s("itemInfoId"), c -> type == 1 ? c + num : type == 3 ? c - num : num, "修改成功");
        });
        s.on("web/cart/delete", r -> {
            if (cart(s, r.uid()).remove(r.s("id")) == null) throw new Fail(1, "购物车中没有该商品");
            return "删除成功";
        });
        s.on("web/cart/clear", r -> {
            s.user(r.uid()).add("cart", new JsonObject());
            return "购物车已清空";
        });
        s.on("web/cart/count", r -> {
            int sum = 0;
            if (r.viewer() != null) for (Map.Entry<String, JsonElement> e : cart(s, r.viewer()).entrySet()) sum += e.getValue().getAsInt();
            return sum;
        });
        s.on("web/cart/list", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (Map.Entry<String, JsonElement> e : cart(s, r.uid()).entrySet()) {
                JsonObject[] gc = combo(s, e.getKey());
                out.add(s.obj("itemId", e.getKey(), "shopName", s(s.find("shops", s(gc[0], "shopId")), "shopName"), "title", s(gc[0], "name") + " " + s(gc[1], "name"),
                        "image", s(gc[0], "homeImg").split(",")[0], "total", n(gc[1], "num"), "num", e.getValue().getAsInt(), "price", money(dbl(gc[1], "price")),
                        "isPostage", n(gc[0], "isPostage"), "postageInfo", s(gc[0], "postageInfo")));
            }
            return out;
        });
        // shipping addresses; sort 1 marks the default one
        s.on("web/address/list", r -> {
            String me = r.uid();
            List<JsonObject> l = where(s.list("addresses"), a -> s(a, "userId").equals(me));
            l.sort((a, b) -> n(b, "sort") - n(a, "sort"));
            return r.page(l);
        });
        s.on("web/address/add", r -> {
            String me = r.uid();
            JsonObject a = address(s, r, s.obj("addressId", s.newId(), "userId", me));
            boolean first = where(s.list("addresses"), x -> s(x, "userId").equals(me)).isEmpty();
            s.add("addresses", a);
            if (first || n(a, "sort") == 1) makeDefault(s, a);
            return "添加成功";
        });
        s.on("web/address/update", r -> {
            JsonObject a = address(s, r, myAddress(s, r.uid(), r.s("addressId")));
            if (n(a, "sort") == 1) makeDefault(s, a);
            return "修改成功";
        });
        s.on("web/address/delete", r -> {
            String me = r.uid();
            JsonObject a = myAddress(s, me, r.s("id"));
            s.remove("addresses", a);
            List<JsonObject> rest = where(s.list("addresses"), x -> s(x, "userId").equals(me));
            if (n(a, "sort") == 1 && !rest.isEmpty()) makeDefault(s, rest.get(0));
            return "删除成功";
        });
        // project orders: 1 unpaid, 2 paid, 3 confirmed, 4 refunding, 5 refunded, 6 done, 7 closed, -1 expired
        s.on("web/order/add", r -> {
            String me = r.uid();
            JsonObject[] pk = projectPack(s, r.s("productInfoId"));
            JsonObject p = pk[0], k = pk[1], shop = s.find("shops", s(p, "shopId"));
            int num = r.i("num", 0);
            if (num < 1) throw new Fail(2, "请选择购买数量");
            JsonArray days = new JsonArray(), menu = new JsonArray();
            if (n(p, "isReservation") == 1) {
                if (r.s("bookingTime").isEmpty()) throw new Fail(2, "请选择预约时间");
                for (String d : r.s("bookingTime").split(",")) {
                    long id = Long.parseLong(d.trim());
                    if (id / 100000 != n(k, "id") || LocalDate.ofEpochDay(id % 100000).isBefore(LocalDate.now())) throw new Fail(2, "预约时间无效");
                    if (n(k, "num") - n(k, "booked" + id) < num) throw new Fail(2, "所选日期库存不足");
                    days.add(id);
                    menu.add(s.obj("id", id, "content", LocalDate.ofEpochDay(id % 100000).toString(), "num", num, "productId", n(p, "id"),
                            "createTime", System.currentTimeMillis(), "updateTime", System.currentTimeMillis()));
                }
            } else if (n(k, "num") < num) {
                throw new Fail(2, "库存不足");
            }
            double total = dbl(k, "price") * num * Math.max(1, days.size());
            stock(k, days, -num);
            String id = s.newId();
            JsonObject o = s.obj("id", id, "orderProductId", id, "orderCode", code(id), "userId", me, "productInfoId", s(k, "id"),
                    "productName", s(p, "name"), "productInfoName", s(k, "name"), "num", String.valueOf(num), "payment", money(total), "status", 1,
                    "orderShopState", 0, "shopId", s(p, "shopId"), "shopName", s(shop, "shopName"), "shopPhone", s(shop, "phone"),
                    "createTime", System.currentTimeMillis(), "paymentTime", 0, "paymentType", 0, "payCode", "", "days", days);
            if (days.size() > 0) o.add("makeAppointmentList", menu);
            else o.addProperty("orderUseTime", s(p, "limitTime"));
            s.add("orders", o);
            return id;
        });
        s.on("web/order/list", r -> {
            String me = r.uid();
            return r.page(where(newest(s.list("orders")), o -> s(o, "userId").equals(me) && inList(r.s("orderStatus"), s(o, "status"))
                    && inList(r.s("orderShopState"), s(o, "orderShopState"))));
        });
        s.on("web/order/detail", r -> order(s, "orders", r.s("orderId"), r.uid()));
        s.on("web/order/cancel", r -> {
            JsonObject o = order(s, "orders", r.s("orderId"), r.uid());
            if (n(o, "status") != 1) throw new Fail(2, "只能取消待支付的订单");
            o.addProperty("status", 7);
            stock(projectPack(s, s(o, "productInfoId"))[1], o.getAsJsonArray("days"), n(o, "num"));
            return "订单已取消";
        });
        // goods orders: 1 unpaid, 2 paid, 3 not shipped, 4 shipped, 5 done, -1 cancelled; isRefund 1 refunding, 2 refunded, -1 refused
        s.on("web/order/goods/add", r -> {
            String me = r.uid();
            JsonObject[] gc = combo(s, r.s("itemInfoId"));
            JsonObject g = gc[0], c = gc[1], shop = s.find("shops", s(g, "shopId"));
            int num = r.i("num", 0);
            if (num < 1) throw new Fail(2, "请选择购买数量");
            if (n(c, "num") < num) throw new Fail(2, "库存不足");
            if (r.s("addressId").isEmpty()) throw new Fail(2, "请选择收货地址");
            JsonObject a = myAddress(s, me, r.s("addressId"));
            double fee = postFee(g, num), price = dbl(c, "price");
            c.addProperty("num", n(c, "num") - num);
            String id = s.newId();
            s.add("goodsOrders", s.obj("id", id, "realOrderId", id, "orderCode", code(id), "userId", me, "shopId", s(g, "shopId"), "phone", s(shop, "phone"),
                    "orderStatus", 1, "isRefund", 0, "createTime", System.currentTimeMillis(), "paymentTime", 0, "paymentType", 0,
                    "payment", money(price * num + fee), "postFee", money(fee), "addressId", s(a, "addressId"), "orderAddress", a.deepCopy(),
                    "shippingCode", "", "shippingName", "", "orderItem", s.obj("orderItemId", id, "realOrderId", id, "realItemId", s(g, "id"),
                            "realItemComboId", s(c, "id"), "itemName", s(g, "name"), "iteminfoName", s(c, "name"), "homeImg", s(g, "homeImg").split(",")[0],
                            "num", String.valueOf(num), "price", money(price), "totalFee", money(price * num), "shopName", s(shop, "shopName"))));
            return id;
        });
        s.on("web/order/goods/list", r -> {
            String me = r.uid();
            boolean refund = r.s("isRefund").equals("1");
            return r.page(where(newest(s.list("goodsOrders")), o -> s(o, "userId").equals(me) && (n(o, "isRefund") != 0) == refund
                    && inList(r.s("orderStatus"), s(o, "orderStatus"))));
        });
        s.on("web/order/goods/detail", r -> order(s, "goodsOrders", r.s("realOrderId"), r.uid()));
        s.on("web/order/goods/cancel", r -> {
            JsonObject o = order(s, "goodsOrders", r.s("orderId"), r.uid());
            int st = n(o, "orderStatus");
            if (st < 1 || st > 3) throw new Fail(2, "当前订单不能取消");
            o.addProperty("orderStatus", -1);
            if (st > 1) o.addProperty("isRefund", 2);
            JsonObject c = combo(s, s(o.getAsJsonObject("orderItem"), "realItemComboId"))[1];
            c.addProperty("num", n(c, "num") + n(o.getAsJsonObject("orderItem"), "num"));
            return "订单已取消";
        });
        s.on("web/order/goods/receive", r -> {
            JsonObject o = order(s, "goodsOrders", r.s("orderId"), r.uid());
            if (n(o, "orderStatus") != 4) throw new Fail(2, "订单尚未发货");
            o.addProperty("orderStatus", 5);
            o.addProperty("endTime", String.valueOf(System.currentTimeMillis()));
            return "已确认收货";
        });
        // payment: an unsigned order string for Alipay (1), the pay request JSON for WeChat (2)
        s.on("web/pay/info", r -> {
            boolean goods = "true".equals(r.s("realOrder"));
            JsonObject o = order(s, goods ? "goodsOrders" : "orders", r.s("orderProductId"), r.uid());
            if (n(o, goods ? "orderStatus" : "status") != 1) throw new Fail(2, "订单状态已变更，请刷新后重试");
            int type = r.i("paymentType", 0);
            if (type != 1 && type != 2) throw new Fail(2, "请选择支付方式");
            o.addProperty("paymentType", type);
            String now = String.valueOf(System.currentTimeMillis() / 1000);
            // Real WeChat Pay APP payment needs a prepay id issued by WeChat and a signature made
            // with the merchant key. Here appId, partnerid and sign are empty and the prepay id is
            // built from the order code, so the WeChat SDK cannot complete a payment with this
            // request.
            if (type == 2) {
                return s.obj("appId", "", "partnerid", "", "prepayid", "wx" + s(o, "orderCode"), "noncestr", UUID.randomUUID().toString().replace("-", ""),
                        "timestamp", now, "package", "Sign=WXPay", "sign", "").toString();
            }
            JsonObject biz = s.obj("out_trade_no", s(o, "orderCode"), "total_amount", s(o, "payment"), "product_code", "QUICK_MSECURITY_PAY",
                    "subject", goods ? s(o.getAsJsonObject("orderItem"), "itemName") : s(o, "productName"));
            // A real alipay.trade.app.pay order string carries an app_id, a sign_type and a sign.
            // This one leaves app_id empty and has no signature, so Alipay would reject it.
            return "app_id=&method=alipay.trade.app.pay&charset=utf-8&version=1.0&timestamp=" + URLEncoder.encode(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()), "UTF-8")
                    + "&biz_content=" + URLEncoder.encode(biz.toString(), "UTF-8");
        });
        s.on("web/pay/refund", r -> {
            JsonObject o = order(s, "orders", r.s("orderNo"), r.uid());
            if (n(o, "status") != 2) throw new Fail(2, "当前订单不能直接退款");
            // No refund is sent to any payment service; the order's status simply moves from 2
            // (paid) to 5 (refunded).
            o.addProperty("status", 5);
            return "退款成功";
        });
        s.on("web/pay/refund/money", r -> {
            String me = r.uid(), no = r.s("outTradeNo");
            boolean project = !where(s.list("orders"), o -> s(o, "orderCode").equals(no)).isEmpty();
            JsonObject o = order(s, project ? "orders" : "goodsOrders", no, me);
            double amount = r.d("refundAmount");
            if (amount <= 0 || amount > dbl(o, "payment")) throw new Fail(2, "退款金额有误");
            if (r.s("refundReason").trim().isEmpty()) throw new Fail(2, "请填写退款原因");
            if (project ? n(o, "status") != 2 && n(o, "status") != 3 : n(o, "orderStatus") < 2 || n(o, "isRefund") > 0) throw new Fail(2, "当前订单不能退款");
            o.addProperty(project ? "status" : "isRefund", project ? 4 : 1);
            return "退款申请已提交";
        });
        // uploads, kept in memory and served back
        s.on("oss/upload", r -> {
            if (r.parts.isEmpty()) throw new Fail(2, "请选择图片");
            return store(s, r.parts.get(0));
        });
        s.on("oss/uploads", r -> {
            List<String> urls = new ArrayList<>();
            for (Server.Part p : r.parts) urls.add(store(s, p));
            if (urls.isEmpty()) throw new Fail(2, "请选择图片");
            return urls;
        });
        s.on("oss/files/*", r -> {
            Server.Raw f = s.files.get(r.path.substring("oss/files/".length()));
            return f != null ? f : new Server.Raw(404, "text/plain", new byte[0]);
        });
    }

    private static List<JsonObject> goodsPage(Server s, Server.Req r, Predicate<JsonObject> f) {
        return r.page(Content.out(where(s.list("goods"), f), g -> goods(s, g, r.viewer())));
    }

    static JsonObject goods(Server s, JsonObject g, String viewer) {
        JsonObject o = g.deepCopy(), shop = s.find("shops", s(g, "shopId"));
        o.add("comboVos", o.remove("combos"));
        o.addProperty("parameter", String.valueOf(o.remove("params")));
        o.addProperty("nickName", s(shop, "shopName"));
        o.addProperty("address", s(shop, "address"));
        o.addProperty("isLikes", s.liked(7, s(g, "id"), viewer));
        int sold = 0;
        for (JsonObject x : s.list("goodsOrders"))
            if (n(x, "orderStatus") > 1 && s(x.getAsJsonObject("orderItem"), "realItemId").equals(s(g, "id"))) sold += n(x.getAsJsonObject("orderItem"), "num");
        o.addProperty("orderNum", sold);
        return o;
    }

    static JsonObject[] combo(Server s, String id) {
        for (JsonObject g : s.list("goods"))
            for (JsonElement c : g.getAsJsonArray("combos")) if (s(c.getAsJsonObject(), "id").equals(id)) return new JsonObject[]{g, c.getAsJsonObject()};
        throw new Fail(1, "商品不存在");
    }

    static JsonObject[] projectPack(Server s, String id) {
        for (JsonObject p : s.list("projects"))
            for (JsonElement k : p.getAsJsonArray("packages")) if (s(k.getAsJsonObject(), "id").equals(id)) return new JsonObject[]{p, k.getAsJsonObject()};
        throw new Fail(1, "套餐不存在");
    }

    /** Takes (negative n) or gives back stock of a package, per booked day for reservation projects. */
    private static void stock(JsonObject k, JsonArray days, int delta) {
        for (JsonElement d : days) k.addProperty("booked" + d.getAsLong(), n(k, "booked" + d.getAsLong()) - delta);
        if (days.size() == 0) k.addProperty("num", n(k, "num") + delta);
        k.addProperty("sold", n(k, "sold") - delta);
    }

    /** Postage "fee,count": the fee is charged below count items unless the goods ship free. */
    static double postFee(JsonObject g, int num) {
        String[] p = s(g, "postageInfo").split(",");
        return n(g, "isPostage") == 1 || p.length < 2 || num >= Integer.parseInt(p[1].trim()) ? 0 : Double.parseDouble(p[0]);
    }

    private static String code(String id) {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + id;
    }

    private static JsonObject order(Server s, String list, String key, String me) {
        for (JsonObject o : s.list(list))
            if ((s(o, "id").equals(key) || s(o, "orderCode").equals(key)) && s(o, "userId").equals(me)) return o;
        throw new Fail(1, "订单不存在");
    }

    private static JsonObject cart(Server s, String me) {
        JsonObject u = s.user(me);
        if (!u.has("cart")) u.add("cart", new JsonObject());
        return u.getAsJsonObject("cart");
    }

    private static String setCart(Server s, String me, String comboId, IntUnaryOperator f, String ok) {
        JsonObject c = combo(s, comboId)[1], cart = cart(s, me);
        int num = f.applyAsInt(cart.has(comboId) ? cart.get(comboId).getAsInt() : 0);
        if (num > n(c, "num")) throw new Fail(2, "库存不足");
        if (num > 0) cart.addProperty(comboId, num);
        else cart.remove(comboId);
        return ok;
    }

    private static JsonObject myAddress(Server s, String me, String id) {
        for (JsonObject a : s.list("addresses")) if (s(a, "addressId").equals(id) && s(a, "userId").equals(me)) return a;
        throw new Fail(1, "收货地址不存在");
    }

    private static JsonObject address(Server s, Server.Req r, JsonObject a) {
        for (String k : new String[]{"receiverName", "receiverMobile", "receiverState", "receiverCity", "receiverDistrict", "receiverAddress", "receiverZip"})
            a.addProperty(k, r.s(k).trim());
        if (s(a, "receiverName").isEmpty() || s(a, "receiverAddress").isEmpty()) throw new Fail(2, "请填写收货人和详细地址");
        if (!s(a, "receiverMobile").matches("1\\d{10}")) throw new Fail(2, "请输入正确的手机号");
        a.addProperty("sort", r.i("sort", 0));
        return a;
    }

    private static void makeDefault(Server s, JsonObject a) {
        for (JsonObject x : s.list("addresses")) if (s(x, "userId").equals(s(a, "userId"))) x.addProperty("sort", x == a ? 1 : 0);
    }

    private static String store(Server s, Server.Part p) {
        if (p.data.length == 0) throw new Fail(2, "请选择图片");
        String ext = p.filename != null && p.filename.contains(".") ? p.filename.substring(p.filename.lastIndexOf('.')) : ".jpg";
        String name = s.newId() + ext.toLowerCase();
        s.files.put(name, new Server.Raw(200, p.type != null ? p.type : "image/jpeg", p.data));
        return s.url() + "oss/files/" + name;
    }
}
