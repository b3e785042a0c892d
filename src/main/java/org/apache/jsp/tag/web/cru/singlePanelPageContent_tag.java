/*
 * Renders a complete HTML page shell as a JSP simple tag, with the caller's title, head, header
 * and body fragments slotted in. doTag copies each non-null attribute into the tag's own page
 * scope, then writes the markup in order: head with title, favicon, styles and scripts, the
 * optional head fragment, the body element and its wrapper div, the header and body fragments, the
 * footer tag and a ready script. Each conditional part is delegated to a private helper that
 * borrows a JSTL core handler from a pool, runs it and hands it back. The pools are created at the
 * start of every doTag call and released in its finally block.
 */
package org.apache.jsp.tag.web.cru;

import com.cenqua.fisheye.web.JspUtils;
import com.cenqua.fisheye.web.tags.ExpressionUtil;

import javax.servlet.ServletConfig;
import javax.servlet.jsp.JspContext;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.JspFragment;
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.SimpleTagSupport;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.JspContextWrapper;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.PageContextImpl;
import org.apache.jasper.runtime.ProtectedFunctionMapper;
import org.apache.jasper.runtime.ResourceInjector;
import org.apache.jasper.runtime.TagHandlerPool;

/**
 * Simple tag handler for a single-panel page; the container sets its attributes through the
 * setters before calling doTag.
 */
public final class singlePanelPageContent_tag extends SimpleTagSupport implements JspSourceDependent {
	/**
	 * Binds the EL function cru:escapeHtmlName to ExpressionUtil.escapeHtmlIdOrName(Object); it is
	 * passed only to the expression that writes the body id.
	 */
	private static ProtectedFunctionMapper escapeFunctions = ProtectedFunctionMapper.getMapForFunction("cru:escapeHtmlName", ExpressionUtil.class, "escapeHtmlIdOrName", new Class[] { Object.class });

	/**
	 * The wrapped context from setJspContext; every EL evaluation and page-scope write in this
	 * class goes through it.
	 */
	private JspContext jspContext;

	@Override
	public void setJspContext(JspContext ctx) {
		super.setJspContext(ctx);

		// Wrap the JspContext in a JspContextWrapper.
		jspContext = new JspContextWrapper(ctx, null, null, null, null);
	}

	/**
	 * Returns the wrapper rather than the container's raw context, so EL lookups such as ${title}
	 * resolve against the attributes doTag stores in the tag's page scope.
	 */
	public javax.servlet.jsp.JspContext getJspContext() {
		return jspContext;
	}

    final public String getTitle() {
        return this.title;
    }

    final public void setTitle(String title) {
        this.title = title;
    }

    final public JspFragment getHead() {
        return this.head;
    }

    final public void setHead(JspFragment head) {
        this.head = head;
    }

    final public JspFragment getHeader() {
        return this.header;
    }

    final public void setHeader(JspFragment header) {
        this.header = header;
    }

    final public String getBodyIdSuffix() {
        return this.bodyIdSuffix;
    }

    final public void setBodyIdSuffix(String bodyIdSuffix) {
        this.bodyIdSuffix = bodyIdSuffix;
    }

    /**
     * Boolean rather than boolean, so an attribute the caller never set stays null and doTag does
     * not copy it into page scope.
     */
    final public Boolean getIsCrucible() {
        return this.isCrucible;
    }

    final public void setIsCrucible(Boolean isCrucible) {
        this.isCrucible = isCrucible;
    }

    final public JspFragment getBody() {
        return this.body;
    }

    final public void setBody(JspFragment body) {
        this.body = body;
    }

	/**
	 * Paths of the fragments and tag this page depends on, exposed through getDependants; holds
	 * five entries filled once in the static block.
	 */
	private static java.util.Vector dependants;
	static {
        dependants = new java.util.Vector(5);
        dependants.add("/WEB-INF/jsp/globalScriptAndStyleIncludes.jspf");
        dependants.add("/WEB-INF/jsp/common/auiScriptAndStyleIncludes.jspf");
        dependants.add("/WEB-INF/jsp/common/evalbar.jspf");
        dependants.add("/WEB-INF/jsp/common/renewMessage.jspf");
        dependants.add("/WEB-INF/tags/cru/footer.tag");
	}

	public java.lang.Object getDependants() {
		return dependants;
	}

