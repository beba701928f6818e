package com.lanrebex;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A node of a JSON tree: an object, an array, a string, a number, a boolean or null. toString gives
 * the node back as JSON text.
 */
public class JNode{
  enum Type{OBJECT,ARRAY,STRING,NUMBER,BOOLEAN,NULL}

  private final Type type;
  /** The text of a string, or the literal of a number or boolean; null otherwise. */
  private final String value;
  private final Map<String,JNode> fields=new LinkedHashMap<String,JNode>();
  private final List<JNode> items=new ArrayList<JNode>();

  JNode(Type type, String value){
    this.type=type;
    this.value=value;
  }

  Type getType(){return type;}

  /**
   * Sets a field of an object; a repeated name keeps the last value.
   */
  void put(String name, JNode node){fields.put(name,node);}

  /**
   * Appends an item to an array.
   */
  void add(JNode node){items.add(node);}

  /**
   * The field of an object, or null.
   */
  public JNode get(String name){return fields.get(name);}

  /**
   * The item of an array, or null past the last one.
   */
  public JNode get(int index){return index>=0&&index<items.size() ? items.get(index) : null;}

  /**
   * The text of a string, or the literal of a number or boolean; null for the other nodes.
   */
  public String getValue(){return value;}

  public String toString(){
    StringBuilder out=new StringBuilder();
    write(out);
    return out.toString();
  }

  private void write(StringBuilder out){
    switch(type){
      case OBJECT:
        out.append('{');
        for(Map.Entry<String,JNode> field:fields.entrySet()){
          if(out.charAt(out.length()-1)!='{') out.append(',');
          quote(out,field.getKey());
          out.append(':');
          field.getValue().write(out);
        }
        out.append('}');
        break;
      case ARRAY:
        out.append('[');
        for(int i=0;i<items.size();i++){
          if(i>0) out.append(',');
          items.get(i).write(out);
        }
        out.append(']');
        break;
      case STRING: quote(out,value); break;
      case NULL: out.append("null"); break;
      default: out.append(value);
    }
  }

  private static void quote(StringBuilder out, String text){
    out.append('"');
    for(int i=0;i<text.length();i++){
      char c=text.charAt(i);
      switch(c){
        case '"': out.append("\\\""); break;
        case '\\': out.append("\\\\"); break;
        case '\n': out.append("\\n"); break;
        case '\r': out.append("\\r"); break;
        case '\t': out.append("\\t"); break;
        default:
          if(c<0x20) out.append(String.format("\\u%04x",(int)c));
          else out.append(c);
      }
    }
    out.append('"');
  }
}
