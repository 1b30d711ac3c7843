/*
 * Shows a booking calendar for one product, limited to the days of its appointment list, and turns
 * the picked days into a comma-joined string of appointment ids. initData reads the bean and the
 * requested count from the arguments, sets the date range and the disabled days, and fills two
 * maps keyed by the same date text. The day-click listener reads stock from one map and getStr
 * reads ids from the other. A one-shot timer re-initialises the calendar half a second later on
 * the handler's thread.
 */
package com.example.administrator.dmtest.ui.fragment.pay;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.applandeo.materialcalendarview.CalendarView;
import com.applandeo.materialcalendarview.EventDay;
import com.applandeo.materialcalendarview.listeners.OnDayClickListener;
import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.base.BaseFragment;
import com.example.administrator.dmtest.bean.HomeProjectDetailBean;
import com.zgg.commonlibrary.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class PayTimeFragment extends BaseFragment {
    CalendarView calendarView;
    TextView tv_count;
    private HomeProjectDetailBean.ProductInfosBean bean;
    /**
     * Requested quantity from the arguments; any day whose remaining stock parses below it is
     * disabled.
     */
    private int count;//当前选择的
    /**
     * Day count used for the range only when makeAppointments is null; the loop below then sets no
     * disabled days or ids.
     */
    private static final int maxDays = 31;//最大31天
    /**
     * Date text to appointment id, read by getStr for each selected day.
     */
    private Map<String, String> map = new HashMap<>();
    /**
     * Date text to remaining-stock text, read when a day is tapped.
     */
    private Map<String, String> mapCount = new HashMap<>();

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pay_time, container, false);
    }

    public static PayTimeFragment newInstance(HomeProjectDetailBean.ProductInfosBean productInfosBean, int count) {
        PayTimeFragment fragment = new PayTimeFragment();
        Bundle args = new Bundle();
        args.putSerializable("item", productInfosBean);
        args.putInt("count", count);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        tv_count.setTypeface(Typeface.DEFAULT);
        bean = (HomeProjectDetailBean.ProductInfosBean) getArguments().getSerializable("item");
        count = getArguments().getInt("count");
        // Without a bean, the method returns before it sets the range, the disabled days or the
        // click listener.
        if (bean == null) return;
        Calendar min = Calendar.getInstance();
        min.add(Calendar.DATE, -1);//设置最小日期
        Calendar max = TimeUtils.getDate(bean.createTime);
        int num = bean.makeAppointments != null ? bean.makeAppointments.size() : maxDays;
        // The maximum is num - 2 days after createTime, the date of the last list entry: with 3
        // entries and createTime D, the maximum is D+1.
        max.add(Calendar.DATE, num - 2);//设置最大日期
        calendarView.setMinimumDate(min);
        calendarView.setMaximumDate(max);
        List<Calendar> calendars = new ArrayList<>();
        for (int i = 0; i < num; i++) {
            Calendar dateCal = TimeUtils.getDate(bean.createTime);
            // Entry i maps to createTime + (i - 1) days, so index 0 is the day before createTime;
            // with 3 entries the keys are D-1, D and D+1.
            dateCal.add(Calendar.DATE, i - 1);
            String date = TimeUtils.dateToString(dateCal.getTimeInMillis());
            if (bean.makeAppointments == null) continue;
            String s = bean.makeAppointments.get(i).num;
            // A day is disabled when its stock is "0" or below count, e.g. stock "2" with count 3;
            // its id and stock are still stored in both maps. parseInt throws
            // NumberFormatException on non-numeric stock.
            if (s.equals("0") || Integer.parseInt(s) < count)
                calendars.add(dateCal);//设置禁用日期
            map.put(date, bean.makeAppointments.get(i).id);
            mapCount.put(date, bean.makeAppointments.get(i).num);
        }

        calendarView.setDisabledDays(calendars);
        showCalendar();
        calendarView.setOnDayClickListener(new OnDayClickListener() {
            @Override
            public void onDayClick(EventDay eventDay) {
                Calendar calendar = eventDay.getCalendar();
                String date = TimeUtils.dateToString(calendar.getTimeInMillis());
                // Tapping a day that has no entry leaves the text unchanged.
                String s = mapCount.get(date);
                if (s != null)
                    tv_count.setText(TimeUtils.dateToString(calendar) + " 剩余库存" + s);
            }
        });
    }


    /**
     * Joins the ids of the selected days in list order, e.g. ids 7 and 9 give "7,9"; the substring
     * cuts the trailing comma, and null comes back when nothing is selected.
     */
    public String getStr() {
        List<Calendar> selectedDates = calendarView.getSelectedDates();
        StringBuilder stringBuilder = new StringBuilder();
        for (Calendar calendar : selectedDates) {
            String date = TimeUtils.dateToString(calendar.getTimeInMillis());
            stringBuilder.append(map.get(date));
            stringBuilder.append(",");
        }
        if (stringBuilder.length() > 0)
            return stringBuilder.substring(0, stringBuilder.length() - 1);
        else return null;
    }


    /**
     * The no-argument Handler constructor binds to the Looper of the thread that constructs the
     * fragment, so initCalendar runs there rather than on the Timer thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            calendarView.initCalendar();
        }
    };

    private void showCalendar() {
        // The task runs once, 500 ms later, on the Timer's own thread; it posts message 0 and
        // cancels the timer, so that thread ends after the single run.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(0);
                timer.cancel();
            }
        }, 500);
    }
}