	/**
	 * Tag attributes, each written by its setter and read back in doTag; a null value is never
	 * copied into page scope.
	 */
	private java.lang.String title;

	/**
	 * Fragments are invoked at render time rather than evaluated up front, so their output lands
	 * at the point in the page where doTag invokes them.
	 */
	private JspFragment head;
	private JspFragment header;

	// Suffix of the id of the page's <body> element
	private String bodyIdSuffix;
	private Boolean isCrucible;

	private JspFragment body;

	/**
	 * One pool per JSTL core handler type; each helper takes a handler with get and returns it
	 * with reuse on every path that does not throw out of the helper.
	 */
	private TagHandlerPool ifTagPool;
	private TagHandlerPool setTagPool;
	private TagHandlerPool outTagPool;
	private TagHandlerPool chooseTagPool;
	private TagHandlerPool whenTagPool;
	private TagHandlerPool otherwiseTagPool;

	/**
	 * Creates every pool from the servlet config; doTag must call it before any helper runs, or
	 * the helpers would call get on a null pool.
	 */
	private void _jspInit(ServletConfig config) {
		ifTagPool = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(config);
		setTagPool = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(config);
		outTagPool = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(config);
		chooseTagPool = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(config);
		whenTagPool = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(config);
		otherwiseTagPool = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(config);
	}

	/**
	 * Releases all six pools; doTag calls it from its finally block, so pools never outlive one
	 * doTag call.
	 */
	public void _jspDestroy() {
		ifTagPool.release();
		setTagPool.release();
		outTagPool.release();
		chooseTagPool.release();
		whenTagPool.release();
		otherwiseTagPool.release();
	}

	/**
	 * Read only by renderFooter, which injects resources into the footer handler just when this is
	 * non-null.
	 */
	private ResourceInjector resourceInjector;

