package app.common.http.bean;

/**
 * The API's envelope around typed data.
 */
public class BaseResponse<T> {
    public int code;
    public String msg;
    public T data;
}
