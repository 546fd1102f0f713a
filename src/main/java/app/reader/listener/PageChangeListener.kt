/*
 * Forwards reader page changes to the shared PageChangeHandler, which decides from the client and
 * the new page whether to act.
 */
package app.reader.listener

import com.bytedance.novel.proguard.PageChangeHandler
import com.bytedance.novel.proguard.PageData
import com.bytedance.novel.proguard.ReaderClientWrapper
import novel.sdk.base.IUserEventListener
import reader.lib.ReaderConst

class PageChangeListener(client: ReaderClientWrapper) : IUserEventListener() {

    private var readerClient = client

    override fun onPageChange(currentData: PageData?, type: ReaderConst.FrameChangeType?) {
        super.onPageChange(currentData, type)
        // A change without page data is ignored once the base handler has run.
        currentData ?: return
        if (PageChangeHandler.INSTANCE.shouldHandle(readerClient, currentData)) {
            PageChangeHandler.INSTANCE.handle(readerClient)
            // The handled flag is set only after handle returns.
            PageChangeHandler.INSTANCE.setHandled(true)
        }
    }
}
