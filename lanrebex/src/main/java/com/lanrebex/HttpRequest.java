package com.lanrebex;

import com.lanrebex.util.MultiMap;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A request for UserAgent.send. Methods: 1 POST, 2 GET, 3 HEAD, 4 DELETE, 5 PUT; enctype 10 sends
 * a POST as multipart form data. Parameters, files and headers are added to the maps returned by
 * the getters. Parameter values are sent as given, so they are URL-encoded by the caller when
 * needed.
 */
public class HttpRequest{
  private final short method;
  private final short enctype;
  private final String url;
  private final String content;
  private final MultiMap<String,String> nameValuePairs=new MultiMap<String,String>();
  private final MultiMap<String,File> nameFilePairs=new MultiMap<String,File>();
  private final Map<String,String> additionalHeaders=new LinkedHashMap<String,String>();

  /**
   * @param content the body of a PUT, otherwise null
   */
  public HttpRequest(short method, short enctype, String url, String content){
    this.method=method;
    this.enctype=enctype;
    this.url=url;
    this.content=content;
  }

  public short getMethod(){return method;}

  public short getEnctype(){return enctype;}

  public String getUrl(){return url;}

  public String getContent(){return content;}

  public MultiMap<String,String> getNameValuePairs(){return nameValuePairs;}

  public MultiMap<String,File> getNameFilePairs(){return nameFilePairs;}

  public Map<String,String> getAdditionalHeaders(){return additionalHeaders;}

  /**
   * The URL with the parameters appended as its query.
   */
  public String asUrl(){
    String query=nameValuePairs.toString("=","&",false,"");
    if(query.isEmpty()) return url;
    return url+(url.indexOf('?')==-1 ? "?" : "&")+query;
  }

  public static String methodToString(short method){
    switch(method){
      case 1: return "POST";
      case 2: return "GET";
      case 3: return "HEAD";
      case 4: return "DELETE";
      case 5: return "PUT";
      default: return String.valueOf(method);
    }
  }
}
