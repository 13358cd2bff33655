package cn.jpush.android.api;

/** Stand-in for JPush's answer to a tag or alias operation (JPush is not served). */
public class JPushMessage {
}
