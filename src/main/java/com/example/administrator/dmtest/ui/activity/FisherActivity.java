package com.example.administrator.dmtest.ui.activity;

/**
 * 渔家: PickActivity's screen over the fishing channel's articles and projects.
 */
public class FisherActivity extends PickActivity {
    {
        name = "渔家";
        articleType = "2,5";
        projectType = 2;
    }
}
