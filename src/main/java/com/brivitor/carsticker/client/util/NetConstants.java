/*
 * One shared single-thread executor, so tasks submitted to it run one at a time, in order.
 */
package com.brivitor.carsticker.client.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NetConstants {

  public static final ExecutorService singleThreadPool = Executors.newSingleThreadExecutor();
}
