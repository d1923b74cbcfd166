package com.honeywell.generic.ui.framework;

/**
 * RequestHandler keeps the count that BRadioButtonGroupBinding reads and writes.
 */
public class RequestHandler
{
  public static int e;
}
