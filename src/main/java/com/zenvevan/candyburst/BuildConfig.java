package com.zenvevan.candyburst;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
