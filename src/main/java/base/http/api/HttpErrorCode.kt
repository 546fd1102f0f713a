package base.http.api

/**
 * HttpApi's local error codes.
 */
object HttpErrorCode {
    /** No server code: the response could not be parsed. */
    const val NO_SERVER_CODE = -10002

    /** The server sent an empty body. */
    const val EMPTY_BODY = -10001
}
