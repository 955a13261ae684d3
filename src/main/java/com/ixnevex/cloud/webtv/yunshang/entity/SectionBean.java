package com.ixnevex.cloud.webtv.yunshang.entity;

/**
 * One news section of a catalog: its id and the name its tab shows.
 */
public class SectionBean {
    private int sectionId;
    private String sectionName;

    public int getSectionId() {
        return sectionId;
    }

    public String getSectionName() {
        return sectionName;
    }
}
