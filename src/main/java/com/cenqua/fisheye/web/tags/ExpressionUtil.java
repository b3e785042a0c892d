package com.cenqua.fisheye.web.tags;

/**
 * Functions bound to EL names in the pages and tags.
 */
public final class ExpressionUtil {

  private ExpressionUtil() {
  }

  /**
   * Returns the value as text that may stand in an HTML id or name inside a quoted attribute:
   * letters, digits, '-', '_', ':' and '.' are kept and every other character becomes '_'. A null
   * value gives "".
   */
  public static String escapeHtmlIdOrName(Object value) {
    if (value == null) {
      return "";
    }
    StringBuilder escaped = new StringBuilder(value.toString());
    for (int i = 0; i < escaped.length(); i++) {
      char c = escaped.charAt(i);
      if (!Character.isLetterOrDigit(c) && c != '-' && c != '_' && c != ':' && c != '.') {
        escaped.setCharAt(i, '_');
      }
    }
    return escaped.toString();
  }
}
