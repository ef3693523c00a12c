package cn.dortatix.android.promise.http.logger;

import cn.dortatix.android.promise.http.PromiseHttp;
import cn.dortatix.android.promise.http.PromiseRequest;
import cn.dortatix.android.promise.http.PromiseResponse;

/**
 * 日志输出接口
 */
public abstract class ILogger {

    /**
     * 打印日志
     * @param promiseHttp http
     * @param request request
     * @param t error
     */
    public abstract void log(PromiseHttp promiseHttp, PromiseRequest request, Throwable t);

    /**
     * 打印日志
     * @param promiseHttp http
     * @param response response
     */
    public abstract void log(PromiseHttp promiseHttp, PromiseResponse response);

}
