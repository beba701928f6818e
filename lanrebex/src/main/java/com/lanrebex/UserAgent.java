package com.lanrebex;

import com.lanrebex.util.Cache;
import com.lanrebex.util.CacheException;
import com.lanrebex.util.FileSystemCache;
import com.lanrebex.util.Filter;
import com.lanrebex.util.FilterCallback;
import com.lanrebex.util.Handler;
import com.lanrebex.util.IOUtil;
import com.lanrebex.util.MultiMap;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * 
 * <p>
 * UserAgent implements web-related functionality. 
 * </p>
 * 
 * <p>
 * Typically, an application is heavily centered around the UserAgent object. This object is the main 
 * workhorse. When interacting with web servers, generally many of the UserAgent's methods are called. When
 * interacting with a web page, methods of the Document object, to which UserAgent has an association, are often called.
 * </p>
 * 
 * <p>
 * UserAgents are not thread safe. A UserAgent instance should generally only simultaneously visited by one
 * thread at a time. 
 * </p>
 * 
 * <p>
 * Supports cookies and basic athentication.
 * </p>
 *
 */
public class UserAgent {

	private static final Pattern CURRENT_DIR_PATTERN = Pattern.compile("/\\.(?=(/|$))");
	private static final Pattern PARENT_DIR_PATTERN = Pattern.compile("/\\.\\.(?=(/|$))");
	private static final Pattern NESTED_PARENT_PATTERN = Pattern.compile("(?<!/)/[^/]+/\\.\\.(?=(/|$))");

	/**
	 * Arguments handed over to the worker task of a timed request.
	 */
	private Object[] asyncArgs;

	/** 
	 * Bag to store incoming, un-parsed headers of the most recent response.
	 */
	private MultiMap<String, String> responseHeaders = new MultiMap<String, String>();

	private int responseStatus;
	private String responseMessage;

	private ArrayList<HeaderListener> headerListeners;

	/** Listener that logs request and response headers */
	private HeaderListener headerListener = new HeaderListener() {

		public final void beginRequestHeaders() { 
			requestHeaderLog = new StringBuilder();
		}

		public final void onRequestHeader(String name, String value) { 
			requestHeaderLog.append(name + ": " + value + "\n");
		}

		public final void endRequestHeaders() { 
			if(settings.showHeaders) {
				System.out.println("Request Headers:\n" + requestHeaderLog.toString());
			}
		}

		public final void beginResponseHeaders(int status, String message) { 
			responseHeaders = new MultiMap<String, String>();
			responseHeaderLog = new StringBuilder();
			responseStatus = status;
			responseMessage = message;
		}

		public final void onResponseHeader(String name, String value) { 
			responseHeaderLog.append(name + ": " + value + "\n");
			responseHeaders.put(name.toLowerCase(), value);
		}

		public final void endResponseHeaders() { 
			if(settings.showHeaders) {
				System.out.println(
					"Response Headers (status " + responseStatus + " " + responseMessage + "):\n" +
					responseHeaderLog.toString()
				);
			}
		}
	};

	/**
	 * Represents the last response returned from the request.
	 */
	public HttpResponse response = null;

	/** 
	* Indicates the settings which apply to this UserAgent. 
	* This includes many general purpose variables, such as
	* whether or not to show visited URLs to console.
	*/
	public UserAgentSettings settings = new UserAgentSettings();

	/**
	* Document currently associated with this UserAgent.
	* 
	* If the UserAgent visits a URL, the associated Document is updated.
	* If the UserAgent sends a request, the associated document is updated.
	*/
	public Document doc = null;

	/**
	 * JSON returned from the most recent network operation.
	 */
	public JNode json = null;

	/**
	 * Cookies associated with this UserAgent.
	 */
	public Cookies cookies;

	/**
	 * Log for response headers of the most recent response.
	 */
	private StringBuilder responseHeaderLog = new StringBuilder();

	/** Log for most recent request headers. */
	private StringBuilder requestHeaderLog = new StringBuilder();

	/** List of listeners */
	private ArrayList<Object> listeners;

	/** Boundary used for multipart posts */
	private static final String multipartBoundary = "===" + System.currentTimeMillis() + "===";
	private static final Pattern SCHEME_PATTERN = Pattern.compile("^(?i)([a-z](?:[a-z]|-)+):");

	/** Parser that performs event-based parsing */
	private DocumentParser parser;

	/**
	 * Used to set the "Referer" header for the request header-set.
	 */
	private String referer = null;

	/** Map of realms to basic authentication values */
	private HashMap<AuthRealm, BasicCredentials> authenticators = null;	

	/** Current handlers */
	private Map<String, Handler> handlers = new HashMap<String, Handler>(1);

	/** Proxy host address */
	private String proxyHost = null;

	/** Proxy host port address */
	private int proxyPort = 0;

	/** 
	 * Cache for storing the source of web pages.
	 */
	private Cache cache;

	/** Caching switch. */
	private boolean cacheOn = false;

	/** HTTP date pattern */
	private final SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz");

	/** 
	* Flag indicating that the most recent response was JSON.
	*/
	private boolean jsonResponse = false;

	private TrustManager[] trustAllManagers = new TrustManager[] {
		new X509TrustManager() {
			public X509Certificate[] getAcceptedIssuers() { return null; }
			public void checkClientTrusted(
				X509Certificate[] certs, String authType) { }
			public void checkServerTrusted(
				X509Certificate[] certs, String authType) { }
		}
	};
	 
	/**
	 * Default socket factory and hostname verifier of the platform.
	 */
	private SSLSocketFactory defaultSocketFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
	private HostnameVerifier defaultHostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
	private HostnameVerifier allowAllHostnames = new HostnameVerifier() {

		public boolean verify(String hostname, SSLSession session) {
			return true;
		}
	};
	
	/**
	* Creates an instance of UserAgent.
	*/
	public UserAgent() {

		//if current date is greater than given expiration date
		//  then lanrebex is expired
		if(new Date().getTime() > 1509519600000L) {
			System.err.println("LANREBEX HAS EXPIRED! [http://vendor.example] \nversion:Lanrebex 1.3.4 Redistributable Edition, Expiry Oct 31, 2017");
			return;
		}

		cookies = new Cookies(settings);

		parser = new DocumentParser(new NodeBuilder(new InputSource()));
		referer = null;
		authenticators = new HashMap<AuthRealm, BasicCredentials>();
		listeners = new ArrayList<Object>();

		// Create header listeners
		headerListeners = new ArrayList<HeaderListener>(1);

		// Register header listeners
		headerListeners.add(headerListener);

		// Load default handlers
		JsonHandler jsonHandler = new JsonHandler();
		setHandler("text/json", jsonHandler);
		setHandler("application/json", jsonHandler);
		setHandler("text/x-json", jsonHandler);
	}

	/**
	 * Creates a copy of this UserAgent.
	 * Cookies, referer, proxy and settings are copied.
	 * @return A new UserAgent instance.
	 */
	public UserAgent copy() {
		return copyInternal(true);
	}

	/**
	 * Copies the UserAgent settings, referer, proxy and cookies.
	 * @param copyCookies Passed on when copying the cookies.
	 * @return A new UserAgent instance.
	 */
	final UserAgent copyInternal(boolean copyCookies) {

		UserAgent returnVal = new UserAgent();

		UserAgentSettings originalSettings = settings;
		UserAgentSettings copySettings = new UserAgentSettings();
		copySettings.showWarnings = false;
		copySettings.showHeaders = false;
		copySettings.showTravel = originalSettings.showTravel;
		copySettings.charset = originalSettings.charset;
		copySettings.autoRedirect = originalSettings.autoRedirect;
		copySettings.cacheEnabled = false;
		copySettings.debugMode = false;
		copySettings.responseTimeout = originalSettings.responseTimeout;
		copySettings.genericXMLMode = originalSettings.genericXMLMode;
		copySettings.keepAliveEnabled = originalSettings.keepAliveEnabled;
		copySettings.checkSSLCerts = originalSettings.checkSSLCerts;

		// DEFAULT TO FALSE.
		copySettings.autoSaveJSON = false;
		copySettings.autoSaveAsHTML = false;
		copySettings.autoSaveAsXML = false;

		copySettings.outputPath = originalSettings.outputPath;
		copySettings.lastVisitedKey = originalSettings.lastVisitedKey;

		copySettings.maxRedirects = originalSettings.maxRedirects;
		copySettings.maxBytes = originalSettings.maxBytes;

		copySettings.defaultRequestHeaders = originalSettings.defaultRequestHeaders;

		returnVal.settings = copySettings;

		returnVal.referer = referer;

		returnVal.setProxyHost(getProxyHost());
		returnVal.setProxyPort(getProxyPort());

		// Copy cookies.
		returnVal.cookies = cookies.copy(copySettings, copyCookies);

		// Set referer.
		returnVal.referer = referer;

		return returnVal;
	}

	public MultiMap<String,String> getHeaders(String key) {
		return responseHeaders;
	}

	final DocumentParser getParser() {
		return parser;
	}

	/**
	 * Sets a filter.
	 * See Filter for details.
	 *ILLEGAL DURING PARSE.
	 * @param filter the callback to set.
	 */
	public UserAgent setFilter(FilterCallback filter) {
		parser.getNodeBuilder().getFilters().setCallback(filter);
		return this;
	}

	/**
	 * Removes the current filter.
	 * See Filter for details.
	 * ILLEGAL DURING PARSE.
	 * @return previously set filter
	 */
	public FilterCallback removeFilter() {
		FilterCallback old = parser.getNodeBuilder().getFilters().getCallback();
		parser.getNodeBuilder().getFilters().setCallback(new Filter());
		return old;
	}

	/**
	 * Sets the cache.
	 * @param cache The cache to set
	 */
	public UserAgent setCache(Cache cache) {
		this.cache = cache;
		return this;
	}

	/**
	 * Returns the cache.
	 * @return Returns the cache
	 */
	public Cache getCache() {
		return cache;
	}

	/**
	 * Turns caching on and off.
	 * If the cache is turned on and no cache exists, a default
	 * filesystem cache will be created and used.
	 * @param enable Whether or not to set the cache on
	 * @throws CacheException Thrown if creating the filesystem cache fails.
	 */
	public UserAgent setCacheEnabled(boolean enable) throws CacheException {
		if(enable) {
			if(cache==null) {
				cache = new FileSystemCache(new File(settings.outputPath + File.separator + "lanrebex_cache"));
			}
			cacheOn = true;
		} else {
			cacheOn = false;
		}
		return this;
	}

	/**
	 * Returns whether or not caching is on or off.
	 * @return If the cache is on.
	 */
	public boolean cachingEnabled() {
		return cacheOn;
	}

	/**
	* Sets the Document associated with this UserAgent.
	*/
	private void setDocument(Document doc) {
		
		// Set as document associated with this user agent
		this.doc = doc;
			
		for(int i=0; i<listeners.size(); i++) {
			listeners.get(i);
		}

	}

	/**
	 * Sets the given handler reference as the handler to use for the given mime-type.
	 * Any handler currently set for this mime type will be replaced.
	 * @param contentType Mime type of content handled by this handler instance. For example "text/plain".
	 * @param handler Handler interface to set for this mime-type
	 * @see Handler
	 */
	public UserAgent setHandler(String contentType, Handler handler) {
		String mimeType = contentType.toLowerCase();
		String[] splitType = mimeType.split(";");
		handlers.put(splitType[0], handler);
		return this;
	}

	/**
	 * Returns references to the handler that is used for the given mime-type.
	 * If no handler is set for the given mime-type, null is returned.
	 * @param contentType Mime-type handled by registered handler.
	 * @return Handler interface registered for the given mime type
	 */
	public Handler getHandler(String contentType) {
		return handlers.get(contentType.toLowerCase());
	}

	/**
	* Sets and/or clears web proxy host address to be used by this UserAgent.
	*
	* Setting to a non-null value indicates that all http and https requests made with this
	* UserAgent instance shall made through the specified proxy host and port.
	*
	* Setting to null indicates that no proxy should be used.
	*
	* @param proxyHost Name of the proxy host.
	* @return Return a reference to this.
	*/
	public UserAgent setProxyHost(String proxyHost) {

		// Set host value.
		this.proxyHost = proxyHost;

		// If setting host to null, set port to -1 which is invalid.
		if (this.proxyHost == null) {
			setProxyPort(-1);
		}

		return this;

	}

	/**
	* Returns configured proxy host, if any, and null otherwise.
	*
	* @return Name of the configured proxy host.
	*/
	public String getProxyHost() {
		return proxyHost;
	}

	/**
	* Sets web proxy host port to be used by this UserAgent.
	*
	* @param proxyPort Port of the web proxy host.
	* @return Return a reference to this.
	*/
	public UserAgent setProxyPort(int proxyPort) {
		this.proxyPort = proxyPort;
		return this;
	}

	/**
	* Returns port at which the configured proxy is listening for connections.
	*
	* @return proxy port
	*/
	public int getProxyPort() {
		return proxyPort;
	}

	/**
	 * Adds a basic authenticator.
	 * @param realmName Realm name assigned to a particular resource.  See Basic authentication.
	 * @param userId The user id.
	 * @param password The password associated with userId.
	 */
	public UserAgent addBasicAuthenticator(String realmName, String userId, String password) {
		addBasicAuthenticator(realmName, null, userId, password);
		return this;
	}

