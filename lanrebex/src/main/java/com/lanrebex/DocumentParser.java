/*
 * Scans HTML or XML source in one pass and reports each construct to a NodeBuilder, which is reset
 * at the start of every parse and finished at its end. Text between constructs is held back and
 * flushed as one run just before the next construct. Each construct is then reported as a begin,
 * append and end sequence of builder calls. Start tags go to startTag, which reports the name and
 * each attribute and, for script, style, textarea and title, keeps the content as text up to the
 * matching end tag. A construct whose closing delimiter is missing runs to the end of the source.
 */
package com.lanrebex;

import java.io.IOException;
import java.io.Reader;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Reads HTML or XML source and drives a NodeBuilder through it: text runs, start and end tags with
 * their attributes, comments, CDATA sections, processing instructions, doctypes and XML
 * declarations. Entities are left as they are in the source.
 */
final class DocumentParser{
  /** Elements whose content is text up to their end tag. */
  private static final Set<String> RAW_TEXT_ELEMENTS=new HashSet<String>(Arrays.asList("script","style","textarea","title"));

  private final NodeBuilder nodeBuilder;
  /**
   * Empty until the first parse.
   */
  private String source="";
  /** Maximum length of the source in characters, -1 for no limit. */
  private int maxBytes=-1;

  DocumentParser(NodeBuilder nodeBuilder){
    this.nodeBuilder=nodeBuilder;
  }

  NodeBuilder getNodeBuilder(){return nodeBuilder;}

  /**
   * The source of the last parse.
   */
  String getSource(){return source;}

  ParseResult getResult(){return nodeBuilder.getTree();}

  void setMaxBytes(int maxBytes){this.maxBytes=maxBytes;}

  void parse(Reader reader, String baseUrl) throws IOException{
    StringBuilder content=new StringBuilder();
    char[] buffer=new char[8192];
    int count;
    while((maxBytes<0||content.length()<maxBytes)&&(count=reader.read(buffer))!=-1) content.append(buffer,0,count);
    // The last read may go up to one buffer past maxBytes; parse(String) cuts the excess.
    parse(content.toString(),baseUrl);
  }

  /**
   * Parses the content into a new tree; URLs are resolved against baseUrl when it is not null.
   */
  void parse(String content, String baseUrl){
    if(content==null) content="";
    if(maxBytes>=0&&content.length()>maxBytes) content=content.substring(0,maxBytes);
    source=content;
    NodeBuilder nb=nodeBuilder;
    // Reset comes first, so the previous tree is dropped before the base URL is set.
    nb.reset();
    nb.setBaseUrl(baseUrl);
    String s=content;
    int n=s.length();
    int i=0;
    int textStart=0;
    while(i<n){
      // A '<' that is the last character stays in the pending text.
      if(s.charAt(i)!='<'||i+1>=n){i++; continue;}
      char next=s.charAt(i+1);
      int end;
      if(s.startsWith("<!--",i)){
        flushText(s,textStart,i);
        // The search starts after "<!--", so "<!---->" gives an empty comment.
        end=indexOrEnd(s,"-->",i+4);
        nb.beginBogusComment(); nb.appendToBuffer(s.substring(i+4,end)); nb.endBogusComment();
        // Math.min keeps i at n when no "-->" was found and end is already n.
        i=Math.min(end+3,n);
      }
      else if(s.startsWith("<![CDATA[",i)){
        flushText(s,textStart,i);
        end=indexOrEnd(s,"]]>",i+9);
        nb.beginCdata(); nb.appendToBuffer(s.substring(i+9,end)); nb.endCdata();
        i=Math.min(end+3,n);
      }
      else if(s.regionMatches(true,i,"<!DOCTYPE",0,9)){
        flushText(s,textStart,i);
        end=indexOrEnd(s,">",i+9);
        // The doctype text is trimmed; Comment.write puts back the single space after "DOCTYPE".
        nb.beginDoctype(); nb.appendToBuffer(s.substring(i+9,end).trim()); nb.endDoctype();
        i=Math.min(end+1,n);
      }
      else if(next=='!'){
        flushText(s,textStart,i);
        end=indexOrEnd(s,">",i+2);
        nb.beginBogusComment(); nb.appendToBuffer(s.substring(i+2,end)); nb.endBogusComment();
        i=Math.min(end+1,n);
      }
      else if(next=='?'){
        flushText(s,textStart,i);
        end=indexOrEnd(s,"?>",i+2);
        // Only "<?xml" followed by whitespace or "?>" is a declaration, so "<?xml-stylesheet
        // ...?>" becomes a processing instruction.
        boolean declaration=s.startsWith("<?xml",i)&&(i+5==end||Character.isWhitespace(s.charAt(i+5)));
        if(declaration){nb.beginXmlDeclaration(); nb.appendToBuffer(s.substring(i+5,end)); nb.endXmlDeclaration();}
        else{nb.beginProcessingInstruction(); nb.appendToBuffer(s.substring(i+2,end)); nb.endProcessingInstruction();}
        i=Math.min(end+2,n);
      }
      else if(next=='/'&&i+2<n&&Character.isLetter(s.charAt(i+2))){
        flushText(s,textStart,i);
        int nameEnd=nameEnd(s,i+2);
        nb.countNode((short)2);
        nb.setEndTagMode();
        nb.selectMainBuffer(); nb.appendToBuffer(s.substring(i+2,nameEnd)); nb.endElementName();
        nb.finishStartTag(1);
        // Anything between the end tag name and '>' is skipped.
        i=Math.min(indexOrEnd(s,">",nameEnd)+1,n);
      }
      else if(Character.isLetter(next)){
        flushText(s,textStart,i);
        i=startTag(s,i);
      }
      else{i++; continue;}
      textStart=i;
    }
    // Text after the last construct is flushed before the builder finishes.
    flushText(s,textStart,n);
    nb.finish();
  }

