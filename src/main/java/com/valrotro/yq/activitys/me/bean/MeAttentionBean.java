/*
 * Reply with an int status, a message and a list of user rows under rows. Each row is read-only
 * except focus, which has the only setter, so focus is the one value a screen can change in place.
 */
package com.valrotro.yq.activitys.me.bean;

import java.util.List;

/**
 * Followed users or fans.
 */
public class MeAttentionBean {
    private int status;
    private String msg;
    private List<RowsBean> rows;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String id;
        private boolean focus;
        private String mutual;
        private String lvl;
        private String nickname;
        private String picture;

        public String getId() {
            return id;
        }

        public boolean isFocus() {
            return focus;
        }

        /**
         * Changes only this in-memory row; nothing in this class sends the change anywhere.
         */
        public void setFocus(boolean focus) {
            this.focus = focus;
        }

        public String getMutual() {
            return mutual;
        }

        public String getLvl() {
            return lvl;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPicture() {
            return picture;
        }
    }
}
