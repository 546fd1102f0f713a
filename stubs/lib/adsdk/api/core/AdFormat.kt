// Stand-in for the ad SDK's ad formats (ads are not rebuilt here).
package lib.adsdk.api.core

enum class AdFormat { NATIVE }
