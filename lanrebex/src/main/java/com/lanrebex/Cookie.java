/*
 * Holds one HTTP cookie and builds it from a cookie string such as the example below. The public
 * constructor first takes the path and domain from the source URL. It then splits the string at
 * its first ';' into the name=value pair and a list of attribute fields. Each field goes through
 * addField, which can override the URL defaults. copy sends the current fields back through the
 * private constructor, which turns "null" strings into defaults.
 */
package com.lanrebex;

import com.lanrebex.util.IOUtil;

import java.io.Serializable;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.StringTokenizer;

/** The representation of an HTTP Cookie.
 */
public class Cookie implements Serializable{
  private static final long serialVersionUID = 2153335302483778211L;
  private String name;
  private String value;
  private String expires;
  private String path;
  private String domain;
  private boolean secure;
  private boolean httpOnly;

  private static ThreadLocal<SimpleDateFormat> dashedMonthNameFormat = new ThreadLocal<SimpleDateFormat>(){
    @Override
    protected final SimpleDateFormat initialValue(){return new SimpleDateFormat("EEE, dd-MMM-yyyy hh:mm:ss z");}
  };

  private static ThreadLocal<SimpleDateFormat> spacedMonthNameFormat = new ThreadLocal<SimpleDateFormat>(){
    @Override
    protected final SimpleDateFormat initialValue(){return new SimpleDateFormat("EEE, dd MMM yyyy hh:mm:ss z");}
  };

  private static ThreadLocal<SimpleDateFormat> dashedMonthNumberFormat = new ThreadLocal<SimpleDateFormat>(){
    @Override
    protected final SimpleDateFormat initialValue(){return new SimpleDateFormat("EEE, dd-MM-yyyy hh:mm:ss z");}
  };

  private static ThreadLocal<SimpleDateFormat> spacedMonthNumberFormat = new ThreadLocal<SimpleDateFormat>(){
    @Override
    protected final SimpleDateFormat initialValue(){return new SimpleDateFormat("EEE, dd MM yyyy hh:mm:ss z");}
  };

 /**
  * Any case of "null" counts as absent here: value becomes "", expires stays null and path becomes
  * "". A null or "null" name, or a null domain, is only reported through IOUtil.report and the
  * field stays null; nothing is thrown.
  */
 private Cookie(String name, String value, String expires, String path, String domain, boolean secure, boolean httpOnly){
    if(name==null || name.equalsIgnoreCase("null")) IOUtil.report("Cookie.Cookie; null name field in cookie.");
    else this.name = name;
    if(value==null || value.equalsIgnoreCase("null")) this.value = "";
    else this.value = value;
    if(expires==null || expires.equalsIgnoreCase("null")) this.expires = null;
    else this.expires = expires;
    if(path==null || path.equalsIgnoreCase("null")) this.path = ""; // default path
    else this.path = path;
    if(domain==null) IOUtil.report("Cookie.Cookie; null domain field in cookie.");
    else this.domain = domain;
    this.secure = secure;
    this.httpOnly = httpOnly;
  }

  /**
   * The copy goes through the normalising constructor, so a value of "null" comes back as "" and a
   * null name or domain is reported again.
   */
  public Cookie copy(){
    return new Cookie(this.getName(), this.getValue(), this.getExpires(), this.getPath(), this.getDomain(), this.getSecure(), this.getHttpOnly());
  }

// ex. cookieStr: name=value; expires=date; path=path

