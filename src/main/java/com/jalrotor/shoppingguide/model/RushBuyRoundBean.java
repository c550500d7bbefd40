package com.jalrotor.shoppingguide.model;

import java.io.Serializable;

/** One rush-buy round of ddq/rounds; status 0 ended, 1 running, 2 next. */
public class RushBuyRoundBean implements Serializable {

    private String round;
    private String round_show;
    private int status;

    public String getRound() {
        return round;
    }

    public String getRound_show() {
        return round_show;
    }

    public int getStatus() {
        return status;
    }
}
