/*
 * Models a paged response: an id string, a status code, total, page and size counters, a server
 * time and a nested DataBean. DataBean wraps a list of TotalSavingBean entries, and each entry
 * pairs a time with a coupon count. To read a count you go through getData(), then
 * getTotal_saving(), then each entry's getters. Nothing is initialised, so every link along that
 * path can be null.
 */
package com.jalrotor.shoppingguide.page.index.home.bean;

import java.util.List;

public class ResponseGetCouponTimes {

    private String cac_id;
    private int status;
    private int total;
    private int page;
    private int size;
    /**
     * Stored as a long, like the time in each saving entry, so values beyond int range fit. This
     * class does not fix the unit of the value.
     */
    private long server_time;
    private DataBean data;

    public String getCac_id() {
        return cac_id;
    }

    public int getStatus() {
        return status;
    }

    public int getTotal() {
        return total;
    }

    public int getPage() {
        return page;
    }

    public int getSize() {
        return size;
    }

    public long getServer_time() {
        return server_time;
    }

    public DataBean getData() {
        return data;
    }

    public void setCac_id(String cac_id) {
        this.cac_id = cac_id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setServer_time(long server_time) {
        this.server_time = server_time;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested classes, so they can be created without an enclosing response instance.
     */
    public static class DataBean {
        private List<TotalSavingBean> total_saving;

        public List<TotalSavingBean> getTotal_saving() {
            return total_saving;
        }

        public void setTotal_saving(List<TotalSavingBean> total_saving) {
            this.total_saving = total_saving;
        }

        public static class TotalSavingBean {

            private long time;
            private long coupon_num;

            public long getTime() {
                return time;
            }

            public long getCoupon_num() {
                return coupon_num;
            }

            public void setTime(long time) {
                this.time = time;
            }

            public void setCoupon_num(long coupon_num) {
                this.coupon_num = coupon_num;
            }
        }
    }
}
