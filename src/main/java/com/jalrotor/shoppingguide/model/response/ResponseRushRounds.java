package com.jalrotor.shoppingguide.model.response;

import com.jalrotor.shoppingguide.model.RushBuyRoundBean;

import java.util.List;

/** Answer of ddq/rounds: the rush-buy rounds, states from the server clock. */
public class ResponseRushRounds {

    private int status;
    private List<RushBuyRoundBean> data;

    public int getStatus() {
        return status;
    }

    public List<RushBuyRoundBean> getData() {
        return data;
    }
}
