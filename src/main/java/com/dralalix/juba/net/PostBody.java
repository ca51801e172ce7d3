/*
 * Request body that serializes the fastjson object once and sends those UTF-8 bytes as
 * application/json.
 */
package com.dralalix.juba.net;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * A request's JSON body, sent as it is.
 */
public class PostBody extends RequestBody {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private final byte[] bytes;

    public PostBody(JSONObject json) {
        // Serializing in the constructor makes contentLength exact and lets writeTo run more than
        // once with the same bytes; edits to the JSONObject afterwards are not sent.
        bytes = json.toJSONString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }

    @Override
    public MediaType contentType() {
        return JSON;
    }

    @Override
    public long contentLength() {
        return bytes.length;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        sink.write(bytes);
    }
}
