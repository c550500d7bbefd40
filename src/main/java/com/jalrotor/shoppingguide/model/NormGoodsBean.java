/*
 * Holds one goods item as the Gson converter fills it; it has getters only.
 */
package com.jalrotor.shoppingguide.model;

import java.io.Serializable;

/** One goods item of every goods list; invalid == 1 marks an invalid favorite. */
public class NormGoodsBean implements Serializable {

    /**
     * Key for favorite checks and deletion.
     */
    private int id;
    private String title;
    private String pic;
    private double price;
    private double coupon;
    private int sales;
    /**
     * Only 1 is tested; any other value counts as valid.
     */
    private int invalid;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public double getPrice() {
        return price;
    }

    public double getCoupon() {
        return coupon;
    }

    public int getSales() {
        return sales;
    }

    public int getInvalid() {
        return invalid;
    }
}
