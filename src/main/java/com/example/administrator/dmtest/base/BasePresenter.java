/*
 * Holds the view and model a presenter works with and tracks whether it is attached, driven by the
 * lifecycle calls the activity forwards.
 */
package com.example.administrator.dmtest.base;

/**
 * 文件描述：presenter基类
 */

public abstract class BasePresenter<V extends BaseView, M extends IModel>
        implements IPresenterLifecycle {
    /** view */
    protected V view;

    /** model */
    protected M model;

    /** 是否关联 */
    protected boolean isAttach;

    public BasePresenter(V view, M model) {
        this.view = view;
        this.model = model;
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void resume() {
        this.isAttach = true;
    }

    @Override
    public void pause() {
    }

    @Override
    public void stop() {
    }

    @Override
    public void destroy() {
        // isAttach becomes true on resume and false here; view and model are null from now on.
        this.isAttach = false;
        this.view = null;
        this.model = null;
    }
}
