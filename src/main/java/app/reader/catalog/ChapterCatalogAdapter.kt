/*
 * Builds the rows of a chapter catalog list, where each row shows a chapter's title plus either a
 * lock icon or a status label, chosen from the chapter's pay fields. Chapter data comes from the
 * storage cache first and falls back to the data carried by the catalog item. An optional
 * CatalogView, attached through initCatalogView, can adjust each row after it is filled and is
 * told when the adapter is destroyed.
 */
package app.reader.catalog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.novel.data.NeedPlay
import com.bytedance.novel.data.PurchaseStatus
import com.bytedance.novel.data.item.NovelChapterInfo
import com.bytedance.novel.data.storage.NovelChapterInfoStorage
import com.bytedance.novel.data.storage.getStorageImpl
import com.bytedance.novel.pangolin.R
import com.bytedance.novel.proguard.AbsCatalogAdapter
import com.bytedance.novel.proguard.CatalogItemData
import com.bytedance.novel.proguard.IReaderConfig
import com.bytedance.novel.proguard.IReaderIndexProvider
import com.bytedance.novel.proguard.IndexData

class ChapterCatalogAdapter (indexProvider: IReaderIndexProvider<in IndexData>, readerConfig: IReaderConfig) : AbsCatalogAdapter<CatalogItemData>() {

    private var indexProvider = indexProvider                              //章节加载
    private var readerConfig = readerConfig                         //阅读器配置
    /**
     * Stays null until initCatalogView is called; getView and onDestroy skip it while it is null.
     */
    private var catalogView: CatalogView? = null

    /**
     * 设置目录列表
     *
     * @param data:           目录数据
     * @param ascending:      是否升序
     */
    override fun setCatalogList(data: List<CatalogItemData>, ascending: Boolean) {
        // Only delegates to the base adapter, which keeps the list and its ascending flag.
        super.setCatalogList(data, ascending)
    }

    /**
     * Prefers the cached record for item.id, so pay and purchase fields saved after the list was
     * built are the ones shown. When the cache has nothing for that id, the item's own chapterInfo
     * is used.
     */
    fun getChapterInfo(item: CatalogItemData): NovelChapterInfo{
        val chapterInfoDB = getStorageImpl(NovelChapterInfoStorage::class.java)
        return chapterInfoDB.getCache(item.id) ?: item.chapterInfo
    }

    fun onDestroy() {
        catalogView?.onDestroy()
    }

    fun initCatalogView(view: CatalogView) {
        catalogView = view
    }

    /**
     * 获取目录项视图，显示章节标题及付费状态。
     *
     * @param position:     目录项位置
     * @param convertView:  可复用的目录项布局
     * @param parent:       父布局
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Reuses the recycled row when the list passes one. Otherwise it inflates a new row
        // without attaching it to parent, because the list attaches the returned view itself.
        val view = convertView ?:
        (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.p0, parent, false)
        
        val titleView: TextView = view.findViewById(R.id.o3)
        val statusView: TextView = view.findViewById(R.id.n3)
        val lockView: ImageView = view.findViewById(R.id.m3)
        
        val chapterItem = getItem(position)
        var chapter = getChapterInfo(chapterItem)
        titleView.text = chapter.title
        // Free, undefined and limited-free chapters never show the lock. Only a PAY chapter whose
        // purchaseStatus is NOT_PAID shows it, so a PAY chapter that has already been bought shows
        // neither the icon nor the label.
        when (chapter.needPay) {
            NeedPlay.FREE.value -> {
                lockView.visibility = View.GONE
                statusView.visibility = View.GONE
            }
            NeedPlay.UNDEFINE.value -> {
                lockView.visibility = View.GONE
                statusView.visibility = View.GONE
            }
            // This is the only case that shows the status label, and it uses fixed text.
            NeedPlay.LIMIT_FREE.value -> {
                lockView.visibility = View.GONE
                statusView.visibility = View.VISIBLE
                statusView.text = "限免"
            }
            NeedPlay.PAY.value -> {
                if (chapter.purchaseStatus == PurchaseStatus.NOT_PAID.value) {
                    lockView.visibility = View.VISIBLE
                    statusView.visibility = View.GONE
                } else {
                    lockView.visibility = View.GONE
                    statusView.visibility = View.GONE
                }
            }
        }

        // Runs after the row is filled, so the CatalogView can change what was set above for this
        // chapter id. The cast expects the row layout's root to be a ViewGroup.
        catalogView?.updateItemView(view as ViewGroup, chapterItem.id)
        return view
    }
}