	/**
	 * Adds a basic authentication.
	 * If you are the owner of a resource and know it will be accessed under
	 * a single protected directory, you can specify protectedDir to ensure that
	 * basic authentication values will not be sent to resources protected by the same realm, but located in
	 * other directories.
	 * @param realmName Realm name assigned to a particular resource.  See Basic authentication.
	 * @param protectedDir Directory of resource protected by the given realm.  Can be null.
	 * @param userId User id for realm
	 * @param password Password for userId
	 */
	public UserAgent addBasicAuthenticator(String realmName, String protectedDir, String userId, String password) {
		AuthRealm realm = new AuthRealm(realmName, protectedDir);
		authenticators.put(realm, new BasicCredentials(userId, password, realm));
		return this;
	}

	/**
	 * Removes any currently configured basic authenticators associated with the given realm name.
	 * @param realmName String name of realm for which associated authenticators are to be removed
	 * @return Returns how many authenticators were removed
	 */
	public int removeBasicAuthenticators(String realmName) {
		int counter = 0;
		Iterator<AuthRealm> iterator = authenticators.keySet().iterator();
		while (iterator.hasNext()) {
			AuthRealm realm = iterator.next();
			String currentRealm = realm.getName();
			if(currentRealm.equals(realmName)) {
				iterator.remove();
				counter++;
			}
		}
		return counter;
	}

	/**
	 * Return basic authentication header value (to be included with http outbound headers) if the given url
	 * lies within the protected directory of a realm. Returns null otherwise.
	 * @param requestUrl The url to check for.
	 * @return Returns the basic authentication header value.
	 */
	private String getBasicAuthHeader(String requestUrl) {

		// Only realms with a protected directory are considered.
		String protectedDir;
		for (AuthRealm realm : authenticators.keySet()) {

			protectedDir = realm.getProtectedDir();

			if(protectedDir!=null) {

				// Resolve the protected dir against the request url.
				try {
					protectedDir = resolveUrl(requestUrl, protectedDir);
				} catch(Exception e) {
					if(settings.showWarnings) {
						System.out.println("WARNING UserAgent.getBasicAuthenticationHeader; exception: " + e);
					}
				}

				// If url lies within protected dir, send authorization header to this url.
				if(requestUrl.toLowerCase().startsWith(protectedDir.toLowerCase())) {
					return "Basic " + authenticators.get(realm).getEncodedValue();
				}
			}
	
		}
		return null;
	}

	/**
	 * Notify header listeners of header data.
	 * @param name Header name
	 * @param value Header value
	 * @param headerType 1 for response headers, 2 for request headers
	 */
	private void notifyHeader(String name, String value, int headerType) {
		for(int i=0; i<headerListeners.size(); i++) {
			HeaderListener currentListener = headerListeners.get(i);
			if(headerType==1) {
				currentListener.onResponseHeader(name, value);
			} else if(headerType==2) {
				currentListener.onRequestHeader(name, value);
			} else {
				IOUtil.report("UserAgent.notifyHeaderListeners; unknown header type, headerType: " + headerType);
			}
		}
	}

	/**
	 * Notify header listeners of beginning or end of header iteration.
	 * @param action 3 for beginning, 4 for end
	 * @param headerType 1 for response headers, 2 for request headers
	 */
	private void notifyHeaderAction(int action, int headerType, String name, int status, String message) {
		for(int i=0; i<headerListeners.size(); i++) {
			HeaderListener currentListener = headerListeners.get(i);
			if(action==3) {
				if(headerType==1) {
					currentListener.beginResponseHeaders(status, message);
				} else if(headerType==2) {
					currentListener.beginRequestHeaders();
				} else {
					IOUtil.report("UserAgent.notifyHeaderListeners; unknown header type, headerType: " + headerType);
				}
			} else if(action==4) {
				if(headerType==1) {
					currentListener.endResponseHeaders();
				} else if(headerType==2) {
					currentListener.endRequestHeaders();
				} else {
					IOUtil.report("UserAgent.notifyHeaderListeners; unknown header type, headerType: " + headerType);
				}
			} else {
				IOUtil.report("UserAgent.notifyHeaderListeners; unknown action, action: " + action);
			}
		}
	}

	/**
	 * Passes the request or response headers of the given connection to all header listeners.
	 * @param con Connection to iterate of headers
	 * @param headerType 1 for response headers, 2 for request headers
	 * @param url Request url, only used for request headers
	 * @param statusCode Status code of request, only used for response headers
	 * @param message message accompanying status code
	 */
	private void notifyConnectionHeaders(HttpURLConnection con, int headerType, String url, int statusCode, String message) {
		if(headerType==2) {

			notifyHeaderAction(3, 2, url, -1, null);

			// Loop through request headers.
			Map<String, List<String>> requestHeaders = con.getRequestProperties();
			for (String headerName : requestHeaders.keySet()) {
				List<String> headerValues = requestHeaders.get(headerName);
				for(int i=0; i<headerValues.size(); i++) {
					notifyHeader(headerName, headerValues.get(i), headerType);
				}
			}

			notifyHeaderAction(4, 2, null, -1, null);

		} else if(headerType==1) {

			notifyHeaderAction(3, 1, null, statusCode, message);

			// Loop through response headers.
			String headerName;
			String headerValue;
			for(int i=1; (headerName = con.getHeaderFieldKey(i)) != null; i++) {
				headerValue = con.getHeaderField(i);
				notifyHeader(headerName, headerValue, 1);
			}

			notifyHeaderAction(4, 1, null, -1, null);

		} else {
			IOUtil.report("UserAgent.notifyHeaderListeners; unknown headerType, headerType: " + headerType);
		}
	}

	/**
	 * The referer is set automatically upon visiting the most recent
	 * web page. If you would like to use a different,
	 * or more custom referer, use this method.
	 * @param referer the referer to set
	 */
	public UserAgent setReferer(String referer) {
		this.referer = referer;
		return this;
	}

	/**
	 * Returns the referer.
	 * The referer is set automatically upon visiting the most recent
	 * web page.
	 * @return Returns the referer
	 */
	public String getReferer() {
		return referer;
	}

	/**
	 * Returns referer. 
	 * Maintained for backward compatibility.
	 * @return Most recently visited location.
	 * @deprecated
	 */
	public String getLocation() {
		return getReferer();
	}

	/**
	 * Returns the source of the page last visited. Use this method
	 * in the event that you are not sure the page you are visiting
	 * contains valid HTML or XML. That way, when a valid parse, is
	 * not achieved, at least you have access to the page that returned
	 * by the server, but was rejected by the parser.
	 * @return The source of the page last visited.
	 */
	public String getSource() {

		// If the most recent response was JSON, and content-handler exists,
		// return content-handler's content string
		if(jsonResponse) {

			JsonHandler jsonHandler;
			if((jsonHandler = (JsonHandler)handlers.get("text/json"))!=null) {
				return jsonHandler.getSource();
			} else {
				return "";
			}

		// Most recent response was not json
		} else {
			return parser.getSource();
		}

	}

	/**
	 * Parses html from the specified string without changing the content
	 * of the currently open document. Returns the root node.
	 */
	static Element parseHtml(String html) {
		return parseHtml(html, null, false);
	}

	/**
	 * Parses html from the specified string without changing the content
	 * of the currently open document. Returns the root node.
	 * @param html the HTML to parse
	 * @param xmlnsURI not used
	 * @param active whether to parse in active mode
	 */
	static Element parseHtml(String html, String xmlnsURI, boolean active) {

		// If active, pass null input source. If passive, pass real input source.
		InputSource is = null;
		if(!active) {is = new InputSource();}
		DocumentParser parser = new DocumentParser(new NodeBuilder(is));

		parser.parse(html, null);
		ParseResult results = parser.getResult();
		// Return the root element
		return results.getRootElement();

	}

	/**
	 * Parses json from the specified string without changing the content
	 * of the currently open document. Returns the root node.
	 * @param json String containing a json document
	 * @return Returns root json node
	 */
	static JNode parseJson(String json) {
		JsonParser parser = new JsonParser();
		JsonTreeBuilder treeBuilder = new JsonTreeBuilder();
		parser.setListener(treeBuilder);
		parser.parse(json);
		return treeBuilder.root;
	}

	/**
	 * Opens the specified file in an XML/SGML/etc. parser, thereby
	 * loading the file and making it accessible to this object.
	 * Uses the configured character set for reading the file.
	 * @param file the file to open, must be in the text format
	 * @return a Document representing the object
	 */
	public Document open(File file) throws IOException, ResponseException {
		return open(file, null);
	}

	/**
	 * Opens the specified file in an XML/SGML/etc. parser, thereby
	 * loading the file and making it accessible to this object.
	 * Uses the configured character set for reading the file.
	 * @param file the file to open, must be in the text format
	 * @param documentUrl The URL of the document.
	 * @return a Document representing the object
	 */
	public Document open(File file, String documentUrl) throws IOException, ResponseException {
		String content = readFile(file);
		return openContent(content, documentUrl);
	}

	/**
	 * Opens the specified content in an XML/SGML/etc. parser.
	 * Returns a document result object of the parsed content.
	 * @return a Document object representing the document
	 */
	public Document openContent(String content) throws ResponseException {
		return openContent(content, null);
	}

	/**
	 * Opens json from a file
	 * @param file Reference to target json file. This method assumes that the contents of the file are characters as opposed to binary.
	 * @return Returns root json node
	 */
	public JNode openJSON(File file) throws IOException {

		// Set flag
		jsonResponse = true;

		// Clear any previously set response
		response = null;

		try {

			// Get content-handler
			JsonHandler jsonHandler;
			if((jsonHandler = (JsonHandler)handlers.get("text/json"))==null) {return null;}

			// Perform handler action
			try (FileReader fileReader = new FileReader(file)) {
				jsonHandler.handle(null, null, null, new BufferedReader(fileReader));
			}
			json = jsonHandler.getJsonRoot();

			// Return returned json
			return json;

		// Rethrow io exceptions
		} catch(Exception e) {
			if(e instanceof IOException) {
				throw (IOException)e;
			} else {
				return null;
			}
		}

	}

	/**
	 * Opens json from a string.
	 * @param json String containing a valid json document. Note that root node must be an object.
	 * @return Returns root json node
	 */
	public JNode openJSON(String json) {

		// Set flag
		jsonResponse = true;

		// Clear any previously set response
		response = null;

		try {

			// Get content-handler
			JsonHandler jsonHandler;
			if((jsonHandler = (JsonHandler)handlers.get("text/json"))==null) {return null;}

			// Perform handler action
			StringReader jsonReader = new StringReader(json);
			jsonHandler.handle(null, null, null, new BufferedReader(jsonReader));
			jsonReader.close();
			this.json = jsonHandler.getJsonRoot();

			// Return returned json
			return this.json;

		} catch(Exception e) {
			return null;
		}

	}

	/**
	 * Clears any currently set output and grouping html parse filters.
	 */
	private UserAgent clearParseFilters(HtmlParser filter) {
		parser.getNodeBuilder().getFilters().setParseFilter(null);
		parser.getNodeBuilder().setParseFilter(null);
		return this;
	}

	/**
	 * Sets the specified string content.
	 * Returns a document result object of the parsed content.
	 * @return a Document object representing the document
	 */
	public Document openContent(String content, String documentUrl) throws ResponseException {

		// Set flag
		jsonResponse = false;

		// Clear any previously set response
		response = null;

		if(settings.genericXMLMode) {
			// Clear output and grouping filters
			clearParseFilters(null);
		}

		// Parse the content passed in
		parser.setMaxBytes(settings.maxBytes);
		parser.parse(content, documentUrl);

		// Set referer to blank
		referer = "";

		// Create new document based on the new parse result.
		ParseResult results = parser.getResult();
		if (results.getRootElement().childNodeAt(0) != null && results.getRootElement().childNodeAt(1) == null) {

			// Single root node, root node as context node.
			setDocument(
				new Document(
					this,
					null,
					new MultiMap<String,String>(),
					results.getRootElement(),
					results.getOutputNodes(),
					results.getInputNodes(),
					results.getPrologue(),
					results.getEpilogue()
				)
			);

		} else {

			// Multiple children of root node, primary document as context node.
			setDocument(
				new Document(
					this,
					null,
					new MultiMap<String,String>(),
					results.getRootElement(),
					results.getOutputNodes(),
					results.getInputNodes(),
					results.getPrologue(),
					results.getEpilogue()
				)
			);

		}

		// Process meta refresh 0.
		if(settings.autoRedirect) {
			doc.followMetaRedirect(0);
		}

		return doc;

	}

