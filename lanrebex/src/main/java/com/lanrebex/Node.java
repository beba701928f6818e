package com.lanrebex;

/**
 * A node of the parse tree: an Element, a Text or a Comment. toString gives its HTML.
 */
abstract class Node{
  Element parent;

  /**
   * Appends the node as HTML, or as XML when xml is set.
   */
  abstract void write(StringBuilder out, boolean xml);

  public String toString(){
    StringBuilder out=new StringBuilder();
    write(out,false);
    return out.toString();
  }
}
