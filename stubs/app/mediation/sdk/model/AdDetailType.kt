// Stand-in for the ad mediation SDK's ad formats (ad services are not rebuilt here).
package app.mediation.sdk.model

enum class AdDetailType {
    REWARDVIDEOAD
}