	public void doTag() throws JspException, java.io.IOException {
		// The wrapper is a PageContext subclass, so this cast succeeds; attributes set through it
		// stay local to this tag rather than the caller's page.
		PageContext _jspx_page_context = (PageContext) jspContext;
		ServletConfig config = _jspx_page_context.getServletConfig();
		JspWriter out = jspContext.getOut();
		// Pools are built per call here and torn down in the finally block, so a reused handler
		// instance starts each render with fresh pools.
		_jspInit(config);

            // Copying only non-null attributes means an unset attribute is simply absent from page
            // scope, which the ${empty ...} tests below then treat as empty.
            if (this.getTitle() != null) {
                _jspx_page_context.setAttribute("title", this.getTitle());
            }
            if (this.getHead() != null) {
                _jspx_page_context.setAttribute("head", this.getHead());
            }
            if (this.getHeader() != null) {
                _jspx_page_context.setAttribute("header", this.getHeader());
            }
            if (this.getBodyIdSuffix() != null) {
                _jspx_page_context.setAttribute("bodyIdSuffix", this.getBodyIdSuffix());
            }
            if (this.getIsCrucible() != null) {
                _jspx_page_context.setAttribute("isCrucible", this.getIsCrucible());
            }
            if (this.getBody() != null) {
                _jspx_page_context.setAttribute("body", this.getBody());
            }

		// Each helper call below would end the render early on a true result; every helper shown
		// returns false or throws.
		try {
			out.write("\r\n" + "<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\" \"http://www.w3.org/TR/html4/loose.dtd\">\r\n" + "<html>\r\n" + "    <head>\r\n" + "        ");
			// Writes nothing itself; when the title attribute is absent or empty it stores a fixed
			// default title, which must happen before outTitle reads ${title}.
			if (ifTitleEmpty(_jspx_page_context)) {
				return;
			}

			out.write("\r\n" + "        <title>");
			// Title is written through c:out, so markup characters in it are escaped rather than
			// emitted raw.
			if (outTitle(_jspx_page_context)) {
				return;
			}

			out.write("</title>\r\n" + "        ");
			out.write("\r\n");
			// Stores the request context path as page attribute contextPath; the inline script
			// near the end of the head reads it back.
			if (setContextPathVar(_jspx_page_context)) {
				return;
			}

			out.write("\r\n");
			// Looks up a JspUtils in page scope and creates and stores one only if none is there,
			// holding the page-context lock so two threads cannot each create one.
			JspUtils utils = null;
			synchronized (_jspx_page_context) {
				utils = (JspUtils) _jspx_page_context.getAttribute("utils", PageContext.PAGE_SCOPE);
				if (utils == null) {
					utils = new JspUtils();
					_jspx_page_context.setAttribute("utils", utils, PageContext.PAGE_SCOPE);
				}
			}

			out.write("\r\n" + "\r\n");
			// Writes exactly one shortcut-icon link, chosen by ${global.crucibleOnly}.
			if (chooseFavicon(_jspx_page_context)) {
				return;
			}

			// Every static asset URL below is prefixed with ${global.staticContextPath}, evaluated
			// afresh for each link.
			out.write("\r\n" + "\r\n" + "\n" + "<link type=\"text/css\" rel=\"stylesheet\" href=\"");
			out.write((String) PageContextImpl.evaluateExpression("${global.staticContextPath}", String.class, (PageContext) getJspContext(), null));
			out.write("/2static/style/concat.style.82c141d35292f405ed0a2c1b4f808720.cache.css\">\n" + "\n" + "\r\n");
			out.write(" \r\n");
			out.write(" \r\n");
			out.write("\r\n" + "<!--[if IE]>\r\n" + "<link type=\"text/css\" rel=\"stylesheet\" href=\"");
			out.write((String) PageContextImpl.evaluateExpression("${global.staticContextPath}", String.class, (PageContext) getJspContext(), null));
			out.write("/2static/style/style-ie.css\">\r\n" + "<![endif]-->\r\n" + "\r\n" + "<link rel=\"stylesheet\" href=\"");
			out.write((String) PageContextImpl.evaluateExpression("${global.staticContextPath}", String.class, (PageContext) getJspContext(), null));
			out.write("/css/jquery.autocomplete.css\" type=\"text/css\">\r\n" + "\r\n");
			out.write("<script type=\"text/javascript\" src=\"");
			out.write((String) PageContextImpl.evaluateExpression("${global.staticContextPath}", String.class, (PageContext) getJspContext(), null));
			out.write("/concat.aui.3673f53ae076774b991da26df6ab76ca.cache.js\"></script>\n" + "\n" + "<link type=\"text/css\" rel=\"stylesheet\" href=\"");
			out.write((String) PageContextImpl.evaluateExpression("${global.staticContextPath}", String.class, (PageContext) getJspContext(), null));
			out.write("/script/jquery/theme/concat.aui.79e1cfd33646ff512126a445ef270bfd.cache.css\">\n" + "<link type=\"text/css\" rel=\"stylesheet\" href=\"");
			out.write((String) PageContextImpl.evaluateExpression("${global.staticContextPath}", String.class, (PageContext) getJspContext(), null));
			out.write("/2static/aui/css/concat.aui.9078fe79d146f0654929e2aa3196d596.cache.css\">\n" + "\n");
			out.write("               ");
			out.write(" <!--[if IE]>\n" + "<link type=\"text/css\" rel=\"stylesheet\" href=\"");
			out.write((String) PageContextImpl.evaluateExpression("${global.staticContextPath}", String.class, (PageContext) getJspContext(), null));
			out.write("/2static/aui/css/ie/concat.aui-ie.80c716c94d4576703adfa244c845fdf9.cache.css\">\n" + "\n");
			out.write("  ");
			out.write(" <![endif]-->");
			out.write("\n");
			out.write("\r\n" + "\r\n" + "<script type=\"text/javascript\" src=\"");
			out.write((String) PageContextImpl.evaluateExpression("${global.staticContextPath}", String.class, (PageContext) getJspContext(), null));
			out.write("/concat.jquery.632fbba8a3c673e2304a516d5d7a3cd0.cache.js\"></script>\n" + "\n" + "\n" + "\r\n");
			out.write("\r\n" + " \r\n");
			out.write(" \r\n");
			out.write(" \r\n");
			out.write(" \r\n");
			out.write(" \r\n");
			out.write(" \r\n");
			// Runs right after the jQuery script loads, so jQuery gives up the $ global before the
			// later scripts run.
			out.write("\r\n" + "\r\n" + "<script type=\"text/javascript\">jQuery.noConflict();</script>\r\n" + "\r\n" + "<script type=\"text/javascript\" src=\"");
			out.write((String) PageContextImpl.evaluateExpression("${global.staticContextPath}", String.class, (PageContext) getJspContext(), null));
			out.write("/concat.fecru.c528aae1893d713aed14f12b8b477710.cache.js\"></script>\n" + "\n" + "<link type=\"text/css\" rel=\"stylesheet\" href=\"");
			out.write((String) PageContextImpl.evaluateExpression("${global.staticContextPath}", String.class, (PageContext) getJspContext(), null));
			out.write("/2static/style/cru/concat.fecru.85c1471b7c2c25ec637ce8365576463b.cache.css\">\n" + "\n" + "\r\n");
			out.write("\r\n");
			out.write(" \r\n");
			out.write(" \r\n");
			out.write(" \r\n");
			out.write(" \r\n");
			out.write(" \r\n");
			out.write(" \r\n");
			out.write(" \r\n");
			out.write(" \r\n");
			out.write(" \r\n");
			out.write(" \r\n");
			out.write(" \r\n" + "\r\n");
			out.write(" \r\n" + "\r\n");
			out.write("\r\n");
			out.write(" \r\n");
			out.write(" \r\n");
			out.write(" \r\n");
			out.write(" \r\n");
			out.write(" \r\n");
			out.write(" \r\n");
			out.write(" \r\n" + "\r\n");
			out.write("\r\n");
			out.write(" \r\n");
			out.write(" \r\n");
			out.write(" \r\n");
			out.write(" \r\n");
			out.write(" \r\n" + "\r\n" + "\r\n" + "<!--[if IE]>\r\n" + "<script type=\"text/javascript\" src=\"");
			out.write((String) PageContextImpl.evaluateExpression("${global.staticContextPath}", String.class, (PageContext) getJspContext(), null));
			out.write("/2static/script/fecru/ie.js\"></script>\r\n" + "<![endif]-->\r\n" + "\r\n");
			// Exposes the context path and ${global.staticDir} to client scripts as string
			// variables; the values are written between single quotes without escaping.
			out.write("\r\n" + "<script type=\"text/javascript\">\r\n" + "    var fishEyePageContext = '");
			out.write((String) PageContextImpl.evaluateExpression("${contextPath}", String.class, (PageContext) getJspContext(), null));
			out.write("';\r\n" + "    var fishEyeSTATICDIR = '");
			out.write((String) PageContextImpl.evaluateExpression("${global.staticDir}", String.class, (PageContext) getJspContext(), null));
			out.write("';\r\n" + "</script>\r\n");
			out.write("\r\n" + "        ");
			// Invokes the head fragment inside the head element only when ${!empty head} holds.
			if (ifHeadPresent(_jspx_page_context)) {
				return;
			}

			out.write("\r\n" + "    </head>\r\n" + "    <body ");
			// Adds an id attribute to the body element only when bodyIdSuffix is non-empty;
			// otherwise the tag is written as "<body >".
			if (ifBodyIdSuffix(_jspx_page_context)) {
				return;
			}

			out.write(">\r\n" + "        <div id=\"atlas\" class=\"single");
			// Appends a second CSS class to the atlas div when isCrucible is true, so the div's
			// class is either "single" or "single crucible".
			if (ifCrucible(_jspx_page_context)) {
				return;
			}

			// syncBeforeInvoke runs before each fragment invocation so the fragment sees the
			// wrapper's current variables; invoke(null) writes to the current JspWriter.
			out.write("\">\r\n" + "            ");
			((JspContextWrapper) this.jspContext).syncBeforeInvoke();
			if (getHeader() != null) {
				getHeader().invoke(null);
			}

			out.write("\r\n" + "            ");
			((JspContextWrapper) this.jspContext).syncBeforeInvoke();
			// Body fragment follows the header inside the same atlas div; a null body writes
			// nothing.
			if (getBody() != null) {
				getBody().invoke(null);
			}

			out.write("\r\n" + "        </div>\r\n" + " \t    ");
			// Footer is rendered after the atlas div closes and before the closing body tag.
			if (renderFooter(_jspx_page_context)) {
				return;
			}

			// Registers a document-ready callback that calls AJS.FE.setupPageFillHeight once the
			// DOM is ready.
			out.write("\r\n" + "        <script type=\"text/javascript\">\r\n" + "            AJS.$(document).ready(function () {\r\n" + " \t \t        AJS.FE.setupPageFillHeight();\r\n"
					+ " \t \t    });\r\n" + " \t \t</script>\r\n" + "    </body>\r\n" + "</html>\r\n");
		} catch (Throwable t) {
			// SkipPageException, IOException, IllegalStateException and JspException are rethrown
			// unchanged; anything else is wrapped in a JspException, so doTag only throws what its
			// signature allows plus unchecked state errors.
			if (t instanceof SkipPageException) {
				throw (SkipPageException) t;
			}
			if (t instanceof java.io.IOException) {
				throw (java.io.IOException) t;
			}
			if (t instanceof IllegalStateException) {
				throw (IllegalStateException) t;
			}
			if (t instanceof JspException) {
				throw (JspException) t;
			}
			throw new JspException(t);
		} finally {
			((JspContextWrapper) this.jspContext).syncEndTagFile();
			// Runs on success, early return and exception alike, after syncEndTagFile, so the
			// pools are released however the render ends.
			_jspDestroy();
		}
	}

