// Stand-in for the novel reader SDK's page-change handler: it wants a page that asks for it until it
// is marked handled, and keeps the client it last handled.
package com.bytedance.novel.proguard;

public final class PageChangeHandler {
    public static final PageChangeHandler INSTANCE = new PageChangeHandler();
    private boolean handled;
    private ReaderClientWrapper handledClient;

    public boolean shouldHandle(ReaderClientWrapper client, PageData page) {
        return !handled && page.needHandle;
    }

    public void handle(ReaderClientWrapper client) {
        handledClient = client;
    }

    public void setHandled(boolean handled) {
        this.handled = handled;
    }

    public boolean isHandled() {
        return handled;
    }

    public ReaderClientWrapper getHandledClient() {
        return handledClient;
    }
}
