/*
 * Checks that null gives "", that allowed id characters pass unchanged, and that a space, quotes
 * and angle brackets each become '_'.
 */
package com.cenqua.fisheye.web.tags;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ExpressionUtilTest {

  @Test
  public void escapeKeepsIdCharactersAndReplacesTheRest() {
    assertEquals("", ExpressionUtil.escapeHtmlIdOrName(null));
    assertEquals("aZ09-_:.", ExpressionUtil.escapeHtmlIdOrName("aZ09-_:."));
    assertEquals("a_b__c__", ExpressionUtil.escapeHtmlIdOrName("a b\"'c<>"));
  }
}
