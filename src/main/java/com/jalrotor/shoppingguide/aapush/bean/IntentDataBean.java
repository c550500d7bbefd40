package com.jalrotor.shoppingguide.aapush.bean;

import java.io.Serializable;

/** Push payload carried in an Intent extra ("intentBean"): jump type, url, sub column and source. */
public class IntentDataBean implements Serializable {

    private int type;
    private String url;
    private String sub_column;
    private String fromStr;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSub_column() {
        return sub_column;
    }

    public void setSub_column(String sub_column) {
        this.sub_column = sub_column;
    }

    public String getFromStr() {
        return fromStr;
    }
}
