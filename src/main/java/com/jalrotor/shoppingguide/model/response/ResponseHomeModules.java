/*
 * Wraps the home/modules answer as a status code and a list of HomePageModulesListBean entries,
 * filled by the Gson converter.
 */
package com.jalrotor.shoppingguide.model.response;

import com.jalrotor.shoppingguide.page.index.home.bean.HomePageModulesListBean;

import java.util.List;

/** Answer of home/modules: the home page modules. */
public class ResponseHomeModules {

    private int status;
    private List<HomePageModulesListBean> data;

    public int getStatus() {
        return status;
    }

    public List<HomePageModulesListBean> getData() {
        return data;
    }
}
