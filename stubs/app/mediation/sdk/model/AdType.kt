// Stand-in for the ad mediation SDK's ad type (ad services are not rebuilt here): no ad is ever
// filled, so no type is ever reported.
package app.mediation.sdk.model

enum class AdType
