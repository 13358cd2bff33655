package cn.jpush.android.api;

/** Stand-in for JPush's custom message (JPush is not served): c the payload, e its type, b the extras. */
public class CustomMessage {
    public String b;
    public String c;
    public String e;

    @Override
    public String toString() {
        return "CustomMessage{type=" + e + ", message=" + c + ", extras=" + b + "}";
    }
}
