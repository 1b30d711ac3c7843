// Stand-in for the Material-Calendar-View library, written from the app's calls.
package com.applandeo.materialcalendarview;

import java.util.Calendar;

public class EventDay {
    private final Calendar day;

    public EventDay(Calendar day) {
        this.day = day;
    }

    public Calendar getCalendar() {
        return day;
    }
}
