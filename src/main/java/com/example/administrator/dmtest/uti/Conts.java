package com.example.administrator.dmtest.uti;

import android.os.Environment;

import java.io.File;

public class Conts {

    public static class Cache {
        /** The app's folder on external storage; compressed images go below it. */
        public static final String SDCardRoot = Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator + "dmtest";
    }
}