	/**
	 * Sends request specified by the given HttpRequest object.
	 * @throws ResponseException if the request fails.
	 * @return A parsed document if the server returned content and the content-type was handled.
	 */
	public Document send(HttpRequest httpRequest) throws ResponseException {

		short method = httpRequest.getMethod();
		
		// Methods: 1 = POST, 2 = GET, 3 = HEAD, 4 = DELETE, 5 = PUT
		switch(method) {
			case 1: {
				// Enctype 10 is multipart form data.
				if(httpRequest.getEnctype()==10) {
					String url = httpRequest.getUrl();
					String cookieHeader = getCookieHeader(url);
					String basicAuthHeader = getBasicAuthHeader(url);
					MultiMap<String, String> nameValuePairs = httpRequest.getNameValuePairs();
					MultiMap<String, File> nameFilePairs = httpRequest.getNameFilePairs();
					Map<String, String> additionalHeaders = httpRequest.getAdditionalHeaders();
					return executeRequest(proxyHost, proxyPort, url, null, nameValuePairs, null, referer, cookieHeader, basicAuthHeader, additionalHeaders, 0, RequestType.MULTIPART_POST, nameFilePairs);
				}
				String url = httpRequest.getUrl();
				String cookieHeader = getCookieHeader(url);
				String basicAuthHeader = getBasicAuthHeader(url);
				MultiMap<String, String> nameValuePairs = httpRequest.getNameValuePairs();
				String postData = "";
				if(nameValuePairs!=null) {
					postData = nameValuePairs.toString("=", "&", false, "");
				}
				if(settings.responseTimeout > 0) {
					settings.readTimeout = (int) settings.responseTimeout; 
					settings.connectTimeout = (int) settings.responseTimeout; 
					return doRequest(proxyHost, proxyPort, url, postData, null, null, referer, cookieHeader, basicAuthHeader, httpRequest.getAdditionalHeaders(), 0, RequestType.POST, null);
				}
				return executeRequest(proxyHost, proxyPort, url, postData, null, null, referer, cookieHeader, basicAuthHeader, httpRequest.getAdditionalHeaders(), 0, RequestType.POST, null);
			}
			case 2: {
				String url = httpRequest.asUrl();
				String cookieHeader = getCookieHeader(url);
				String basicAuthHeader = getBasicAuthHeader(url);
				if(settings.responseTimeout > 0) {
					settings.readTimeout = (int) settings.responseTimeout; 
					settings.connectTimeout = (int) settings.responseTimeout; 
					return doHttpMethod((short) 2, proxyHost, proxyPort, url, referer, cookieHeader, basicAuthHeader, httpRequest.getAdditionalHeaders(), null, true, 0);
				}
				return executeHttpMethod((short) 2, proxyHost, proxyPort, url, referer, cookieHeader, basicAuthHeader, httpRequest.getAdditionalHeaders(), null, true, 0);
			}
			case 3: {
				String url = httpRequest.asUrl();
				String cookieHeader = getCookieHeader(url);
				doHeadRequest(proxyHost, proxyPort, url, referer, cookieHeader, httpRequest.getAdditionalHeaders());
				return null;
			}
			case 4: {
				String url = httpRequest.asUrl();
				String cookieHeader = getCookieHeader(url);
				String basicAuthHeader = getBasicAuthHeader(url);
				if(settings.responseTimeout > 0) {
					settings.readTimeout = (int) settings.responseTimeout; 
					settings.connectTimeout = (int) settings.responseTimeout; 
					return doHttpMethod((short) 4, proxyHost, proxyPort, url, referer, cookieHeader, basicAuthHeader, httpRequest.getAdditionalHeaders(), null, true, 0);
				}
				return executeHttpMethod((short) 4, proxyHost, proxyPort, url, referer, cookieHeader, basicAuthHeader, httpRequest.getAdditionalHeaders(), null, true, 0);
			}
			case 5: {
				String content = httpRequest.getContent();
				String url = httpRequest.asUrl();
				String cookieHeader = getCookieHeader(url);
				String basicAuthHeader = getBasicAuthHeader(url);
				return doPutRequest(proxyHost, proxyPort, url, content, referer, cookieHeader, basicAuthHeader, httpRequest.getAdditionalHeaders(), 0);
			}
			default:
				IOUtil.report("UserAgent.send, invalid method, method: " + HttpRequest.methodToString(method));
				return null;
		}
	
	}

	/**
	 * Visits the specified url and parses its contents.
	 * Many of the other network-related methods
	 * call the visit method to parse server response.
	 * Respects meta tag 'refresh' destinations, for example <meta http-equiv="refresh" content="5; url=http://www.google.com" />.
	 * @param url the url of the page to visit
	 * @throws ResponseException If the request fails.
	 * @return The Document associated with the response, or first location in chain of redirects, or null if the server returns no content.
	 */
	public Document visit(String url) throws ResponseException {
		return visit(url, 0);
	}

	/**
	 * Visits the specified url and parses its contents.
	 * Many of the other network-related methods
	 * call the visit method to parse server response.
	 * Respects meta tag 'refresh' destinations, for example <meta http-equiv="refresh" content="5; url=http://www.google.com" />.
	 * @param url the url of the page to visit
	 * @throws ResponseException If the request fails.
	 * @param redirectCount The number of redirects already followed
	 * @return document The Document associated with the response, or first location in chain of redirects, or null if the server returns no content.
	 */
	public Document visit(String url, int redirectCount) throws ResponseException {

		String cookieValue = getCookieHeader(url);
		String basicAuthHeader = getBasicAuthHeader(url);
		if(settings.responseTimeout > 0) {
			settings.readTimeout = (int) settings.responseTimeout; 
			settings.connectTimeout = (int) settings.responseTimeout; 
			return doHttpMethod((short) 2, proxyHost, proxyPort, url, referer, cookieValue, basicAuthHeader, null, null, true, redirectCount);
		} else {
			return executeHttpMethod((short) 2, proxyHost, proxyPort, url, referer, cookieValue, basicAuthHeader, null, null, true, redirectCount);
		}

	}

	/**
	 * Executes a GET request to the specified string defining a URL.
	 * Same as the visit method.
	 * Respects meta tag 'refresh' destinations, for example <meta http-equiv="refresh" content="5; url=http://www.google.com" />.
	 * @param url location of the remote web page
	 * @return document resulting from the GET request
	 */
	public Document sendGET(String url) throws ResponseException {
		String cookieHeader = getCookieHeader(url);
		String basicAuthHeader = getBasicAuthHeader(url);
		if(settings.responseTimeout > 0) {
			settings.readTimeout = (int) settings.responseTimeout; 
			settings.connectTimeout = (int) settings.responseTimeout; 
			return doHttpMethod((short) 2, proxyHost, proxyPort, url, referer, cookieHeader, basicAuthHeader, null, null, true, 0);
		} else {
			return executeHttpMethod((short) 2, proxyHost, proxyPort, url, referer, cookieHeader, basicAuthHeader, null, null, true, 0);
		}
	}

	/**
	 * Executes a GET request to the specified string defining a URL.
	 * Same as the visit method.
	 * Respects meta tag 'refresh' destinations, for example <meta http-equiv="refresh" content="5; url=http://www.google.com" />.
	 * @param url location of the remote web page
	 * @param additionalHeaders HTTP headers to include with request, For example:"header-name:header-content".
	 * @return document resulting from the GET request
	 */
	public Document sendGET(String url, String... additionalHeaders) throws ResponseException {
		String cookieHeader = getCookieHeader(url);
		String basicAuthHeader = getBasicAuthHeader(url);
		if(settings.responseTimeout > 0) {
			settings.readTimeout = (int) settings.responseTimeout; 
			settings.connectTimeout = (int) settings.responseTimeout; 
			return doHttpMethod((short) 2, proxyHost, proxyPort, url, referer, cookieHeader, basicAuthHeader, toHeaderMap(additionalHeaders), null, true, 0);
		} else {
			return executeHttpMethod((short) 2, proxyHost, proxyPort, url, referer, cookieHeader, basicAuthHeader, toHeaderMap(additionalHeaders), null, true, 0);
		}
	}

	/**
	 * Sends a GET request and saves the resource to the file specified.
	 * The given request headers are not sent.
	 * @param url location of the remote web page
	 * @param saveFile File to save resource to
	 * @param redirectAttempt the number of redirects already followed.
	 * @param requestHeaders not used
	 * @return The Document associated with the response, or first location in chain of redirects, or null if the server returns no content.
	 */
	private Document downloadFile(String url, File saveFile, int redirectAttempt, String... requestHeaders) throws ResponseException {
		String cookieHeader = getCookieHeader(url);
		String basicAuthHeader = getBasicAuthHeader(url);
		return executeHttpMethod((short) 2, proxyHost, proxyPort, url, referer, cookieHeader, basicAuthHeader, toHeaderMap(null), saveFile, true, redirectAttempt);
	}

	/**
	 * Creates a map from the given header name-value string array.
	 * @param nameValuePairs Request header values to be set in the header map.
	 * @return Returns a map containing name-value header pairs.
	 */
	private static Map<String, String> toHeaderMap(String[] nameValuePairs) {
		Map<String, String> map = new HashMap<String, String>();
		if(nameValuePairs!=null) {
			for(int i=0; i<nameValuePairs.length; i++) {
				String currentHeader = nameValuePairs[i];
				if(currentHeader!=null) {
					int index = currentHeader.indexOf(":");
					String name = currentHeader.substring(0, index);
					String value;
					value = index==currentHeader.length()-1 ? "" : currentHeader.substring(index+1);
					map.put(name, value);
				} else {
					IOUtil.report("UserAgent.toMap, invalid request header value, header: null");
				}
			}
		}
		return map;
	}

	/**
	* Downloads a resource from the specified URL and saves it to the specified destination.
	* Uses FTP protocol if url protocol is ftp.
	* Can throw ResponseException in case that response code >= 400.
	* @param url The location of the remote resources
	* @param downloadFile The destination where to save the resource
	* @return The given response
	*/
	public HttpResponse download(String url, File downloadFile) throws ResponseException {

		if (url.toLowerCase().startsWith("ftp://")) {

			try {

				URL linkUrl = new URL(url);
				URLConnection urlConnection = linkUrl.openConnection();
				try (InputStream in = urlConnection.getInputStream(); FileOutputStream out = new FileOutputStream(downloadFile)) {
					byte[] buffer = new byte[4096];
					int count;
					while ((count=in.read(buffer))!=-1) {
						out.write(buffer, 0, count);
					}
				}
				return null;

			} catch(IOException e) {
				throw new ResponseException("UserAgent.download; IOException: " + e, null, url);
			}

		} else {

			String cookieHeader = getCookieHeader(url);
			String basicAuthHeader = getBasicAuthHeader(url);
			executeHttpMethod((short) 2, proxyHost, proxyPort, url, referer, cookieHeader, basicAuthHeader, null, downloadFile, true, 0);
			return response;

		}

	}

	/**
	* Sends a DELETE request to the specified location.
	* Respects meta tag 'refresh' destinations, for example <meta http-equiv="refresh" content="5; url=http://www.google.com" />.
	* @param url Location of delete resource.
	* @return The Document associated with the response, or first location in chain of redirects, or null if the server returns no content.
	*/
	public Document sendDELETE(String url) throws ResponseException {
		String cookieHeader = getCookieHeader(url);
		String basicAuthHeader = getBasicAuthHeader(url);
		if(settings.responseTimeout > 0) {
			settings.readTimeout = (int) settings.responseTimeout; 
			settings.connectTimeout = (int) settings.responseTimeout; 
			return doHttpMethod((short) 4, proxyHost, proxyPort, url, referer, cookieHeader, basicAuthHeader, null, null, true, 0);
		} else {
			return executeHttpMethod((short) 4, proxyHost, proxyPort, url, referer, cookieHeader, basicAuthHeader, null, null, true, 0);
		}
	}

	/**
	* Sends a DELETE request to the specified location.
	* Respects meta tag 'refresh' destinations, for example <meta http-equiv="refresh" content="5; url=http://www.google.com" />.
	* @param url Location of delete resource.
	* @param additionalHeaders  Request headers with value. For example: custom-header1:custom value
	* @return The Document associated with the response, or first location in chain of redirects, or null if the server returns no content.
	*/
	public Document sendDELETE(String url, String... additionalHeaders) throws ResponseException {
		String cookieHeader = getCookieHeader(url);
		String basicAuthHeader = getBasicAuthHeader(url);
		if(settings.responseTimeout > 0) {
			settings.readTimeout = (int) settings.responseTimeout; 
			settings.connectTimeout = (int) settings.responseTimeout; 
			return doHttpMethod((short) 4, proxyHost, proxyPort, url, referer, cookieHeader, basicAuthHeader, toHeaderMap(additionalHeaders), null, true, 0);
		} else {
			return executeHttpMethod((short) 4, proxyHost, proxyPort, url, referer, cookieHeader, basicAuthHeader, toHeaderMap(additionalHeaders), null, true, 0);
		}
	}

	/**
	 * Determines whether or not the given date matches criteria.
	 * The criteria being that the date cannot be 32 days or more after the current system time.
	 * Missing or unparsable dates are accepted.
	 * @param dateStr Date string value.
	 * @param currentTime	Current system time.
	 * @param diff Max allowable diff value between current time and date string.
	 */
	private boolean isDateInRange(String dateStr, long currentTime, long diff) {
		if(dateStr!=null) {
			try {
				Date date = dateFormat.parse(dateStr);
				Long dateCompare = date.getTime();
				long timeDiff = dateCompare-currentTime;
				if(timeDiff<diff) {
					return true;
				} else {
					return false;
				}
			} catch(ParseException e) {
				return true;
			}
		} else {
			return true;
		}
	}

	/**
	 * Autosaves given json to disk.
	 * @param json Json to autosave.
	 */
	private void autoSaveJson(JNode json) {
		try {
			IOUtil.write(
				new File(settings.outputPath + "/" + settings.lastVisitedKey + ".json"),
				json.toString()
			);
		} catch(Exception e) {
			IOUtil.report("IOException when attempting autosave; e: " + IOUtil.stackTraceToString(e));
		}
	}

