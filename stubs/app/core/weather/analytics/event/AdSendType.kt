// Stand-in for the ad statistics service's send types (ad services are not rebuilt here).
package app.core.weather.analytics.event

enum class AdSendType {
    COMPLETE,
    NOTCOMPLETE
}
