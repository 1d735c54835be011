package com.example.GBIapp;

public final class BuildConfig {
  public static final String APPLICATION_ID = "com.example.GBIapp";

  public static final String BUILD_TYPE = "debug";

  public static final boolean DEBUG = Boolean.parseBoolean("true");

  public static final String VERSION_NAME = "1.0-20251031";

  public static final int VERSION_CODE = 1761875274;
}
