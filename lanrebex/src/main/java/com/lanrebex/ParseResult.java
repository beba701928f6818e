package com.lanrebex;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the tree from the flat events of NodeBuilder. Nodes go into the innermost open element,
 * under a root that has no tag of its own. An element stays open until its end tag unless it
 * closes itself or is an HTML void element; an end tag with no open element of that name is
 * ignored, and finish closes whatever is still open.
 */
final class ParseResult{
  int startTagCount;
  int endTagCount;

  private Element root;
  private final List<Element> openElements=new ArrayList<Element>();
  /** Elements added as node type 0, in source order. */
  private final List<Element> outputNodes=new ArrayList<Element>();
  /** Elements added as node type 1 (meta elements of a passive parse), in source order. */
  private final List<Element> inputNodes=new ArrayList<Element>();
  /** Comments and blank text before the first element, and after the last one. */
  private final List<Node> prologue=new ArrayList<Node>();
  private final List<Node> epilogue=new ArrayList<Node>();

  /**
   * NodeBuilder already tells through the node type what the parser found, so the parser is not
   * kept.
   */
  ParseResult(HtmlParser parser){
    clear();
  }

  void clear(){
    root=new Element("#root",(short)1);
    openElements.clear();
    outputNodes.clear();
    inputNodes.clear();
    prologue.clear();
    epilogue.clear();
    startTagCount=0;
    endTagCount=0;
  }

  private Element current(){
    return openElements.isEmpty() ? root : openElements.get(openElements.size()-1);
  }

  void addElement(Element element, short nodeType){
    current().appendChild(element);
    if(nodeType==1) inputNodes.add(element);
    else outputNodes.add(element);
    if(element.getTagStyle()!=3&&!element.isVoid()) openElements.add(element);
  }

  /**
   * Closes the innermost open element of that name, and every element opened inside it.
   */
  void addEndTag(String name){
    for(int i=openElements.size()-1;i>=0;i--){
      if(openElements.get(i).getName().equalsIgnoreCase(name)){
        while(openElements.size()>i) openElements.remove(openElements.size()-1);
        return;
      }
    }
  }

  void addText(Text text){
    current().appendChild(text);
  }

  void addComment(Comment comment){
    current().appendChild(comment);
  }

  /**
   * Adds one character straight to the open element as text, outside of the text buffer.
   */
  void appendCodePoint(int c){
    addText(new Text(new String(Character.toChars(c))));
  }

  /**
   * Closes the open elements and moves the prologue and epilogue out of the root, so that a
   * document with a single top element leaves the root one child.
   */
  void finish(){
    openElements.clear();
    List<Node> children=root.getChildren();
    int first=0;
    while(first<children.size()&&isMisc(children.get(first))) first++;
    if(first==children.size()) return;
    int last=children.size()-1;
    while(isMisc(children.get(last))) last--;
    prologue.addAll(children.subList(0,first));
    epilogue.addAll(children.subList(last+1,children.size()));
    children.subList(last+1,children.size()).clear();
    children.subList(0,first).clear();
  }

  private static boolean isMisc(Node node){
    return node instanceof Comment||node instanceof Text&&((Text)node).getText().trim().isEmpty();
  }

  /**
   * The element that holds the top-level nodes; never null.
   */
  Element getRootElement(){return root;}

  List<Element> getOutputNodes(){return outputNodes;}

  List<Element> getInputNodes(){return inputNodes;}

  List<Node> getPrologue(){return prologue;}

  List<Node> getEpilogue(){return epilogue;}
}
