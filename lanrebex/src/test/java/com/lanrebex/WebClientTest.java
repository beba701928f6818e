/*
 * JUnit tests of the client helpers: URL resolution, cookie parsing and the cookie jar, the shared
 * queue of DownloadThread, file names built from URLs, MultiMap with HttpRequest, and
 * FileSystemCache. Each test builds its own objects, and the tests that touch files use a JUnit
 * temporary folder.
 */
package com.lanrebex;

import static org.junit.jupiter.api.Assertions.*;

import com.lanrebex.util.CacheException;
import com.lanrebex.util.FileSystemCache;
import com.lanrebex.util.MultiMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.ArrayDeque;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class WebClientTest{

  @Test
  void resolveUrl() throws Exception{
    String base="http://h.fr:8080/d/e/page.html?q=1";
    // An absolute URL is returned unchanged, a scheme-relative one takes the base scheme, and a
    // root-relative one keeps the base host and port.
    assertEquals("ftp://x/y",UserAgent.resolveUrl(base,"ftp://x/y"));
    assertEquals("http://autre.fr/z",UserAgent.resolveUrl(base,"//autre.fr/z"));
    assertEquals("http://h.fr:8080/z",UserAgent.resolveUrl(base,"/z"));
    // Dot segments resolve from the base folder, and a fragment alone keeps the whole base, query
    // included.
    assertEquals("http://h.fr:8080/d/f.html",UserAgent.resolveUrl(base,"../f.html"));
    assertEquals("http://h.fr:8080/d/e/g/f.html",UserAgent.resolveUrl(base,"./g/f.html"));
    assertEquals("http://h.fr:8080/d/e/page.html?q=1#t",UserAgent.resolveUrl(base,"#t"));
    // An empty reference gives an empty string rather than the base, and a base that cannot be
    // parsed throws.
    assertEquals("",UserAgent.resolveUrl(base,""));
    assertThrows(Exception.class,()->UserAgent.resolveUrl("pas une adresse","x"));
  }

  @Test
  void cookieParsing() throws Exception{
    // Spaces around name and value are trimmed, and only the first equals sign splits them.
    // Attribute names match ignoring case, and the later secure=1 leaves the Secure flag set.
    Cookie c=new Cookie("http://h.fr/d/login.php","sid = a=b ; Path=/; domain=.h.fr; Expires=Wed, 09 Jun 2027 10:18:14 GMT; Secure; HttpOnly; Max-Age=3600; secure=1");
    assertEquals("sid=a=b",c.toNameValuePair());
    assertEquals("/",c.getPath());
    assertEquals(".h.fr",c.getDomain());
    assertEquals("Wed, 09 Jun 2027 10:18:14 GMT",c.getExpires());
    assertTrue(c.getSecure()&&c.getHttpOnly());
    // Without Path or Domain, the path is the full path of the request URL, file name included,
    // and the domain is its host with no leading dot.
    Cookie bare=new Cookie("http://h.fr/d/login.php","k=v");
    assertEquals("/d/login.php",bare.getPath());
    assertEquals("h.fr",bare.getDomain());
    // A first part with no equals sign, or a URL that cannot be parsed, is rejected.
    assertThrows(Exception.class,()->new Cookie("http://h.fr/","sans-egal; path=/"));
    assertThrows(Exception.class,()->new Cookie("pas une adresse","k=v"));
    // A value of NULL reads back as empty from a copy.
    bare.setValue("NULL");
    assertEquals("",bare.copy().getValue());
  }

  @Test
  void cookieJar(@TempDir File dir) throws Exception{
    UserAgentSettings settings=new UserAgentSettings();
    Cookies jar=new Cookies(settings);
    // Cookies match by name, path and domain, with the domain compared ignoring case. The second k
    // replaces the first and keeps its place, while k with another path stays a separate cookie.
    jar.addCookie(new Cookie("http://h.fr/a","k=1; path=/"));
    jar.addCookie(new Cookie("http://H.FR/b","k=2; path=/"));
    jar.addCookie(new Cookie("http://h.fr/a","k=3; path=/a"));
    jar.addCookie(new Cookie("http://h.fr/a","j=4; path=/"));
    assertEquals("k=2 k=3 j=4",pairs(jar.getCookies()),"même nom, domaine et chemin : remplacé");
    // Copying with false gives an empty jar, and with true the copied cookies can change without
    // touching the original ones.
    assertTrue(jar.copy(settings,false).getCookies().isEmpty());
    Cookies copy=jar.copy(settings,true);
    copy.getCookies().get(0).setValue("9");
    assertEquals("k=2 k=3 j=4",pairs(jar.getCookies()));
    File file=new File(dir,"cookies.obj");
    // saveCookies writes the list with Java serialisation, so it reads back as a List of Cookie in
    // the same order.
    jar.saveCookies(file);
    try(ObjectInputStream in=new ObjectInputStream(new FileInputStream(file))){
      @SuppressWarnings("unchecked") List<Cookie> saved=(List<Cookie>)in.readObject();
      assertEquals("k=2 k=3 j=4",pairs(saved));
    }
  }

  @Test
  void downloadThreadsTakeTheSharedQueueUnderItsLock(@TempDir File dir) throws Exception{
    ArrayDeque<String> queue=new ArrayDeque<String>(List.of("http://h.fr/a"));
    new File(dir,Document.toFileName("http://h.fr/a")).createNewFile();
    DownloadThread thread=new DownloadThread(new UserAgent(),queue,dir.getPath());
    // While the test holds the queue's monitor, the started thread cannot take the URL, so one
    // entry is left after 300 ms. Once the lock is released, the thread empties the queue and
    // stops.
    synchronized(queue){
      thread.start();
      thread.join(300);
      assertEquals(1,queue.size(),"un fil ne prend dans la file partagée que sous le verrou de la file");
    }
    thread.join(5000);
    assertTrue(queue.isEmpty()&&!thread.isRunning());
  }

  private static String pairs(List<Cookie> cookies){
    StringBuilder out=new StringBuilder();
    for(Cookie c:cookies) out.append(out.length()>0 ? " " : "").append(c.toNameValuePair());
    return out.toString();
  }

  @Test
  void toFileName(){
    // The scheme is dropped and spaces, slashes, question marks, ampersands and equals signs
    // become underscores, while dots stay; the same URL always gives the same name.
    String name=Document.toFileName("https://h.fr/a b/c.png?x=1&y=../..");
    assertEquals("h.fr_a_b_c.png_x_1_y_.._..",name);
    assertEquals(name,Document.toFileName("https://h.fr/a b/c.png?x=1&y=../.."));
    // Long URLs are cut to at most 120 characters yet still differ when only their last character
    // differs.
    String longA=Document.toFileName("http://h.fr/"+"a".repeat(300)+"1");
    String longB=Document.toFileName("http://h.fr/"+"a".repeat(300)+"2");
    assertTrue(longA.length()<=120&&!longA.equals(longB));
    // A host of two dots becomes an underscore followed by the dots, never the bare dots alone.
    assertEquals("_..",Document.toFileName("http://.."));
  }

  @Test
  void multiMapAndRequests(){
    MultiMap<String,String> map=new MultiMap<String,String>();
    map.put("b","1");
    map.put("a","x y&");
    map.put("b","2");
    // Keys keep their first insertion order, so both b values come before a. Without encoding, the
    // space and ampersand stay as they are; with encoding they become a plus sign and %26, and the
    // quote wraps only the values.
    assertEquals("b=1&b=2&a=x y&",map.toString("=","&",false,""));
    assertEquals("b:'1', b:'2', a:'x+y%26'",map.toString(":",", ",true,"'"));
    assertEquals("1",map.getFirst("b"));
    // Plain lookups match case exactly and give null for an absent key, while getIgnoreCase
    // gathers values across case and gives an empty list instead.
    assertNull(map.getFirst("B"));
    assertNull(map.get("c"));
    assertEquals(List.of("1","2"),map.getIgnoreCase("B"));
    assertTrue(map.getIgnoreCase("c").isEmpty());
    HttpRequest get=new HttpRequest((short)2,(short)0,"http://h.fr/p?z=0",null);
    get.getNameValuePairs().put("q","1");
    // asUrl appends the added pairs to the query already in the URL with an ampersand.
    assertEquals("http://h.fr/p?z=0&q=1",get.asUrl());
    assertEquals("DELETE",HttpRequest.methodToString((short)4));
    // AuthRealm equality goes by name alone, whatever the second argument.
    assertEquals(new AuthRealm("zone","/a"),new AuthRealm("zone",null),"un domaine d'authentification se retrouve par son nom");
  }

  @Test
  void fileSystemCache(@TempDir File dir) throws Exception{
    FileSystemCache cache=new FileSystemCache(new File(dir,"cache"));
    // A URL that was never stored gives null.
    assertNull(cache.get("http://h.fr/"));
    cache.put("http://h.fr/","<p>é</p>");
    cache.put("http://h.fr/?a","autre");
    // A second cache on the same folder reads the first one's file, so entries persist with their
    // non-ASCII text, and a URL that differs only by its query gets its own file.
    assertEquals("<p>é</p>",new FileSystemCache(new File(dir,"cache")).get("http://h.fr/"));
    File notADir=new File(dir,"fichier");
    notADir.createNewFile();
    // A plain file at the folder path makes the constructor throw.
    assertThrows(CacheException.class,()->new FileSystemCache(notADir));
  }
}
