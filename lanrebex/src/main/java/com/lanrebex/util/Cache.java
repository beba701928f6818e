package com.lanrebex.util;

/**
 * Keeps the source of visited pages by URL.
 */
public interface Cache{
  /**
   * The source kept for the URL, or null when there is none.
   */
  String get(String url);

  void put(String url, String source) throws CacheException;
}
