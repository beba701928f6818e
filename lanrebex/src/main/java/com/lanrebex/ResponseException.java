package com.lanrebex;

/**
 * A request that failed; the response, when there was one, tells the status.
 */
public class ResponseException extends Exception{
  private static final long serialVersionUID = 1L;
  private final HttpResponse response;
  private final String url;

  public ResponseException(String message, HttpResponse response, String url){
    super(message);
    this.response=response;
    this.url=url;
  }

  /**
   * The response, or null when none arrived.
   */
  public HttpResponse getResponse(){return response;}

  public String getUrl(){return url;}
}
