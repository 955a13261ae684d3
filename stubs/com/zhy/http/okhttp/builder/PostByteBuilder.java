// Stand-in for the zhy okhttputils library: a POST whose body is the given text, sent as bytes.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostByteBuilder extends OkHttpRequestBuilder<PostByteBuilder> {
    private String content;
    private MediaType mediaType = MediaType.parse("application/octet-stream");

    public PostByteBuilder content(String content) {
        this.content = content;
        return this;
    }

    public PostByteBuilder mediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    @Override
    public RequestCall build() {
        byte[] bytes = content == null ? new byte[0] : content.getBytes(StandardCharsets.UTF_8);
        RequestBody body = RequestBody.create(mediaType, bytes);
        return new RequestCall(new Request.Builder().url(url).post(body), tag, headers, id);
    }
}
