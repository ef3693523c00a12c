package cn.dortatix.android.promise.http;

import com.loopj.android.http.ResponseHandlerInterface;

import cz.msebera.android.httpclient.client.methods.HttpUriRequest;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A request to a URL relative to the base URL of a {@link PromiseHttp}.
 */
public abstract class PromiseRequest {

    public enum Method { POST, PUT }

    private final String relUrl;
    private final Method method;
    private final Map<String, String> headers = new LinkedHashMap<>();
    protected Map<String, Object> bodyParams = new LinkedHashMap<>();
    protected String rawBody;
    protected byte[] binaryBody;

    public PromiseRequest(String relUrl, Method method) {
        this.relUrl = relUrl;
        this.method = method;
    }

    public String getRelUrl() {
        return relUrl;
    }

    public Method getMethod() {
        return method;
    }

    /**
     * The request's own headers; a caller adds to this map.
     */
    public Map<String, String> getHeaders() {
        return headers;
    }

    protected abstract HttpUriRequest getRequest(PromiseHttp promiseHttp, ResponseHandlerInterface responseHandler);
}
