package cn.jpush.android.api;

/** Stand-in for JPush's notification (JPush is not served): e the title, c the text. */
public class NotificationMessage {
    public String c;
    public String e;

    @Override
    public String toString() {
        return "NotificationMessage{title=" + e + ", content=" + c + "}";
    }
}
