/*
 * Builds a ParseResult from tokenizer callbacks. A select or begin method points currentBuffer at
 * one of several StringBuilders, append methods fill it, and the matching end method turns that
 * text into an Element, Text or Comment in the tree. A start tag's element is created in
 * endElementName, gets attributes through endTagName and endAttribute, and reaches the tree only
 * in finishStartTag. End tags go to the tree by name at once, and any attribute callbacks for them
 * land on a shared placeholder element. When a base URL is set, finishStartTag rewrites the
 * attribute values the parser names into absolute URLs.
 */
package com.lanrebex;

import com.lanrebex.util.Filter;
import com.lanrebex.util.IOUtil;

final class NodeBuilder{
  private boolean inTag=false;
  private ParseResult tree;
  private String baseUrl=null;

  private StringBuilder mainBuffer;
  private String elementName;
  /**
   * 0 means a start tag and 2 an end tag, set by setStartTagMode and setEndTagMode; endElementName
   * reports any other value.
   */
  private int tagType;
  /**
   * Its text is added by endTagName as an attribute name on currentElement.
   */
  private StringBuilder tagNameBuffer;
  private String tagName;
  private StringBuilder attrBuffer;
  /**
   * Set to 1, 2 or 3 by startAttrName, startAttrValue or startAttrRaw, and passed as the kind to
   * setAttributeValue.
   */
  private int attrType;
  private StringBuilder commentBuffer;
  private StringBuilder textBuffer;

  private String[] metaAttrNames;

  // nodes
  private Element currentElement;
  /**
   * Takes the attribute callbacks of end tags so they touch no real element; reset makes a new one
   * each time.
   */
  private Element bogusElement;
  private Text currentText;
  private Comment currentComment;

  /**
   * Null until a select or begin call, so an append before that throws NullPointerException.
   */
  private StringBuilder currentBuffer;

  private HtmlParser parser=null;
  private HtmlParser parseFilter=null;
  private final Filter filters=new Filter();

  public NodeBuilder(HtmlParser parser){
    this.parser=parser;
    tree=new ParseResult(parser);
    reset();
  }

  public final void finish(){
    tree.finish();
  }

  public final void setBaseUrl(String baseUrl){
    this.baseUrl=baseUrl;
  }

  public final void setParser(HtmlParser parser){
    this.parser=parser;
  }

  public final Filter getFilters(){return filters;}
  public final void setParseFilter(HtmlParser parseFilter){this.parseFilter=parseFilter;}

  public final ParseResult getTree(){
    return tree;
  }

  /**
   * Clears the tree and replaces every buffer so the builder can parse another document; parser,
   * baseUrl, parseFilter and filters are kept.
   */
  public final void reset(){
    tree.clear();
    mainBuffer=new StringBuilder();
    elementName=null;
    tagNameBuffer=new StringBuilder();
    tagName=null;
    attrBuffer=new StringBuilder();
    commentBuffer=new StringBuilder();
    textBuffer=new StringBuilder();
    metaAttrNames=null;
    currentElement=null;
    bogusElement=new Element("#BOGUS",(short)1);  
    currentText=null;
    currentComment=null;
    currentBuffer=null;
  }

  /**
   * Type 1 counts a start tag and 2 an end tag; other types are ignored.
   */
  public final void countNode(short type){
    if(type==1) ++tree.startTagCount;
    else if(type==2) ++tree.endTagCount;
  }

  private void clearCommentBuffer(){
    commentBuffer.setLength(0);
  }

  public final void appendToBuffer(String str){
    currentBuffer.append(str);
  }

  public final void appendChar(char ch){
    currentBuffer.append(ch);
  }

  public final void setStartTagMode(){
    tagType=0;
  }

  public final void setEndTagMode(){
    tagType=2;
  }

  public final void selectMainBuffer(){
    currentBuffer=mainBuffer;
  }

  /**
   * mainBuffer is read but not cleared here; finishStartTag clears it for start and end tags
   * alike.
   */
  public final void endElementName(){
    elementName=mainBuffer.toString();

    if(tagType==2){
        currentElement=bogusElement;
        tree.addEndTag(elementName);
    }
    else if(tagType==0) currentElement=new Element(elementName,(short)1);

    else IOUtil.report("NodeBuilder.endOfElementName; invalid tag type; tagType: "+tagType);
  }

  public final void selectTagBuffer(){
    currentBuffer=tagNameBuffer;
  }

  public final void endTagName(){
    // Strips leading slashes but keeps at least one character: "/x" becomes "x" and "//" becomes
    // "/".
    tagName=tagNameBuffer.toString();
    while(tagName.startsWith("/")&&tagName.length()>1) tagName=tagName.substring(1);
    currentElement.addAttribute(tagName);
    tagNameBuffer.setLength(0);
  }

  public final void startAttrName(){
    attrType=1;
    currentBuffer=attrBuffer;
  }

  public final void startAttrValue(){
    attrType=2;
    currentBuffer=attrBuffer;
  }

  public final void startAttrRaw(){
    attrType=3;
    currentBuffer=attrBuffer;
  }

  /**
   * With an attrType outside 1 to 3 the text is dropped, but the buffer is still cleared.
   */
  public final void endAttribute(){
    String attrValue=attrBuffer.toString();
    switch(attrType){
      case 1: currentElement.setAttributeValue(attrValue,(short)1); break;
      case 2: currentElement.setAttributeValue(attrValue,(short)2); break;
      case 3: currentElement.setAttributeValue(attrValue,(short)3); break;
    }
    attrBuffer.setLength(0);
  }

