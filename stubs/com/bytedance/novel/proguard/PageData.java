// Stand-in for the novel reader SDK's page data: a page, and whether the SDK's page-change handler
// is to act on it.
package com.bytedance.novel.proguard;

public class PageData {
    public final int index;
    public final boolean needHandle;

    public PageData(int index, boolean needHandle) {
        this.index = index;
        this.needHandle = needHandle;
    }
}
