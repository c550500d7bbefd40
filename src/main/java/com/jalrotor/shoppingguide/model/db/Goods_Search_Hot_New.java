package com.jalrotor.shoppingguide.model.db;

/** One hot search keyword; assign == 1 marks the keyword shown in the search bars. */
public class Goods_Search_Hot_New {

    private String name;
    private int assign;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAssign() {
        return assign;
    }
}
