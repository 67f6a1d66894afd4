// Stand-in for the video SDK of the com.aliyun packages (not served by any registry): an error
// reported by the player or downloader.
package com.aliyun.player.bean;

public class ErrorInfo {

    private ErrorCode code;
    private String msg;
    private String extra;

    public ErrorInfo(ErrorCode code, String msg, String extra) {
        this.code = code;
        this.msg = msg;
        this.extra = extra;
    }

    public ErrorCode getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /** The id of the request that failed (downloader), or null. */
    public String getExtra() {
        return extra;
    }
}
