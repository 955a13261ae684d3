package com.ixnevex.cloud.webtv.yunshang.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One leader of a level: level 1 leaders head the list, the rest fill the grid. The detail screen
 * gets the whole bean, so it and its catalogs are Serializable.
 */
public class PoliticianLeaderBean implements Serializable {
    private int id;
    private String name;
    private String logo;
    /** Comma-separated posts, one line each on the detail screen. */
    private String position;
    private String introduce;
    private int level;
    /** The news catalogs of the leader's activity reports; the first one is shown. */
    private List<CatalogsBean> catalogs;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getPosition() {
        return position;
    }

    public String getIntroduce() {
        return introduce;
    }

    public int getLevel() {
        return level;
    }

    public List<CatalogsBean> getCatalogs() {
        return catalogs;
    }

    public static class CatalogsBean implements Serializable {
        private int catalogId;

        public int getCatalogId() {
            return catalogId;
        }
    }
}
