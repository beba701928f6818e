package com.lanrebex;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * An element of the parse tree with its attributes, in source order, and its child nodes.
 */
final class Element extends Node{
  /** HTML elements that never have content or an end tag. */
  static final Set<String> VOID_ELEMENTS=new HashSet<String>(Arrays.asList(
    "area","base","br","col","embed","hr","img","input","link","meta","param","source","track","wbr"));

  private final String name;
  /** Node type, 1 for an element. */
  private final short type;
  private final List<Attribute> attributes=new ArrayList<Attribute>();
  private final List<Node> children=new ArrayList<Node>();
  /** 3 for a tag that closes itself, written "<name/>". */
  private short tagStyle=1;

  Element(String name, short type){
    this.name=name;
    this.type=type;
  }

  String getName(){return name;}

  /**
   * Appends an attribute with no value yet; setAttributeValue gives it one.
   */
  void addAttribute(String name){
    attributes.add(new Attribute(name));
  }

  /**
   * Sets the value of the last added attribute.
   */
  void setAttributeValue(String value, short style){
    if(attributes.isEmpty()) return;
    Attribute attribute=attributes.get(attributes.size()-1);
    attribute.setValue(value);
    attribute.setStyle(style);
  }

  void setTagStyle(short tagStyle){this.tagStyle=tagStyle;}

  short getTagStyle(){return tagStyle;}

  /**
   * The first attribute of that name, whatever its case, or null.
   */
  Attribute findAttribute(String name){
    for(Attribute attribute:attributes) if(attribute.getName().equalsIgnoreCase(name)) return attribute;
    return null;
  }

  /**
   * The value of the attribute, or "" when it is missing or has no value.
   */
  String getAtString(String name){
    Attribute attribute=findAttribute(name);
    return attribute==null||attribute.getValue()==null ? "" : attribute.getValue();
  }

  void appendChild(Node child){
    child.parent=this;
    children.add(child);
  }

  List<Node> getChildren(){return children;}

  /**
   * The child at the index, or null past the last one.
   */
  Node childNodeAt(int index){
    return index>=0&&index<children.size() ? children.get(index) : null;
  }

  boolean isVoid(){
    return VOID_ELEMENTS.contains(name.toLowerCase());
  }

  /**
   * A name starting with '#' marks a holder with no tag of its own: only its children are written.
   */
  void write(StringBuilder out, boolean xml){
    if(name.startsWith("#")){
      writeChildren(out,xml);
      return;
    }
    out.append('<').append(name);
    for(Attribute attribute:attributes) attribute.write(out,xml);
    if(children.isEmpty()&&(tagStyle==3||isVoid())){
      out.append(xml||tagStyle==3 ? "/>" : ">");
      return;
    }
    out.append('>');
    writeChildren(out,xml);
    out.append("</").append(name).append('>');
  }

  void writeChildren(StringBuilder out, boolean xml){
    for(Node child:children) child.write(out,xml);
  }
}
