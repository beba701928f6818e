package com.lanrebex.util;

import com.lanrebex.HtmlParser;

/**
 * The filters of a parse: the callback set by UserAgent.setFilter and the html parse filter. A
 * plain Filter is also the callback that filters nothing.
 */
public class Filter implements FilterCallback{
  private FilterCallback callback=null;
  private HtmlParser parseFilter=null;

  public void setCallback(FilterCallback callback){
    this.callback=callback;
  }

  public FilterCallback getCallback(){
    return callback;
  }

  public void setParseFilter(HtmlParser parseFilter){
    this.parseFilter=parseFilter;
  }
}
