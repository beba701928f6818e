/*
 * JUnit tests of HTML parsing: the tree shape, serialisation back to the exact source, recovery
 * from unclosed or stray tags, and URL rewriting. Most tests go through the parse helper, which
 * runs a DocumentParser over a NodeBuilder and returns its ParseResult. innerHTML wraps that
 * result in a Document, which serialises the root, node lists, prologue and epilogue together.
 */
package com.lanrebex;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class HtmlParseTest{

  private static ParseResult parse(String html, String baseUrl, boolean active){
    // A null input source gives an active parse and an InputSource a passive one; the last test
    // ties the passive mode to URL rewriting and to meta elements listed as input nodes.
    DocumentParser parser=new DocumentParser(new NodeBuilder(active ? null : new InputSource()));
    parser.parse(html,baseUrl);
    return parser.getResult();
  }

  private static String innerHTML(ParseResult r, boolean xml){
    // The prologue and epilogue are passed separately because finish moved them out of the root,
    // and the source can only be rebuilt with them.
    Document doc=new Document(null,null,null,r.getRootElement(),r.getOutputNodes(),r.getInputNodes(),r.getPrologue(),r.getEpilogue());
    return xml ? doc.innerXML() : doc.innerHTML();
  }

  @Test
  void parseHtmlBuildsTheTree(){
    Element root=UserAgent.parseHtml("<!DOCTYPE html>\n<!-- début --><html><body class='x' hidden><div id=a><p>Un<br>deux<img src=\"i.png\"/>trois</div><script>if(a<b){x='</p>'}</script></body></html>\n");
    Element html=(Element)root.childNodeAt(0);
    // The doctype, the comment and the blank text around html leave the root, so html is its only
    // child and childNodeAt past the end gives null.
    assertNull(root.childNodeAt(1),"doctype, commentaire et blancs hors de la racine");
    assertEquals("html",html.getName());
    Element body=(Element)html.childNodeAt(0);
    assertEquals("x",body.getAtString("class"));
    // A bare attribute has a null value, while getAtString gives an empty string for an attribute
    // that is absent.
    assertNull(body.findAttribute("hidden").getValue());
    assertEquals("",body.getAtString("absent"));
    Element p=(Element)((Element)body.childNodeAt(0)).childNodeAt(0);
    assertEquals("<p>Un<br>deux<img src=\"i.png\"/>trois</p>",p.toString(),"<br> et <img/> ne contiennent rien, </div> ferme <p>");
    // Script content stays raw text: neither the less-than sign nor the quoted end tag of p opens
    // or closes anything.
    assertEquals("if(a<b){x='</p>'}",((Text)((Element)body.childNodeAt(1)).childNodeAt(0)).getText());
    assertNull(body.childNodeAt(2));
  }

  @Test
  void prologueEpilogueAndSerialisationKeepTheSource(){
    String src="<?xml version=\"1.0\"?>\n<!DOCTYPE r>\n<r a='1' b=2 c=\"3\"><![CDATA[x<y]]><?pi z?><!--n--><e/></r>\n<!-- fin -->";
    ParseResult r=parse(src,null,true);
    assertEquals(src,innerHTML(r,false));
    // The prologue is the declaration, a newline, the doctype and another newline; the epilogue is
    // a newline and the final comment.
    assertEquals(4,r.getPrologue().size());
    assertEquals(2,r.getEpilogue().size());
    assertEquals(7,((Comment)r.getPrologue().get(2)).getType());
    // Start tags count r and the self-closed e; end tags count only the closing tag of r.
    assertEquals(2,r.startTagCount);
    assertEquals(1,r.endTagCount);
    // In XML output the void br and input gain a closing slash, the bare attribute takes its own
    // name as value, and ampersand and double quote are escaped.
    assertEquals("<p><br/><input disabled=\"disabled\" v=\"a&amp;&quot;\"/></p>",innerHTML(parse("<p><br><input disabled v='a&\"'></p>",null,true),true));
  }

  @Test
  void unclosedAndStrayTags(){
    // The end tag of ul also closes li and b opened inside it, and the stray end tag of i is
    // ignored, so c stays as text under the root.
    assertEquals("<ul><li>a<b>b</b></li></ul>c",parse("<ul><li>a<b>b</ul>c</i>",null,true).getRootElement().toString());
    // A less-than sign with no tag name after it stays text, and p, still open at the end, is
    // written with its end tag.
    assertEquals("<p a=\"x\">t < 2</p>",parse("<p a=\"x\">t < 2",null,true).getRootElement().toString());
    // Empty input leaves the root with no children, because finish returns early when there are
    // none.
    Element root=parse("",null,true).getRootElement();
    assertNull(root.childNodeAt(0));
  }

  @Test
  void passiveParseRewritesUrlsAgainstTheBaseUrl(){
    // Relative href, src and action values are resolved against the base URL, even when the
    // attribute is written in uppercase, and so is the URL inside a refresh meta, rewritten
    // without quotes. title is left alone, a base with only target changes nothing, and a later
    // base with href becomes the base for the form action.
    ParseResult r=parse("<meta http-equiv=\"refresh\" content=\"0; url='suite.html'\">"
        +"<meta http-equiv=content-type content=\"text/html; charset=utf-8\"><base target=_top>"
        +"<a href=\"../x.html\">x</a><A HREF=#h>h</A><img src=/i.png><p title=t.html>"
        +"<base href=\"http://autre.fr/b/\"><form action=envoi></form>","http://h.fr/d/page.html",false);
    assertEquals("<meta http-equiv=\"refresh\" content=\"0;url=http://h.fr/d/suite.html\">"
        +"<meta http-equiv=content-type content=\"text/html; charset=utf-8\"><base target=_top>"
        +"<a href=\"http://h.fr/x.html\">x</a><A HREF=http://h.fr/d/page.html#h>h</A><img src=http://h.fr/i.png><p title=t.html>"
        +"<base href=\"http://autre.fr/b/\"><form action=http://autre.fr/b/envoi></form></p>",r.getRootElement().toString());
    // In a passive parse the two meta elements become input nodes; the other elements go to the
    // output nodes.
    assertEquals(2,r.getInputNodes().size(),"les meta sont suivies en analyse passive");
    // An active parse leaves every URL as written and lists no input nodes; without a base URL, a
    // passive parse does not rewrite either.
    ParseResult active=parse("<meta http-equiv=refresh content=\"0;url=s\"><a href=x>","http://h.fr/",true);
    assertEquals("<meta http-equiv=refresh content=\"0;url=s\"><a href=x></a>",active.getRootElement().toString());
    assertTrue(active.getInputNodes().isEmpty());
    assertEquals("<a href=x></a>",parse("<a href=x>",null,false).getRootElement().toString(),"pas d'adresse de base, pas de réécriture");
  }
}
