package com.lanrebex;

/**
 * A run of text, kept as it is in the source.
 */
final class Text extends Node{
  private final String text;

  Text(String text){
    this.text=text;
  }

  String getText(){return text;}

  void write(StringBuilder out, boolean xml){
    out.append(text);
  }
}
