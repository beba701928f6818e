package com.lanrebex;

/**
 * A basic authentication realm. Two realms are equal when their names are, whatever their
 * protected directories, so a realm found in a challenge finds the credentials kept for it.
 */
final class AuthRealm{
  private final String name;
  private String protectedDir;

  AuthRealm(String name, String protectedDir){
    this.name=name;
    this.protectedDir=protectedDir;
  }

  String getName(){return name;}

  String getProtectedDir(){return protectedDir;}

  void setProtectedDir(String protectedDir){this.protectedDir=protectedDir;}

  public boolean equals(Object other){
    return other instanceof AuthRealm&&String.valueOf(name).equals(String.valueOf(((AuthRealm)other).name));
  }

  public int hashCode(){
    return String.valueOf(name).hashCode();
  }
}
