package d

/**
 * HttpApi's local error codes.
 */
enum class a {
    m;

    /** No server code: the response could not be parsed. */
    fun d(): Int = -10002

    /** The server sent an empty body. */
    fun f(): Int = -10001
}
