/*
 * Serves an HTML page documenting the server's XML-RPC and REST API: mostly fixed markup, plus the
 * request's context path in the endpoint links, an enabled or disabled banner from
 * ApiStatusHelper, and a shortcut icon picked by a JSTL choose/when/otherwise block. _jspInit
 * builds one tag handler pool per tag type, the three private helpers borrow tags from them during
 * _jspService, and _jspDestroy releases them, so init must precede the first request and destroy
 * must follow the last. Each request takes a PageContext from the shared JspFactory and returns it
 * in a finally block. A helper returning true signals a skip-page request, which ends _jspService
 * early.
 */
package org.apache.jsp.api;

import com.cenqua.fisheye.api.ApiStatusHelper;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.Constants;
import org.apache.jasper.runtime.PageContextImpl;
import org.apache.jasper.runtime.ResourceInjector;
import org.apache.jasper.runtime.TagHandlerPool;

/**
 * The service entry point inherited from HttpJspBase hands each request to _jspService;
 * JspSourceDependent adds getDependants so the container can ask which other source files the page
 * depends on.
 */
public final class index_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * One factory shared by every instance and every request; it hands out the per-request
   * PageContext in _jspService and takes it back in the finally block.
   */
  private static final JspFactory factory = JspFactory.getDefaultFactory();

  private static java.util.Vector dependants;

  /**
   * One pool per tag type used by the icon block: created in _jspInit, lent out with get and taken
   * back with reuse in the matching helper, and released in _jspDestroy. Each stays null until
   * _jspInit runs.
   */
  private TagHandlerPool chooseTagPool;
  private TagHandlerPool whenTagPool;
  private TagHandlerPool otherwiseTagPool;

  private ResourceInjector resourceInjector;

  public Object getDependants() {
    return dependants;
  }

  /**
   * Each pool is built from this servlet's config; the helpers dereference the pools without null
   * checks, so this must run before any request reaches _jspService.
   */
  public void _jspInit() {
    chooseTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    whenTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    otherwiseTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases the tag handlers held by all three pools; calling it before _jspInit would
   * dereference null fields and throw NullPointerException.
   */
  public void _jspDestroy() {
    chooseTagPool.release();
    whenTagPool.release();
    otherwiseTagPool.release();
  }

  /**
   * Writes the whole page for one request in a single pass. Every step sits inside the try so that
   * any Throwable, including tag failures raised in the helpers, reaches the catch, and the
   * finally hands the page context back whatever happens.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    // Declared null before the try so the catch and finally blocks can tell how far setup got when
    // something throws.
    PageContext pageContext = null;
    ServletContext application = null;
    JspWriter out = null;
    JspWriter _jspx_out = null;

    // A second reference to the same page context; the EL evaluations, the tag helpers, the catch
    // and the finally all use this name.
    PageContext jspPageContext = null;


    try {
      // Set before the page context and its writer exist, so the UTF-8 charset is in force when
      // the writer encodes the output.
      response.setContentType("text/html;charset=UTF-8");
      // The arguments are this servlet, the request and response, no error page URL, no HTTP
      // session needed (so none is created for this page), the default buffer size, and automatic
      // flushing when the buffer fills.
      pageContext = factory.getPageContext(this, request, response,
      			null, false, Constants.DEFAULT_BUFFER_SIZE, true);
      jspPageContext = pageContext;
      application = pageContext.getServletContext();
      out = pageContext.getOut();
      // Keeps the writer obtained from the page context so the catch block can go back to it and
      // clear its buffer.
      _jspx_out = out;

      // Read from the servlet context on every request and stored in an instance field; when the
      // attribute is absent the cast yields null.
      this.resourceInjector = (ResourceInjector) application.getAttribute("com.sun.appserv.jsp.resource.injector");

      out.write('\r');
      out.write('\n');
      out.write("\r\n" +
                "<html>\r\n" +
                "\r\n" +
                "<head>\r\n" +
                "    <title>The FishEye API</title>\r\n" +
                "");
      // Looks up a page-scoped JspUtils under the name utils and creates and stores one only if
      // none is there, holding the page context's lock so the check and the store act as one step.
      // Page scope is tied to this request's context, so the object is not shared across requests.
      com.cenqua.fisheye.web.JspUtils utils = null;
 synchronized (jspPageContext) {
        utils = (com.cenqua.fisheye.web.JspUtils) jspPageContext.getAttribute("utils", PageContext.PAGE_SCOPE);
        if (utils == null) {
          utils = new com.cenqua.fisheye.web.JspUtils();
          jspPageContext.setAttribute("utils", utils, PageContext.PAGE_SCOPE);
        }
      }
      out.write("\r\n" +
                "\r\n" +
                "");
      // A true result means a tag in the icon block asked to skip the rest of the page; returning
      // here leaves the remaining markup unwritten, while the finally block still releases the
      // page context.
      if (_jspx_meth_c_choose_0(jspPageContext))
        return;
      out.write("\r\n" +
                "\r\n" +
                "<STYLE TYPE=\"text/css\" >\r\n" +
                "<!--\r\n" +
                "  dl.apidef { border-top: 1px #ccc solid; border-left: 1px #ccc solid; }\r\n" +
                "  dl.apidef dt { font-weight: bold; padding-left: 2px; }\r\n" +
                "  dl.apidef dt.apititle { font-family: monospace; font-weight: normal; background-color: #ccc; font-size: 1.1em;}\r\n" +
                "  dl.apidef dd p { margin-top: 0; }\r\n" +
                "  .apistatusbox {background-color: #eee; border: 1px #999 solid; font-weight: normal; width:400px; margin: 10px 10px 10px 10px; padding: 10px 10px 10px 10px;}\r\n" +
                "  .apienabled { color: #0b0; font-weight: bold;}\r\n" +
                "  .apidisabled { color: #b00; font-weight: bold;}\r\n" +
                "-->\r\n" +
                "</STYLE></head>\r\n" +
                "<body>\r\n" +
                "<h2>FishEye API</h2>\r\n" +
                "<p>\r\n" +
                "This page describes the ways of accessing the FishEye API.\r\n" +
                "</p>\r\n" +
                "<p><div class=\"apistatusbox\">API Access is currently\r\n" +
                "");
      // The banner is decided per request by ApiStatusHelper.isEnabled(); each branch writes only
      // the coloured status word and the first half of the sentence, and the shared write that
      // follows completes it.
      if (ApiStatusHelper.isEnabled()) {
        out.write("\r\n" +
                  "  <span class=\"apienabled\">ENABLED</span>. To disable API access,\r\n" +
                  "");
      } else {
        out.write("\r\n" +
                  "  <span class=\"apidisabled\">DISABLED</span>. To enable API access,\r\n" +
                  "");
      }
      out.write("\r\n" +
                "    contact your FishEye Administrator.\r\n" +
                "</div></p>\r\n" +
                "<p>\r\n" +
                "API mechanisms are\r\n" +
                "<a href=\"http://rest.blueoxen.net/cgi-bin/wiki.pl\">REST</a>-ful\r\n" +
                "and <a href=\"http://www.xmlrpc.com/spec\">XML-RPC</a>.\r\n" +
                "</p>\r\n" +
                "<h3>XML-RPC</h3>\r\n" +
                "<p>The XML-RPC API can be accessed from\r\n" +
                "<a href=\"");
      // Each endpoint link evaluates the expression for the request's context path twice, once for
      // the href and once for the visible text. With a context path of /app the link and its text
      // both read /app/api/xmlrpc.
      out.write((String) PageContextImpl.evaluateExpression("${pageContext.request.contextPath}", String.class, jspPageContext, null));
      out.write("/api/xmlrpc\">");
      out.write((String) PageContextImpl.evaluateExpression("${pageContext.request.contextPath}", String.class, jspPageContext, null));
      out.write("/api/xmlrpc</a></p>\r\n" +
                "\r\n" +
                "<h3>REST</h3>\r\n" +
                "<p>The REST API can be accessed from\r\n" +
                "<a href=\"");
      // Same pattern for the REST endpoint: with a context path of /app both the href and the text
      // become /app/api/rest/, keeping the trailing slash.
      out.write((String) PageContextImpl.evaluateExpression("${pageContext.request.contextPath}", String.class, jspPageContext, null));
      out.write("/api/rest/\">");
      out.write((String) PageContextImpl.evaluateExpression("${pageContext.request.contextPath}", String.class, jspPageContext, null));
      out.write("/api/rest/</a></p>\r\n" +
                "<p>\r\n" +
                "REST return values are always enclosed in a <code>&lt;response&gt;</code>\r\n" +
                "root element.\r\n" +
                "</p>\r\n" +
                "\r\n" +
                "<p>\r\n" +
                "  Dates are IS0-8601, in the general form <code>YYYY-MM-DDTHH:MM:SS(Z|[+-]HH:MM)</code>. The timezone is optional\r\n" +
                "  (GMT is used if omitted). The time component is also optional. The seconds component can contain a fractional part.\r\n" +
                "</p>\r\n" +
                "\r\n" +
                "<p>For XMLRPC, FishEye returns all dates in GMT using YYYYMMDDTHH:MM:SS. Note that no timezone is used.</p>\r\n" +
                "\r\n" +
                "<h3>Authentication</h3>\r\n" +
                "<p>FishEye may be configured to require authentication before accessing a repository. Most methods accept an\r\n" +
                "authentication token parameter. To call a method anonymously, use the empty-string for this parameter.</p>\r\n" +
                "<p>An authentication token can be acquired (and released) using the <code>login()</code> and <code>logout()</code>\r\n" +
                "methods.</p>\r\n" +
                "\r\n" +
                "<h3>Examples</h3>\r\n" +
                "<p>A Python XML-RPC example: <a href=\"xmlrpc_example.py\">xmlrpc_example.py</a></p>\r\n" +
                "<p>A Python REST example: <a href=\"rest_example.py\">rest_example.py</a></p>\r\n" +
                "");
      // From here to the end of the page every write call carries fixed text; the markup is split
      // across several calls, and no further expression or condition affects it.
      out.write("<p>A Java REST example: <a href=\"RestClient.java\">RestClient.java</a></p>\r\n" +
                "<p>The open source <a href=\"http://confluence.atlassian.com/display/JIRAEXT/FishEye+for+JIRA\">FishEye Plugin for JIRA</a> provides\r\n" +
                "    an example of querying using the API.</p>\r\n" +
                "<h3>Methods</h3>\r\n" +
                "\r\n" +
                "<dl class=\"apidef\">\r\n" +
                "  <dt class=\"apititle\">String login(String username, String password)</dt>\r\n" +
                "  <dt>REST</dt><dd><code>api/rest/login</code></dd>\r\n" +
                "  <dt>XML-RPC</dt><dd><code>String login(String username, String password)</code></dd>\r\n" +
                "  <dt>Description</dt><dd>\r\n" +
                "  Login and create an authentication token. Returns the token if login was successful, or\r\n" +
                "  returns an error otherwise.\r\n" +
                "  </dd>\r\n" +
                "</dl>\r\n" +
                "\r\n" +
                "<dl class=\"apidef\">\r\n" +
                "  <dt class=\"apititle\">boolean logout(String auth)</dt>\r\n" +
                "  <dt>REST</dt><dd><code>api/rest/logout</code></dd>\r\n" +
                "  <dt>XML-RPC</dt><dd><code>boolean logout(String auth)</code></dd>\r\n" +
                "  <dt>Description</dt><dd>Disables the given auth token. Returns true in all cases.</dd>\r\n" +
                "</dl>\r\n" +
                "\r\n" +
                "<dl class=\"apidef\">\r\n" +
                "  <dt class=\"apititle\">String fisheyeVersion()</dt>\r\n" +
                "");
      out.write("  <dt>REST</dt><dd><code>/api/rest/fisheyeVersion</code></dd>\r\n" +
                "  <dt>XML-RPC</dt><dd><code>String fisheyeVersion()</code></dd>\r\n" +
                "  <dt>Description</dt><dd>Returns the version number of this FishEye instance.</dd>\r\n" +
                "  <dt>Example Return Values</dt><dd>\"1.3.8\", \"1.4\"</dd>\r\n" +
                "  <dt>Since</dt><dd>FishEye 1.4 / Crucible 1.2</dd>\r\n" +
                "</dl>\r\n" +
                "\r\n" +
                "<dl class=\"apidef\">\r\n" +
                "  <dt class=\"apititle\">String crucibleVersion()</dt>\r\n" +
                "  <dt>REST</dt><dd><code>/api/rest/crucibleVersion</code></dd>\r\n" +
                "  <dt>XML-RPC</dt><dd><code>String crucibleVersion()</code></dd>\r\n" +
                "  <dt>Description</dt><dd>Returns the Crucible version number if Crucible is installed.\r\n" +
                "      This API method will return an empty String if this isn't a Crucible instance.</dd>\r\n" +
                "  <dt>Example Return Values</dt><dd>\"1.2\", \"1.2.1\", \"\" (if not a Crucible instance)</dd>\r\n" +
                "  <dt>Since</dt><dd>FishEye 1.4 / Crucible 1.2</dd>\r\n" +
                "</dl>\r\n" +
                "\r\n" +
                "<dl class=\"apidef\">\r\n" +
                "  <dt class=\"apititle\">String[] listRepositories(String auth)</dt>\r\n" +
                "  <dt>REST</dt><dd><code>api/rest/repositories</code></dd>\r\n" +
                "  <dt>XML-RPC</dt><dd><code>String[] getRepositories(String auth)</code></dd>\r\n" +
                "");
      out.write("  <dt>Description</dt>\r\n" +
                "  <dd>Returns a list of repository names in this FishEye instance.</dd>\r\n" +
                "</dl>\r\n" +
                "\r\n" +
                "<dl class=\"apidef\">\r\n" +
                "  <dt class=\"apititle\">PathInfo[] listPaths(String auth, String rep, String path)</dt>\r\n" +
                "  <dt>REST</dt> <dd><code>api/rest/paths</code></dd>\r\n" +
                "  <dt>XML-RPC</dt><dd><code>PathInfo[] getPaths(String auth, String rep, String path)</code></dd>\r\n" +
                "  <dt>Description</dt>\r\n" +
                "  <dd>Returns a list of paths immediately under the given path. A path represents either a file or a directory.</dd>\r\n" +
                "</dl>\r\n" +
                "\r\n" +
                "<dl class=\"apidef\">\r\n" +
                "  <dt class=\"apititle\">Revision getRevision(String auth, String rep, String path, String rev)</dt>\r\n" +
                "  <dt>REST</dt><dd><code>api/rest/revision</code></dd>\r\n" +
                "  <dt>XML-RPC</dt><dd><code>Revision getRevision(String auth, String rep, String path, String rev)</code></dd>\r\n" +
                "  <dt>Description</dt><dd>The details of a particular revision.</dd>\r\n" +
                "</dl>\r\n" +
                "\r\n" +
                "<dl class=\"apidef\">\r\n" +
                "  <dt class=\"apititle\">String[] listTagsForRevision(String auth, String rep, String path, String rev)</dt>\r\n" +
                "  <dt>REST</dt>\r\n" +
                "");
      out.write("  <dd><code>api/rest/tags</code></dd>\r\n" +
                "  <dt>XML-RPC</dt>\r\n" +
                "  <dd><code>RevisionTags listTagsForRevision(String auth, String rep, String path, String rev)</code></dd>\r\n" +
                "  <dt>Description</dt>\r\n" +
                "  <dd>\r\n" +
                "  <p>\r\n" +
                "  Returns the tags associated with particular revision as an array of strings.\r\n" +
                "  </p>\r\n" +
                "  </dd>\r\n" +
                "</dl>\r\n" +
                "\r\n" +
                "<dl class=\"apidef\">\r\n" +
                "  <dt class=\"apititle\">PathHistory listPathHistory(String auth, String rep, String path)</dt>\r\n" +
                "  <dt>REST</dt>\r\n" +
                "  <dd><code>api/rest/pathHistory</code></dd>\r\n" +
                "  <dt>XML-RPC</dt>\r\n" +
                "  <dd><code>PathHistory listPathHistory(String auth, String rep, String path)</code></dd>\r\n" +
                "  <dt>Description</dt>\r\n" +
                "  <dd>\r\n" +
                "  <p>returns history of a particular path.\r\n" +
                "  </p>\r\n" +
                "  </dd>\r\n" +
                "</dl>\r\n" +
                "\r\n" +
                "<dl class=\"apidef\">\r\n" +
                "  <dt class=\"apititle\">Changeset getChangeset(String auth, String rep, String csid)</dt>\r\n" +
                "  <dt>REST</dt><dd><code>api/rest/changeset</code></dd>\r\n" +
                "  <dt>XML-RPC</dt><dd><code>Changeset getChangeset(String auth, String csid)</code></dd>\r\n" +
                "  <dt>Description</dt>\r\n" +
                "  <dd>Gets a the details of a particular changeset</dd>\r\n" +
                "");
      out.write("</dl>\r\n" +
                "\r\n" +
                "\r\n" +
                "<dl class=\"apidef\">\r\n" +
                "  <dt class=\"apititle\">Changesets listChangesets(String auth, String rep, String path, Date start=null, Date end=null, Integer maxReturn=null)</dt>\r\n" +
                "  <dt>REST</dt>\r\n" +
                "  <dd><code>api/rest/changesets</code></dd>\r\n" +
                "  <dt>XML-RPC</dt>\r\n" +
                "  <dd>\r\n" +
                "    <code>Changesets listChangesets(String auth, String rep, String path)</code>\r\n" +
                "    <br>\r\n" +
                "    <code>Changesets listChangesets(String auth, String rep, String path, Date start)</code>\r\n" +
                "    <br>\r\n" +
                "    <code>Changesets listChangesets(String auth, String rep, String path, Date start, Date end)</code>\r\n" +
                "    <br>\r\n" +
                "    <code>Changesets listChangesets(String auth, String rep, String path, Date start, Date end, Integer maxReturn)</code>\r\n" +
                "  </dd>\r\n" +
                "  <dt>Description</dt>\r\n" +
                "  <dd>\r\n" +
                "  <p>\r\n" +
                "  Lists changes under a given path, optionally between two dates. Returned structure contains a list of changeset ids, from\r\n" +
                "  most-recent to least-recent.\r\n" +
                "  </p>\r\n" +
                "  <p>\r\n" +
                "  To get changes for the whole repository, use a path of \"/\"<br>\r\n" +
                "  If the start date is not specified, there is no lower bound.<br>\r\n" +
                "");
      out.write("  If the end date is not specified, \"now\" is used.<br>\r\n" +
                "  </p>\r\n" +
                "  <p>The maxReturn clause limits the number of changesets returned by this method. If no limit is specified, FishEye\r\n" +
                "      will use its own internal limit (a few thousand). If this limit is exceeded, the return value will be truncated\r\n" +
                "      so that it contains the most-recent changesets. The value of this limit is contained in the returned data structure.\r\n" +
                "  </p>\r\n" +
                "  </dd>\r\n" +
                "</dl>\r\n" +
                "\r\n" +
                "<dl class=\"apidef\">\r\n" +
                "  <dt class=\"apititle\">query(String auth, String rep, String query)</dt>\r\n" +
                "  <dt>REST</dt>\r\n" +
                "  <dd><code>api/rest/query</code></dd>\r\n" +
                "  <dt>XML-RPC</dt>\r\n" +
                "  <dd>\r\n" +
                "      <code>RevisionKey[] query(String auth, String rep, String query)</code>\r\n" +
                "      <br> <i>or</i> <br>\r\n" +
                "      <code>Row[] query(String auth, String rep, String query)</code>\r\n" +
                "  </dd>\r\n" +
                "  <dd>\r\n" +
                "  <dt>Description</dt>\r\n" +
                "  <dd>\r\n" +
                "  <p>\r\n" +
                "      Execute an EyeQL query.\r\n" +
                "      For a \"normal\" query, returns a list of revision keys that matched to query.\r\n" +
                "      If the query contains a \"return\" clause, then returns a custom Row for each\r\n" +
                "");
      out.write("      match. The contents of the Row will depend upon the \"return\" clause.\r\n" +
                "  </p>\r\n" +
                "  </dd>\r\n" +
                "</dl>\r\n" +
                "\r\n" +
                "<dl class=\"apidef\">\r\n" +
                "  <dt class=\"apititle\">ChangesetBounds getChangesetBounds(String auth, String rep, String path=null, Date start=null, Date end=null)</dt>\r\n" +
                "  <dt>REST</dt><dd><code>api/rest/changesetBounds</code></dd>\r\n" +
                "  <dt>XML-RPC</dt>\r\n" +
                "    <dd>\r\n" +
                "      <code>ChangesetBounds getChangesetBounds(String auth, String rep)</code>\r\n" +
                "      <br>\r\n" +
                "      <code>ChangesetBounds getChangesetBounds(String auth, String rep, Date start)</code>\r\n" +
                "      <br>\r\n" +
                "      <code>ChangesetBounds getChangesetBounds(String auth, String rep, Date start, Date end)</code>\r\n" +
                "      <br>\r\n" +
                "      <code>ChangesetBounds getChangesetBounds(String auth, String rep, String path)</code>\r\n" +
                "      <br>\r\n" +
                "      <code>ChangesetBounds getChangesetBounds(String auth, String rep, String path, Date start)</code>\r\n" +
                "      <br>\r\n" +
                "      <code>ChangesetBounds getChangesetBounds(String auth, String rep, String path, Date start, Date end)</code>\r\n" +
                "    </dd>\r\n" +
                "  <dt>Description</dt>\r\n" +
                "");
      out.write("  <dd>NOT IMPLEMENTED YET. Gets a the details of a particular changeset</dd>\r\n" +
                "</dl>\r\n" +
                "\r\n" +
                "");
      out.write("\r\n" +
                "\r\n" +
                "<h3>Data types and structures</h3>\r\n" +
                "\r\n" +
                "<p>\r\n" +
                "Data types used are the same as defined in XML-RPC.\r\n" +
                "</p>\r\n" +
                "\r\n" +
                "<p>\r\n" +
                "Some methods return data structures. These map into XML-RPC as expected.\r\n" +
                "</p>\r\n" +
                "<p>\r\n" +
                "For REST calls, structs are encoded as XML elements of the same name (but all lowercase).\r\n" +
                "Members are encoded as sub-elements, or as attributes as indicated below.\r\n" +
                "</p>\r\n" +
                "\r\n" +
                "<dl class=\"apidef\">\r\n" +
                "  <dt class=\"apititle\">RevisionKey</dt>\r\n" +
                "  <dd><pre>struct RevisionKey {\r\n" +
                "  String path; // (REST: attribute)\r\n" +
                "  String rev; // (REST: attribute)\r\n" +
                "}  </pre></dd>\r\n" +
                "</dl>\r\n" +
                "\r\n" +
                "\r\n" +
                "<dl class=\"apidef\">\r\n" +
                "  <dt class=\"apititle\">PathInfo</dt>\r\n" +
                "  <dd><pre>struct PathInfo {\r\n" +
                "  String name;    // (REST: attribute)\r\n" +
                "  boolean isFile; // (REST: attribute)\r\n" +
                "  boolean isDir; // (REST: attribute)\r\n" +
                "  boolean isHeadDeleted; // (REST: attribute)\r\n" +
                "}</pre></dd>\r\n" +
                "</dl>\r\n" +
                "\r\n" +
                "<dl class=\"apidef\">\r\n" +
                "  <dt class=\"apititle\">Revision</dt>\r\n" +
                "  <dd><pre>struct Revision {\r\n" +
                "  String path; // (REST: attribute)\r\n" +
                "  String rev; // (REST: attribute)\r\n" +
                "  String author; // (REST: attribute)\r\n" +
                "");
      out.write("  Date date; // (REST: attribute)\r\n" +
                "  String state; // one of \"changed\" \"added\" or \"deleted\" (REST: attribute)\r\n" +
                "  int totalLines; // (REST: attribute)\r\n" +
                "  int linesAdded; // (REST: attribute)\r\n" +
                "  int linesRemoved; // (REST: attribute)\r\n" +
                "  String log;\r\n" +
                "  String csid; // optional (REST: attribute)\r\n" +
                "  String ancestor; // optional (REST: attribute)\r\n" +
                "}</pre></dd>\r\n" +
                "</dl>\r\n" +
                "\r\n" +
                "<dl class=\"apidef\">\r\n" +
                "  <dt class=\"apititle\">Changeset</dt>\r\n" +
                "  <dd><pre>struct Changeset {\r\n" +
                "  String csid; // (REST: attribute)\r\n" +
                "  Date date; // (REST: attribute)\r\n" +
                "  String author; // (REST: attribute)\r\n" +
                "  String branch; // (REST: attribute)\r\n" +
                "  boolean sealed; // (REST: attribute)\r\n" +
                "  String log;\r\n" +
                "  RevisionKey[] revisions;\r\n" +
                "}</pre></dd>\r\n" +
                "</dl>\r\n" +
                "\r\n" +
                "<dl class=\"apidef\">\r\n" +
                "  <dt class=\"apititle\">Changesets</dt>\r\n" +
                "  <dd><pre>struct Changesets {\r\n" +
                "  int maxReturn; // (REST: attribute)\r\n" +
                "  String[] csids;\r\n" +
                "}</pre></dd>\r\n" +
                "\r\n" +
                "<dt>Description</dt>\r\n" +
                "<dd>\r\n" +
                "<p>A list of Changeset ids, most-recent changeset first.</p>\r\n" +
                "<p>maxReturn indicates the maximum number of changesets FishEye is configured\r\n" +
                "");
      out.write("to return from this method.</p>\r\n" +
                "</dd>\r\n" +
                "</dl>\r\n" +
                "\r\n" +
                "\r\n" +
                "<dl class=\"apidef\">\r\n" +
                "  <dt class=\"apititle\">ChangesetBounds</dt>\r\n" +
                "  <dd><pre>struct ChangesetBounds {\r\n" +
                "  Changeset first;\r\n" +
                "  Changeset last;\r\n" +
                "}</pre></dd>\r\n" +
                "</dl>\r\n" +
                "\r\n" +
                "<dl class=\"apidef\">\r\n" +
                "  <dt class=\"apititle\">Row</dt>\r\n" +
                "  <dd><pre>struct Row {\r\n" +
                "  ...\r\n" +
                "}</pre></dd>\r\n" +
                "    <dt>Description</dt>\r\n" +
                "    <dd>\r\n" +
                "        <p>A custom structure, depending on the given EyeQL statement. Each member of Row is typed.</p>\r\n" +
                "    </dd>\r\n" +
                "</dl>\r\n" +
                "\r\n" +
                "</body>\r\n" +
                "</html>\r\n");
    } catch (Throwable t) {
      // A SkipPageException means output was deliberately cut short, so it gets no further
      // handling. Any other Throwable switches back to the original writer, discards whatever is
      // still buffered so partial markup does not precede the error output, and passes the
      // throwable to the page context's exception handling.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        // A buffer size of zero means the writer is unbuffered and holds nothing back to discard,
        // so clearing is skipped.
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (jspPageContext != null) jspPageContext.handlePageException(t);
      }
    } finally {
      // Runs on normal completion, on the early return after a skip-page request and after an
      // exception, so the factory gets the page context back in each of these cases.
      factory.releasePageContext(jspPageContext);
    }
  }

  /**
   * Runs the c:choose tag that picks the page's shortcut icon. It borrows a ChooseTag from
   * chooseTagPool, attaches it to the page context with no parent because it sits at the top level
   * of the page, and runs the start, body and end cycle, whose body calls the when helper and then
   * the otherwise helper. It returns true when the page should stop, either because doEndTag
   * returned SKIP_PAGE or because a nested helper returned true, and false otherwise.
   */
  private boolean _jspx_meth_c_choose_0(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:choose
    org.apache.taglibs.standard.tag.common.core.ChooseTag _jspx_th_c_choose_0 = (org.apache.taglibs.standard.tag.common.core.ChooseTag) chooseTagPool.get(org.apache.taglibs.standard.tag.common.core.ChooseTag.class);
    // A handler taken from the pool may have served an earlier request, so its page context and
    // parent are set again before each use.
    _jspx_th_c_choose_0.setPageContext(_jspx_page_context);
    _jspx_th_c_choose_0.setParent(null);
    int _jspx_eval_c_choose_0 = _jspx_th_c_choose_0.doStartTag();
    // SKIP_BODY from doStartTag skips the nested tags entirely; otherwise the body runs once, and
    // the loop repeats only if doAfterBody asks for EVAL_BODY_AGAIN.
    if (_jspx_eval_c_choose_0 != Tag.SKIP_BODY) {
      do {
        out.write("\r\n" +
                  "    ");
        // The when branch is tried before the otherwise branch; ChooseTag lets only the first
        // subtag whose condition holds write its body, so the otherwise icon is written only when
        // the when test was false.
        if (_jspx_meth_c_when_0(_jspx_th_c_choose_0, _jspx_page_context))
          return true;
        out.write("\r\n" +
                  "    ");
        if (_jspx_meth_c_otherwise_0(_jspx_th_c_choose_0, _jspx_page_context))
          return true;
        out.write('\r');
        out.write('\n');
        int evalDoAfterBody = _jspx_th_c_choose_0.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    // The tag goes back to its pool on both exits below so the pool can hand it out again;
    // SKIP_PAGE becomes a true result that _jspService treats as a signal to stop.
    if (_jspx_th_c_choose_0.doEndTag() == Tag.SKIP_PAGE) {
      chooseTagPool.reuse(_jspx_th_c_choose_0);
      return true;
    }
    chooseTagPool.reuse(_jspx_th_c_choose_0);
    return false;
  }

  /**
   * Runs the c:when branch inside the choose tag passed as parent, which WhenTag needs in order to
   * coordinate with its sibling. The test is the EL expression on the global attribute coerced to
   * Boolean; a missing value coerces to false under EL rules, in which case this body is skipped
   * and the otherwise branch writes its icon instead. Returns true only when doEndTag asks to skip
   * the rest of the page.
   */
  private boolean _jspx_meth_c_when_0(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:when
    org.apache.taglibs.standard.tag.rt.core.WhenTag _jspx_th_c_when_0 = (org.apache.taglibs.standard.tag.rt.core.WhenTag) whenTagPool.get(org.apache.taglibs.standard.tag.rt.core.WhenTag.class);
    _jspx_th_c_when_0.setPageContext(_jspx_page_context);
    _jspx_th_c_when_0.setParent((Tag) _jspx_th_c_choose_0);
    _jspx_th_c_when_0.setTest((java.lang.Boolean) PageContextImpl.evaluateExpression("${global.crucibleOnly}", java.lang.Boolean.class, _jspx_page_context, null));
    int _jspx_eval_c_when_0 = _jspx_th_c_when_0.doStartTag();
    if (_jspx_eval_c_when_0 != Tag.SKIP_BODY) {
      do {
        out.write("\r\n" +
                  "        <link rel=\"SHORTCUT ICON\" href=\"");
        // The icon href is the value of global.staticContextPath followed by the image path; with
        // a static context path of /static the link points at /static/images/ plus the icon file
        // name.
        out.write((String) PageContextImpl.evaluateExpression("${global.staticContextPath}", String.class, _jspx_page_context, null));
        out.write("/images/crucible.ico\">\r\n" +
                  "    ");
        // Tags built on TagSupport return SKIP_BODY from doAfterBody, so the icon link is written
        // at most once; the loop continues only on EVAL_BODY_AGAIN.
        int evalDoAfterBody = _jspx_th_c_when_0.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_when_0.doEndTag() == Tag.SKIP_PAGE) {
      whenTagPool.reuse(_jspx_th_c_when_0);
      return true;
    }
    whenTagPool.reuse(_jspx_th_c_when_0);
    return false;
  }

  /**
   * Runs the c:otherwise branch with the same choose tag as parent, which the tag needs to learn
   * whether the earlier when branch matched. It has no test of its own and writes the default icon
   * link only if the choose tag reports that no when branch ran. Returns true only when doEndTag
   * asks to skip the rest of the page.
   */
  private boolean _jspx_meth_c_otherwise_0(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:otherwise
    org.apache.taglibs.standard.tag.common.core.OtherwiseTag _jspx_th_c_otherwise_0 = (org.apache.taglibs.standard.tag.common.core.OtherwiseTag) otherwiseTagPool.get(org.apache.taglibs.standard.tag.common.core.OtherwiseTag.class);
    _jspx_th_c_otherwise_0.setPageContext(_jspx_page_context);
    _jspx_th_c_otherwise_0.setParent((Tag) _jspx_th_c_choose_0);
    int _jspx_eval_c_otherwise_0 = _jspx_th_c_otherwise_0.doStartTag();
    if (_jspx_eval_c_otherwise_0 != Tag.SKIP_BODY) {
      do {
        out.write("\r\n" +
                  "        <link rel=\"SHORTCUT ICON\" href=\"");
        // Same href composition as the when branch, pointing at the other icon file under the same
        // static context path.
        out.write((String) PageContextImpl.evaluateExpression("${global.staticContextPath}", String.class, _jspx_page_context, null));
        out.write("/images/favicon.ico\">\r\n" +
                  "    ");
        int evalDoAfterBody = _jspx_th_c_otherwise_0.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    // A true result here travels through the choose helper, which returns true at once, and then
    // makes _jspService return before writing the rest of the page.
    if (_jspx_th_c_otherwise_0.doEndTag() == Tag.SKIP_PAGE) {
      otherwiseTagPool.reuse(_jspx_th_c_otherwise_0);
      return true;
    }
    otherwiseTagPool.reuse(_jspx_th_c_otherwise_0);
    return false;
  }
}