	/**
	 * Runs executeHttpMethod on a worker thread, limited by the response timeout.
	 */
	private Document doHttpMethod(
		short requestMethod,
		final String proxyHost,
		final int proxyPort,
		final String url,
		final String referer,
		final String cookie,
		final String authorizationHeader,
		final Map<String, String> requestHeaders,
		final File saveFile,
		final boolean first,
		final int redirectAttempt
	) throws ResponseException {

		// Determine appropriate calling method (2 = GET, 4 = DELETE).
		final String callingMethod;
		if(requestMethod==2) {
			callingMethod = "UserAgent.sendGET";
		} else if(requestMethod==4) {
			callingMethod = "UserAgent.sendDELETE";
		} else {
			callingMethod = null;
			IOUtil.report("UserAgent.doHttpMethod, invalid requestMethod, requestMethod:" + HttpRequest.methodToString(requestMethod));
		}

		// Load this in so the Callable can read from this instance.
		asyncArgs = new Object[] {
			new Short(requestMethod),
			proxyHost,
			new Integer(proxyPort),
			url,
			referer,
			cookie,
			authorizationHeader,
			requestHeaders,
			saveFile,
			new Boolean(true),
			new Integer(redirectAttempt)
		};

		// Create a cached thread pool that contains as many threads as required to give
		// immediate execution of tasks.
		ExecutorService executor = Executors.newCachedThreadPool();

		// Run task with timeout.
		Future task = executor.submit(new Callable() {

			// Arguments of this request, kept by the task: a later request replaces asyncArgs.
			private final Object[] args = asyncArgs;

			public final Object call() throws Exception {

				// Call method of containing class.
				Document doc = executeHttpMethod(((Short)args[0]).shortValue(), (String)args[1], ((Integer)args[2]).intValue(), (String)args[3], (String)args[4], (String)args[5], (String)args[6], (Map<String,String>)args[7], (File)args[8], ((Boolean)args[9]).booleanValue(), ((Integer)args[10]).intValue());

				// Set this back to null.
				asyncArgs = null;

				return doc;

			}

		});

		try {
			return (Document) task.get(settings.responseTimeout, TimeUnit.MILLISECONDS);
		} catch(ExecutionException e) {
			// Extract nested exception only if nested exception was ResponseException.
			if(e.getCause() instanceof ResponseException) {
				throw (ResponseException)e.getCause();
			} else {
				throw new ResponseException("UserAgent.doHttpMethod_Timed, stack trace:" + IOUtil.stackTraceToString(e.getCause()), null, null);
			}
		} catch(TimeoutException e) {
			throw new ResponseException(callingMethod + "; response timed out", null, url);
		} catch(InterruptedException e) {
			throw new ResponseException(callingMethod + "; interrupted", null, url);
		} finally {
			executor.shutdown();
		}

	}

	/**
	 * Executes an http method with the given url, by making an http request to the resource.
	 * Can throw a ResponseException in the event that the responseCode is equal to or exceeds 400.
	 * @param requestMethod HTTP method to call: 2 for GET, 4 for DELETE.
	 * @param proxyHost name of the proxy server host.
	 * @param proxyPort Proxy server port
	 * @param location location of the remote web page
	 * @param referer Location of document establishing context for GET request. 
	 * @param authorizationHeader Basic authorization header value for this request.
	 * @param requestHeaders HTTP headers to include with request.
	 * @param saveFile File to save resource to
	 * @param redirectAttempt The number of redirects already followed
	 * @return The Document associated with the response, or first location in chain of redirects, or null if the server returns no content.
	 */
	private Document executeHttpMethod(
		short requestMethod,
		String proxyHost,
		int proxyPort,
		String location,
		String referer,
		String cookie,
		String authorizationHeader,
		Map<String, String> requestHeaders,
		File saveFile,
		boolean first,
		int redirectAttempt
	) throws ResponseException {

		// Set flag
		jsonResponse = false;

		// Determine appropriate calling method.
		String callingMethod = null;
		String methodName = null;
		if(requestMethod==2) {
			callingMethod = "UserAgent.sendGET";
			methodName = "GET";
		} else if(requestMethod==4) {
			callingMethod = "UserAgent.sendDELETE";
			methodName = "DELETE";
		} else {
			IOUtil.report("UserAgent.doHttpMethod, invalid requestMethod, requestMethod:" + HttpRequest.methodToString(requestMethod));
		}

		// Delete current filters.
		if(settings.genericXMLMode) {
			// Clear output and grouping filters
			clearParseFilters(null);
		}

		// Init handle to connection.
		HttpURLConnection con = null;

		// Create response.
		HttpResponse res = new HttpResponse(location);

		// Check for max redirect.
		if(redirectAttempt>settings.maxRedirects) {
			res.setStatus(409);
			String errorMessage = "Exceeded maximum allowable redirects (" + settings.maxRedirects + ").";
			res.setMessage(errorMessage);
			res.setCached(false);
			response = res;
			throw new ResponseException(callingMethod + ";" + errorMessage, res, location);
		}

		try {

			// Check cache for web page, for GET requests not saved to file.
			if(cachingEnabled() && methodName.equals("GET") && saveFile==null) {

				String cachedPage;
				if((cachedPage=cache.get(location))!=null) {

					// Open the cached page
					openContent(cachedPage, location);

					// Set response values for cached page.
					res.setCached(true);
					res.setStatus(200);

					// Set response value.
					response = res;

					return doc;

				} else {

					res.setCached(false);

				}

			}

			// Show visit path
			if(settings.showTravel||settings.showHeaders) {
				System.out.println("Requesting ("+methodName+" request): " + location);
			}

			// Open connection.
			con = openConnection(proxyHost, proxyPort, location, methodName, (short)11, referer, cookie, authorizationHeader, requestHeaders, -1);

			// Set timeouts.
			con.setConnectTimeout(settings.connectTimeout);
			con.setReadTimeout(settings.readTimeout);

			// Broadcast outbound connection headers.
			notifyConnectionHeaders(con, 2, location, -1, null);
			// Connection is implicitly established when headers and/or
			// outputstream is accessed.

			// Store response code.
			int responseCode = con.getResponseCode();
			res.setStatus(responseCode);

			// Store response message.
			String responseMessage = con.getResponseMessage();
			res.setMessage(responseMessage);

			// Broadcast incoming connection headers.
			notifyConnectionHeaders(con, 1, null, responseCode, responseMessage);

			// Set parsed response headers.
			res.setHeaders(responseHeaders);

			// Initialize as input stream for all connections, blocking or non-blocking.
			InputStream strm = con.getInputStream();

			// Perform date checks.
			String dateHeader = res.getHeader("date");
			boolean dateOK = isDateInRange(dateHeader, new Date().getTime(), 2764800000L);
			if(!dateOK) {
				strm.close();
				response = res;
				throw new ResponseException(callingMethod + "; response date " + dateHeader + " cannot be reconciled", res, location);
			}

			// Save cookies contained in response.
			storeCookies(location, responseHeaders);

			// Look up header set for content-type.
			String contentType = responseHeaders.getFirst("content-type");
			String mimeType = null;
			if(contentType!=null) {
				contentType = contentType.toLowerCase();
				String[] parts = contentType.split(";");
				mimeType = parts[0];
			}

			// Throw an exception for error response codes.
			if(responseCode>=400) {
		
				// Close input stream.
				strm.close();

				// Set response value.
				response = res;

				throw new ResponseException(callingMethod + "; response code " + responseCode, res, location);

			}

			// Determine if this is a simple redirect.
			boolean isRedirect = false;
			if(contentType==null||contentType.startsWith("text/plain")) {
				List<String> locationHeaders = responseHeaders.get("location");
				if(locationHeaders!=null&&locationHeaders.size()>0) {
					isRedirect = true;
				}
			}

			// Set not redirect.
			if(!isRedirect) {

				if(contentType==null) {
					// No content-type set.
					strm.close();
					// Set response value.
					response = res;
					throw new ResponseException(callingMethod + "; response fails to specify content-type", res, location);
				}

				// Check if the mime type has a content handler.
				Handler handler = handlers.get(mimeType);

				// Determine character set.
				Charset charset = Charset.forName(settings.charset);

				// PROCESS CONTENT-ENCODING AND/OR HANDLE CONTENT.

				// If the mime type has a content handler or the content is to be saved,
				// pass the reader to the handler and/or write the stream to file.
				if(handler!=null||(saveFile!=null&&first)) {

					String contentEncoding;
					if((contentEncoding = responseHeaders.getFirst("content-encoding"))==null) {

						// No content encoding.
						InputStreamReader reader = new InputStreamReader(strm, charset);
						BufferedReader reader2 = new BufferedReader(reader);

						if(handler!=null) {

							handler.handle(this, res, strm, reader2);

							// Set json if response was a json type.
							if(isJsonContentType(mimeType)) {

								// Cast handler content to json and set json node.
								json = (JNode)handler.getContent();

								// Autosave json file.
								if(settings.autoSaveJSON) {
									autoSaveJson(json);
								}

								// Save json: the handler has read the stream, so its tree is written.
								if(saveFile!=null) {
									IOUtil.write(saveFile, json.toString());
								}

								// Set Flag
								jsonResponse = true;
	
							}

						} else {
							// If file wants to be saved, proceed. Otherwise, ignore.
							if(saveFile!=null) {
								try {
									writeStreamToFile(saveFile, strm);
								} catch(IOException e) {
									reader2.close();
									reader.close();
									strm.close();
									throw new ResponseException(callingMethod + "; " + e, null, location);
								}
							}
						}

						// Close streams.
						reader2.close(); 
						reader.close(); 
						strm.close();
						
						// Set response value.
						response = res;

						// Do not process document.
						return null;

					} else if(contentEncoding.startsWith("gzip")) {

						// Set a GZIP reader around the input stream.
						GZIPInputStream gzipStrm = new GZIPInputStream(strm);
						InputStreamReader reader = new InputStreamReader(gzipStrm, charset);
						BufferedReader reader2 = new BufferedReader(reader);

						if(handler!=null) {

							// Send reader to the content handler.
							handler.handle(this, res, strm, reader2);

							// Set json if response was a json type.
							if(isJsonContentType(mimeType)) {

								// Cast handler content to json and set json node.
								json = (JNode)handler.getContent();

								// Autosave json.
								if(settings.autoSaveJSON) {
									autoSaveJson(json);
								}

								// Set Flag
								jsonResponse = true;

								// Write content to file: the handler has read the stream, so its tree is written.
								if(saveFile!=null) {
									try {
										IOUtil.write(saveFile, json.toString());
									} catch(IOException e) {
										reader2.close();
										reader.close();
										strm.close();
										throw new ResponseException(callingMethod + "; " + e, null, location);
									}
								}

							}

						} else {
							// If file wants to be saved, proceed. Otherwise, ignore.
							if(saveFile!=null) {
								try {
									writeStreamToFile(saveFile, gzipStrm);
								} catch(IOException e) {
									reader2.close();
									reader.close();
									strm.close();
									throw new ResponseException(callingMethod + "; " + e, null, location);
								}
							}
						}

						// Close streams.
						reader2.close(); 
						reader.close(); 
						gzipStrm.close(); 
						strm.close();
						
						// Set response value.
						response = res;

						// Do not process document.
						return null;

					} else if(contentEncoding.startsWith("deflate")) {

						// Set an INFLATER reader around the input stream.
						InflaterInputStream inflStrm = new InflaterInputStream(strm);
						InputStreamReader reader = new InputStreamReader(inflStrm, charset);
						BufferedReader reader2 = new BufferedReader(reader);

						if(handler!=null) {

							// Send reader to the content handler.
							handler.handle(this, res, strm, reader2);

							// Set json if response was a json type.
							if(isJsonContentType(mimeType)) {

								// Cast handler content to json and set json node.
								json = (JNode)handler.getContent();

								// Autosave json.
								if(settings.autoSaveJSON) {
									autoSaveJson(json);
								}

								// Set Flag
								jsonResponse = true;

								// Write content to file: the handler has read the stream, so its tree is written.
								if(saveFile!=null) {
									try {
										IOUtil.write(saveFile, json.toString());
									} catch(IOException e) {
										reader2.close();
										reader.close();
										strm.close();
										throw new ResponseException(callingMethod + "; " + e, null, location);
									}
								}

							}

						} else {
							// Copy stream to output stream.
							if(saveFile!=null) {
								writeStreamToFile(saveFile, inflStrm);
							}
						}

						// Close streams.
						reader2.close(); 
						reader.close(); 
						inflStrm.close(); 
						strm.close();
						
						// Set response value.
						response = res;

						// Do not send document.
						return null;

					} else {

						// Otherwise, close input stream and throw an exception because the result can't be processed.
						strm.close(); 
						
						// Set response value.
						response = res;	
						
						throw new ResponseException(callingMethod + "; response contains unsupported content-encoding (" + contentEncoding + ")", res, location);

					}

				}

				// HANDLE HTML.

				if(saveFile!=null&&!first) {
					// Write to file.
					writeStreamToFile(saveFile, strm);
				} else if(isHtmlContentType(contentType)) {

					// Set the document's source to the given html source.
					parser.setMaxBytes(settings.maxBytes);

					String contentEncoding;
					if((contentEncoding = responseHeaders.getFirst("content-encoding"))==null) {

						// No content encoding.
						InputStreamReader reader = new InputStreamReader(strm, charset);
						BufferedReader reader2 = new BufferedReader(reader);
						parser.parse(reader2, location);
						reader.close();
						strm.close();

					} else if(contentEncoding.startsWith("gzip")) {

						// Set a GZIP reader around the input stream.
						GZIPInputStream trueStream = new GZIPInputStream(strm);
						InputStreamReader reader = new InputStreamReader(trueStream, charset);
						BufferedReader reader2 = new BufferedReader(reader);
						parser.parse(reader2, location);
						reader.close();
						trueStream.close();
						strm.close();

					} else if(contentEncoding.startsWith("deflate")) {

						// Set an INFLATER reader around the input stream.
						InflaterInputStream trueStream = new InflaterInputStream(strm);
						InputStreamReader reader = new InputStreamReader(trueStream, charset);
						BufferedReader reader2 = new BufferedReader(reader);
						parser.parse(reader2, location);
						reader.close();
						trueStream.close();
						strm.close();

					} else {

						// Otherwise, close the stream and throw the exception because the result cannot be processed.
						strm.close();
						response = res;	
						throw new ResponseException(callingMethod + "; response contains unsupported content-encoding (" + contentEncoding + ")", res, location);

					}

				} else {
					// Got unsupported media type.
					strm.close();
					response = res;	
					throw new ResponseException(callingMethod + "; response is of unsupported content type (" + contentType + ")", res, location);
				} 

			} else {

				// Is redirect.
				strm.close(); 
				response = res;

			}

		} catch(NullPointerException nex) {

			IOUtil.report(callingMethod + "; NullPointerException for location " + location + "; e:\n" + IOUtil.stackTraceToString(nex));
			response = null;
			throw new ResponseException(callingMethod + "; NullPointerException", response, location);

		} catch(IOException e) {

			// If IO exception is as a result of missing root certificate, throw response exception explaining situation.
			if(e instanceof SSLHandshakeException&&e.toString().toLowerCase().indexOf("pkix path building failed")!=-1) {
				response = res;
				throw new ResponseException(callingMethod + "; Connection error - invalid SSL certificate (to accept invalid SSL certificates, see UserAgentSettings.checkSSLCerts)", response, location);
			}

			response = null;

			if(con!=null) {
				try {
					InputStream errorStrm = con.getErrorStream();
					res.setMessage(IOUtil.toString(errorStrm));
					response = res;
				} catch(Exception forget) {
				   /* ignore */
				}
				if(response!=null) {
					throw new ResponseException(callingMethod + "; response error", response, location);
				}
			}

			throw new ResponseException(callingMethod + "; Connection error", response, location);

		} catch(ResponseException rex) {

			throw rex;

		} catch(Exception e) {

			if(con!=null) {
				// Drain the error stream.
				InputStream errorStrm = con.getErrorStream();
				try {
					IOUtil.toString(errorStrm);
				} catch(Exception ignored) { /* ignore */ }
			}

			response = null;

			throw new ResponseException(callingMethod + "; Connection error", response, location);

		}

		// Set response value.
		response = res;

		// Create document.
		ParseResult results = parser.getResult();

		// Set referer to the location passed in from the invoking method, which
		// may well be a redirected location.
		// If saving file to disk no redirect can occur.
		if(saveFile==null) {
			referer = location;
		}

		// Try authorizing and following redirect.
		if(!retryWithAuthorization(responseHeaders, location, null, requestMethod, saveFile, redirectAttempt)&&!followRedirect(res, location, saveFile, redirectAttempt, requestMethod, requestHeaders, null)) {

			// If no redirect was followed, set the parsed document.

			// Create document object
			if(results.getRootElement().childNodeAt(0)!=null&&results.getRootElement().childNodeAt(1)==null) {

				// Single root node, root node as context node.
				setDocument(
					new Document(
						this,
						location,
						responseHeaders,
						results.getRootElement(),
						results.getOutputNodes(),
						results.getInputNodes(),
						results.getPrologue(),
						results.getEpilogue()
					)
				);

			} else {

				// Multiple children of root node, primary document as context node.
				setDocument(
					new Document(
						this,
						location,
						responseHeaders,
						results.getRootElement(),
						results.getOutputNodes(),
						results.getInputNodes(),
						results.getPrologue(),
						results.getEpilogue()
					)
				);

			}

			// If cache is on, store web page.
			if(cachingEnabled()) {
				try {
					cache.put(location, getSource());
				} catch(CacheException e) {
					IOUtil.report(callingMethod + ", CacheException for location " + location + "; e:\n" + IOUtil.stackTraceToString(e));
				}
			}

			// Save content to file if autosave is on.
			if(settings.autoSaveAsHTML) {
				// Autosave last visited page as html.
				String toSave = doc.innerHTML();
				try {
					IOUtil.write(
						new File(settings.outputPath + "/" + settings.lastVisitedKey + ".html"),
						toSave
					);
				} catch(IOException e) {
					IOUtil.report(callingMethod + "; IOException when attempting autosave; e: " + IOUtil.stackTraceToString(e));
				}
			}

			// Save content as XML if autosave is on.
			if(settings.autoSaveAsXML) {
				// Autosave last visited page as xml.
				String toSave = doc.innerXML();
				try {
					IOUtil.write(
						new File(settings.outputPath + "/" + settings.lastVisitedKey + ".xml"),
						toSave
					);
				} catch(Exception e) {
					IOUtil.report(callingMethod + "; IOException when attempting autosave; e: " + IOUtil.stackTraceToString(e));
				}
			}

			// Process meta refresh 0.
			if(settings.autoRedirect) {
				doc.followMetaRedirect(redirectAttempt);
			}
	
		}

		return doc;

	}

