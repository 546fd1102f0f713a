// Stand-in for the novel reader SDK's tips presenter: keeps the view it presents.
package com.bytedance.novel.reader.view.tips;

import novel.sdk.view.BaseView;

public class TipsPresenter {
    public final BaseView view;

    public TipsPresenter(BaseView view) {
        this.view = view;
    }
}
