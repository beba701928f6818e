package com.lanrebex;

import com.lanrebex.util.Handler;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;

/**
 * Handles JSON responses: reads the whole text from the reader and parses it into a JNode tree.
 */
final class JsonHandler implements Handler{
  private String source="";
  private JNode root;

  /**
   * Only the reader is used; the agent, response and stream may be null.
   */
  public void handle(UserAgent agent, HttpResponse response, InputStream stream, BufferedReader reader) throws IOException{
    StringBuilder text=new StringBuilder();
    char[] buffer=new char[8192];
    int count;
    while((count=reader.read(buffer))!=-1) text.append(buffer,0,count);
    source=text.toString();
    // Cleared first, so text that fails to parse leaves no tree of an earlier response.
    root=null;
    root=UserAgent.parseJson(source);
  }

  String getSource(){return source;}

  JNode getJsonRoot(){return root;}

  public JNode getContent(){return root;}
}
