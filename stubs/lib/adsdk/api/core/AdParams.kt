// Stand-in for the ad SDK's request parameters and their builder.
package lib.adsdk.api.core

import android.view.ViewGroup

class AdParams(
    val posId: String?,
    val width: Int,
    val container: ViewGroup?,
    val format: AdFormat?,
    val listener: AdListener?
) {
    class Builder {
        private var posId: String? = null
        private var width = 0
        private var container: ViewGroup? = null
        private var format: AdFormat? = null
        private var listener: AdListener? = null

        fun posId(posId: String) = apply { this.posId = posId }
        fun width(width: Int) = apply { this.width = width }
        fun container(container: ViewGroup) = apply { this.container = container }
        fun format(format: AdFormat) = apply { this.format = format }
        fun listener(listener: AdListener) = apply { this.listener = listener }
        fun build() = AdParams(posId, width, container, format, listener)
    }
}
