/*
 * Declares two logging callbacks for a PromiseHttp call: one receives the request with a
 * Throwable, the other receives the response.
 */
package cn.dortatix.android.promise.http.logger;

import cn.dortatix.android.promise.http.PromiseHttp;
import cn.dortatix.android.promise.http.PromiseRequest;
import cn.dortatix.android.promise.http.PromiseResponse;

public interface ILogger {

    void log(PromiseHttp promise, PromiseRequest request, Throwable cause);

    void log(PromiseHttp promise, PromiseResponse response);
}
