package com.lanrebex;

/**
 * What NodeBuilder asks of the parser behind it; also the type of the html parse filters.
 */
public abstract class HtmlParser{
  /**
   * The names of the attributes of the element that hold a URL to resolve against the base URL,
   * or null when there are none.
   * @param nodeType 1 for an element
   */
  abstract String[] findMetaAttrNames(Element element, short nodeType);
}
