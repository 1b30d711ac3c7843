// Stand-in for the Material-Calendar-View library, written from the app's calls.
package com.applandeo.materialcalendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.applandeo.materialcalendarview.listeners.OnDayClickListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CalendarView extends LinearLayout {
    private final Calendar month = Calendar.getInstance();
    private final List<Calendar> selected = new ArrayList<>();
    private final Set<Integer> disabled = new HashSet<>();
    private final TextView title;
    private final LinearLayout grid;
    private final int cellHeight = (int) (40 * getResources().getDisplayMetrics().density);
    private Calendar min, max;
    private OnDayClickListener listener;

    /**
     * attrs only reach LinearLayout, so this stub ignores the library's XML settings such as the
     * calendar type: every enabled day toggles in and out of a multi-day selection, and one month
     * is shown at a time.
     */
    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        month.set(Calendar.DAY_OF_MONTH, 1);
        LinearLayout head = new LinearLayout(context);
        TextView prev = cell("‹"), next = cell("›");
        title = cell("");
        head.addView(prev, new LayoutParams(0, cellHeight, 1));
        head.addView(title, new LayoutParams(0, cellHeight, 5));
        head.addView(next, new LayoutParams(0, cellHeight, 1));
        prev.setOnClickListener(v -> moveMonth(-1));
        next.setOnClickListener(v -> moveMonth(1));
        addView(head);
        LinearLayout week = new LinearLayout(context);
        for (String s : new String[]{"日", "一", "二", "三", "四", "五", "六"})
            week.addView(cell(s), new LayoutParams(0, cellHeight, 1));
        addView(week);
        grid = new LinearLayout(context);
        grid.setOrientation(VERTICAL);
        addView(grid);
        initCalendar();
    }

    public void setMinimumDate(Calendar min) {
        this.min = min;
        initCalendar();
    }

    public void setMaximumDate(Calendar max) {
        this.max = max;
        initCalendar();
    }

    public void setDisabledDays(List<Calendar> days) {
        disabled.clear();
        for (Calendar c : days) disabled.add(key(c));
        initCalendar();
    }

    public void setOnDayClickListener(OnDayClickListener listener) {
        this.listener = listener;
    }

    public List<Calendar> getSelectedDates() {
        List<Calendar> list = new ArrayList<>(selected);
        Collections.sort(list);
        return list;
    }

    public void initCalendar() {
        title.setText(month.get(Calendar.YEAR) + "年" + (month.get(Calendar.MONTH) + 1) + "月");
        grid.removeAllViews();
        Calendar day = (Calendar) month.clone();
        day.add(Calendar.DATE, Calendar.SUNDAY - day.get(Calendar.DAY_OF_WEEK));
        for (int r = 0; r < 6; r++) {
            LinearLayout row = new LinearLayout(getContext());
            for (int c = 0; c < 7; c++, day.add(Calendar.DATE, 1)) {
                TextView cell = cell("");
                if (day.get(Calendar.MONTH) == month.get(Calendar.MONTH)) {
                    final Calendar d = (Calendar) day.clone();
                    final boolean enabled = isEnabled(d);
                    boolean picked = indexOf(d) >= 0;
                    cell.setText(String.valueOf(d.get(Calendar.DAY_OF_MONTH)));
                    cell.setTextColor(picked ? Color.WHITE : enabled ? Color.BLACK : Color.LTGRAY);
                    if (picked) {
                        GradientDrawable dot = new GradientDrawable();
                        dot.setShape(GradientDrawable.OVAL);
                        dot.setColor(Color.parseColor("#FF8A00"));
                        cell.setBackground(dot);
                    }
                    cell.setOnClickListener(v -> onDay(d, enabled));
                }
                row.addView(cell, new LayoutParams(0, cellHeight, 1));
            }
            grid.addView(row);
        }
    }

    private TextView cell(String text) {
        TextView tv = new TextView(getContext());
        tv.setGravity(Gravity.CENTER);
        tv.setText(text);
        return tv;
    }

    private void moveMonth(int by) {
        month.add(Calendar.MONTH, by);
        initCalendar();
    }

    private void onDay(Calendar day, boolean enabled) {
        if (enabled) {
            int i = indexOf(day);
            if (i >= 0) selected.remove(i);
            else selected.add(day);
            initCalendar();
        }
        listener.onDayClick(new EventDay(day));
    }

    private boolean isEnabled(Calendar day) {
        int k = key(day);
        return (min == null || k >= key(min)) && (max == null || k <= key(max)) && !disabled.contains(k);
    }

    private int indexOf(Calendar day) {
        for (int i = 0; i < selected.size(); i++) if (key(selected.get(i)) == key(day)) return i;
        return -1;
    }

    private static int key(Calendar c) {
        return c.get(Calendar.YEAR) * 10000 + c.get(Calendar.MONTH) * 100 + c.get(Calendar.DAY_OF_MONTH);
    }
}
