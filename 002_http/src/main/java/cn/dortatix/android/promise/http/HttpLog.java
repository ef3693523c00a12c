package cn.dortatix.android.promise.http;

/**
 * Package-private, so only classes in this package can call these hooks.
 */
class HttpLog {

    public static void Log(PromiseRequest request) {
    }

    public static void Log(PromiseResponse response) {
    }

    private static HttpLog logger;

}
