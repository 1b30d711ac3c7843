/*
 * Plain JUnit checks, run without Robolectric, on three helpers of the common library: phone
 * validation and masking, relative time labels, and splitting of comma-separated image fields.
 */
package com.example.administrator.dmtest.lib;

import com.zgg.commonlibrary.utils.ImgUrlUtils;
import com.zgg.commonlibrary.utils.TimeUtils;
import com.zgg.commonlibrary.utils.ValidateUtils;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Rules of the maker's library that the jobs rest on and no job test reaches on every branch. */
public class CommonRulesTest {
    @Test
    public void phoneCheckAndMask() {
        assertTrue(ValidateUtils.isPhone("13812345678"));
        // A valid number is eleven digits. The second case differs only in its second digit and
        // the third only in its length, so each rule is tested on its own.
        assertFalse(ValidateUtils.isPhone("12812345678"));
        assertFalse(ValidateUtils.isPhone("1381234567"));
        // Masking keeps the first three and last four digits and replaces the middle four with
        // asterisks.
        assertEquals("138****5678", ValidateUtils.phoneNoHide("13812345678"));
    }

    @Test
    public void squareTimeGoesFromJustNowToTheDate() {
        long now = System.currentTimeMillis();
        assertEquals("刚刚", TimeUtils.getSquareTime(now - 5_000));
        // Each offset goes one second past its boundary, so the elapsed time falls inside the
        // expected bucket even if the clock moves during the call.
        assertEquals("5分钟前", TimeUtils.getSquareTime(now - 5 * 60_000 - 1_000));
        assertEquals("3小时前", TimeUtils.getSquareTime(now - 3 * 3_600_000 - 1_000));
        assertEquals("2天前", TimeUtils.getSquareTime(now - 2 * 86_400_000L - 1_000));
        // 800 days is past every relative bucket, so the label must equal the plain date from
        // getTime.
        long longAgo = now - 800 * 86_400_000L;
        assertEquals(TimeUtils.getTime(longAgo), TimeUtils.getSquareTime(longAgo));
    }

    @Test
    public void imageFieldsSplitOnCommas() {
        // The blank middle item is dropped from the list, and null gives an empty first URL
        // instead of an exception.
        assertEquals(Arrays.asList("a.jpg", "b.jpg"), ImgUrlUtils.getList("a.jpg, ,b.jpg"));
        assertEquals("a.jpg", ImgUrlUtils.getFirstUrl("a.jpg,b.jpg"));
        assertEquals("", ImgUrlUtils.getFirstUrl(null));
    }
}
