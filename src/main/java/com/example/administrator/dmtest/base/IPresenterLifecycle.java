/*
 * Lifecycle hooks that BaseNotFontsActivity forwards to each registered presenter.
 */
package com.example.administrator.dmtest.base;

/**
 * 文件描述：presenter接口
 */
public interface IPresenterLifecycle {
    void onCreate();
    void resume();
    void pause();
    void stop();
    void destroy();
}
