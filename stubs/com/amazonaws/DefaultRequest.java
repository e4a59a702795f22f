package com.amazonaws;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the AWS SDK's request being built: the resource path and the headers.
 */
public class DefaultRequest<T> {
    private final Map<String, String> headers = new HashMap<>();
    private String resourcePath;

    public void setResourcePath(String resourcePath) {
        this.resourcePath = resourcePath;
    }

    public String getResourcePath() {
        return this.resourcePath;
    }

    public Map<String, String> getHeaders() {
        return this.headers;
    }
}
