/*
 * Renders each blessing entry as a card in a multitype RecyclerView list and routes taps on it.
 * The binder creates holders and passes each item along with the size of the list it was built
 * with. The holder loads the image, sets the title, fixes the card margins and attaches a click
 * listener. On click, a logged-in user is sent to the detail screen carrying the item; otherwise
 * the login flow starts.
 */
package com.dorromex.weather.module.blessing.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.dorromex.weather.R
import com.dorromex.weather.bean.ToolBlessingBean
import com.dorromex.weather.bean.UserInfoBean
import app.core.common.helper.ImageLoader
import app.log.LogTool
import app.login.LoginHelper
import app.core.common.helper.RouterHelper
import app.core.common.stat.tracker.StatTracker
import app.core.common.account.UserInfoRequest
import app.user.UserSession
import app.core.base.util.dpToPx
import me.drakeet.multitype.ItemViewBinder

/**
 * 天气/祝福适配器
 */
class MineBlessingViewBinder constructor(private val blessingList: List<Any>) : ItemViewBinder<ToolBlessingBean.BlessingSubBean, MineBlessingViewBinder.ViewHolder>() {
    override fun onBindViewHolder(
        holder: ViewHolder,
        item: ToolBlessingBean.BlessingSubBean
    ) {
        // The size comes from the constructor's list, not from the adapter, so that list must hold
        // the same items the adapter shows or the last-item check goes wrong.
        holder.bind(item, blessingList.size)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        val view = inflater.inflate(R.layout.T2, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Runs on every bind, including for recycled holders, so every view property set here is
         * rewritten each time.
         */
        fun bind(mine: ToolBlessingBean.BlessingSubBean, itemCount: Int) {
            // GIF images need their own loader
            if (mine.image.indexOf(".gif") != -1) {
                ImageLoader.loadGif(
                    itemView.findViewById<ShapeableImageView>(R.id.ib),
                    mine.image,
                    R.drawable.U6
                )
            } else {
                ImageLoader.load(itemView.findViewById<ShapeableImageView>(R.id.ib), mine.image, R.drawable.U6)
            }
            itemView.findViewById<TextView>(R.id.kb).text = mine.title
            itemView.setOnClickListener(
                BlessingClickListener(
                    itemView,
                    this,
                    mine
                )
            )

            // Only the last item gets a right margin
            val isLast: Boolean = this.adapterPosition == itemCount - 1
            // With three items, the card at position 2 gets 12dp on both sides and positions 0 and
            // 1 get only a left 12dp, giving even gaps across a horizontal row.
            val cvBlessing: CardView = itemView.findViewById(R.id.jb)
            val params = cvBlessing.layoutParams
            if (params != null) {
                // Copying the old params keeps width and height, and setting both margins every
                // bind clears a right margin left over when a holder that once showed the last
                // item is reused.
                val layoutParams: FrameLayout.LayoutParams = FrameLayout.LayoutParams(params)
                layoutParams.leftMargin = 12.dpToPx()
                layoutParams.rightMargin = if (isLast) 12.dpToPx() else 0
                itemView.findViewById<CardView>(R.id.jb).layoutParams = layoutParams
            }
        }


        /**
         * Keeps the holder rather than a position so the position is read when the tap happens,
         * after any reordering since binding.
         */
        inner class BlessingClickListener(
            view: View,
            holder: ViewHolder,
            mine: ToolBlessingBean.BlessingSubBean
        ) : View.OnClickListener {
            private val itemView: View = view
            private val bean: ToolBlessingBean.BlessingSubBean = mine
            private val holder: ViewHolder = holder

            override fun onClick(v: View) {
                // A logged-out tap only starts login with the row's context and does not open the
                // detail screen.
                if (UserSession.isLogin()) {
                    StatTracker.onItemClick(holder.adapterPosition)
                    RouterHelper.navigate(
                        "/weather/mine_tool_benediction/detail",
                        v.context
                    ) {
                        LogTool.debug("祝福详情", bean)
                        // The detail screen gets the whole item as a Serializable extra under this
                        // key.
                        it.withSerializable("mBlessingDetail", bean)
                    }
                } else {
                    LoginHelper.login(
                        itemView.context,
                        UserInfoCallback()
                    )
                }
            }

            inner class UserInfoCallback : UserInfoRequest.LoginCallback {
                override fun onSuccess(bean: UserInfoBean) {
                }

                override fun onError(code: Int, msg: String?) {
                }
            }

        }
    }
}
