package com.jalrotor.shoppingguide.model.response;

import com.jalrotor.shoppingguide.model.RushBuyRoundBean;

import java.util.List;

/** Answer of ddq/rounds: the rush-buy rounds, states from the server clock (server_time). */
public class ResponseRushRounds {

    private int status;
    private long server_time;
    private List<RushBuyRoundBean> data;

    public int getStatus() {
        return status;
    }

    public long getServer_time() {
        return server_time;
    }

    public List<RushBuyRoundBean> getData() {
        return data;
    }
}
