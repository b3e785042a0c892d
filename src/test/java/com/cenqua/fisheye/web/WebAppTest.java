/*
 * Starts Jetty once for all tests with two contexts over the same webapp directory: /app uses the
 * shipped web.xml, and /edition uses a temporary copy with the edition flag turned on. Each test
 * then fetches pages over HTTP and checks their markup. The tests share the static server and port
 * that start sets before any test runs. The api.enabled property is set by one test and cleared
 * again in stop, so it does not reach other test classes.
 */
package com.cenqua.fisheye.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Scanner;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.mortbay.jetty.Server;
import org.mortbay.jetty.handler.HandlerCollection;
import org.mortbay.jetty.nio.SelectChannelConnector;
import org.mortbay.jetty.webapp.WebAppContext;

/**
 * Runs the web application as web.xml joins it, in Jetty on a loopback port: once at /app as
 * shipped, and once at /edition with the edition flag set.
 */
public class WebAppTest {

  private static Server server;
  private static int port;

  @BeforeClass
  public static void start() throws Exception {
    String webXml = new String(Files.readAllBytes(new File("src/main/webapp/WEB-INF/web.xml").toPath()),
        StandardCharsets.UTF_8);
    File editionXml = File.createTempFile("web", ".xml");
    editionXml.deleteOnExit();
    // Every "<param-value>false</param-value>" in web.xml is flipped, which turns on editionOnly
    // for the edition context; any other context-param holding false would flip too.
    Files.write(editionXml.toPath(), webXml.replace("<param-value>false</param-value>",
        "<param-value>true</param-value>").getBytes(StandardCharsets.UTF_8));
    WebAppContext shipped = new WebAppContext("src/main/webapp", "/app");
    WebAppContext edition = new WebAppContext("src/main/webapp", "/edition");
    edition.setDescriptor(editionXml.getPath());

    server = new Server();
    SelectChannelConnector connector = new SelectChannelConnector();
    connector.setHost("127.0.0.1");
    // Port 0 lets the system pick a free port, and the real port is read back once the server has
    // started.
    connector.setPort(0);
    server.addConnector(connector);
    HandlerCollection contexts = new HandlerCollection();
    contexts.addHandler(shipped);
    contexts.addHandler(edition);
    server.setHandler(contexts);
    server.start();
    port = connector.getLocalPort();
  }

  @AfterClass
  public static void stop() throws Exception {
    server.stop();
    System.clearProperty("api.enabled");
  }

  private static String get(String path) throws Exception {
    InputStream in = new URL("http://127.0.0.1:" + port + path).openStream();
    try {
      // The \A delimiter matches only at the start of input, so next returns the whole response as
      // one token.
      return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
    } finally {
      in.close();
    }
  }

  @Test
  public void apiPageShowsSettingAtEachRequestAndContextLinks() throws Exception {
    // ApiStatusHelper reads the property at each request, so changing it between two requests to
    // the same running server must change the page.
    System.setProperty("api.enabled", "true");
    String page = get("/app/api/");
    assertTrue(page.contains("<span class=\"apienabled\">ENABLED</span>"));
    assertTrue(!page.contains("DISABLED"));
    assertTrue(page.contains("<a href=\"/app/api/xmlrpc\">/app/api/xmlrpc</a>"));
    assertTrue(page.contains("<a href=\"/app/api/rest/\">/app/api/rest/</a>"));

    System.clearProperty("api.enabled");
    page = get("/app/api/index.jsp");
    assertTrue(page.contains("<span class=\"apidisabled\">DISABLED</span>"));
    assertTrue(!page.contains(">ENABLED<"));
  }

  @Test
  public void shortcutIconFollowsEditionFlagWithStaticPrefix() throws Exception {
    for (String path : new String[] {"/api/", "/example"}) {
      String shipped = get("/app" + path);
      assertTrue(shipped.contains("<link rel=\"SHORTCUT ICON\" href=\"/app/static/images/favicon.ico\">"));
      assertTrue(!shipped.contains("crucible.ico"));
      String edition = get("/edition" + path);
      assertTrue(edition.contains("<link rel=\"SHORTCUT ICON\" href=\"/edition/static/images/crucible.ico\">"));
      assertTrue(!edition.contains("favicon.ico"));
    }
  }

  @Test
  public void layoutWritesTitleBodyIdContainerAndFragmentsInOrder() throws Exception {
    // The bodyIdSuffix "a b<c" decodes to a space and a '<', which both become '_', giving
    // section-a_b_c; an empty title falls back to FishEye.
    String page = get("/app/example?title=&bodyIdSuffix=a%20b%3Cc&isCrucible=true");
    assertTrue(page.contains("<title>FishEye</title>"));
    assertTrue(page.contains("<body id=\"section-a_b_c\">"));
    assertTrue(page.contains("var fishEyePageContext = '/app';"));
    assertTrue(page.contains("var fishEyeSTATICDIR = '/static';"));
    assertTrue(page.contains("href=\"/app/static/2static/style/style-ie.css\""));
    int container = page.indexOf("<div id=\"atlas\" class=\"single crucible\">");
    int header = page.indexOf("<h1>Example header</h1>");
    int body = page.indexOf("<p>Example body</p>");
    // The first </div> after the body stands for the close of the container, which must come
    // before the footer.
    int containerEnd = page.indexOf("</div>", body);
    int footer = page.indexOf("<div id=\"footer\">");
    assertTrue(container >= 0 && container < header && header < body && body < containerEnd
        && containerEnd < footer);

    // The title must come out HTML-escaped, and with no bodyIdSuffix the body tag carries no id.
    page = get("/app/example?title=%3Cb%3EReviews&isCrucible=false");
    assertTrue(page.contains("<title>&lt;b&gt;Reviews</title>"));
    assertTrue(page.contains("<body >"));
    assertTrue(page.contains("<div id=\"atlas\" class=\"single\">"));
    // A limit of -1 keeps trailing empty pieces, so the piece count minus one is exactly the
    // number of footer divs.
    assertEquals(1, page.split("<div id=\"footer\">", -1).length - 1);
  }
}