	/**
	 * Runs c:if with test ${empty title}; for a null or "" title the body calls setTitleVar, while
	 * a title of "Reviews" skips the body and is kept.
	 */
	private boolean ifTitleEmpty(PageContext _jspx_page_context) throws Throwable {
		JspWriter out = _jspx_page_context.getOut();

		{
			org.apache.taglibs.standard.tag.rt.core.IfTag _jspx_th_c_if_2 = (org.apache.taglibs.standard.tag.rt.core.IfTag) ifTagPool.get(org.apache.taglibs.standard.tag.rt.core.IfTag.class);
			_jspx_th_c_if_2.setPageContext(_jspx_page_context);
			_jspx_th_c_if_2.setParent(null);
			// The EL result is unboxed directly, so the test expression must yield a Boolean.
			_jspx_th_c_if_2.setTest(((java.lang.Boolean) PageContextImpl.evaluateExpression("${empty title}", java.lang.Boolean.class, (PageContext) getJspContext(), null)).booleanValue());
			int _jspx_eval_c_if_2 = _jspx_th_c_if_2.doStartTag();
			// The body runs at least once when doStartTag does not return SKIP_BODY; it repeats
			// only while doAfterBody returns EVAL_BODY_AGAIN, which the standard if tag does not
			// return.
			if (_jspx_eval_c_if_2 != Tag.SKIP_BODY) {
				do {
					out.write("\r\n" + "            ");
					if (setTitleVar(_jspx_th_c_if_2, _jspx_page_context)) {
						return true;
					}
					out.write("\r\n" + "        ");
					int evalDoAfterBody = _jspx_th_c_if_2.doAfterBody();
					if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
						break;
				} while (true);
			}
			// If the handler asks to skip the rest of the page, it is still returned to its pool
			// before SkipPageException propagates to doTag.
			if (_jspx_th_c_if_2.doEndTag() == Tag.SKIP_PAGE) {
				ifTagPool.reuse(_jspx_th_c_if_2);
				throw new SkipPageException();
			}
			ifTagPool.reuse(_jspx_th_c_if_2);
			return false;
		}
	}

