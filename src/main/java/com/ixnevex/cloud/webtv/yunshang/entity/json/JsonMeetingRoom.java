/*
 * Wraps a single meeting room, not a list, with a status code; the room holds a string id and a
 * name.
 */
package com.ixnevex.cloud.webtv.yunshang.entity.json;

/**
 * The server's answer holding the meeting room of a catalog.
 */
public class JsonMeetingRoom {
    private int code;
    private String message;
    private MeetingRoom data;

    public int getCode() {
        return code;
    }

    public MeetingRoom getData() {
        return data;
    }

    /**
     * Both fields are strings, null until filled.
     */
    public static class MeetingRoom {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