  public final void selectTextBuffer(){
    currentBuffer=textBuffer;
  }

  public final void endText(){
    String textValue=textBuffer.toString();
    // Empty text creates no node.
    if(textValue.length()>0){
      currentText=new Text(textValue);
      tree.addText(currentText);
      textBuffer.setLength(0);
    }
  }

  /**
   * All comment-like constructs share commentBuffer; their end methods tell them apart by kind: 8
   * bogus comment, 0 CDATA, 10 processing instruction, 7 doctype, 4 XML declaration.
   */
  public final void beginBogusComment(){
    currentBuffer=commentBuffer;
  }

  public final void endBogusComment(){
    currentComment=new Comment(commentBuffer.toString(),(short)8);
    tree.addComment(currentComment);
    clearCommentBuffer();
  }

  public final void beginCdata(){
    currentBuffer=commentBuffer;
  }

  public final void endCdata(){
    currentComment=new Comment(commentBuffer.toString(),(short)0);
    tree.addComment(currentComment);
    clearCommentBuffer();
  }

  public final void beginProcessingInstruction(){
    currentBuffer=commentBuffer;
  }

  public final void endProcessingInstruction(){
    // The pattern removes only one leading whitespace character, so "  xml" keeps one space.
    String processingInstruction=commentBuffer.toString().replaceAll("^\\s","");
	  currentComment=new Comment(processingInstruction,(short)10);
    tree.addComment(currentComment);
    clearCommentBuffer();
  }

  public final void beginDoctype(){
    currentBuffer=commentBuffer;
  }

  public final void endDoctype(){
    String doctypeValue=commentBuffer.toString();
    currentComment=new Comment(doctypeValue,(short)7);
    tree.addComment(currentComment);
    clearCommentBuffer();
  }

  public final void beginXmlDeclaration(){
    currentBuffer=commentBuffer;
  }

  public final void endXmlDeclaration(){
    String xmlDeclValue=commentBuffer.toString();
    currentComment=new Comment(xmlDeclValue,(short)4);
    tree.addComment(currentComment);
    clearCommentBuffer();
  }

  /**
   * A typeId of 3 marks the element as self-closing. Meta elements are added with node type 1 and
   * all others with 0, but only while a parser is set.
   */
  public final void finishStartTag(int typeId){
    if(tagType==0){
      if(typeId==3) currentElement.setTagStyle((short)3);// end automatically

      int nodeType=0;
    
      if(parser!=null){
        if(elementName.equalsIgnoreCase("meta")) nodeType=1;

        if(baseUrl!=null){
          // A base element whose href starts with "http" in any case replaces baseUrl for the
          // elements that follow; the base element itself is not rewritten.
          if(elementName.equalsIgnoreCase("base")){
            String href=currentElement.getAtString("href");
            if(href.toLowerCase().startsWith("http")) baseUrl=href;
          }
          else{
            metaAttrNames=parser.findMetaAttrNames(currentElement,(short)1);
            if(metaAttrNames!=null){
              String metaAttrValue;
              {
                String timeout="0";
                for(String metaAttrName:metaAttrNames){
                  Attribute attribute;
                  if((attribute=currentElement.findAttribute(metaAttrName))!=null){
                    metaAttrValue=attribute.getValue();
                    boolean isRefresh=false;
                    // For content="5; url='/next'", semicolonI is 1 and equalsI is 6, so timeout
                    // is "5" and the value unquotes to /next. After resolving, the attribute
                    // becomes "5;url=" followed by the absolute URL.
                    if(metaAttrName.equals("content")&&metaAttrValue!=null){// 'content' attribute has special syntax
                      int semicolonI=metaAttrValue.indexOf(';');// check for new href attr in 'content' attr
                      int equalsI=metaAttrValue.indexOf('=');
                      if(semicolonI!=-1&&equalsI!=-1){
                        if(metaAttrValue.length()>equalsI+1){// url string exists after "="
                          isRefresh=true;
                          timeout=metaAttrValue.substring(0,semicolonI).trim();
                          metaAttrValue=metaAttrValue.substring(equalsI+1).trim();
                          boolean singleQuoted=metaAttrValue.startsWith("'")&&metaAttrValue.endsWith("'");
                          boolean doubleQuoted=metaAttrValue.startsWith("\"")&&metaAttrValue.endsWith("\"");
                          if(singleQuoted||doubleQuoted){ metaAttrValue=metaAttrValue.substring(1,metaAttrValue.length()-1); }
                        }
                      }
                    }
                    // If resolution fails, the attribute keeps its original value.
                    try{
                      String newUrl=UserAgent.resolveUrl(baseUrl,metaAttrValue);
                      if(isRefresh){newUrl=timeout+";url="+newUrl;}
                      attribute.setValue(newUrl);
                    }
                    catch(Exception e){ }
                  }
                }
              }
            }
          }
        }
      }
      // Only start tags get here; end tags were already added by name in endElementName.
      tree.addElement(currentElement,(short)nodeType);
    }
    mainBuffer.setLength(0);
  }
  /**
   * Code points skip the buffers and go straight to the tree.
   */
  public final void appendCodePoint(int c){tree.appendCodePoint(c);}
}
