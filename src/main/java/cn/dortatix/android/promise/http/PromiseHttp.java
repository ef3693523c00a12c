package cn.dortatix.android.promise.http;

import cn.dortatix.android.promise.core.PromiseVoidReturnCallback;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.impl.client.AbstractHttpClient;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Sends requests to one base URL through its own http client.
 */
public class PromiseHttp {

    private final String baseUrl;
    private final Map<String, String> sharedHeaders = new LinkedHashMap<>();
    private final AsyncHttpClient client = new AsyncHttpClient();

    public PromiseHttp(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    /**
     * The headers sent with every request; a caller adds to this map.
     */
    public Map<String, String> getSharedHeaders() {
        return sharedHeaders;
    }

    /**
     * Sends the request; a 2xx answer goes to onResponse, an error status or a failure to onFailure.
     */
    public void send(PromiseRequest request, PromiseVoidReturnCallback<PromiseResponse> onResponse,
                     PromiseVoidReturnCallback<Throwable> onFailure) {
        AsyncHttpResponseHandler handler = new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] body) {
                PromiseResponse response = new PromiseResponse(request, statusCode, headers, body);
                HttpLog.log(response);
                onResponse.call(response);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
                onFailure.call(error);
            }
        };
        HttpLog.log(request);
        client.getThreadPool().submit(new AsyncHttpRequest((AbstractHttpClient) client.getHttpClient(),
                client.getHttpContext(), request.getRequest(this, handler), handler));
    }
}
