// Stand-in for the app's remote API: the outside services it calls by URL (weather, lunar calendar, parcel tracking) and its share pages.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ibm.icu.util.ChineseCalendar;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.Locale;

import static stubserver.Server.lng;
import static stubserver.Server.n;
import static stubserver.Server.s;

class Ext {
    private static final String GAN = "甲乙丙丁戊己庚辛壬癸", ZHI = "子丑寅卯辰巳午未申酉戌亥", ANIMAL = "鼠牛虎兔龙蛇马羊猴鸡狗猪",
            NUM = "一二三四五六七八九十", MONTH = "正二三四五六七八九十冬腊";

    static void install(Server s) {
        // weather by city: a forecast drawn from city and date, since no weather is measured here
        s.on("ext/www.tianqiapi.com/api/", r -> {
            // Only the city is read here; tianqiapi itself also wants an appid and appsecret on
            // each call and refuses calls without them, while this stub checks neither.
            String city = r.s("city");
            if (city.isEmpty()) return s.raw(s.obj("errcode", 100, "errmsg", "city参数不能为空"));
            JsonArray days = new JsonArray();
            String[] weather = {"晴", "多云", "阴", "小雨", "中雨", "雷阵雨"};
            for (int i = 0; i < 7; i++) {
                LocalDate d = LocalDate.now().plusDays(i);
                int h = Math.abs((city + d).hashCode()), low = 5 + h % 15;
                days.add(s.obj("date", d.toString(), "week", d.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.CHINA),
                        "wea", weather[h % weather.length], "tem", (low + 6) + "℃", "tem1", (low + 8) + "℃", "tem2", low + "℃"));
            }
            return s.raw(s.obj("city", city, "update_time", LocalDate.now().toString(), "data", days));
        });
        s.on("ext/calendar-api.example/wnl/lunar", r -> {
            LocalDate d;
            try {
                d = LocalDate.parse(r.s("date").trim().replaceFirst("^(\\d{4})\\D?(\\d{1,2})\\D?(\\d{1,2}).*", "$1-$2-$3")
                        .replaceAll("-(\\d)(?=-|$)", "-0$1"));
            } catch (Exception e) {
                return s.raw(s.obj("code", 1, "msg", "日期格式错误"));
            }
            return s.raw(s.obj("code", 0, "msg", "ok", "time", String.valueOf(System.currentTimeMillis() / 1000), "data", lunar(s, d)));
        });
        // parcel tracking: finds a shipped goods order by the shipping number in "param" and answers its trace, newest
        // step first, from the order's own state: picked up by its company when shipped, signed for once received
        s.on("ext/poll.kuaidi100.com/poll/query.do", r -> {
            // Only the "num" field of "param" is used: the company code in it and the customer and
            // sign fields that kuaidi100's query takes are not checked, so any goods order with
            // that shipping number and an order status of 4 or more answers, whatever company is
            // asked for.
            String num = r.s("param").isEmpty() ? "" : s(new JsonParser().parse(r.s("param")).getAsJsonObject(), "num");
            for (JsonObject o : s.list("goodsOrders"))
                if (!num.isEmpty() && s(o, "shippingCode").equals(num) && n(o, "orderStatus") >= 4) {
                    JsonArray trace = new JsonArray();
                    if (!s(o, "endTime").isEmpty()) trace.add(s.obj("time", time(lng(o, "endTime")), "context", "已签收，感谢使用" + s(o, "shippingName")));
                    trace.add(s.obj("time", time(lng(o, "consignTime")), "context", s(o, "shippingName") + "已揽收，运单号 " + num));
                    return s.raw(s.obj("status", 200, "message", "ok", "data", trace));
                }
            return s.raw(s.obj("status", 400, "message", "查询无结果，请隔段时间再查"));
        });
        // share pages (BaseUrl.getH5Url() + "?type=…&id=…")
        s.on("h5/", r -> {
            JsonObject o = null;
            for (String list : new String[]{"videos", "squares", "articles", "channel", "projects", "goods"}) if (o == null) o = s.find(list, r.s("id"));
            String title = o == null ? "内容不存在" : !s(o, "title").isEmpty() ? s(o, "title") : !s(o, "name").isEmpty() ? s(o, "name") : s(o, "content");
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h1>" + esc(title) + "</h1><p>"
                    + esc(o == null ? "" : s(o, o.has("autograph") ? "autograph" : o.has("describes") ? "describes" : "content")) + "</p></body></html>";
            return new Server.Raw(o == null ? 404 : 200, "text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        });
    }

    /** Solar and lunar date of a day, with its sexagenary year, month and day, from ICU's Chinese calendar. */
    private static JsonObject lunar(Server s, LocalDate d) {
        ChineseCalendar c = new ChineseCalendar(java.util.Date.from(d.atStartOfDay(ZoneId.systemDefault()).toInstant()));
        int year = c.get(ChineseCalendar.YEAR) - 1, month = c.get(ChineseCalendar.MONTH), day = c.get(ChineseCalendar.DAY_OF_MONTH);
        boolean leap = c.get(ChineseCalendar.IS_LEAP_MONTH) == 1;
        int monthStem = (year % 10 % 5 * 2 + 2 + month) % 10, dayIndex = (int) ((d.toEpochDay() + 17) % 60 + 60) % 60;
        String week = d.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.CHINA);
        return s.obj("sYear", String.valueOf(d.getYear()), "sMonth", String.valueOf(d.getMonthValue()), "sDay", String.valueOf(d.getDayOfMonth()),
                "sWeek", week, "lYear", String.valueOf(d.getYear() - ((d.getYear() - 1984 - year) % 60 + 60) % 60), "lMonth", String.valueOf(month + 1),
                "lDay", String.valueOf(day), "isLeap", leap, "isToday", d.equals(LocalDate.now()),
                "hzMonth", (leap ? "闰" : "") + MONTH.charAt(month), "hzDay", day == 10 ? "初十" : day == 20 ? "二十" : day == 30 ? "三十"
                        : "初十廿".charAt((day - 1) / 10) + NUM.substring((day - 1) % 10, (day - 1) % 10 + 1),
                "cWeek", week, "cYear", "" + GAN.charAt(year % 10) + ZHI.charAt(year % 12), "cAnimal", String.valueOf(ANIMAL.charAt(year % 12)),
                "cMonth", "" + GAN.charAt(monthStem) + ZHI.charAt((month + 2) % 12), "cDay", "" + GAN.charAt(dayIndex % 10) + ZHI.charAt(dayIndex % 12),
                "cTerms", "", "sFestival", "", "lFestival", "");
    }

    /** A moment as the tracking service writes it, in China's time. */
    private static String time(long millis) {
        return DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").format(Instant.ofEpochMilli(millis).atZone(ZoneId.of("Asia/Shanghai")));
    }

    private static String esc(String v) {
        return v.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
