package com.cenqua.fisheye.api;

/**
 * Tells whether the administrator has enabled API access. The setting is the system property
 * "api.enabled", read again at each call so that a change shows on the next request; it is false
 * when unset.
 */
public final class ApiStatusHelper {

  private ApiStatusHelper() {
  }

  public static boolean isEnabled() {
    return Boolean.getBoolean("api.enabled");
  }
}
