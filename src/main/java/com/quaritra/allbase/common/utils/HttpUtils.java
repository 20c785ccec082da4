/*
 * HTTP helpers: uploads a file to a device's web server.
 */
package com.quaritra.allbase.common.utils;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpUtils {
  private static final OkHttpClient CLIENT = new OkHttpClient();

  /** PUTs the file's bytes to the URL and returns the HTTP status code. */
  public static int sendPutRequest(String url, String filePath) throws IOException {
    RequestBody body = RequestBody.create(new File(filePath), MediaType.get("application/octet-stream"));
    try (Response response = CLIENT.newCall(new Request.Builder().url(url).put(body).build()).execute()) {
      return response.code();
    }
  }
}