  public Cookie(String sourceUrl, String cookieStr) throws Exception{
    URL url;
    try{url=new URL(sourceUrl);} catch(Exception e){throw new Exception("Cookie.Cookie; invalid sourceUrl; sourceUrl: "+sourceUrl);}
    // These URL defaults hold unless the cookie string carries path= or domain=; a URL whose path
    // is /x/y gives path "/x/y" and the URL's host as domain.
    this.path = url.getPath();
    this.domain = url.getHost();

		// Parse the name=value pair

    if(cookieStr.indexOf(';')==-1){ // only a name=value pair, no further fields
      String nameValueStr=cookieStr;
      try{
				this.name = nameValueStr.substring(0,nameValueStr.indexOf('=')).trim();
				this.value = nameValueStr.substring(nameValueStr.indexOf('=')+1).trim();
			}
      catch(Exception e){throw new Exception("Cookie.Cookie; corrupt name-value field; nameValueStr: "+nameValueStr);}
    }
    else {
      String nameValueStr=cookieStr.substring(0,cookieStr.indexOf(';'));
      try{
				this.name = nameValueStr.substring(0,nameValueStr.indexOf('=')).trim();
				this.value = nameValueStr.substring(nameValueStr.indexOf('=')+1).trim();
			}
      catch(Exception e){throw new Exception("Cookie.Cookie; corrupt name-value field; nameValueStr: "+nameValueStr);}
      // Only the text after the first ';' holds attribute fields; StringTokenizer skips empty
      // tokens, so ";;" adds nothing.
      String fields = cookieStr.substring(cookieStr.indexOf(';')+1);
      StringTokenizer st = new StringTokenizer(fields,";"); // each field is trimmed of surrounding whitespace
      while(st.hasMoreElements()){
        String nextField=null;
        nextField = st.nextToken().trim();
        // Bare secure or httpOnly flags pass a null value. Any other field is split at its first
        // '='. Fields with no '=' or an unknown name throw and are skipped by the empty catch, so
        // "Max-Age=3600" and "secure=1" are dropped, while "secure=" still sets the flag.
        if(nextField.equalsIgnoreCase("secure")||nextField.equalsIgnoreCase("httpOnly")) addField(nextField,null);
        else try{addField(nextField.substring(0,nextField.indexOf('=')).trim(),nextField.substring(nextField.indexOf('=')+1).trim());}
        catch(Exception e){}
      }
    }
  }

  public boolean isExpired(){
    return false;
  }

  /**
   * Names match case-insensitively, and a repeated field overwrites the earlier one. Expires is
   * stored as raw text, with no date parsing.
   */
  private void addField(String fieldName, String fieldValue)throws Exception{
    if(fieldName.equalsIgnoreCase("expires")) expires=fieldValue;

    else if(fieldName.equalsIgnoreCase("path"))path = fieldValue;

    else if(fieldName.equalsIgnoreCase("domain")) domain = fieldValue;

    else if(fieldName.equalsIgnoreCase("secure") && (fieldValue==null || fieldValue.equals(""))) this.secure=true;

    else if(fieldName.equalsIgnoreCase("httpOnly") && (fieldValue==null || fieldValue.equals(""))) this.httpOnly=true;

    else throw new Exception("Cookie.adField; unrecognized field; fieldName/fieldValue: "+fieldName+"/"+fieldValue);
  }

  public void setName(String name){this.name=name;}

  public void setValue(String value){this.value=value;}

  public void setExpires(String expires){this.expires=expires;}

  public void setPath(String path){this.path=path;}

  public void setDomain(String domain){this.domain=domain;}

  public void setSecure(boolean secure){this.secure=secure;}

  public void setHttpOnly(boolean httpOnly){this.httpOnly=httpOnly;}

  public String getName(){return this.name;}

  public String getValue(){return this.value;}

  public String getExpires(){return this.expires;}

  public String getPath(){return this.path;}

  public String getDomain(){return this.domain;}

  public boolean getSecure(){return this.secure;}

  public boolean getHttpOnly(){return this.httpOnly;}

  /**
   * Gives only "name=value", with no attributes; it is package-private.
   */
  final String toNameValuePair(){return name+"="+value;}

  /**
   * Multi-line debug dump in which each null field prints as "null".
   */
  public String toString(){
		StringBuilder buffer = new StringBuilder();
    buffer.append("name: ").append(name).append("\n");
    buffer.append("value: ").append(value).append("\n");
    buffer.append("expires: ").append(expires).append("\n");
    buffer.append("path: ").append(path).append("\n");
    buffer.append("domain: ").append(domain).append("\n");
    buffer.append("secure: ").append(secure).append("\n");
    buffer.append("httpOnly: ").append(httpOnly).append("\n");
    return buffer.toString();
  }
}
