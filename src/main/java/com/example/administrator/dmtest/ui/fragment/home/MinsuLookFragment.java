/*
 * Fragment that inflates fragment_look and, through clickView, opens MinsuTestActivity when
 * tv_test is tapped; initData sets nothing up.
 */
package com.example.administrator.dmtest.ui.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.base.BaseFragment;
import com.example.administrator.dmtest.ui.activity.MinsuTestActivity;

/**
 * Des:民宿界面
 */

public class MinsuLookFragment extends BaseFragment {
    public static final String TAG = MinsuLookFragment.class.getName();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_look, container, false);
        return view;
    }

    public static MinsuLookFragment newInstance() {
        MinsuLookFragment fragment = new MinsuLookFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {

    }

    /**
     * Only tv_test is handled; clicks from any other view id do nothing. It starts the activity
     * through getActivity(), so the fragment must be attached when this runs, otherwise
     * getActivity() returns null.
     */
    public void clickView(View view){
        switch (view.getId()){
            case R.id.tv_test:
                Intent intent = new Intent();
                getActivity().startActivity(intent.setClass(getActivity(), MinsuTestActivity.class));
                break;
        }
    }
}
