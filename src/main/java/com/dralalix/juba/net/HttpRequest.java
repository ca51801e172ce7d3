/*
 * Generic envelope that the fastjson converter fills through the setters; RxHelper.handleResult
 * reads code and timestamp from it, throws msg when code is not 200, and passes data on.
 */
package com.dralalix.juba.net;

/**
 * Response envelope: {"code":200,"msg":"...","data":...,"timestamp":ms}. code 200 means success.
 */
public class HttpRequest<T> {
    private int code;
    private String msg;
    private T data;
    private long timestamp;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
