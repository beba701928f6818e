package com.lanrebex;

import static org.junit.jupiter.api.Assertions.*;

import java.io.BufferedReader;
import java.io.StringReader;

import org.junit.jupiter.api.Test;

class JsonTest{

  @Test
  void parseJsonBuildsTheTree(){
    JNode root=UserAgent.parseJson(" { \"a\" : [1, -2.5e3, true, null, {\"b\":\"x\\\"y\\u00e9\\n\\/\"}], \"c\":{}, \"d\":[] } ");
    assertEquals("{\"a\":[1,-2.5e3,true,null,{\"b\":\"x\\\"yé\\n/\"}],\"c\":{},\"d\":[]}",root.toString());
    assertEquals("x\"yé\n/",root.get("a").get(4).get("b").getValue());
    assertNull(root.get("a").get(5));
    assertEquals("\"\\u0001\"",UserAgent.parseJson("\"\\u0001\"").toString());
  }

  @Test
  void jsonHandlerReadsTheReader() throws Exception{
    JsonHandler handler=new JsonHandler();
    handler.handle(null,null,null,new BufferedReader(new StringReader("{\"n\": 3}")));
    assertEquals("{\"n\": 3}",handler.getSource());
    assertEquals("3",handler.getJsonRoot().get("n").getValue());
    assertSame(handler.getJsonRoot(),handler.getContent());
    assertThrows(IllegalArgumentException.class,()->handler.handle(null,null,null,new BufferedReader(new StringReader("{\"n\":"))));
    assertNull(handler.getJsonRoot(),"un texte invalide ne laisse pas l'ancien arbre");
  }

  @Test
  void malformedJsonIsRejected(){
    for(String bad:new String[]{"","{\"a\":1,}","[1 2]","{a:1}","\"sans fin","01","1.","[1]x","\"\\x\"","\"a\nb\"","tru"}){
      assertThrows(IllegalArgumentException.class,()->UserAgent.parseJson(bad),bad);
    }
  }
}
