package com.lanrebex;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * User and password for a realm.
 */
final class BasicCredentials{
  private final String user;
  private final String password;
  private final AuthRealm realm;

  BasicCredentials(String user, String password, AuthRealm realm){
    this.user=user;
    this.password=password;
    this.realm=realm;
  }

  /**
   * Base64 of "user:password", the value that follows "Basic " in the authorization header.
   */
  String getEncodedValue(){
    return Base64.getEncoder().encodeToString((user+":"+password).getBytes(StandardCharsets.UTF_8));
  }

  AuthRealm getRealm(){return realm;}
}
