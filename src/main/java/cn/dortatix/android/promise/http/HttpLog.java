/*
 * Writes one debug line to the Android log, tagged HttpLog, for a request (method and relative
 * URL) or a response (status code and its request's URL).
 */
package cn.dortatix.android.promise.http;

import android.util.Log;

class HttpLog {

    public static void log(PromiseRequest request) {
        Log.d("HttpLog", request.getMethod() + " " + request.getRelUrl());
    }

    public static void log(PromiseResponse response) {
        Log.d("HttpLog", response.getStatusCode() + " " + response.getRequest().getRelUrl());
    }

    private static HttpLog logger;

}
