package com.lanrebex.util;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A map from a key to a list of values. Keys keep their insertion order and values keep the order
 * in which they were put.
 */
public class MultiMap<K,V>{
  private final Map<K,List<V>> map=new LinkedHashMap<K,List<V>>();

  /**
   * Appends the value to the values of the key.
   */
  public void put(K key, V value){
    map.computeIfAbsent(key,k->new ArrayList<V>()).add(value);
  }

  /**
   * The values of the key, or null when the key is absent.
   */
  public List<V> get(K key){
    return map.get(key);
  }

  /**
   * The first value of the key, or null when the key is absent.
   */
  public V getFirst(K key){
    List<V> values=map.get(key);
    return values==null||values.isEmpty() ? null : values.get(0);
  }

  /**
   * The values of every key that equals the given name ignoring case; empty, never null, when
   * there is none.
   */
  public List<V> getIgnoreCase(String key){
    List<V> values=new ArrayList<V>();
    for(Map.Entry<K,List<V>> entry:map.entrySet()){
      if(entry.getKey()!=null&&entry.getKey().toString().equalsIgnoreCase(key)) values.addAll(entry.getValue());
    }
    return values;
  }

  public Set<K> keySet(){
    return map.keySet();
  }

  /**
   * Joins every key-value pair, e.g. toString("=", "&", false, "") gives "a=1&a=2&b=3".
   * @param kvSep placed between a key and its value
   * @param pairSep placed between two pairs
   * @param encode whether keys and values are URL-encoded (UTF-8)
   * @param quote placed before and after each value
   */
  public String toString(String kvSep, String pairSep, boolean encode, String quote){
    StringBuilder buffer=new StringBuilder();
    for(Map.Entry<K,List<V>> entry:map.entrySet()){
      for(V value:entry.getValue()){
        if(buffer.length()>0) buffer.append(pairSep);
        String k=String.valueOf(entry.getKey());
        String v=String.valueOf(value);
        if(encode){
          k=URLEncoder.encode(k,StandardCharsets.UTF_8);
          v=URLEncoder.encode(v,StandardCharsets.UTF_8);
        }
        buffer.append(k).append(kvSep).append(quote).append(v).append(quote);
      }
    }
    return buffer.toString();
  }

  public String toString(){
    return map.toString();
  }
}
