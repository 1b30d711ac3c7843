package com.example.administrator.dmtest.ui.activity;

import android.support.v4.app.Fragment;

import com.example.administrator.dmtest.ui.fragment.cooking.Cooking1Fragment;
import com.example.administrator.dmtest.ui.fragment.cooking.Cooking2Fragment;

/**
 * 农炊: SkillsActivity's screen over the cooking pages, with the channel's projects (type 8).
 */
public class CookingActivity extends SkillsActivity {
    {
        name = "农炊";
        titles = new String[]{"乡味", "学做"};
        pages = new Fragment[]{Cooking1Fragment.newInstance(), Cooking2Fragment.newInstance()};
        projectType = 8;
    }
}
