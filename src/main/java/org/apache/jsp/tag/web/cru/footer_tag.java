package org.apache.jsp.tag.web.cru;

import javax.servlet.jsp.JspContext;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.SimpleTagSupport;

import org.apache.jasper.runtime.JspContextWrapper;
import org.apache.jasper.runtime.JspSourceDependent;

/**
 * The tag built from /WEB-INF/tags/cru/footer.tag: it writes the page footer as one div.
 */
public final class footer_tag extends SimpleTagSupport implements JspSourceDependent {

	private JspContext jspContext;

	@Override
	public void setJspContext(JspContext ctx) {
		super.setJspContext(ctx);
		// Wrap the JspContext in a JspContextWrapper, as every tag file does.
		jspContext = new JspContextWrapper(ctx, null, null, null, null);
	}

	public javax.servlet.jsp.JspContext getJspContext() {
		return jspContext;
	}

	/**
	 * This tag includes no other file.
	 */
	public java.lang.Object getDependants() {
		return null;
	}

	public void doTag() throws JspException, java.io.IOException {
		JspWriter out = jspContext.getOut();
		try {
			out.write("\r\n" + "<div id=\"footer\">\r\n" + "    <p>Powered by the code review and repository browsing server.</p>\r\n" + "</div>\r\n");
		} finally {
			((JspContextWrapper) this.jspContext).syncEndTagFile();
		}
	}
}
