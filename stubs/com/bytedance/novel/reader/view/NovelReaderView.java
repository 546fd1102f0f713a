// Stand-in for the novel reader SDK's reader view: its pager tells the first/final listener when the
// reader scrolls back past the first page or on past the last one.
package com.bytedance.novel.reader.view;

import android.content.Context;
import android.widget.FrameLayout;
import com.bytedance.novel.proguard.OnFrameFirstFinalListener;

public class NovelReaderView extends FrameLayout {
    private final Pager pager = new Pager();

    public NovelReaderView(Context context) {
        super(context);
    }

    public Pager getPager() {
        return pager;
    }

    public static class Pager {
        private OnFrameFirstFinalListener listener;

        public void setFirstFinalListener(OnFrameFirstFinalListener listener) {
            this.listener = listener;
        }

        /** A scroll back past the first page (step < 0) or on past the last one (step > 0). */
        public void scrollPastEnd(int step) {
            if (listener == null) return;
            if (step < 0) listener.onFirstScroll();
            else listener.onFinalScroll();
        }
    }
}
