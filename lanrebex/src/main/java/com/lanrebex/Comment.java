/*
 * Writes the node back as source text between the delimiters its type selects; the XML flag is not
 * used, and any other type is written as a comment.
 */
package com.lanrebex;

/**
 * A comment-like node. Types: 8 comment, 0 CDATA, 10 processing instruction, 7 doctype, 4 XML
 * declaration.
 */
final class Comment extends Node{
  private final String text;
  private final short type;

  Comment(String text, short type){
    this.text=text;
    this.type=type;
  }

  String getText(){return text;}

  short getType(){return type;}

  void write(StringBuilder out, boolean xml){
    switch(type){
      case 0: out.append("<![CDATA[").append(text).append("]]>"); break;
      // The text already holds whatever followed "<?xml" in the source, leading space included, so
      // none is added here.
      case 4: out.append("<?xml").append(text).append("?>"); break;
      case 7: out.append("<!DOCTYPE ").append(text).append('>'); break;
      case 10: out.append("<?").append(text).append("?>"); break;
      default: out.append("<!--").append(text).append("-->");
    }
  }
}
