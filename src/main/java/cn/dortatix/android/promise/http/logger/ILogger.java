/*
 * Declares three logging callbacks, each given the PromiseHttp instance: one takes a response, one
 * a text message, and one a request with the Throwable it raised.
 */
package cn.dortatix.android.promise.http.logger;

import cn.dortatix.android.promise.http.PromiseHttp;
import cn.dortatix.android.promise.http.PromiseRequest;
import cn.dortatix.android.promise.http.PromiseResponse;

public interface ILogger {

  void info(PromiseHttp http, PromiseResponse promiseResponse);

  void info(PromiseHttp http, String info);

  void error(PromiseHttp http, PromiseRequest promiseRequest, Throwable e);
}
