package com.lanrebex;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The cookie jar of a UserAgent. A cookie replaces the one with the same name, domain and path.
 */
public class Cookies{
  /** The settings of the agent that owns the jar. */
  private final UserAgentSettings settings;
  private final List<Cookie> cookies=new ArrayList<Cookie>();

  Cookies(UserAgentSettings settings){
    this.settings=settings;
  }

  /**
   * A new jar for the given settings, holding copies of these cookies when copyCookies is set.
   */
  Cookies copy(UserAgentSettings settings, boolean copyCookies){
    Cookies copy=new Cookies(settings);
    if(copyCookies) for(Cookie cookie:cookies) copy.cookies.add(cookie.copy());
    return copy;
  }

  public void addCookie(Cookie cookie){
    for(int i=0;i<cookies.size();i++){
      Cookie old=cookies.get(i);
      if(same(old.getName(),cookie.getName())&&same(old.getPath(),cookie.getPath())&&String.valueOf(old.getDomain()).equalsIgnoreCase(String.valueOf(cookie.getDomain()))){
        cookies.set(i,cookie);
        return;
      }
    }
    cookies.add(cookie);
  }

  private static boolean same(String a, String b){
    return a==null ? b==null : a.equals(b);
  }

  public List<Cookie> getCookies(){
    return cookies;
  }

  /**
   * Writes the cookies to the file as a serialized list.
   */
  public void saveCookies(File file) throws IOException{
    try(ObjectOutputStream out=new ObjectOutputStream(new FileOutputStream(file))){
      out.writeObject(new ArrayList<Cookie>(cookies));
    }
  }
}
