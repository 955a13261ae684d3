package com.ixnevex.cloud.webtv.yunshang.entity;

/**
 * One room of the live list. livetype names its kind (media, camera, interactive, audio, program,
 * liveNews), type tells video ("1") from audio for replays and teletext, status is the teletext
 * live state (2 live, 3 ended, 6 preview, 7 review).
 */
public class LiveRoomBean {
    private String id;
    private String roomId;
    private String title;
    private String hitcount;
    private String logo;
    private String livetype;
    private String type;
    private String status;

    public String getId() {
        return id;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getTitle() {
        return title;
    }

    public String getHitcount() {
        return hitcount;
    }

    public String getLogo() {
        return logo;
    }

    public String getLivetype() {
        return livetype;
    }

    public String getType() {
        return type;
    }

    public String getStatus() {
        return status;
    }
}
