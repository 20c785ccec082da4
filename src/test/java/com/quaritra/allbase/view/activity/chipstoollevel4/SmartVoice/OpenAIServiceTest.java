/*
 * Checks OpenAIService's chat call against a MockWebServer whose address is passed through the
 * chat.base.url system property. The helper service() registers a listener that puts either the
 * chat text, or failed: followed by the error from either failure callback, into one
 * AtomicReference. Each test waits until that reference is filled before asserting. tearDown shuts
 * the server down and clears the property, so no later test reaches a stopped server.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.SmartVoice;

import static com.quaritra.allbase.ToolScreens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quaritra.allbase.view.activity.chipstoollevel4.SmartVoice.openai.OpenAIService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class OpenAIServiceTest {
  /**
   * JUnit 4 creates a new test instance per method, so each test enqueues its reply into a fresh
   * server.
   */
  private final MockWebServer server = new MockWebServer();

  @After
  public void tearDown() throws Exception {
    server.shutdown();
    System.clearProperty("chat.base.url");
  }

  /** A chat question goes with the conversation to the chat service, and its answer reaches the listener. */
  @Test
  public void aChatQuestionIsAnsweredThroughTheListener() throws Exception {
    server.enqueue(new MockResponse().setBody("{\"choices\":[{\"index\":0,\"message\":{\"role\":\"assistant\",\"content\":\"Hello!\"},\"finish_reason\":\"stop\"}]}"));
    server.start();
    System.setProperty("chat.base.url", server.url("/").toString());
    AtomicReference<String> answer = new AtomicReference<>();
    service(answer).getChatResponse(0, "hi");
    await(() -> answer.get() != null);
    assertEquals("Hello!", answer.get());
    // The recorded request shows the path the service adds under the base URL and the JSON body,
    // which must name qwen-plus and carry the user message hi.
    RecordedRequest request = server.takeRequest();
    assertEquals("/v1/chat/completions", request.getPath());
    String body = request.getBody().readUtf8();
    assertTrue(body, body.contains("\"model\":\"qwen-plus\"") && body.contains("{\"role\":\"user\",\"content\":\"hi\"}"));
  }

  /** A chat error reply reaches the listener as the error's text. */
  @Test
  public void aChatErrorReachesTheListenerAsItsText() throws Exception {
    server.enqueue(new MockResponse().setResponseCode(401).setBody("{\"error\":\"invalid api key\"}"));
    server.start();
    System.setProperty("chat.base.url", server.url("/").toString());
    AtomicReference<String> answer = new AtomicReference<>();
    service(answer).getChatResponse(0, "hi");
    await(() -> answer.get() != null);
    // The 401 body reaches a failure callback unchanged, so the expected text is the failed:
    // prefix plus the raw body.
    assertEquals("failed: {\"error\":\"invalid api key\"}", answer.get());
  }

  private static OpenAIService service(AtomicReference<String> answer) {
    OpenAIService service = new OpenAIService();
    service.addListener(new OpenAIService.OpenAIServiceListener() {
      @Override
      public void onChatSuccess(String text) {
        answer.set(text);
      }

      // Picture results are not exercised here, so this callback leaves the reference untouched.
      @Override
      public void onAiPictureSuccess(String text) {
      }

      @Override
      public void onFail(String error) {
        answer.set("failed: " + error);
      }

      @Override
      public void onNetWorkFail(String error) {
        answer.set("failed: " + error);
      }
    });
    return service;
  }
}