	/**
	 * c:set with var "title" and no scope attribute writes page scope, replacing the empty value
	 * outTitle would otherwise print; the enclosing if handler is set as parent.
	 */
	private boolean setTitleVar(JspTag _jspx_th_c_if_2, PageContext _jspx_page_context) throws Throwable {
		{
			org.apache.taglibs.standard.tag.rt.core.SetTag _jspx_th_c_set_4 = (org.apache.taglibs.standard.tag.rt.core.SetTag) setTagPool.get(org.apache.taglibs.standard.tag.rt.core.SetTag.class);
			_jspx_th_c_set_4.setPageContext(_jspx_page_context);
			_jspx_th_c_set_4.setParent((Tag) _jspx_th_c_if_2);
			_jspx_th_c_set_4.setVar("title");
			_jspx_th_c_set_4.setValue("FishEye");
			_jspx_th_c_set_4.doStartTag();
			if (_jspx_th_c_set_4.doEndTag() == Tag.SKIP_PAGE) {
				setTagPool.reuse(_jspx_th_c_set_4);
				throw new SkipPageException();
			}
			setTagPool.reuse(_jspx_th_c_set_4);
			return false;
		}
	}

	/**
	 * c:out escapes XML by default, so a title of a<b is written as a&lt;b.
	 */
	private boolean outTitle(PageContext _jspx_page_context) throws Throwable {
		{
			org.apache.taglibs.standard.tag.rt.core.OutTag _jspx_th_c_out_6 = (org.apache.taglibs.standard.tag.rt.core.OutTag) outTagPool.get(org.apache.taglibs.standard.tag.rt.core.OutTag.class);
			_jspx_th_c_out_6.setPageContext(_jspx_page_context);
			_jspx_th_c_out_6.setParent(null);
			_jspx_th_c_out_6.setValue(PageContextImpl.evaluateExpression("${title}", Object.class, (PageContext) getJspContext(), null));
			_jspx_th_c_out_6.doStartTag();
			if (_jspx_th_c_out_6.doEndTag() == Tag.SKIP_PAGE) {
				outTagPool.reuse(_jspx_th_c_out_6);
				throw new SkipPageException();
			}
			outTagPool.reuse(_jspx_th_c_out_6);
			return false;
		}
	}

