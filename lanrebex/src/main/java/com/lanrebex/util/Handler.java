package com.lanrebex.util;

import com.lanrebex.HttpResponse;
import com.lanrebex.UserAgent;

import java.io.BufferedReader;
import java.io.InputStream;

/**
 * Handles the content of a response of a given mime type; see UserAgent.setHandler.
 */
public interface Handler{
  /**
   * Reads the content. The reader is already decoded (gzip, deflate, charset), while the stream is
   * the raw one, so the content is read from the reader.
   */
  void handle(UserAgent agent, HttpResponse response, InputStream stream, BufferedReader reader) throws Exception;

  /**
   * The content built by the last call to handle.
   */
  Object getContent();
}
