/*
 * Holds one server reply. There are no setters, so the fields get their values only from a parser
 * that writes them directly, such as the Gson converter.
 */
package com.lorvinix.base.model;

/**
 * 服务器返回的统一结构
 * status: "0" 成功, "99" token过期, "98" 别的地方登录
 */
public class BridatixResult<T> {
    private String status;
    private String message;
    private T data;
    private String trace;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public String getTrace() {
        return trace;
    }
}
