package com.example.administrator.dmtest.adapter;

import android.content.Context;

/**
 * A user's articles on the personal page, shown as the same cards as ZoneArticleAdapter.
 */
public class SweetArticleDetailAdapter extends ZoneArticleAdapter {
    public SweetArticleDetailAdapter(Context context) {
        super(context);
    }
}
