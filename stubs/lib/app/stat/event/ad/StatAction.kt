// Stand-in for the ad statistics' actions.
package lib.app.stat.event.ad

enum class StatAction { REQUEST, SHOW, CLICK, CLOSECLICK }
