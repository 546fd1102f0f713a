// Stand-in for the ad statistics service (not rebuilt here): each report is kept and logged through
// LogTool.
package lib.app.stat.event.ad

import app.log.LogTool
import lib.adsdk.api.core.AdInfo

object AdStats {
    val reports = mutableListOf<String>()

    fun report(type: AdInfo? = null, statAction: StatAction, position: String) {
        val report = "$statAction $position ${type?.posId ?: ""}".trim()
        reports.add(report)
        LogTool.debug("AdStats", report)
    }
}