	/**
	 * Evaluates ${pageContext.request.contextPath} once and keeps it under contextPath for the
	 * later script variable.
	 */
	private boolean setContextPathVar(PageContext _jspx_page_context) throws Throwable {
		{
			org.apache.taglibs.standard.tag.rt.core.SetTag _jspx_th_c_set_8 = (org.apache.taglibs.standard.tag.rt.core.SetTag) setTagPool.get(org.apache.taglibs.standard.tag.rt.core.SetTag.class);
			_jspx_th_c_set_8.setPageContext(_jspx_page_context);
			_jspx_th_c_set_8.setParent(null);
			_jspx_th_c_set_8.setVar("contextPath");
			_jspx_th_c_set_8.setValue(PageContextImpl.evaluateExpression("${pageContext.request.contextPath}", Object.class, (PageContext) getJspContext(), null));
			_jspx_th_c_set_8.doStartTag();
			if (_jspx_th_c_set_8.doEndTag() == Tag.SKIP_PAGE) {
				setTagPool.reuse(_jspx_th_c_set_8);
				throw new SkipPageException();
			}
			setTagPool.reuse(_jspx_th_c_set_8);
			return false;
		}
	}

	/**
	 * c:choose body holds one when and one otherwise; the choose handler lets only the first
	 * matching child render, so exactly one icon link is written.
	 */
	private boolean chooseFavicon(PageContext _jspx_page_context) throws Throwable {
		JspWriter out = _jspx_page_context.getOut();

		{
			org.apache.taglibs.standard.tag.common.core.ChooseTag _jspx_th_c_choose_10 = (org.apache.taglibs.standard.tag.common.core.ChooseTag) chooseTagPool.get(org.apache.taglibs.standard.tag.common.core.ChooseTag.class);
			_jspx_th_c_choose_10.setPageContext(_jspx_page_context);
			_jspx_th_c_choose_10.setParent(null);
			int _jspx_eval_c_choose_10 = _jspx_th_c_choose_10.doStartTag();
			if (_jspx_eval_c_choose_10 != Tag.SKIP_BODY) {
				do {
					out.write("\r\n" + "    ");
					if (whenCrucibleOnly(_jspx_th_c_choose_10, _jspx_page_context)) {
						return true;
					}
					out.write("\r\n" + "    ");
					if (otherwiseFavicon(_jspx_th_c_choose_10, _jspx_page_context)) {
						return true;
					}
					out.write("\r\n");
					int evalDoAfterBody = _jspx_th_c_choose_10.doAfterBody();
					if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
						break;
				} while (true);
			}
			if (_jspx_th_c_choose_10.doEndTag() == Tag.SKIP_PAGE) {
				chooseTagPool.reuse(_jspx_th_c_choose_10);
				throw new SkipPageException();
			}
			chooseTagPool.reuse(_jspx_th_c_choose_10);
			return false;
		}
	}

