/*
 * Base fragment for the MVP screens. Once the view exists it binds the view with ButterKnife and
 * runs the subclass's initData. It passes the resume, pause, stop and destroy callbacks on to
 * every presenter registered through addPresenter. The Context saved in onAttach is used for the
 * loading dialog, and the toast and dialog calls fulfil BaseView.
 */
package com.example.administrator.dmtest.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.example.administrator.dmtest.widget.MLoadingDialog;
import com.zgg.commonlibrary.utils.ToastTools;

import java.util.LinkedList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment counterpart of BaseNotFontsActivity: binds the view, calls initData, drives the presenters.
 */
public abstract class BaseFragment extends Fragment implements BaseView {
    /**
     * Subclasses register presenters here, usually in initData, and each one gets the lifecycle
     * calls in insertion order. Duplicates are not filtered, so a presenter added twice gets every
     * call twice.
     */
    protected List<BasePresenter> presenterList = new LinkedList<>();
    protected Context mContext;
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // Runs after binding so that initData can already use the bound view fields.
        initData();
    }

    protected abstract void initData();

    @Override
    public void onResume() {
        super.onResume();
        for (BasePresenter presenter : presenterList) {
            presenter.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        for (BasePresenter presenter : presenterList) {
            presenter.pause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        for (BasePresenter presenter : presenterList) {
            presenter.stop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        for (BasePresenter presenter : presenterList) {
            presenter.destroy();
        }
        // Emptied after the destroy calls so the fragment keeps no references to destroyed
        // presenters. unbinder is set only in onViewCreated, so it is still null if no view was
        // ever created.
        presenterList.clear();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public void addPresenter(BasePresenter presenter) {
        presenterList.add(presenter);
    }

    @Override
    public void showProgress(String msg) {
        // Relies on the Context saved in onAttach, so this only works while the fragment is
        // attached.
        MLoadingDialog.show(mContext, msg);
    }

    @Override
    public void hideProgress() {
        MLoadingDialog.dismiss();
    }

    @Override
    public void showToast(String msg) {
        ToastTools.showShort(msg);
    }
}
