package com.elnorex.daohang.event;

/** Answers of the street searches. */
public class StreetMessageEvent {

    /** A place search of the street search screen. */
    public static class SearchDomesticListMessageEvent extends BaseMessageEvent {
    }

    /** A page of VR panoramas. */
    public static class PanoramaListMessageEvent extends BaseMessageEvent {
    }
}
