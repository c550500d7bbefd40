/*
 * Holds one row of a level-1 category's page: its kind in item_type, a title, a picture, and a
 * jump type and value. Of these, only item_type and title have getters in this class.
 */
package com.jalrotor.shoppingguide.page.index.category.bean;

/** One item of a level-1 category's page: item_type 4 title, 2 banner, 1 sub-category. */
public class CategoryLevel2 {

    private int parentPosition;
    private int c_id;
    /**
     * CategoryLevel2Fragment gives value 1 one grid column as a sub-category cell; every other
     * value gets the full row.
     */
    private int item_type;
    private String title;
    private String pic;
    private int jump_type;
    private String jump_value;

    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }

    public void setC_id(int c_id) {
        this.c_id = c_id;
    }

    public int getItem_type() {
        return item_type;
    }

    public void setItem_type(int item_type) {
        this.item_type = item_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setJump_type(int jump_type) {
        this.jump_type = jump_type;
    }

    public void setJump_value(String jump_value) {
        this.jump_value = jump_value;
    }
}
