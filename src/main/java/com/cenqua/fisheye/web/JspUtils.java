package com.cenqua.fisheye.web;

/**
 * The page-scope bean that pages and tags create under "utils".
 */
public class JspUtils {
}