	/**
	 * Test is ${global.crucibleOnly}; when true this branch writes its icon link and the otherwise
	 * branch then writes nothing.
	 */
	private boolean whenCrucibleOnly(JspTag _jspx_th_c_choose_10, PageContext _jspx_page_context) throws Throwable {
		JspWriter out = _jspx_page_context.getOut();

		{
			org.apache.taglibs.standard.tag.rt.core.WhenTag _jspx_th_c_when_12 = (org.apache.taglibs.standard.tag.rt.core.WhenTag) whenTagPool.get(org.apache.taglibs.standard.tag.rt.core.WhenTag.class);
			_jspx_th_c_when_12.setPageContext(_jspx_page_context);
			_jspx_th_c_when_12.setParent((Tag) _jspx_th_c_choose_10);
			_jspx_th_c_when_12.setTest(((java.lang.Boolean) PageContextImpl.evaluateExpression("${global.crucibleOnly}", java.lang.Boolean.class, (PageContext) getJspContext(), null)).booleanValue());
			int _jspx_eval_c_when_12 = _jspx_th_c_when_12.doStartTag();
			if (_jspx_eval_c_when_12 != Tag.SKIP_BODY) {
				do {
					out.write("\r\n" + "        <link rel=\"SHORTCUT ICON\" href=\"");
					out.write((String) PageContextImpl.evaluateExpression("${global.staticContextPath}", String.class, (PageContext) getJspContext(), null));
					out.write("/images/crucible.ico\">\r\n" + "    ");
					int evalDoAfterBody = _jspx_th_c_when_12.doAfterBody();
					if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
						break;
				} while (true);
			}
			if (_jspx_th_c_when_12.doEndTag() == Tag.SKIP_PAGE) {
				whenTagPool.reuse(_jspx_th_c_when_12);
				throw new SkipPageException();
			}
			whenTagPool.reuse(_jspx_th_c_when_12);
			return false;
		}
	}

	/**
	 * Writes the default favicon link only when the preceding when test was false, since the
	 * parent choose handler grants it permission only then.
	 */
	private boolean otherwiseFavicon(JspTag _jspx_th_c_choose_10, PageContext _jspx_page_context) throws Throwable {
		JspWriter out = _jspx_page_context.getOut();

		{
			org.apache.taglibs.standard.tag.common.core.OtherwiseTag _jspx_th_c_otherwise_13 = (org.apache.taglibs.standard.tag.common.core.OtherwiseTag) otherwiseTagPool.get(org.apache.taglibs.standard.tag.common.core.OtherwiseTag.class);
			_jspx_th_c_otherwise_13.setPageContext(_jspx_page_context);
			_jspx_th_c_otherwise_13.setParent((Tag) _jspx_th_c_choose_10);
			int _jspx_eval_c_otherwise_13 = _jspx_th_c_otherwise_13.doStartTag();
			if (_jspx_eval_c_otherwise_13 != Tag.SKIP_BODY) {
				do {
					out.write("\r\n" + "        <link rel=\"SHORTCUT ICON\" href=\"");
					out.write((String) PageContextImpl.evaluateExpression("${global.staticContextPath}", String.class, (PageContext) getJspContext(), null));
					out.write("/images/favicon.ico\">\r\n" + "    ");
					int evalDoAfterBody = _jspx_th_c_otherwise_13.doAfterBody();
					if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
						break;
				} while (true);
			}
			if (_jspx_th_c_otherwise_13.doEndTag() == Tag.SKIP_PAGE) {
				otherwiseTagPool.reuse(_jspx_th_c_otherwise_13);
				throw new SkipPageException();
			}
			otherwiseTagPool.reuse(_jspx_th_c_otherwise_13);
			return false;
		}
	}

	/**
	 * The fragment is rechecked for null before invoking, although ${!empty head} already requires
	 * a non-null head.
	 */
	private boolean ifHeadPresent(PageContext _jspx_page_context) throws Throwable {
		JspWriter out = _jspx_page_context.getOut();

		{
			org.apache.taglibs.standard.tag.rt.core.IfTag _jspx_th_c_if_14 = (org.apache.taglibs.standard.tag.rt.core.IfTag) ifTagPool.get(org.apache.taglibs.standard.tag.rt.core.IfTag.class);
			_jspx_th_c_if_14.setPageContext(_jspx_page_context);
			_jspx_th_c_if_14.setParent(null);
			_jspx_th_c_if_14.setTest(((java.lang.Boolean) PageContextImpl.evaluateExpression("${!empty head}", java.lang.Boolean.class, (PageContext) getJspContext(), null)).booleanValue());
			int _jspx_eval_c_if_14 = _jspx_th_c_if_14.doStartTag();
			if (_jspx_eval_c_if_14 != Tag.SKIP_BODY) {
				do {
					out.write("\r\n" + "            ");
					((JspContextWrapper) this.jspContext).syncBeforeInvoke();
					if (getHead() != null) {
						getHead().invoke(null);
					}
					out.write("\r\n" + "        ");
					int evalDoAfterBody = _jspx_th_c_if_14.doAfterBody();
					if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
						break;
				} while (true);
			}
			if (_jspx_th_c_if_14.doEndTag() == Tag.SKIP_PAGE) {
				ifTagPool.reuse(_jspx_th_c_if_14);
				throw new SkipPageException();
			}
			ifTagPool.reuse(_jspx_th_c_if_14);
			return false;
		}
	}

