package train.sr.aliplayer.widget.tipsview;

/**
 * Normal marks the no-error state; the others name failure kinds.
 */
public enum ErrorInfo {
    Normal,//正常
    UnConnectInternet,//无网络
    ServerResponseError,//服务响应错误
    ServerRequestError//服务请求错误
}
