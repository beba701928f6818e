package com.lanrebex;

import com.lanrebex.util.MultiMap;

import java.util.List;

/**
 * A parsed page: its URL and response headers, the tree under its root, the elements found while
 * parsing, and the comments and blank text before and after the top element.
 */
public class Document{
  private final UserAgent agent;
  private final String url;
  private final MultiMap<String,String> headers;
  private final Element root;
  private final List<Element> outputNodes;
  private final List<Element> inputNodes;
  private final List<Node> prologue;
  private final List<Node> epilogue;

  /**
   * @param url the URL of the page, null for content opened directly
   * @param inputNodes the meta elements of the page
   */
  Document(UserAgent agent, String url, MultiMap<String,String> headers, Element root, List<Element> outputNodes, List<Element> inputNodes, List<Node> prologue, List<Node> epilogue){
    this.agent=agent;
    this.url=url;
    this.headers=headers;
    this.root=root;
    this.outputNodes=outputNodes;
    this.inputNodes=inputNodes;
    this.prologue=prologue;
    this.epilogue=epilogue;
  }

  /**
   * Visits the URL of a meta refresh with a timeout of 0, e.g. content="0;url=/next", through the
   * agent. The URL is resolved against the page URL when it is known.
   * @param redirectCount redirects already followed; the visit counts one more
   */
  public void followMetaRedirect(int redirectCount) throws ResponseException{
    for(Element meta:inputNodes){
      if(!meta.getAtString("http-equiv").trim().equalsIgnoreCase("refresh")) continue;
      String content=meta.getAtString("content");
      int semicolon=content.indexOf(';');
      int equals=content.indexOf('=',semicolon+1);
      if(semicolon==-1||equals==-1||!content.substring(0,semicolon).trim().equals("0")) continue;
      String target=content.substring(equals+1).trim();
      if(target.length()>1&&(target.charAt(0)=='\''||target.charAt(0)=='"')&&target.charAt(target.length()-1)==target.charAt(0)) target=target.substring(1,target.length()-1);
      if(target.isEmpty()) continue;
      if(url!=null){
        try{target=UserAgent.resolveUrl(url,target);}
        catch(Exception e){}
      }
      agent.visit(target,redirectCount+1);
      return;
    }
  }

  public String innerHTML(){
    return write(false);
  }

  /**
   * Like innerHTML, but every element is closed and every attribute value double-quoted.
   */
  public String innerXML(){
    return write(true);
  }

  private String write(boolean xml){
    StringBuilder out=new StringBuilder();
    for(Node node:prologue) node.write(out,xml);
    root.writeChildren(out,xml);
    for(Node node:epilogue) node.write(out,xml);
    return out.toString();
  }

  /**
   * A file name for the URL, the same for the same URL: the scheme is dropped, every character
   * other than a letter, digit, '.', '-' or '_' becomes '_', and a name longer than 120 characters
   * is cut and ends with a hash of the whole URL.
   */
  public static String toFileName(String url){
    String name=url.replaceFirst("^[A-Za-z][A-Za-z0-9+.-]*://","").replaceAll("[^A-Za-z0-9._-]","_");
    if(name.length()>120) name=name.substring(0,110)+"_"+Integer.toHexString(url.hashCode());
    if(name.isEmpty()||name.matches("\\.+")) name="_"+name;
    return name;
  }
}