	/**
	 * For a non-empty suffix writes id="section-" followed by the suffix passed through
	 * escapeHtmlName and a closing quote, all inside the body start tag.
	 */
	private boolean ifBodyIdSuffix(PageContext _jspx_page_context) throws Throwable {
		JspWriter out = _jspx_page_context.getOut();

		{
			org.apache.taglibs.standard.tag.rt.core.IfTag _jspx_th_c_if_16 = (org.apache.taglibs.standard.tag.rt.core.IfTag) ifTagPool.get(org.apache.taglibs.standard.tag.rt.core.IfTag.class);
			_jspx_th_c_if_16.setPageContext(_jspx_page_context);
			_jspx_th_c_if_16.setParent(null);
			_jspx_th_c_if_16.setTest(((java.lang.Boolean) PageContextImpl.evaluateExpression("${!empty bodyIdSuffix}", java.lang.Boolean.class, (PageContext) getJspContext(), null)).booleanValue());
			int _jspx_eval_c_if_16 = _jspx_th_c_if_16.doStartTag();
			if (_jspx_eval_c_if_16 != Tag.SKIP_BODY) {
				do {
					out.write("id=\"section-");
					// Only this expression needs escapeFunctions as its function mapper, because
					// it is the only one that calls an EL function.
					out.write((String) PageContextImpl.evaluateExpression("${cru:escapeHtmlName(bodyIdSuffix)}", String.class, (PageContext) getJspContext(), escapeFunctions));
					out.write('\"');
					int evalDoAfterBody = _jspx_th_c_if_16.doAfterBody();
					if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
						break;
				} while (true);
			}
			if (_jspx_th_c_if_16.doEndTag() == Tag.SKIP_PAGE) {
				ifTagPool.reuse(_jspx_th_c_if_16);
				throw new SkipPageException();
			}
			ifTagPool.reuse(_jspx_th_c_if_16);
			return false;
		}
	}

	/**
	 * ${isCrucible} is coerced to Boolean; when the attribute is absent, EL coerces null to false
	 * and nothing is written.
	 */
	private boolean ifCrucible(PageContext _jspx_page_context) throws Throwable {
		JspWriter out = _jspx_page_context.getOut();

		{
			org.apache.taglibs.standard.tag.rt.core.IfTag _jspx_th_c_if_18 = (org.apache.taglibs.standard.tag.rt.core.IfTag) ifTagPool.get(org.apache.taglibs.standard.tag.rt.core.IfTag.class);
			_jspx_th_c_if_18.setPageContext(_jspx_page_context);
			_jspx_th_c_if_18.setParent(null);
			_jspx_th_c_if_18.setTest(((java.lang.Boolean) PageContextImpl.evaluateExpression("${isCrucible}", Boolean.class, (PageContext) getJspContext(), null)).booleanValue());
			int _jspx_eval_c_if_18 = _jspx_th_c_if_18.doStartTag();
			if (_jspx_eval_c_if_18 != Tag.SKIP_BODY) {
				do {
					// Leading space separates the extra class from "single" in the div's class
					// attribute.
					out.write(" crucible");
					int evalDoAfterBody = _jspx_th_c_if_18.doAfterBody();
					if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
						break;
				} while (true);
			}
			if (_jspx_th_c_if_18.doEndTag() == Tag.SKIP_PAGE) {
				ifTagPool.reuse(_jspx_th_c_if_18);
				throw new SkipPageException();
			}
			ifTagPool.reuse(_jspx_th_c_if_18);
			return false;
		}
	}

	/**
	 * Creates a fresh footer handler for each render, injects resources if an injector is present,
	 * and runs it against this tag's wrapped page context, so it writes to the same output; it
	 * always returns false.
	 */
	private boolean renderFooter(PageContext _jspx_page_context) throws Throwable {
		{
			footer_tag _jspx_th_cru_footer_19 = new footer_tag();
			if (resourceInjector != null)
				resourceInjector.inject(_jspx_th_cru_footer_19);
			_jspx_th_cru_footer_19.setJspContext(_jspx_page_context);
			_jspx_th_cru_footer_19.doTag();
			return false;
		}
	}
}