  /**
   * Reads the start tag at i and, for a raw-text element, its content as text. Returns where
   * parsing goes on.
   */
  private int startTag(String s, int i){
    NodeBuilder nb=nodeBuilder;
    int n=s.length();
    int j=nameEnd(s,i+1);
    String name=s.substring(i+1,j);
    nb.countNode((short)1);
    nb.setStartTagMode();
    nb.selectMainBuffer(); nb.appendToBuffer(name); nb.endElementName();
    // 1 is a normal start tag; it becomes 3 only for "/>".
    int style=1;
    while(true){
      while(j<n&&Character.isWhitespace(s.charAt(j))) j++;
      if(j>=n) break;
      char c=s.charAt(j);
      if(c=='>'){j++; break;}
      // A '/' not followed by '>' is skipped.
      if(c=='/'){
        if(j+1<n&&s.charAt(j+1)=='>'){style=3; j+=2; break;}
        j++;
        continue;
      }
      int start=j;
      // The do-while takes at least one character, so a stray '=' starts a name and the loop
      // always advances.
      do j++; while(j<n&&!Character.isWhitespace(c=s.charAt(j))&&c!='='&&c!='>'&&!(c=='/'&&j+1<n&&s.charAt(j+1)=='>'));
      nb.selectTagBuffer(); nb.appendToBuffer(s.substring(start,j)); nb.endTagName();
      int k=j;
      while(k<n&&Character.isWhitespace(s.charAt(k))) k++;
      // No '=': the attribute has no value, and j stays at the name end so the next pass skips the
      // whitespace.
      if(k>=n||s.charAt(k)!='=') continue;
      j=k+1;
      while(j<n&&Character.isWhitespace(s.charAt(j))) j++;
      if(j>=n) break;
      c=s.charAt(j);
      String value;
      if(c=='"'||c=='\''){
        int close=s.indexOf(c,j+1);
        // An unclosed quote takes the rest of the source as the value.
        if(close==-1) close=n;
        value=s.substring(j+1,close);
        // Each quoting form is reported with its own builder call before the value is appended.
        if(c=='"') nb.startAttrValue();
        else nb.startAttrName();
        j=Math.min(close+1,n);
      }
      else{
        start=j;
        while(j<n&&!Character.isWhitespace(s.charAt(j))&&s.charAt(j)!='>') j++;
        value=s.substring(start,j);
        nb.startAttrRaw();
      }
      nb.appendToBuffer(value); nb.endAttribute();
    }
    nb.finishStartTag(style);
    // Self-closed tags and ordinary elements end here; raw-text content continues below.
    if(style==3||!RAW_TEXT_ELEMENTS.contains(name.toLowerCase())) return j;
    int end=j;
    String close="</"+name;
    while(end<n&&!s.regionMatches(true,end,close,0,close.length())) end++;
    flushText(s,j,end);
    return end;
  }

  /**
   * Stops at whitespace, '>' or '/', and returns j unchanged when that character is first.
   */
  private static int nameEnd(String s, int j){
    char c;
    while(j<s.length()&&!Character.isWhitespace(c=s.charAt(j))&&c!='>'&&c!='/') j++;
    return j;
  }

  private static int indexOrEnd(String s, String str, int from){
    int index=s.indexOf(str,from);
    // A missing delimiter counts as the end of the source; callers clamp with Math.min.
    return index==-1 ? s.length() : index;
  }

  private void flushText(String s, int start, int end){
    // Empty runs are not reported.
    if(end<=start) return;
    nodeBuilder.selectTextBuffer();
    nodeBuilder.appendToBuffer(s.substring(start,end));
    nodeBuilder.endText();
  }
}
