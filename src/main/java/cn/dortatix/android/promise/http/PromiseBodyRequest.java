/*
 * Builds an HTTP request that carries a body. Callers fill body params, a raw string or binary
 * bytes through chainable setters that change state held by the base class. getRequest then
 * resolves the URI against the client's base URL, creates a POST or PUT, attaches an entity built
 * from this request and the response handler, and sets the merged headers.
 */
package cn.dortatix.android.promise.http;

import com.loopj.android.http.ResponseHandlerInterface;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.HttpEntity;
import cz.msebera.android.httpclient.client.methods.HttpEntityEnclosingRequestBase;
import cz.msebera.android.httpclient.client.methods.HttpPost;
import cz.msebera.android.httpclient.client.methods.HttpPut;
import cz.msebera.android.httpclient.client.methods.HttpUriRequest;

import java.net.URI;
import java.util.Map;

public class PromiseBodyRequest extends PromiseRequest {


    public PromiseBodyRequest(String relUrl, Method method) {
        super(relUrl, method);
    }


    /**
     * A later put with the same key overwrites the earlier value. The return type is
     * PromiseRequest, so a chain must cast back to call another body method.
     */
    public PromiseRequest withBodyParam(String key, Object val) {
        bodyParams.put(key, val);
        return this;
    }

    public PromiseRequest withBodyParams(Map<String, Object> params) {
        bodyParams.putAll(params);
        return this;
    }

    /**
     * Keys that are absent are ignored, and an empty argument list changes nothing.
     */
    public PromiseRequest removeBodyParam(String... keys) {
        for (String key : keys) {
            bodyParams.remove(key);
        }
        return this;
    }

    public PromiseRequest clearBodyParams() {
        bodyParams.clear();
        return this;
    }

    public PromiseRequest withRawBody(String rawBody) {
        this.rawBody = rawBody;
        return this;
    }

    public String getRawBody() {
        return this.rawBody;
    }

    public PromiseRequest removeRawBody() {
        rawBody = null;
        return this;
    }

    public PromiseRequest withBinaryBody(byte[] binaryBody) {
        this.binaryBody = binaryBody;
        return this;
    }

    public byte[] getBinaryBody() {
        return binaryBody;
    }

    public PromiseRequest removeBinaryBody() {
        binaryBody = null;
        return this;
    }

    @Override
    protected HttpUriRequest getRequest(PromiseHttp promiseHttp, ResponseHandlerInterface responseHandler) {
        URI uri = ProcessUtils.processURI(promiseHttp.getBaseUrl(), this);
        HttpEntityEnclosingRequestBase request = null;
        // Only POST and PUT build a request here.
        switch (getMethod()) {
            case POST:
                request = new HttpPost(uri);
                break;
            case PUT:
                request = new HttpPut(uri);
                break;
            default:
                break;
        }

        // The entity is built from the body state set through the methods above, and the response
        // handler is passed along with it.
        HttpEntity entity = ProcessUtils.processParams(this, responseHandler);
        request.setEntity(entity);

        // Client-wide shared headers are merged with this request's own headers, and setHeaders
        // replaces any headers already on the request.
        Header[] headers = ProcessUtils.processHeader(promiseHttp.getSharedHeaders(), getHeaders());
        request.setHeaders(headers);
        return request;
    }


}
