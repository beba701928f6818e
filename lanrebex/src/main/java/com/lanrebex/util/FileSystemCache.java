/*
 * Stores page sources as UTF-8 files in one folder, each named by the lowercase hex SHA-256 of its
 * URL plus .html. Both get and put go through fileFor, so a URL maps to the same file in every
 * instance on that folder. get turns a missing or unreadable file into null, while put reports a
 * failed write as a CacheException.
 */
package com.lanrebex.util;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Keeps each page source in its own UTF-8 file of a folder, named by the SHA-256 of the URL.
 */
public class FileSystemCache implements Cache{
  private final File dir;

  /**
   * Creates the folder if it is missing.
   */
  public FileSystemCache(File dir) throws CacheException{
    // A path that exists but is not a folder fails here, because mkdirs then returns false.
    if(!dir.isDirectory()&&!dir.mkdirs()) throw new CacheException("Impossible de créer le dossier du cache : "+dir);
    this.dir=dir;
  }

  public String get(String url){
    File file=fileFor(url);
    if(!file.isFile()) return null;
    try{return new String(Files.readAllBytes(file.toPath()),StandardCharsets.UTF_8);}
    catch(IOException e){return null;}
  }

  public void put(String url, String source) throws CacheException{
    try{IOUtil.write(fileFor(url),source);}
    catch(IOException e){throw new CacheException("Impossible d'écrire le cache de "+url+" : "+e.getMessage());}
  }

  private File fileFor(String url){
    try{
      StringBuilder name=new StringBuilder();
      // Each digest byte becomes two hex digits, so every name is 64 characters before the
      // extension.
      for(byte b:MessageDigest.getInstance("SHA-256").digest(url.getBytes(StandardCharsets.UTF_8))) name.append(String.format("%02x",b));
      return new File(dir,name.append(".html").toString());
    }
    catch(NoSuchAlgorithmException e){throw new IllegalStateException(e);}
  }
}
