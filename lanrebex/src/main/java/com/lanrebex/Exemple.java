package com.lanrebex;

/**
 * The example of the README: creates a UserAgent, then reads a Set-Cookie header into a Cookie.
 */
public class Exemple{
  public static void main(String[] args) throws Exception{
    new UserAgent();
    Cookie cookie=new Cookie("http://exemple.fr/compte/connexion","session=ab12; Path=/; Secure; HttpOnly");
    System.out.println("Cookie lu depuis http://exemple.fr/compte/connexion :");
    System.out.print(cookie);
  }
}
