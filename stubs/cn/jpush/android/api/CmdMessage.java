package cn.jpush.android.api;

/** Stand-in for JPush's command result (JPush is not served). */
public class CmdMessage {
}
