/*
 * Shows short tips over the reader, for example when the pager reports its first or final scroll,
 * inside a background container whose colour follows the theme. All view changes and the timed
 * hide run through one main-looper Handler. Hide timers carry a private token, so a new tip can
 * cancel the old timer without dropping other queued work. showTip makes the background visible,
 * shows one tip while hiding the others, and schedules everything to hide after maxShowTime
 * milliseconds; onDestroy clears every pending callback.
 */
package app.reader.tips

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.core.os.HandlerCompat
import com.bytedance.novel.pangolin.R
import com.bytedance.novel.proguard.OnFrameFirstFinalListener
import com.bytedance.novel.reader.view.NovelReaderView
import com.bytedance.novel.reader.view.tips.TipsPresenter
import novel.sdk.view.BaseView
import reader.lib.ReaderClient

class TipsView(activity: Activity, client: ReaderClient, view: ViewGroup, readerView: NovelReaderView) :
    BaseView(activity, client), OnFrameFirstFinalListener {

    private var rootView: ViewGroup = view
    private var tipsBgView: ViewGroup
    private var tipsList: Array<View>
    /**
     * Because this is a main-looper handler, posted work runs on the UI thread whichever thread
     * calls in.
     */
    private var handler = Handler(Looper.getMainLooper())

    init {
        setPresenter(TipsPresenter(this))
        tipsBgView = rootView.findViewById(R.id.v3)
        tipsList = arrayOf(rootView.findViewById(R.id.w3), rootView.findViewById(R.id.t3))
        // Registers this view to receive the pager's first and final scroll callbacks.
        readerView.pager.setFirstFinalListener(this)
    }

    override fun onThemeChange(theme: Int) {
        super.onThemeChange(theme)
        // 主题 5 使用深灰半透明背景，其余主题取主题色
        val bgColor = if (theme == 5) {
            ColorUtils.setAlphaComponent(
                Color.parseColor("#434447"),
                (255 * 0.9).toInt()
            )
        } else {
            getThemeColor(1, 0.8f)
        }
        // Posted so the change runs on the main thread. Only a GradientDrawable background is
        // recoloured, and any other background is left as it is.
        handler.post {
            tipsBgView.run {
                val drawable = background
                if (drawable is GradientDrawable) {
                    drawable.setColor(bgColor)
                    setBackgroundDrawable(drawable)
                }
            }
        }
    }

    override fun onFirstScroll() {
        showTip(0, rootView.context.getString(R.string.S0))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing null removes every pending hide and colour update, so none of them runs after
        // destroy.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onFinalScroll() {
        showTip(0, rootView.context.getString(R.string.Q0))
    }

    fun showAll(){
        if(tipsBgView.visibility != View.VISIBLE){
            tipsBgView.visibility = View.VISIBLE
        }
    }

    fun showTip(index: Int, text: String?) {
        // Out-of-range indexes are ignored; for example, index 2 with two tips does nothing.
        if(index < 0 || tipsList.size <= index){
            return
        }
        showAll()
        // This cancels the previous hide timer so the new tip gets its full time; a theme colour
        // update from onThemeChange that has not run yet stays.
        handler.removeCallbacksAndMessages(hideToken)
        tipsList.forEachIndexed { i, view ->
            when(i) {
                index -> {
                    // A tip that is already up takes the new text too.
                    if(view is TextView){
                        view.text = text
                    }
                    // Invalidate and relayout run only on a change from hidden to visible, not
                    // when only the text changes.
                    if(view.visibility != View.VISIBLE){
                        view.visibility = View.VISIBLE
                        view.invalidate()
                        view.requestLayout()
                    }
                }
                else -> {
                    if(view.visibility != View.GONE){
                        view.visibility = View.GONE
                    }
                }
            }
        }

        // Schedules a new hide using the default 1500 ms.
        hideAllWhen(maxShowTime)
    }

    fun hideAllWhen(time: Int){
        // Scheduling is skipped when the background is already gone. The posted runnable hides the
        // background and every tip, and it is tagged with hideToken so that showTip can cancel it.
        if(tipsBgView.visibility != View.GONE){
            HandlerCompat.postDelayed(handler, {
                tipsBgView.visibility = View.GONE
                tipsList.forEach {
                    it.visibility = View.GONE
                }
            }, hideToken, time.toLong())
        }
    }

    /**
     * Milliseconds a tip stays visible before hideAllWhen hides it.
     */
    private val maxShowTime = 1500
    /**
     * Compared only by identity, this token marks hide callbacks and keeps them apart from the
     * untagged theme updates.
     */
    private val hideToken = Any()
}
