// Stand-in for the ad SDK's info about an ad: its position and format.
package lib.adsdk.api.core

class AdInfo(val posId: String?, val format: AdFormat?)
