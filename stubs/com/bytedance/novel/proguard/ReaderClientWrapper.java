// Stand-in for the novel reader SDK's wrapper around a reader client.
package com.bytedance.novel.proguard;

import reader.lib.ReaderClient;

public class ReaderClientWrapper {
    public final ReaderClient client;

    public ReaderClientWrapper(ReaderClient client) {
        this.client = client;
    }
}
