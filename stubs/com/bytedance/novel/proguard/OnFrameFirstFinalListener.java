// Stand-in for the novel reader SDK's listener of scrolls past the first and the last page.
package com.bytedance.novel.proguard;

public interface OnFrameFirstFinalListener {
    void onFirstScroll();

    void onFinalScroll();
}