	/**
	 * Determines if the given content type is an html or xml content type.
	 * @param contentType Content type taken from content type response header.
	 */
	private static boolean isHtmlContentType(String contentType) {

		contentType = contentType.toLowerCase();
		String[] parts = contentType.split(";");
	
		if (parts[0].startsWith("text/html")) {
			return true;
		}
	
		if(parts[0].startsWith("text/xml")) {
			return true;
		} else if(parts[0].startsWith("application/xml")) {
			return true;
		} else if(parts[0].endsWith("+xml")) {
			return true;
		} else if(parts[0].endsWith("+html")) {
			return true;
		}
	
		return false;
	
	}

	/**
	 * Instantiates an HttpURLConnection. If proxy path is correctly configured, then this connection will
	 * transparently go through a user-specified http proxy host.
	 * @param location Url to connect to.
	 * @param requestMethod HTTP method to invoke, for example GET, POST, etc.
	 * @param connectionType 10 for a multi-part post.
	 * @param referer Location of document establishing context for request.
	 * @param savedCookies Cookie headers to accompany request.
	 * @param contentLength If we are posting, here is an opportunity to set the non-encoded content length.
	 */
	private HttpURLConnection openConnection(
		String proxyHost,
		int proxyPort,
		String location,
		String requestMethod,
		short connectionType,
		String referer,
		String savedCookies,
		String authHdr,
		Map<String, String> requestHeaders,
		int contentLength
	) throws MalformedURLException, IOException, ProtocolException {

		URL urlToOpen = new URL(location);

		String host = urlToOpen.getHost();
		int portNum = urlToOpen.getPort();

		if(portNum!=-1) {
			host = host + ":" + portNum;
		}

		HttpURLConnection con;

		// Perform proxy tests.
		if(System.getProperty("https.proxyHost")!=null||System.getProperty("http.proxyHost")!=null) {

			// Connect transparently via provided system proxy.
			con = (HttpURLConnection)urlToOpen.openConnection();

		} else {
			// System properties override the directly configured proxy.
			if(proxyHost != null) {

				// Create proxy.
				Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxyHost, proxyPort));

				// Make connection.
				con = (HttpURLConnection)urlToOpen.openConnection(proxy);

			} else {
				// No proxy configured.
				con = (HttpURLConnection)urlToOpen.openConnection();

			}
		}

		// Determine whether or not to accept or reject invalid SSL certificates for this connection.
		if (!settings.checkSSLCerts && con instanceof HttpsURLConnection) {

			// Establish trust manager that trusts all certificates, for this connection only.
			try{
				HttpsURLConnection httpsCon = (HttpsURLConnection)con;
				httpsCon.setHostnameVerifier(allowAllHostnames);
				SSLContext sc = SSLContext.getInstance("SSL");
				sc.init(null, trustAllManagers, new SecureRandom());
				httpsCon.setSSLSocketFactory(sc.getSocketFactory());
			} catch (Exception e) {
				if(settings.showWarnings) {
					System.out.println("java security exception: "+e);
				}
			}

		}

		// Configure connection properties.
		if(requestMethod.equals("POST")||requestMethod.equals("PUT")) {
			con.setDoOutput(true);
		}

		con.setRequestMethod(requestMethod);
		con.setAllowUserInteraction(false);
		con.setInstanceFollowRedirects(false);

		// Configure method-specific settings.
		if (requestMethod.equals("POST")) {

			if(connectionType==10) {
				con.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + multipartBoundary);
				con.setDoInput(true);
				con.setUseCaches(false);	
			} else {
				con.setRequestProperty("content-type", "application/x-www-form-urlencoded");
				con.setRequestProperty("content-length", String.valueOf(contentLength));
				con.setRequestProperty("cache-control", "no-cache");
			}

		} else if(requestMethod.equals("PUT")) {
		}

		// Apply host, request and basic authentication headers.
		applyRequestHeaders(con, referer, savedCookies, authHdr, host, requestHeaders);

		return con;

	}

	/**
	 * Adds request headers to given connection.
	 * @param con Http connection to add headers to
	 * @param referer Location of document establishing context for request.
	 * @param savedCookies Cookie header to apply to request.
	 * @param authHdr Basic authentication header to apply to request.
	 * @param host Host to set in Host request header.
	 * @param requestHeaders Request headers to set.
	 */
	private void applyRequestHeaders(HttpURLConnection con, String referer, String savedCookies, String authHdr, String host, Map<String, String> requestHeaders) {

		// Setup additional general-purpose HTTP headers.
		con.setRequestProperty("host", host);

		// Apply default request headers, if any.
		List<String> keys = new ArrayList<String>(settings.defaultRequestHeaders.keySet());
		for(int i=0; i<keys.size(); i++) {
			String key = keys.get(i);
			con.setRequestProperty(key, settings.defaultRequestHeaders.get(key));
		}

		// Apply request headers, if any.
		if(requestHeaders!=null) {
			keys = new ArrayList<String>(requestHeaders.keySet());
			for(int i=0; i<keys.size(); i++) {
				String key = keys.get(i);
				con.setRequestProperty(key, requestHeaders.get(key));
			}
		}

		if(referer!=null) {
			con.setRequestProperty("referer", referer);
		}

		// Set cookies if not null.
		if(savedCookies!=null) {
			con.setRequestProperty("cookie", savedCookies);
		}

		// Set authentication if not null.
		if(authHdr!=null) {
			con.setRequestProperty("authorization", authHdr);
		}

	}

	/**
	 * Resends the request with basic authorization if the response asks for it and credentials for the realm exist.
	 * @param headers Headers associated with the most recent response.
	 * @param httpLocation The location that serviced the last request.
	 * @param requestParams Content of the previous request, if any.
	 * @param requestType 1 = POST, 2 = GET, 4 = DELETE, 5 = PUT
	 * @return true if the request was resent, false otherwise.
	 */
	private boolean retryWithAuthorization(MultiMap<String,String> headers, String httpLocation, String requestParams, short requestType, File saveFile, int redirectAttempt) throws ResponseException {

		// Process www-authenticate headers.
		List<String> wwwAuthenticate = headers.getIgnoreCase("www-authenticate");

		if(wwwAuthenticate.size()>0) {

			if(wwwAuthenticate.size()>1) {
				if(settings.showWarnings) {
					System.out.println("WARNING UserAgent.sendAuthorization; multiple www-authenticate headers; requestUrl: " + httpLocation);		
				}
			}
			
			String value = (wwwAuthenticate.get(0)).trim();
			String testvalue = value.toLowerCase();

			// BASIC.
			if(testvalue.startsWith("basic")) {
				// Look up the realm name.
				int keyLoc = testvalue.indexOf("realm", 5);
				int valueLoc = testvalue.indexOf("=", keyLoc+5);
				int firstQuote = testvalue.indexOf('"', valueLoc+1);
				int secondQuote = testvalue.indexOf('"', firstQuote+1);
				if(keyLoc!=-1&&valueLoc!=-1&&firstQuote!=-1&&secondQuote!=-1) {
					String realm = value.substring(firstQuote+1, secondQuote);
					AuthRealm authenticatorKey = new AuthRealm(realm, httpLocation);
					// Look up user name and password, if any.
					BasicCredentials credentials = authenticators.get(authenticatorKey);
					if(credentials!=null) {

						if(credentials.getRealm().getProtectedDir()!=null) {
							// The authenticator already has a protected dir set, so
							// the user was not authorized; warn and don't resend.
							String message = "WARNING UserAgent.sendAuthorization; authenticator's realm:\n" + credentials.getRealm().getProtectedDir() + "\nand requestUrl:\n" + httpLocation + "\nuser not authorized by authenticator, not resending.";

							if(settings.showWarnings) {
								System.out.println(message);
							}

							return false;
						} else {

							// Set the protected dir here so we can use it for future authentications contained in this dir.
							try {
								String protectedDirectory = getBaseDir(httpLocation);
								credentials.getRealm().setProtectedDir(protectedDirectory);
							} catch(Exception e) {
								if(settings.showWarnings) {
									System.out.println("WARNING UserAgent.sendAuthorization; invalid requestUrl: " + e.toString() + ", proceeding"); 
								}
							}

						}

						// Resend the request.
						if(requestType==2) {
							downloadFile(httpLocation, saveFile, redirectAttempt, (String[])null);
						} else if(requestType==1) {
							sendPOST(httpLocation, requestParams, (String[])null);
						} else if(requestType==4) {
							sendDELETE(httpLocation, (String[])null);
						} else if(requestType==5) {
							sendPUT(httpLocation, requestParams, (String[])null);
						} else {
							if(settings.showWarnings) {
								System.out.println("WARNING UserAgent.sendAuthorization; unknown requestType: " + HttpRequest.methodToString(requestType));
							}
							return false;
						}

						return true;

					} else {
						// Credentials not found.
						return false;
					}
				} else {
					if(settings.showWarnings) {
						System.out.println("WARNING UserAgent.sendAuthorization; malformed www-authenticate (basic) header at " + httpLocation + ":\n" + value);
					}
				}
			} 

			// DIGEST.
			else if (value.startsWith("digest")) {
				if(settings.showWarnings) {
					System.out.println("WARNING UserAgent.sendAuthorization; unsupported www-authenticate (digest) header at " + httpLocation + ":\n" + value);
				}
			}

			// PASSPORT.
			else if (value.toUpperCase().startsWith("PASSPORT")) {
				if(settings.showWarnings) {
					System.out.println("WARNING UserAgent.sendAuthorization; non-negotiable passport www-authentication header at " + httpLocation + ":\n" + value);
				}
			}

			// UNKNOWN, MALFORMED.
			else {
				if(settings.showWarnings) {
					System.out.println("WARNING UserAgent.sendAuthorization; malformed www-authenticate header at " + httpLocation + ":\n" + value);
				}
			}

		}
	
		// No basic authorization header sent.
		return false;

	}

	/**
	 * Returns base directory for the given http location.
	 * @param httpLocation the location that serviced the last request.
	 * @return base dir of the url.
	 */
	private static String getBaseDir(String httpLocation) throws Exception {

		URL url;
		try {
			url = new URL(httpLocation);
		} catch(Exception e) {
			throw new Exception("UserAgent.getDir; " + e.toString() + "; urlStr: " + httpLocation);
		}

		String protocol = url.getProtocol();
		String host = url.getHost();
		String path = url.getPath();

		// Find location of last / in path.
		int lastIndex = path.lastIndexOf('/');
		if (lastIndex != -1) {

			// Get directory portion of path.
			path = path.substring(0, lastIndex);
			return protocol + "://" + host + path;

		// Reached if the path has no slash.
		} else {

			return  protocol + "://" + host;

		}

	}

	/**
	 * Follows http redirect if one exists.
	 * @param res Most recent response. Its headers may contain a redirect location.
	 * @param baseUrl The location that serviced the last request.
	 * @return true if redirect exists, false otherwise.
	 */
	private boolean followRedirect(HttpResponse res, String baseUrl, File saveFile, int redirectAttempt, short requestMethod, Map<String, String> requestHeaders, String requestParams) throws ResponseException {

		MultiMap<String, String> headers = res.getHeaders();
		int responseCode = res.getStatus();

		List<String> location = headers.getIgnoreCase("location");
		if(location.size()>0) {

			if(location.size()>1) {
				if(settings.showWarnings) {
					System.out.println("WARNING UserAgent.followHttpRedirect; multiple location headers; baseUrl: " + baseUrl);
				}
			}

			String value = location.get(0);

			String redirectUrl;
			try {
				redirectUrl = resolveUrl(baseUrl, value);
			} catch(Exception e) {
				return false;
			}

			int newAttempt = redirectAttempt+1;

			// A 307 or 302 response to a POST (1) is reposted; everything else is followed with GET.
			if((responseCode==307||responseCode==302)&&requestMethod==1) {
				String cookieValue = getCookieHeader(redirectUrl);
				String basicAuthHeader = getBasicAuthHeader(redirectUrl);
				executeRequest(proxyHost, proxyPort, redirectUrl, requestParams, null, null, referer, cookieValue, basicAuthHeader, requestHeaders, newAttempt, RequestType.POST, null);
			} else {
				String cookieValue = getCookieHeader(redirectUrl);
				String basicAuthHeader = getBasicAuthHeader(redirectUrl);
				executeHttpMethod((short) 2, proxyHost, proxyPort, redirectUrl, referer, cookieValue, basicAuthHeader, requestHeaders, saveFile, true, newAttempt);
		
			}

			return true;

		} else {
			return false;
		}

	}

	/**
	 * Construct a URL given the base url and the includeURL.
	 *
	 * If includeURL starts with a scheme, it is simply returned as is, otherwise
	 * the complete url is composed using baseURL and includeURL and returned.
	 *
	 * If includeURL is in the form "//<host>/...", baseURL's protocol is inserted
	 * in front of the include.
	 *
	 * If includeURL starts with '/', it is appended to the protocol, host and port of baseUrl.
	 *
	 * An empty includeURL gives an empty string. Otherwise includeURL is resolved
	 * relative to the directory of baseUrl; an anchor is appended to baseUrl's path
	 * if that path does not end with '/'.
	 *
	 * @param baseUrl The current base url.
	 * @param includeUrl The url referred.
	 */
	static String resolveUrl(String baseUrl, String includeUrl)
		throws Exception {

		if (SCHEME_PATTERN.matcher(includeUrl).find()) {
			return includeUrl;
		}

		URL base = new URL(baseUrl);

		// If include is of type '//<hostname>(:[port])?/{path}'.
		if (includeUrl.startsWith("//")) {
			URL res = new URL(base.getProtocol() + ":" + includeUrl);
			return normalizeUrlPath(res.toString());
		// If include is of type '/{path}'.
		} else if (includeUrl.startsWith("/")) {
			URL res = new URL(base.getProtocol(), base.getHost(), base.getPort(), includeUrl);
			return normalizeUrlPath(res.toString());
		} else  if (includeUrl.equals("")) {
			return  "";
		}

		// If we reach this point, include is of type '{path}'.
		String url = base.getPath();

		String query = base.getQuery();
		if (query != null)
			url = url + "?" + query;

		int lastSlash;
		int q = url.indexOf('?');
		if (q == -1)
			lastSlash = url.lastIndexOf('/');
		else
			lastSlash = url.substring(0, q).lastIndexOf('/');

		String path;
		if (lastSlash == -1) {
			path = "/" + includeUrl;
		} else {
			if (includeUrl.startsWith("#") && !url.endsWith("/")) {
				path = url + includeUrl;
			} else {
				String front = url.substring(0, lastSlash);
				path = front + "/" + includeUrl;
			}
		}
		URL res = new URL(base.getProtocol(), base.getHost(), base.getPort(), path);
		return normalizeUrlPath(res.toString());

	}

	/**
	 * Cuts out /./ and /../ from the url.
	 */
	private static String normalizeUrlPath(String url) {

		// Nothing to reduce.
		if(url.indexOf("/.")==-1) {
			// Return unchanged.
			return url;
		}

		// Cut out any /./ string or string at end .../.
		url = CURRENT_DIR_PATTERN.matcher(url).replaceAll("");

		// Remove name before parent string.
		boolean redo = true;
		StringBuffer temp = null;
		while(redo) {

			Matcher match = NESTED_PARENT_PATTERN.matcher(url);
			temp = new StringBuffer();

			if(match.find()) {
				redo = true;
				match.appendReplacement(temp, "");	
			} else {
				redo = false;
			}

			match.appendTail(temp);
			url = temp.toString();

		}

		// Cut out orphaned parent strings.
		url = PARENT_DIR_PATTERN.matcher(temp.toString()).replaceAll("");

		return url;

	}

	/**
	 * Sends the specified string to the server as content.
	 * Respects meta tag 'refresh' destinations, for example <meta http-equiv="refresh" content="5; url=http://www.google.com" />.
	 * @param url Location to send content to.
	 * @param content Content to send.
	 * @return The Document associated with the response, or first location in chain of redirects, or null if the server returns no content.
	 */
	public Document sendPUT(String url, String content) throws ResponseException {
		String cookieHeader = getCookieHeader(url);
		String basicAuthHeader = getBasicAuthHeader(url);
		return doPutRequest(proxyHost, proxyPort, url, content, referer, cookieHeader, basicAuthHeader, null, 0);
	}

	/**
	 * Sends the specified string to the server as content using the optional array of name-value request headers.
	 * Respects meta tag 'refresh' destinations, for example <meta http-equiv="refresh" content="5; url=http://www.google.com" />.
	 * @param url the url of the page or resource to set
	 * @param content String value to be written as the content. Whatever is passed in is sent as-is.
	 * @param additionalHeaders Request headers with value. For example: custom-header1:custom value
	 * @return document resulting from the PUT request
	 */
	public Document sendPUT(String url, String content, String... additionalHeaders) throws ResponseException {
		String cookieHeader = getCookieHeader(url);
		String basicAuthHeader = getBasicAuthHeader(url);
		return doPutRequest(proxyHost, proxyPort, url, content, referer, cookieHeader, basicAuthHeader, toHeaderMap(additionalHeaders), 0);
	}

	/**
	 * Sends the content passed in to the server.
	 */
	private Document doPutRequest(String proxyHost, int proxyPort, String location, String content, String referer, String savedCookies, String basicAuthHeader, Map<String, String> requestHeaders, int redirectAttempt) throws ResponseException {
		return executeRequest(proxyHost, proxyPort, location, null, null, content, referer, savedCookies, basicAuthHeader, requestHeaders, 0, RequestType.PUT, null);
	}

	/**
	 * Executes a HEAD request to the given URL.  Returns the raw HTTP response.
	 * Lanrebex does not perform any status re-directs for HEAD requests.
	 * @throws ResponseException if the responseCode is equal to or exceeds 400.
	 * @param url the url of the page or resource
	 * @param additionalHeaders Optional array of name to value request headers. For example: custom-header1:custom value
	 * @return HTTP response to request
	 */
	public HttpResponse sendHEAD(String url, String... additionalHeaders) throws ResponseException {
		String cookieHeader = getCookieHeader(url);
		return doHeadRequest(proxyHost, proxyPort, url, referer, cookieHeader, toHeaderMap(additionalHeaders));
	}

	/**
	 * Executes a HEAD request to the given URL.  Returns the raw HTTP response.
	 * Lanrebex does not perform any status re-directs for HEAD requests.
	 * @param url the url of the page or resource
	 * @return HTTP response to request
	 */
	public HttpResponse sendHEAD(String url) throws ResponseException {
		String cookieHeader = getCookieHeader(url);
		return doHeadRequest(proxyHost, proxyPort, url, referer, cookieHeader, null);
	}
	
	/**
	 * Performs the specified http head request.
	 */
	private HttpResponse doHeadRequest(String proxyHost, int proxyPort, String location, String referer, String savedCookies, Map<String,String> requestHeaders) throws ResponseException {

		// Init handle to connection.
		HttpURLConnection con = null;

		if(settings.showTravel||settings.showHeaders) {
			System.out.println("Requesting (HEAD request): " + location);
		}

		// Create response.
		HttpResponse res = new HttpResponse(location);
		res.setCached(false);

		InputStream strm = null;

		try {

			// Open connection: no content!
			con = openConnection(proxyHost, proxyPort, location, "HEAD", (short)-1, referer, savedCookies, null, requestHeaders, -1);

			// Set timeouts.
			con.setConnectTimeout(settings.connectTimeout);
			con.setReadTimeout(settings.readTimeout);

			// Broadcast outbound connection headers.
			notifyConnectionHeaders(con, 2, location, -1, null);

			// Connection is implicitly established when headers and/or
			// outputstream is accessed.

			// Store response code.
			int responseCode = con.getResponseCode();
			res.setStatus(responseCode);

			String responseMessage = con.getResponseMessage();
			res.setMessage(responseMessage);

			// Broadcast incoming connection headers.
			notifyConnectionHeaders(con, 1, null, responseCode, responseMessage);

			// Set parsed response headers.
			res.setHeaders(responseHeaders);

			// Initialize as input stream for all connections, blocking or non-blocking.
			strm = con.getInputStream();

			// Perform date checks.
			String dateHeader = res.getHeader("date");
			boolean dateOK = isDateInRange(dateHeader, new Date().getTime(), 2764800000L);
			if(!dateOK) {
				// Close input stream.
				strm.close();
				// Set response value.
				response = res;
				throw new ResponseException("UserAgent.sendHEAD; response date " + dateHeader + " cannot be reconciled", res, location);
			}

			// Handle status code.
			if(responseCode>=400) {
				// Set response value.
				response = res;
				throw new ResponseException("UserAgent.sendHEAD; response error", res, location);
			}

		} catch(MalformedURLException e) {
			if(settings.showWarnings) {System.out.println("UserAgent.sendHEAD; malformed url, url: " + location);}
			response = null;
			throw new ResponseException("UserAgent.sendHEAD; malformed url", response, location);
		} catch(IOException e) {

			if(con!=null) {
				InputStream errorStrm = con.getErrorStream();

				// Drain the error stream.
				try {
					IOUtil.toString(errorStrm);
				} catch(Exception e1) {
					 /* ignore */
				}

			}

			// Set the response to null because of the connection problem.
			response = null;

			// Rethrow.
			throw new ResponseException("UserAgent.sendHEAD; Connection error", response, location);

		} catch(ResponseException rex) {

			throw rex;

		} catch(Exception e) {

			try {
				if(con!=null&&strm!=null) {
					strm.close();
				}
			} catch(Exception ignored) { /* ignore */ }

			response = null;

			throw new ResponseException("UserAgent.sendHEAD; Connection error", response, location);

		}

		// Store cookies contained in response.
		storeCookies(location, responseHeaders);

		// Assign response.
		response = res;

		return res;

	}

	/**
	* Parses Set-Cookie response headers into Cookie objects and stores them in the cookie jar.
	* @param locationHeader The request url.
	*/
	private void storeCookies(String locationHeader, MultiMap<String,String> headers) {
		List<String> list = headers.getIgnoreCase("Set-Cookie");
		for(int i=0; i<list.size(); i++) {
			String header = list.get(i);
			try {
				Cookie cookie = new Cookie(locationHeader, header);
				cookies.addCookie(cookie);
			} catch (Exception e) {
				if(settings.showWarnings) { System.out.println("WARNING addCookies; Exception creating cookie; e:\n" + IOUtil.stackTraceToString(e)); }
			}
		}
	}

	/**
	 * Returns value of cookie header to accompany request, or null if no valid cookies exist.
	 * @param urlString the url for which a cookie header is requested.
	 * @return Cookie value set to return to given url.
	 */
	private String getCookieHeader(String urlString) {

		String domain = "";
		String path = "";

		StringBuilder returnString = new StringBuilder();
		boolean firstAdded = true;

		List<Cookie> savedCookies = cookies.getCookies();

		URL currentUrl;
		try {
			currentUrl = new URL(urlString);
		} catch(MalformedURLException ex) {
			return null;
		}

		for (int i=0; i<savedCookies.size(); i++) {

			Cookie test = savedCookies.get(i);
			domain = test.getDomain();

			// Domain must match: the host is the domain, with or without its leading dot, or one of its subdomains.
			String dotDomain = domain.startsWith(".") ? domain.toLowerCase() : "." + domain.toLowerCase();
			boolean domainMatch = ("." + currentUrl.getHost().toLowerCase()).endsWith(dotDomain);

			// Path must match; an empty path counts as "/".
			path = test.getPath();
			boolean pathMatch = currentUrl.getPath().toLowerCase().equals("") ? "/".startsWith(path.toLowerCase()) : currentUrl.getPath().toLowerCase().startsWith(path.toLowerCase()); 
			
			// Determine if cookie is expired.
			boolean cookieIsExpired = test.isExpired();
			
			if(domainMatch&&pathMatch&&!cookieIsExpired) {
				if(!firstAdded) { returnString.append("; "); }
				returnString.append(test.toNameValuePair());
				firstAdded = false;
			}

		}

		if(returnString.toString().equals("")) {
			return null;
		} else {
			return returnString.toString(); 
		}

	}

	/**
	 * Saves the cookies to cookies.obj in the output path.
	 */
	public void close() throws IOException {
		cookies.saveCookies(new File(settings.outputPath + "/cookies.obj"));
	}

	/**
	 * Uploads content to a remote web server using HTTP POST protocol.
	 *<p/>
	 * Respects meta tag 'refresh' destinations, for example <meta http-equiv="refresh" content="5; url=http://www.google.com" />.
	 * @param url location of remote web page.
	 * @param postData The form values to be posted to the server.
	 * @return Document representing the resource.
	 */
	public Document sendPOST(String url, String postData) throws ResponseException {

		// The post string must not be null.
		if(postData==null) {
			postData = "";
		}

		String cookieHeader = getCookieHeader(url);
		String basicAuthHeader = getBasicAuthHeader(url);
		if(settings.responseTimeout > 0) {
			settings.readTimeout = (int) settings.responseTimeout; 
			settings.connectTimeout = (int) settings.responseTimeout; 
			return doRequest(proxyHost, proxyPort, url, postData, null, null, referer, cookieHeader, basicAuthHeader, null, 0, RequestType.POST, null);
		} else {
			return executeRequest(proxyHost, proxyPort, url, postData, null, null, referer, cookieHeader, basicAuthHeader, null, 0, RequestType.POST, null);
		}

	}

	/**
	 * Uploads content to a remote web server using HTTP POST protocol with the given request headers.<br/>
	 * <br/>
	 * Respects meta tag 'refresh' destinations, for example <meta http-equiv="refresh" content="5; url=http://www.google.com" />.
	 * @param url location of remote web page.
	 * @param postData The form values to be posted to the server.
	 * @param additionalHeaders Optional array of request headers containing name and value. Example: "data-blob:[4, 8, 12]".
	 * @return Document representing the resource.
	 */
	public Document sendPOST(String url, String postData, String... additionalHeaders) throws ResponseException {
		String cookieHeader = getCookieHeader(url);
		String basicAuthHeader = getBasicAuthHeader(url);
		if(settings.responseTimeout > 0) {
			settings.readTimeout = (int) settings.responseTimeout; 
			settings.connectTimeout = (int) settings.responseTimeout; 
			return doRequest(proxyHost, proxyPort, url, postData, null, null, referer, cookieHeader, basicAuthHeader, toHeaderMap(additionalHeaders), 0, RequestType.POST, null);
		} else {
			return executeRequest(proxyHost, proxyPort, url, postData, null, null, referer, cookieHeader, basicAuthHeader, toHeaderMap(additionalHeaders), 0, RequestType.POST, null);
		}
	}

	/**
	 * Runs executeRequest on a worker thread, limited by the response timeout.
	 * Name-value pairs, put content, redirect count and name-file pairs are not passed on.
	 */
	private Document doRequest(
		final String proxyHost,
		final int proxyPort,
		final String location,
		final String postData,
		final MultiMap<String, String> nameValuePairs,
		final String putMethodString,
		final String referer,
		final String savedCookies,
		final String basicAuthHeader,
		final Map<String, String> requestHeaders,
		final int redirectAttempt,
		final RequestType requestType,
		final MultiMap<String, File> nameFilePairs
	) throws ResponseException {

		// Load this in so the Callable can read from this instance.
		asyncArgs = new Object[] {
			proxyHost,
			new Integer(proxyPort),
			location,
			postData,
			null,
			null,
			referer,
			savedCookies,
			basicAuthHeader,
			requestHeaders,
			new Integer(0),
			requestType,
			null
		};

		// Create a cached thread pool that contains as many threads as required to give
		// immediate execution of tasks.
		ExecutorService executor = Executors.newCachedThreadPool();

		// Run task with timeout.
		Future task = executor.submit(new Callable() {

			// Arguments of this request, kept by the task: a later request replaces asyncArgs.
			private final Object[] args = asyncArgs;

			public final Object call() throws Exception {

				// Call method of containing class.
				Document doc = executeRequest((String)args[0], ((Integer)args[1]).intValue(), (String)args[2], (String)args[3], (MultiMap)args[4], (String)args[5], (String)args[6], (String)args[7], (String)args[8], (Map)args[9], ((Integer)args[10]).intValue(), (RequestType)args[11], (MultiMap)args[12]);

				// Set this back to null.
				asyncArgs = null;

				return doc;

			}

		});

		try {
			return (Document) task.get(settings.responseTimeout, TimeUnit.MILLISECONDS);
		} catch(ExecutionException e) {
			// Extract nested exception only if nested exception was ResponseException.
			if(e.getCause() instanceof ResponseException) {
				throw (ResponseException)e.getCause();
			}
			throw new ResponseException("UserAgent.do" + requestType + "_Timed, stack trace:" + IOUtil.stackTraceToString(e.getCause()), null, location);
		} catch(TimeoutException e) {
			throw new ResponseException("UserAgent.do" + requestType + "; response timed out", null, location);
		} catch(InterruptedException e) {
			throw new ResponseException("UserAgent.do" + requestType + "; interrupted", null, location);
		} finally {
			executor.shutdown();
		}

	}

	/**
	 * Uploads the supplied HTTP form data to a remote HTTP server using HTTP POST or PUT.
	 * @param proxyHost Name of the proxy server host, if proxy communication desired, or null otherwise.
	 * @param proxyPort Port of the proxy server host, if proxy communication desired.
	 * @param location Location of remote web page
	 * @param postData raw string data to post.
	 * @param nameValuePairs Form values to send in MULTIPART_POST mode.
	 * @param putMethodString Content sent by a PUT request.
	 * @param referer Location of request establishing context.
	 * @param savedCookies Cookie header bound to requestUrl.
	 * @param basicAuthHeader Basic authorization header.
	 * @param requestHeaders Custom request headers to additionally apply to http headers.
	 * @param redirectAttempt The number of redirects already followed.
	 * @param requestType The type of request that will be performed.
	 * @param nameFilePairs Files to send in MULTIPART_POST mode.
	 * @return parsed document
	 */
	private Document executeRequest(
		String proxyHost,
		int proxyPort,
		String location,
		String postData,
		MultiMap<String, String> nameValuePairs,
		String putMethodString,
		String referer,
		String savedCookies,
		String basicAuthHeader,
		Map<String, String> requestHeaders,
		int redirectAttempt,
		RequestType requestType,
		MultiMap<String, File> nameFilePairs
	) throws ResponseException {

		// Set flag
		jsonResponse = false;

		// Connection type: 11 for simple post, 10 for multipart post, -1 otherwise.
		short connectionType = -1;
		if(requestType==RequestType.POST) {
			connectionType = 11;
		} else if(requestType==RequestType.MULTIPART_POST) {
			connectionType = 10;
		} else if(requestType==RequestType.PUT) {
			connectionType = -1;
		}

		if(settings.genericXMLMode) {
			// Clear output and grouping filters
			clearParseFilters(null);
		}

		// Ensure the incoming post data is not null.
		if(postData==null) {
			postData = "";
		}
	
		// Compose sbFiles, a string showing all file names, for reporting purposes.
		String sbFiles = "";
		if(requestType==RequestType.MULTIPART_POST&&nameFilePairs!=null) {
			sbFiles = nameFilePairs.toString("=", "&", false, "");
		}

		HttpURLConnection con = null;
	
		if(settings.showTravel||settings.showHeaders) {
			System.out.println("Sending " + requestType + " request to " + location);
		}

		HttpResponse res = null;

		// Declare response object.
		if(requestType==RequestType.MULTIPART_POST) {
			res = new HttpResponse(location + " [multipart-posting " + nameValuePairs.toString("=", "&", false, "") + " " + sbFiles + "]");
		} else if(requestType==RequestType.POST) {
			// Restrict size.
			String trim = postData;
			if(postData.length()>200) {trim = postData.substring(0, 200) + "...";}
			res = new HttpResponse(location + " [posting " + trim + "]");
		} else if(requestType==RequestType.PUT) {
			res = new HttpResponse(location);
		}
		res.setCached(false);

		// Check for max redirect.
		if(redirectAttempt>settings.maxRedirects) {
			res.setStatus(409);
			String errorMessage = "Exceeded maximum allowable redirects (" + settings.maxRedirects + ").";
			res.setMessage(errorMessage);
			response = res;
			throw new ResponseException("UserAgent.do" + requestType + "; response error", res, location);
		}

		String methodName = (requestType==RequestType.PUT ? "PUT" : "POST");

		try {
		
			// Open connection.
			con = openConnection(proxyHost, proxyPort, location, methodName, connectionType, referer, savedCookies, basicAuthHeader, requestHeaders, postData.length());

			// Set timeouts.
			con.setConnectTimeout(settings.connectTimeout);
			con.setReadTimeout(settings.readTimeout);

			// Broadcast outbound connection headers.
			notifyConnectionHeaders(con, 2, location, -1, null);

			// Connection is implicitly established when headers and/or
			// outputstream is accessed.

			// Write outgoing data.
			if(requestType==RequestType.MULTIPART_POST) {

				OutputStream outputStream = con.getOutputStream();
				// Initialize writer
				PrintWriter writer = new PrintWriter(new OutputStreamWriter(outputStream, settings.charset), true);

				List<String> keys = null;

				// Write POST name value pairs.
				keys = new ArrayList<String>(nameValuePairs.keySet());
				for(String key : keys) {
					List<String> values = nameValuePairs.get(key);
					for(String value : values) {
						// Send normal param.
						writer.append("--" + multipartBoundary).append("\r\n");
						writer.append("Content-Disposition: form-data; name=\"" + key + "\"").append("\r\n");
						writer.append("Content-Type: text/plain; charset=" + this.settings.charset).append("\r\n");
						writer.append("\r\n");
						writer.append(value).append("\r\n");
						writer.flush();
					}
				}

				// Write POST file values.
				keys = new ArrayList<String>(nameFilePairs.keySet());
				for(String key : keys) {
					List<File> files = nameFilePairs.get(key);
					for(File file : files) {
						writeFilePart(outputStream, writer, key, file);
					}
				}

				// End linefeed.
				writer.append("\r\n");
				writer.flush();

				// End multipart
				writer.append("--" + multipartBoundary+"--").append("\r\n");
				writer.close();

				outputStream.close();

			// Simple post, send as appEnc.
			} else if(requestType==RequestType.POST) {

				OutputStream outputStream = con.getOutputStream();
				PrintWriter writer = new PrintWriter(outputStream);	
				writer.print(postData);
				writer.flush();
				writer.close();
				outputStream.close();

			} else if(requestType==RequestType.PUT) {

				OutputStream outputStream = con.getOutputStream();
				PrintWriter writer = new PrintWriter(outputStream);
				writer.print(putMethodString);
				writer.flush();
				writer.close();
				outputStream.close();

			}

			// Store response code.
			int responseCode = con.getResponseCode();
			res.setStatus(responseCode);

			// Store response message.
			String responseMessage = con.getResponseMessage();
			res.setMessage(responseMessage);

			// Broadcast incoming connection headers.
			notifyConnectionHeaders(con, 1, null, responseCode, responseMessage);

			// Set parsed response headers.
			res.setHeaders(responseHeaders);

			// Initialize as input stream for all connections, blocking or non-blocking.
			InputStream strm = con.getInputStream();

			// Perform date checks.
			String dateHeader = res.getHeader("date");
			boolean dateOK = isDateInRange(dateHeader, new Date().getTime(), 2764800000L);
			if(!dateOK) {
				// Close input stream.
				strm.close();
				// Set response value.
				response = res;
				throw new ResponseException("UserAgent.do" + requestType + "; response date " + dateHeader + " cannot be reconciled", res, location);
			}

			// Save cookies contained in response.
			storeCookies(location, responseHeaders);

			// Look up header set for content-type.
			String contentType = responseHeaders.getFirst("content-type");
			String mimeType = null;
			if(contentType!=null) {
				contentType = contentType.toLowerCase();
				String[] parts = contentType.split(";");
				mimeType = parts[0];
			}

			// Throw an exception for error response codes.
			if(responseCode>=400) {
				// Set response value.
				response = res;
				throw new ResponseException("UserAgent.do" + requestType + "; response error", res, location);
			}

			// Determine if this is a simple redirect.
			boolean isRedirect = false;
			if(contentType==null||contentType.startsWith("text/plain")) {
				List<String> locationHeaders = responseHeaders.get("location");
				if(locationHeaders!=null&&locationHeaders.size()>0) {
					isRedirect = true;
				}
			}

			// Set not redirect.
			if(!isRedirect) {

				if(contentType==null) {
					// No content-type set.
					strm.close();
					// Set response value.
					response = res;
					throw new ResponseException("UserAgent.do" + requestType + "; response fails to specify content-type", res, location);
				}

				// Check if the mime type has a content handler.
				Handler handler = handlers.get(mimeType);

				// Determine character set.
				Charset charset = Charset.forName(settings.charset);

				// PROCESS CONTENT-ENCODING AND/OR HANDLE CONTENT.

				// If the mime type has a content handler, pass the reader to the handler.
				if(handler!=null) {

					// Get content encoding.
					String contentEncoding;
					if((contentEncoding = responseHeaders.getFirst("content-encoding"))==null) {

						// Set a generic reader around the inputstream.
						InputStreamReader reader = new InputStreamReader(strm, charset);
						BufferedReader reader2 = new BufferedReader(reader);

						handler.handle(this, res, strm, reader2);

						// Set json if response was a json type.
						if(isJsonContentType(mimeType)) {

							// Cast handler content to json and set json node.
							json = (JNode)handler.getContent();

							// Autosave json file.
							if(settings.autoSaveJSON) {
								autoSaveJson(json);
							}

							// Set Flag
							jsonResponse = true;

						}

						// Close streams.
						reader2.close();
						reader.close();
						strm.close();

						// Set response value.
						response = res;

						// Do not send document.
						return null;

					} else if(contentEncoding.startsWith("gzip")) {

						// Set a GZIP reader around the input stream and then read.
						GZIPInputStream gzipStrm = new GZIPInputStream(strm);
						InputStreamReader reader = new InputStreamReader(gzipStrm, charset);
						BufferedReader reader2 = new BufferedReader(reader);	

						handler.handle(this, res, strm, reader2);

						// Set json if response was a json type.
						if(isJsonContentType(mimeType)) {

							// Cast handler content to json and set json node.
							json = (JNode)handler.getContent();

							// Autosave json.
							if(settings.autoSaveJSON) {
								autoSaveJson(json);
							}

							// Set Flag
							jsonResponse = true;

						}

						// Close streams.
						reader2.close();
						reader.close();
						gzipStrm.close();
						strm.close();
	
						// Set response value.
						response = res;

						// Do not send document.
						return null;

					} else if(contentEncoding.startsWith("deflate")) {

						// Set an INFLATER reader around the input stream.
						InflaterInputStream inflStrm = new InflaterInputStream(strm);
						InputStreamReader reader = new InputStreamReader(inflStrm, charset);
						BufferedReader reader2 = new BufferedReader(reader);

						handler.handle(this, res, strm, reader2);

						// Set json if response was a json type.
						if(isJsonContentType(mimeType)) {

							// Cast handler content to json and set json node.
							json = (JNode)handler.getContent();

							// Autosave json.
							if(settings.autoSaveJSON) {
								autoSaveJson(json);
							}

							// Set Flag
							jsonResponse = true;

						}

						// Close streams.
						reader2.close();
						reader.close();
						inflStrm.close();
						strm.close();

						// Set response value.
						response = res;

						// Do not send document.
						return null;

					} else {

						// Otherwise, close input stream and throw an exception because the result can't be processed.
						strm.close();

						// Set response value.
						response = res;

						throw new ResponseException("UserAgent.do" + requestType + "; response contains unsupported content-encoding (" + contentEncoding + ")", res, location);

					}
				}

				// HANDLE HTML.

				// Only attempt to parse if the content type is html or xml.
				if(isHtmlContentType(contentType)) {

					// Set the document's source to the given html source.
					parser.setMaxBytes(settings.maxBytes);

					// Get content encoding.
					String contentEncoding;
					if((contentEncoding = responseHeaders.getFirst("content-encoding"))==null) {

						// Convert stream into a character reader.
						InputStreamReader reader = new InputStreamReader(strm, charset);
						BufferedReader reader2 = new BufferedReader(reader);

						// Parse into dom.				
						parser.parse(reader2, location);
						reader.close();
						strm.close();

					} else if(contentEncoding.startsWith("gzip")) {

						// Set a GZIP reader around the input stream and then read.
						GZIPInputStream gzipStrm = new GZIPInputStream(strm);
						InputStreamReader reader = new InputStreamReader(gzipStrm, charset);
						BufferedReader reader2 = new BufferedReader(reader);

						// Parse into dom.
						parser.parse(reader2, location);
						reader.close();
						gzipStrm.close();
						strm.close();

					} else if(contentEncoding.startsWith("deflate")) {

						// Set an INFLATER reader around the input stream and then read.
						InflaterInputStream inflStrm = new InflaterInputStream(strm);
						InputStreamReader reader = new InputStreamReader(inflStrm, charset);
						BufferedReader reader2 = new BufferedReader(reader);

						// Parse into dom.
						parser.parse(reader2, location);
						reader.close();
						inflStrm.close();
						strm.close();

					} else {

						// Otherwise, close the stream and throw the exception because the result cannot be processed.
						strm.close();

						// Set response value.
						response = res;

						// Tell user invalid response error.
						throw new ResponseException("UserAgent.do" + requestType + "; response has unsupported content-encoding(" + contentEncoding + ")", res, location);

					}

				} else {
					// Got unsupported media type.
					strm.close();
					// Set response value.
					response = res;
					throw new ResponseException("UserAgent.do" + requestType + "; response contains unsupported content-type (" + contentType + ")", res, location);
				}

			} else {
				// Is redirect.
				strm.close();
				// Set response value.
				response = res;
			}

		} catch(NullPointerException nex) {
			IOUtil.report("UserAgent.do" + requestType + "; NullPointerException for location " + location + "; e:\n" + IOUtil.stackTraceToString(nex));
			response = null;
			throw new ResponseException("UserAgent.do" + requestType + "; NullPointerException", response, location);
		} catch(IOException e) {

			// If IO exception is as a result of missing root certificate, throw response exception explaining situation.
			if(e instanceof SSLHandshakeException&&e.toString().toLowerCase().indexOf("pkix path building failed")!=-1) {
				// Set response value.
				response = res;
				throw new ResponseException("UserAgent.do" + requestType + "; Connection error - invalid SSL certificate (to accept invalid SSL certificates, see UserAgentSettings.checkSSLCerts)", response, location);
			}

			// Set the response to null because of the connection problem.
			response = null;

			if(con!=null) {
				try {
					InputStream errorStrm = con.getErrorStream();
					res.setMessage(IOUtil.toString(errorStrm));
					response = res;
				} catch(Exception ignored) { /* ignore */ }

				// Error was within response.
				if(response!=null) {
					throw new ResponseException("UserAgent.do" + requestType + "; response error", response, location);
				}	
			}

			// Rethrow.
			throw new ResponseException("UserAgent.do" + requestType + "; Connection error", response, location);

		} catch(ResponseException rex) {

			throw rex;

		} catch(Exception e) {

			try {
				if(con!=null) {
					con.getInputStream().close();
				}
			} catch(Exception ignored) { /* ignore */ }

			// Set the response to null because of the connection problem.
			response = null;

			throw new ResponseException("UserAgent.do" + requestType + "; Connection error", response, location);

		}

		// Create document.
		ParseResult results = parser.getResult();

		// Update referer.
		referer = location;

		// Set response value.
		response = res;

		// Request type for retries and redirects: 5 = PUT, 1 = POST.
		int requestMethod = requestType==RequestType.PUT ? 5 : 1;

		// Try authorizing and following redirect.
		if(!retryWithAuthorization(responseHeaders, location, postData, (short)requestMethod, null, redirectAttempt)&&!followRedirect(res, location, null, redirectAttempt, (short)requestMethod, requestHeaders, postData)) {

			// Create appropriate document object type for given handler.
			if(results.getRootElement().childNodeAt(0)!=null&&results.getRootElement().childNodeAt(1)==null) {

				// Single root node, root node as context node.
				setDocument(
					new Document(
						this,
						location,
						responseHeaders,
						results.getRootElement(),
						results.getOutputNodes(),
						results.getInputNodes(),
						results.getPrologue(),
						results.getEpilogue()
					)
				);

			} else {

				// Multiple children of root node, primary document as context node.
				setDocument(
					new Document(
						this,
						location,
						responseHeaders,
						results.getRootElement(),
						results.getOutputNodes(),
						results.getInputNodes(),
						results.getPrologue(),
						results.getEpilogue()
					)
				);

			}

			// Save content to file if autosave is on.
			if(settings.autoSaveAsHTML) {
				// Autosave last visited page as html.
				String toSave = doc.innerHTML();
				try {
					IOUtil.write(
						new File(settings.outputPath + "/" + settings.lastVisitedKey + ".html"),
						toSave
					);
				} catch(IOException e) {
					IOUtil.report("UserAgent.do" + requestType + "; IOException when attempting autosave; e: " + IOUtil.stackTraceToString(e));
				}
			}

			// Save content as XML if autosave is on.
			if(settings.autoSaveAsXML) {
				// Autosave last visited page as XML.
				String toSave = doc.innerXML();
				try{
					IOUtil.write(
						new File(settings.outputPath + "/" + settings.lastVisitedKey + ".xml"),
						toSave
					);
				} catch(IOException e) {
					IOUtil.report("UserAgent.do" + requestType + "; IOException when attempting autosave; e: " + IOUtil.stackTraceToString(e));
				}
			}

			// Process meta refresh 0.
			if(settings.autoRedirect) {
				doc.followMetaRedirect(redirectAttempt);
			}

		}

		return doc;

	}

	/**
	 * Writes the contents of the given file to the given output stream, in multi-part post format.
	 * @param out Output stream to write to
	 * @param writer Character writer wrapping output stream
	 * @param fieldName Name of field to associate with the given file
	 * @param file File to include in this part
	 */
	private static void writeFilePart(
		OutputStream out,
		PrintWriter writer,
		String fieldName,
		File file
	) throws IOException {

		String fileName = file.getName();

		// Send binary file.

		writer.append("--" + multipartBoundary).append("\r\n");
		writer.append("Content-Disposition: form-data; name=\"" + fieldName + "\"; filename=\"" + fileName + "\"").append("\r\n");
		writer.append("Content-Type: " + URLConnection.guessContentTypeFromName(fileName)).append("\r\n");
		writer.append("Content-Transfer-Encoding: binary").append("\r\n");
		writer.append("\r\n");
		writer.flush();

		try (FileInputStream inputStream = new FileInputStream(file)) {
			byte[] buffer = new byte[4096];
			int bytesRead = -1;
			while ((bytesRead = inputStream.read(buffer)) != -1) {
				out.write(buffer, 0, bytesRead);
			}
			out.flush();
		}

		writer.append("\r\n");
		writer.flush();

	}

	/**
	 * Reads file contents into memory and returns as a string. Performs open-ended read - reads until no bytes remain in stream.
	 */
	private String readFile(File file) throws IOException {

			Charset charset = Charset.forName(settings.charset);
			FileInputStream fis = new FileInputStream(file);
			try {

				Reader reader = new BufferedReader(new InputStreamReader(fis, charset));
				StringBuilder builder = new StringBuilder();
				char[] buffer = new char[8192];
				int read;
				while ((read = reader.read(buffer, 0, buffer.length)) > 0) {
					builder.append(buffer, 0, read);
				}
				return builder.toString();

			} finally {
				fis.close();
			}		
			
	}

	/**
	 * Writes the contents of the given input stream into the given file.
	 * Closes input stream upon completion.
	 * @param outputFile File to write contents of input stream to
	 * @param inputStream Stream to read from
	 */
	private static void writeStreamToFile(
		File outputFile,
		InputStream inputStream
	) throws IOException {

		try (inputStream; OutputStream outputStream = new FileOutputStream(outputFile)) {
			byte[] buffer = new byte[1024];
			int bytesRead = 0;

			while ((bytesRead=inputStream.read(buffer))!=-1) {
				outputStream.write(buffer, 0, bytesRead);
			}

			outputStream.flush();
		}

	}

	/**
	 * Determines if the given content type is a JSON content type.
	 * The following values are accepted:

	 * <br/>
	 * text/json<br/>
	 * application/json<br/>
	 * text/x-json<br/>
	 * <br/>
	 * @param contentType Mime-type to evaluate as JSON type or not.
	 */
	private static boolean isJsonContentType(String contentType) {
		contentType = contentType.toLowerCase().trim();
		if(contentType.equals("text/json")||contentType.equals("application/json")||contentType.equals("text/x-json")) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Returns the build version.
	 */
	public static String getVersionInfo() {
		return "Lanrebex 1.3.4 Redistributable Edition, Expiry Oct 31, 2017";
	}

	/**
	 * Builds a json-like request string for a "saveCompleteWebPage" request.
	 * @param arguments Id, download start time, download end time and list of content items.
	 * @return the request string, or null for any other id.
	 */
	static String buildSaveCompleteRequest(Object... arguments) {

		String id = (String)arguments[0];

		if(id.equals("saveCompleteWebPage")) {

			String startTime = (String)arguments[1];
			String endTime = (String)arguments[2];
			List<String> urls = (List<String>)arguments[3];						

			// Build list.
			StringBuilder urlList = new StringBuilder("[");
			for(String url : urls) {urlList.append(url + ",");}
			urlList.append("]");

			return 
				"{\n" +
				" id:" + id + ",\n" +
				" downloadStartTime:"+startTime+",\n" +
				" downloadEndTime:"+endTime+",\n" +
				" contentItems:" + urlList.toString() + "}";

		}

		return null;

	}

	/**
	 * Enum of request types: POST, MULTIPART_POST and PUT.
	 */
	enum RequestType {
		POST,
		MULTIPART_POST,
		PUT;
	}
	
}
