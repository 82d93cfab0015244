/*
 * Holds the app's custom permission name as a string constant.
 */
package com.example.iningke.huijulinyi;

public final class Manifest {
  public static final class permission {
    public static final String huijulinyi = "baidu.push.permission.WRITE_PUSHINFOPROVIDER.com.example.iningke.huijulinyi";
  }
}
