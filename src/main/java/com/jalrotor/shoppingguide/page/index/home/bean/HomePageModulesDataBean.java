package com.jalrotor.shoppingguide.page.index.home.bean;

/** One item of a home module: title, picture and where a click jumps to. */
public class HomePageModulesDataBean {

    private String title;
    private String pic;
    private int jump_type;
    private String jump_value;

    public String getTitle() {
        return title;
    }

    public String getJump_value() {
        return jump_value;
    }
}
