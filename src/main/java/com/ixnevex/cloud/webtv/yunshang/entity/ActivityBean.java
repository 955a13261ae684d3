/*
 * Holds a campaign's detail page data: name, poster, text, times, address, view count, part flags
 * and sign-up limits. It declares only getters, no setters or constructor, so its fields are
 * filled from outside this class's own code.
 */
package com.ixnevex.cloud.webtv.yunshang.entity;

/**
 * A campaign as its detail page shows it; the is* fields are 1 when the campaign has that part
 * (vote, sign-up, comments, album), and peopleNumber 0 means sign-up has no limit.
 */
public class ActivityBean {
    private int id;
    private String actName;
    private String posterUrl;
    private String digest;
    private String content;
    private String startTime;
    private String endTime;
    private String address;
    /**
     * pageViews is a long, unlike the int fields of this class.
     */
    private long pageViews;
    private int isVote;
    private int isApply;
    private int isComment;
    private int isAlbum;
    /**
     * isExcess is an int flag like the other is* fields; this class does not read it.
     */
    private int isExcess;
    private int peopleNumber;
    /**
     * The sign-up window is kept apart from the campaign's start and end times; all four are plain
     * strings and are not parsed here.
     */
    private String applyStartTime;
    private String applyEndTime;

    public int getId() {
        return id;
    }

    public String getActName() {
        return actName;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public String getDigest() {
        return digest;
    }

    public String getContent() {
        return content;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getAddress() {
        return address;
    }

    public long getPageViews() {
        return pageViews;
    }

    public int getIsVote() {
        return isVote;
    }

    public int getIsApply() {
        return isApply;
    }

    public int getIsComment() {
        return isComment;
    }

    public int getIsAlbum() {
        return isAlbum;
    }

    public int getIsExcess() {
        return isExcess;
    }

    public int getPeopleNumber() {
        return peopleNumber;
    }

    public String getApplyStartTime() {
        return applyStartTime;
    }

    public String getApplyEndTime() {
        return applyEndTime;
    }
}
