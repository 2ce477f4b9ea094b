/*
 * Holds the ad list and finds the ad for a position id; AdManager.loadAd passes its id to find and
 * shows the result.
 */
package com.http.apibean;

import java.util.ArrayList;
import java.util.List;

/**
 * The ads, one a position ("1" the splash, "10" the home screen).
 */
public class AdResp {
    private List<AdBean> list = new ArrayList<>();

    public List<AdBean> getList() {
        return list;
    }

    public void setList(List<AdBean> list) {
        this.list = list;
    }

    /**
     * A linear scan returns the first bean whose position matches, so later duplicates are never
     * found, and it returns null when none matches. The argument must not be null, because equals
     * is called on it.
     */
    public AdBean find(String position) {
        for (AdBean bean : list) {
            if (position.equals(bean.position)) {
                return bean;
            }
        }
        return null;
    }

    public static class AdBean {
        /**
         * AdManager draws TYPE_IMAGE itself.
         */
        public static final int TYPE_IMAGE = 1;
        public static final int TYPE_ADCASH = 2;
        public static final int TYPE_MOQI = 3;
        private int id;
        private String position;
        private int type;
        private String pic;
        private String sdk_id;
        private int jump_id;
        private String jump_url;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getPic() {
            return pic;
        }

        public String getSdk_id() {
            return sdk_id;
        }

        public int getJump_id() {
            return jump_id;
        }

        public String getJump_url() {
            return jump_url;
        }
    }
}
