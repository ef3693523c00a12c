/*
 * Holds what one request got back: the request itself, its status code, headers and body, all set
 * once in the constructor.
 */
package cn.dortatix.android.promise.http;

import cz.msebera.android.httpclient.Header;

/**
 * The answer to one request.
 */
public class PromiseResponse {

    private final PromiseRequest request;
    private final int statusCode;
    private final Header[] headers;
    private final byte[] body;

    /**
     * The header and body arrays are stored as given, not copied.
     */
    public PromiseResponse(PromiseRequest request, int statusCode, Header[] headers, byte[] body) {
        this.request = request;
        this.statusCode = statusCode;
        this.headers = headers;
        this.body = body;
    }

    public PromiseRequest getRequest() {
        return request;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public Header[] getHeaders() {
        return headers;
    }

    public byte[] getBody() {
        return body;
    }
}
