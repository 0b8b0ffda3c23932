/*
 * Runnable that reads the cached JSON through CacheStore and writes it straight back using the
 * stored context. Any exception is printed and is never rethrown.
 */
package com.velrano.googlepaysdk.utils;

import android.content.Context;

/**
 * 读取缓存内容并重新写回
 */
public final class CacheWriteTask implements Runnable {

   public final Context appContext;

   public CacheWriteTask(Context context) {
       this.appContext = context;
   }
   @Override
    public final void run() {
       try {
           String json = CacheStore.read(appContext);
           CacheStore.write(appContext, json);
       } catch (Exception e) {
           e.printStackTrace();
       }

    }
}
