// Stand-in for the statistics service's event tracker (a service that is not rebuilt here):
// every event is only logged through LogTool.
package app.core.weather.util

import app.log.LogTool

object EventTracker {
    fun track(event: String) {
        LogTool.debug("EventTracker", event)
    }
}
