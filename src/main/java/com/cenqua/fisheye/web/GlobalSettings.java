package com.cenqua.fisheye.web;

import javax.servlet.ServletContext;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

/**
 * The application-wide object that pages and tags read as "global". At start-up it takes its
 * values from the web.xml context-params "editionOnly" and "staticDir" and puts itself into
 * application scope.
 */
public class GlobalSettings implements ServletContextListener {

  private boolean editionOnly;
  private String staticDir;
  private String staticContextPath;

  public void contextInitialized(ServletContextEvent event) {
    ServletContext context = event.getServletContext();
    editionOnly = Boolean.parseBoolean(context.getInitParameter("editionOnly"));
    staticDir = context.getInitParameter("staticDir");
    staticContextPath = context.getContextPath() + staticDir;
    context.setAttribute("global", this);
  }

  public void contextDestroyed(ServletContextEvent event) {
  }

  /** The edition flag: true picks the edition's own shortcut icon. */
  public boolean isCrucibleOnly() {
    return editionOnly;
  }

  public String getStaticDir() {
    return staticDir;
  }

  public String getStaticContextPath() {
    return staticContextPath;
  }
}
