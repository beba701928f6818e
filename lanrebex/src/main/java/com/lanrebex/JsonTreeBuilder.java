package com.lanrebex;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a JNode tree from the events of a JsonParser; root holds the top node.
 */
final class JsonTreeBuilder{
  JNode root;
  private final List<JNode> open=new ArrayList<JNode>();
  private String name;

  void startObject(){open(new JNode(JNode.Type.OBJECT,null));}

  void startArray(){open(new JNode(JNode.Type.ARRAY,null));}

  /**
   * Closes the innermost open object or array.
   */
  void end(){open.remove(open.size()-1);}

  /**
   * The name of the next field of the open object.
   */
  void name(String name){this.name=name;}

  void value(JNode.Type type, String value){attach(new JNode(type,value));}

  private void open(JNode node){
    attach(node);
    open.add(node);
  }

  private void attach(JNode node){
    if(open.isEmpty()){
      root=node;
      return;
    }
    JNode parent=open.get(open.size()-1);
    if(parent.getType()==JNode.Type.OBJECT) parent.put(name,node);
    else parent.add(node);
  }
}
