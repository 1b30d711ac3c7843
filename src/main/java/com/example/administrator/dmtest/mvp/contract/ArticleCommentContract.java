/*
 * Declares only a view type, which adds no calls beyond those of BaseView.
 */
package com.example.administrator.dmtest.mvp.contract;

import com.example.administrator.dmtest.base.BaseView;

public interface ArticleCommentContract {
    interface View extends BaseView {
    }
}
