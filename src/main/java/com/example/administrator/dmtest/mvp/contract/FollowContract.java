/*
 * Contract for the follow list and for following a user, both handled through AccountModel.
 */
package com.example.administrator.dmtest.mvp.contract;

import com.example.administrator.dmtest.base.BasePresenter;
import com.example.administrator.dmtest.base.BaseView;
import com.example.administrator.dmtest.bean.FollowBean;
import com.example.administrator.dmtest.bean.FollowListInput;
import com.example.administrator.dmtest.mvp.model.AccountModel;

import java.util.List;

public interface FollowContract {
    interface View extends BaseView {
        void showGetFollowListResult(List<FollowBean> list);
        void showFollowUserResult(String result);
    }

    abstract class Presenter extends BasePresenter<View, AccountModel> {
        public Presenter(View baseView, AccountModel baseModel) {
            super(baseView, baseModel);
        }

        /**
         * The view receives this list as FollowBean items in showGetFollowListResult.
         */
        public abstract void getFollowList(FollowListInput input);
        /**
         * Takes only the id of the target user, and the view gets a string result through
         * showFollowUserResult.
         */
        public abstract void followUser(String userId);
    }
}
