package com.lanrebex.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/**
 * Static helpers for reporting internal problems and for reading and writing text.
 */
public final class IOUtil{
  private IOUtil(){}

  /**
   * Prints an internal problem to standard error; never throws.
   */
  public static void report(String message){
    System.err.println(message);
  }

  /**
   * Writes the text to the file in UTF-8, replacing its content.
   */
  public static void write(File file, String text) throws IOException{
    try(Writer writer=new OutputStreamWriter(new FileOutputStream(file),StandardCharsets.UTF_8)){
      writer.write(text);
    }
  }

  public static String stackTraceToString(Throwable t){
    StringWriter buffer=new StringWriter();
    if(t==null) return "null";
    t.printStackTrace(new PrintWriter(buffer,true));
    return buffer.toString();
  }

  /**
   * Reads the whole stream as UTF-8 and closes it. A null stream, such as a missing error stream,
   * is an IOException.
   */
  public static String toString(InputStream in) throws IOException{
    if(in==null) throw new IOException("IOUtil.toString; null stream");
    try(InputStream strm=in){
      ByteArrayOutputStream out=new ByteArrayOutputStream();
      byte[] buffer=new byte[4096];
      int count;
      while((count=strm.read(buffer))!=-1) out.write(buffer,0,count);
      return out.toString(StandardCharsets.UTF_8);
    }
  }
}
