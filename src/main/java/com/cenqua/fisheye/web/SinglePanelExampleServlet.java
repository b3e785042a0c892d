package com.cenqua.fisheye.web;

import java.io.IOException;
import java.io.Writer;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspContext;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.JspFragment;

import org.apache.jasper.Constants;
import org.apache.jsp.tag.web.cru.singlePanelPageContent_tag;

/**
 * An example page that lays itself out through the single-panel tag, as a calling page does. The
 * request parameters title, bodyIdSuffix and isCrucible set the tag's attributes of those names.
 */
public class SinglePanelExampleServlet extends HttpServlet {

  protected void doGet(HttpServletRequest request, HttpServletResponse response)
      throws ServletException, IOException {
    response.setContentType("text/html;charset=UTF-8");
    JspFactory factory = JspFactory.getDefaultFactory();
    PageContext pageContext = factory.getPageContext(this, request, response, null, false, Constants.DEFAULT_BUFFER_SIZE, true);
    try {
      singlePanelPageContent_tag tag = new singlePanelPageContent_tag();
      tag.setJspContext(pageContext);
      tag.setTitle(request.getParameter("title"));
      tag.setBodyIdSuffix(request.getParameter("bodyIdSuffix"));
      tag.setIsCrucible(Boolean.valueOf(request.getParameter("isCrucible")));
      tag.setHeader(new Markup(pageContext, "<h1>Example header</h1>"));
      tag.setBody(new Markup(pageContext, "<p>Example body</p>"));
      tag.doTag();
    } catch (JspException e) {
      throw new ServletException(e);
    } finally {
      factory.releasePageContext(pageContext);
    }
  }

  /** A fragment of fixed markup; invoked with a null writer it writes to the page's out. */
  private static final class Markup extends JspFragment {
    private final JspContext context;
    private final String markup;

    Markup(JspContext context, String markup) {
      this.context = context;
      this.markup = markup;
    }

    public JspContext getJspContext() {
      return context;
    }

    public void invoke(Writer out) throws IOException {
      (out == null ? context.getOut() : out).write(markup);
    }
  }
}
