package com.example.administrator.dmtest.ui.activity;

import android.support.v4.app.Fragment;

import com.example.administrator.dmtest.ui.fragment.home.MinsuLookFragment;
import com.example.administrator.dmtest.ui.fragment.home.MinsuSelectFragment;

/**
 * 民宿: SkillsActivity's screen over the homestay pages: the selection by style and the taste test.
 */
public class MinsuActivity extends SkillsActivity {
    {
        name = "民宿";
        titles = new String[]{"甄选", "寻味"};
        pages = new Fragment[]{MinsuSelectFragment.newInstance(), MinsuLookFragment.newInstance()};
    }
}
