/*
 * Defines a logging contract: info takes the client and a response, while error takes the client,
 * the request and a throwable.
 */
package cn.dortatix.android.promise.http.logger;

import cn.dortatix.android.promise.http.PromiseHttp;
import cn.dortatix.android.promise.http.PromiseRequest;
import cn.dortatix.android.promise.http.PromiseResponse;

public interface ILogger {
    void info(PromiseHttp promiseHttp, PromiseResponse promiseResponse);

    void error(PromiseHttp promiseHttp, PromiseRequest promiseRequest, Throwable e);
}
