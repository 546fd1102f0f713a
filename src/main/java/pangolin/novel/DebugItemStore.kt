/*
 * Loads and saves debug switches through the NovelDocker singleton: a keyed lookup becomes a
 * DebugItem, and saving writes back that item's data.
 */
package pangolin.novel

import app.reader.sdk.docker.NovelDocker

object DebugItemStore {
    /**
     * 获取调试开关
     */
    fun loadDebugItem(key: String): DebugItem {
        val item = NovelDocker.getInstance().loadDebugData(key)
        return DebugItem("", "").fromData(item)
    }

    /**
     * 保存调试开关
     */
    fun saveDebugItem(debugItem: DebugItem) {
        NovelDocker.getInstance().saveDebugData(debugItem.data)
    }

}
