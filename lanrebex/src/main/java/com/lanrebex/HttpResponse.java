package com.lanrebex;

import com.lanrebex.util.MultiMap;

import java.util.List;

/**
 * Status, message and headers of a response. The label names the request, e.g. its URL.
 */
public class HttpResponse{
  private final String label;
  /** -1 while no status is known. */
  private int status=-1;
  private String message;
  private boolean cached;
  private MultiMap<String,String> headers=new MultiMap<String,String>();

  HttpResponse(String label){
    this.label=label;
  }

  void setStatus(int status){this.status=status;}

  void setMessage(String message){this.message=message;}

  void setCached(boolean cached){this.cached=cached;}

  void setHeaders(MultiMap<String,String> headers){this.headers=headers;}

  public int getStatus(){return status;}

  public MultiMap<String,String> getHeaders(){return headers;}

  /**
   * The first value of the header, whatever the case of its name, or null.
   */
  public String getHeader(String name){
    List<String> values=headers.getIgnoreCase(name);
    return values.isEmpty() ? null : values.get(0);
  }

  public String toString(){
    return label+" : "+status+" "+message+(cached ? " (cache)" : "");
  }
}
