package base.http.api

/**
 * HttpApi's generic data paths, relative to ApiClient's base URL.
 */
class ApiPaths {
    fun fetchPath() = "data/fetch"
    fun queryPath() = "data/query"
    fun postDataPath() = "data/post"
    fun sendDataPath() = "data/send"
    fun submitDataPath() = "data/submit"
    fun reportDataPath() = "data/report"

    companion object {
        @JvmField
        val paths = ApiPaths()
    }
}
