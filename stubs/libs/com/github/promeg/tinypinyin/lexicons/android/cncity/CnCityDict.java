// Stand-in for the TinyPinyin library, written from the app's calls.
package com.github.promeg.tinypinyin.lexicons.android.cncity;

import android.content.Context;

import com.github.promeg.pinyinhelper.PinyinMapDict;

public class CnCityDict extends PinyinMapDict {
    private static final CnCityDict INSTANCE = new CnCityDict();

    public static CnCityDict getInstance(Context context) {
        return INSTANCE;
    }
}
