/*
 * Runs the two steps of a third-party sign-in against AccountModel: thirdValid checks the external
 * account, and thirdLogin completes the login. On either success, the user's profile fields,
 * password and authorization token from the UserResult are written into DataUtil before the view
 * is told. The view can therefore read the stored session when it reacts. thirdValid turns one
 * fixed server error into an empty result, which lets the view branch away from the normal success
 * path instead of only showing a message.
 */
package com.example.administrator.dmtest.mvp.presenter;

import com.example.administrator.dmtest.base.DataObserver;
import com.example.administrator.dmtest.bean.ThirdLoginInput;
import com.example.administrator.dmtest.bean.ThirdValidInput;
import com.example.administrator.dmtest.bean.UserBean;
import com.example.administrator.dmtest.bean.UserResult;
import com.example.administrator.dmtest.mvp.contract.ThirdLoginContract;
import com.example.administrator.dmtest.mvp.model.AccountModel;
import com.example.administrator.dmtest.uti.DataUtil;

import io.reactivex.disposables.Disposable;

public class ThirdLoginPresenter extends ThirdLoginContract.Presenter {
    public ThirdLoginPresenter(ThirdLoginContract.View view, AccountModel model) {
        super(view, model);
    }

    @Override
    public void thirdValid(ThirdValidInput input) {
        model.thirdValid(input, new DataObserver<UserResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            protected void onSuccess(UserResult userResult) {
                if (isAttach) {
                    // getUser() is dereferenced for every field below, so a successful result must
                    // carry a user.
                    UserBean bean = userResult.getUser();
                    // Fields are stored only while the view is attached, so a success that arrives
                    // after detach leaves DataUtil untouched.
                    DataUtil.setLogin(true);
                    DataUtil.setPhone(bean.phone);
                    DataUtil.setPassword(bean.pwd);
                    DataUtil.setToken(userResult.getAuthorization());
                    DataUtil.setVip(bean.category);
                    DataUtil.setHeadUrl(bean.headImgUrl);
                    DataUtil.setSex(bean.sex);
                    DataUtil.setMemberId(bean.memberNum);
                    DataUtil.setUserId(bean.id);
                    DataUtil.setQm(bean.tag);
                    DataUtil.setNickName(bean.nickName);
                    view.showThirdValidResult(userResult);
                }
            }

            @Override
            protected void onFinish() {

            }

            @Override
            public void onError(String errMsg) {
                // hideProgress runs before the isAttach check and whether or not the view is
                // attached, even though thirdValid never calls showProgress itself.
                view.hideProgress();
                if (isAttach) {
                    // Only an exact match with this message takes the empty-result branch. For
                    // example, that text produces showThirdValidResult(new UserResult()), while
                    // any other error string, such as a network failure, produces showToast.
                    if (errMsg.equals("第三方未注册")) {
                        view.showThirdValidResult(new UserResult());
                    } else {
                        view.showToast(errMsg);
                    }
                }
            }
        });
    }

    @Override
    public void thirdLogin(ThirdLoginInput input) {
        model.thirdLogin(input, new DataObserver<UserResult>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Progress opens on subscribe and closes in onFinish, and neither call checks
                // isAttach.
                view.showProgress("....");
            }

            @Override
            protected void onSuccess(UserResult userResult) {
                if (isAttach) {
                    UserBean bean = userResult.getUser();
                    DataUtil.setLogin(true);
                    DataUtil.setPhone(bean.phone);
                    DataUtil.setPassword(bean.pwd);
                    DataUtil.setToken(userResult.getAuthorization());
                    DataUtil.setVip(bean.category);
                    DataUtil.setHeadUrl(bean.headImgUrl);
                    DataUtil.setSex(bean.sex);
                    DataUtil.setMemberId(bean.memberNum);
                    DataUtil.setUserId(bean.id);
                    DataUtil.setQm(bean.tag);
                    DataUtil.setNickName(bean.nickName);
                    view.showThirdLoginResult(userResult);
                }
            }

            @Override
            protected void onFinish() {
                view.hideProgress();
            }

            @Override
            public void onError(String errMsg) {
                if (isAttach) {
                    view.showToast(errMsg);
                }
            }
        });
    }
}
