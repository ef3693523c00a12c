package cn.dortatix.android.promise.http;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.HttpEntity;
import cz.msebera.android.httpclient.entity.ByteArrayEntity;
import cz.msebera.android.httpclient.entity.StringEntity;
import cz.msebera.android.httpclient.message.BasicHeader;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Turns the parts of a request into what the client sends.
 */
class ProcessUtils {

    static URI processURI(String baseUrl, PromiseRequest request) {
        return URI.create(baseUrl + request.getRelUrl());
    }

    /**
     * The raw body when set, else the binary body when set, else the form-encoded body params.
     */
    static HttpEntity processParams(PromiseBodyRequest request, ResponseHandlerInterface responseHandler) {
        if (request.getRawBody() != null) {
            return new StringEntity(request.getRawBody(), StandardCharsets.UTF_8);
        }
        if (request.getBinaryBody() != null) {
            return new ByteArrayEntity(request.getBinaryBody());
        }
        RequestParams params = new RequestParams();
        for (Map.Entry<String, Object> param : request.bodyParams.entrySet()) {
            params.put(param.getKey(), param.getValue());
        }
        try {
            return params.getEntity(responseHandler);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Every shared and every own header; the own value wins where both name one header.
     */
    static Header[] processHeader(Map<String, String> shared, Map<String, String> own) {
        Map<String, String> merged = new LinkedHashMap<>(shared);
        merged.putAll(own);
        return merged.entrySet().stream()
                .map(header -> new BasicHeader(header.getKey(), header.getValue()))
                .toArray(Header[]::new);
    }
}
