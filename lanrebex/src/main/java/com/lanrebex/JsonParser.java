/*
 * Reads JSON by recursive descent over a string, with pos as the one position that every helper
 * advances and every error reports. Parse sets the text and calls value, which reads one value and
 * recurses for each member of an object or array. The listener is told of each event as soon as it
 * is read, start, names, values and end, in source order. So when an exception is thrown, the
 * listener may already hold part of a tree.
 */
package com.lanrebex;

/**
 * Reads JSON text (RFC 8259) and tells its listener of each object, array, field name and value
 * in order. Malformed text throws an IllegalArgumentException that gives the position.
 */
final class JsonParser{
  private JsonTreeBuilder listener;
  private String s;
  private int pos;

  void setListener(JsonTreeBuilder listener){
    this.listener=listener;
  }

  void parse(String json){
    s=json;
    pos=0;
    value();
    skipWhitespace();
    // Only whitespace may follow the top value; "1 2" fails here at position 2.
    if(pos<s.length()) throw error("fin du texte attendue");
  }

  private void value(){
    skipWhitespace();
    // Empty or all-blank input fails here.
    if(pos>=s.length()) throw error("valeur attendue");
    char c=s.charAt(pos);
    if(c=='{'){
      pos++;
      listener.startObject();
      skipWhitespace();
      // An empty object, "{}", gives a start and an end with no names.
      if(!consume('}')){
        do{
          skipWhitespace();
          // Field names must be strings.
          if(pos>=s.length()||s.charAt(pos)!='"') throw error("nom de champ attendu");
          listener.name(string());
          skipWhitespace();
          if(!consume(':')) throw error("':' attendu");
          value();
          skipWhitespace();
        }while(consume(','));
        if(!consume('}')) throw error("',' ou '}' attendu");
      }
      listener.end();
    }
    else if(c=='['){
      pos++;
      listener.startArray();
      skipWhitespace();
      if(!consume(']')){
        do{
          value();
          skipWhitespace();
        }while(consume(','));
        if(!consume(']')) throw error("',' ou ']' attendu");
      }
      listener.end();
    }
    else if(c=='"') listener.value(JNode.Type.STRING,string());
    else if(s.startsWith("true",pos)||s.startsWith("false",pos)){
      String literal=s.startsWith("true",pos) ? "true" : "false";
      pos+=literal.length();
      listener.value(JNode.Type.BOOLEAN,literal);
    }
    else if(s.startsWith("null",pos)){
      pos+=4;
      listener.value(JNode.Type.NULL,null);
    }
    else listener.value(JNode.Type.NUMBER,number());
  }

  private String number(){
    int start=pos;
    consume('-');
    // A leading zero ends the integer part: "01" returns "0" and the '1' fails in the caller.
    if(!consume('0')&&digits()==0) throw error("valeur attendue");
    if(consume('.')&&digits()==0) throw error("chiffre attendu");
    if(consume('e')||consume('E')){
      // The exponent sign is optional; "-12.5e+3" is read whole and returned as written.
      if(!consume('+')) consume('-');
      if(digits()==0) throw error("chiffre attendu");
    }
    return s.substring(start,pos);
  }

  private int digits(){
    int start=pos;
    while(pos<s.length()&&s.charAt(pos)>='0'&&s.charAt(pos)<='9') pos++;
    return pos-start;
  }

  /**
   * Reads the string that starts at pos, with its escapes decoded.
   */
  private String string(){
    // Skips the opening quote.
    pos++;
    StringBuilder out=new StringBuilder();
    while(true){
      if(pos>=s.length()) throw error("chaîne non terminée");
      char c=s.charAt(pos++);
      if(c=='"') return out.toString();
      // Raw control characters below 0x20 must be escaped.
      if(c<0x20) throw error("caractère de contrôle dans une chaîne");
      if(c!='\\'){out.append(c); continue;}
      if(pos>=s.length()) throw error("chaîne non terminée");
      c=s.charAt(pos++);
      switch(c){
        case '"': case '\\': case '/': out.append(c); break;
        case 'b': out.append('\b'); break;
        case 'f': out.append('\f'); break;
        case 'n': out.append('\n'); break;
        case 'r': out.append('\r'); break;
        case 't': out.append('\t'); break;
        case 'u':
          try{out.append((char)Integer.parseInt(s.substring(pos,pos+4),16));}
          catch(RuntimeException e){throw error("séquence \\u invalide");}
          pos+=4;
          break;
        // Steps back so the reported position points at the unknown escape character.
        default: pos--; throw error("échappement invalide");
      }
    }
  }

  private boolean consume(char c){
    if(pos<s.length()&&s.charAt(pos)==c){pos++; return true;}
    return false;
  }

  /**
   * Only the four JSON whitespace characters are skipped.
   */
  private void skipWhitespace(){
    while(pos<s.length()&&" \t\r\n".indexOf(s.charAt(pos))!=-1) pos++;
  }

  /**
   * Returned, not thrown, so callers write "throw error(...)"; the message carries the current
   * pos.
   */
  private IllegalArgumentException error(String problem){
    return new IllegalArgumentException("JSON invalide à la position "+pos+" : "+problem);
  }
}
