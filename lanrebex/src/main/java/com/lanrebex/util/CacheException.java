/*
 * Checked failure of a cache that carries only a message.
 */
package com.lanrebex.util;

public class CacheException extends Exception{
  private static final long serialVersionUID = 1L;

  public CacheException(String message){
    super(message);
  }
}
