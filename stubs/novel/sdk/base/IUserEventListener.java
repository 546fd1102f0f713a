// Stand-in for the novel reader SDK's user-event listener: the reader calls onPageChange when the
// shown page changes; the base does nothing.
package novel.sdk.base;

import com.bytedance.novel.proguard.PageData;
import reader.lib.ReaderConst;

public class IUserEventListener {
    public void onPageChange(PageData currentData, ReaderConst.FrameChangeType type) {
    }
}
