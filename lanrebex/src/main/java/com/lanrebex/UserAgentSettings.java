/*
 * Holds the options for a user agent, with defaults set in field initialisers and the constructor.
 * Callers can change the public fields, and the package-private ones are reachable only from
 * package code. toString lists exactly the public fields, with the default headers last.
 */
package com.lanrebex;

import java.util.LinkedHashMap;
import java.util.Map;

public class UserAgentSettings {
  public String charset="UTF-8";
  public boolean autoRedirect=true;
  boolean cacheEnabled=false;
  boolean debugMode=false;

  public boolean showWarnings=false;
  public boolean showHeaders=false;
  public boolean showTravel=false;

  public boolean genericXMLMode=false;

  boolean keepAliveEnabled=true;
  public boolean checkSSLCerts=true;
  public boolean autoSaveAsHTML = false;
  public boolean autoSaveAsXML = false;
  public boolean autoSaveJSON = false;
  /**
   * Read once when the settings object is built, so it is the working directory the JVM had at
   * that moment.
   */
  public String outputPath = System.getProperty("user.dir");

  String lastVisitedKey = "LAST_VISITED";
  public int maxRedirects=5;
  public int maxBytes=-1;
  public Map<String, String> defaultRequestHeaders;
  int maxPoolSize = 100;
  int maxQueueSize = 50;
  int connectTimeout=20000;
  int readTimeout = 30000;
  public long responseTimeout=0;

  /**
   * Package-private, so only package code creates settings. LinkedHashMap keeps insertion order,
   * so the headers print in the order they were put. The map is public and mutable, so callers can
   * add, change or remove defaults.
   */
  UserAgentSettings(){
    defaultRequestHeaders = new LinkedHashMap<String, String>();
    defaultRequestHeaders.put("accept", "*/*");
    defaultRequestHeaders.put("accept-language", "en-us");
    defaultRequestHeaders.put("accept-encoding", "gzip");
    defaultRequestHeaders.put("connection", "Keep-Alive");
    defaultRequestHeaders.put("user-agent", "Lanrebex/1.2");
  }

  public String toString(){
    StringBuilder buffer = new StringBuilder();
    buffer.append("showWarnings: ").append(showWarnings).append("\n");
    buffer.append("showHeaders: ").append(showHeaders).append("\n");
    buffer.append("showTravel: ").append(showTravel).append("\n");
    buffer.append("genericXMLMode: ").append(genericXMLMode).append("\n");
    buffer.append("charset: ").append(charset).append("\n");
    buffer.append("outputPath: ").append(outputPath).append("\n");
    buffer.append("autoRedirect: ").append(autoRedirect).append("\n");
    buffer.append("maxRedirects: ").append(maxRedirects).append("\n");
    buffer.append("maxBytes: ").append(maxBytes).append("\n");
    buffer.append("responseTimout: ").append(responseTimeout).append("\n");
    buffer.append("checkSSLCerts: ").append(checkSSLCerts).append("\n");
    buffer.append("autoSaveAsHTML: ").append(autoSaveAsHTML).append("\n");
    buffer.append("autoSaveAsXML: ").append(autoSaveAsXML).append("\n");
    buffer.append("autoSaveJSON: ").append(autoSaveJSON).append("\n");
    buffer.append("defaultRequestHeaders:\n").append(formatHeaders(defaultRequestHeaders));
    return buffer.toString();
  }

  /**
   * Writes each entry as an indented "key: value" line; an empty map gives "".
   */
  private static String formatHeaders(Map<String,String> map){
    StringBuilder builder = new StringBuilder();
    for(String key : map.keySet())
      builder.append("  ").append(key).append(": ").append(map.get(key)).append("\n");
    return builder.toString();
  }
}
