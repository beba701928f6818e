package com.lanrebex;

/**
 * An attribute of an element. The value is null for an attribute written without one. Styles: 1
 * single-quoted, 2 double-quoted, 3 unquoted.
 */
final class Attribute{
  private final String name;
  private String value;
  private short style=2;

  Attribute(String name){
    this.name=name;
  }

  String getName(){return name;}

  String getValue(){return value;}

  void setValue(String value){this.value=value;}

  void setStyle(short style){this.style=style;}

  /**
   * HTML keeps the quoting of the source; XML always double-quotes and gives a valueless
   * attribute its own name as value.
   */
  void write(StringBuilder out, boolean xml){
    out.append(' ').append(name);
    if(xml) out.append("=\"").append((value==null ? name : value).replace("&","&amp;").replace("\"","&quot;").replace("<","&lt;")).append('"');
    else if(value!=null){
      if(style==1) out.append("='").append(value).append('\'');
      else if(style==3) out.append('=').append(value);
      else out.append("=\"").append(value).append('"');
    }
  }
}
