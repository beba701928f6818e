package com.lanrebex;

import java.util.HashMap;
import java.util.Map;

/**
 * The parser of a passive parse: it names the URL attributes of each element, so that NodeBuilder
 * resolves them, and makes NodeBuilder keep track of meta elements.
 */
final class InputSource extends HtmlParser{
  private static final Map<String,String[]> URL_ATTRIBUTES=new HashMap<String,String[]>();
  static{
    String[] href={"href"};
    String[] src={"src"};
    String[] cite={"cite"};
    for(String name:new String[]{"a","area","link"}) URL_ATTRIBUTES.put(name,href);
    for(String name:new String[]{"audio","embed","frame","iframe","input","script","source","track"}) URL_ATTRIBUTES.put(name,src);
    for(String name:new String[]{"blockquote","del","ins","q"}) URL_ATTRIBUTES.put(name,cite);
    URL_ATTRIBUTES.put("img",new String[]{"src","longdesc"});
    URL_ATTRIBUTES.put("video",new String[]{"src","poster"});
    URL_ATTRIBUTES.put("form",new String[]{"action"});
    URL_ATTRIBUTES.put("button",new String[]{"formaction"});
    URL_ATTRIBUTES.put("object",new String[]{"data"});
    URL_ATTRIBUTES.put("body",new String[]{"background"});
  }

  /**
   * A meta element names its content only when it is a refresh, the one content that holds a URL.
   */
  String[] findMetaAttrNames(Element element, short nodeType){
    if(nodeType!=1) return null;
    String name=element.getName().toLowerCase();
    if(name.equals("meta")) return element.getAtString("http-equiv").trim().equalsIgnoreCase("refresh") ? new String[]{"content"} : null;
    return URL_ATTRIBUTES.get(name);
  }
}
