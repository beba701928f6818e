package com.lanrebex;

/**
 * Told of the request headers before a request is sent and of the response headers when they
 * arrive.
 */
interface HeaderListener{
  void beginRequestHeaders();
  void onRequestHeader(String name, String value);
  void endRequestHeaders();
  void beginResponseHeaders(int status, String message);
  void onResponseHeader(String name, String value);
  void endResponseHeaders();
}
