/*
 * Describes one home-page module as a name, a type string, its layout settings in a
 * HomePageModulesInfoBean and a list of HomePageModulesDataBean items. The accessors only read and
 * replace these references.
 */
package com.jalrotor.shoppingguide.page.index.home.bean;

import java.util.List;

public class HomePageModulesListBean {

    /**
     * Unlike the info bean's fields, none of these has a default, so each stays null until it is
     * set. Check module_info and module_data before dereferencing them.
     */
    private String module_name;
    private String module_type;
    private HomePageModulesInfoBean module_info;
    private List<HomePageModulesDataBean> module_data;

    public String getModule_name() {
        return module_name;
    }

    public String getModule_type() {
        return module_type;
    }

    public HomePageModulesInfoBean getModule_info() {
        return module_info;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes a caller makes to it show up
     * in this bean.
     */
    public List<HomePageModulesDataBean> getModule_data() {
        return module_data;
    }

    public void setModule_name(String module_name) {
        this.module_name = module_name;
    }

    public void setModule_type(String module_type) {
        this.module_type = module_type;
    }

    public void setModule_info(HomePageModulesInfoBean module_info) {
        this.module_info = module_info;
    }

    public void setModule_data(List<HomePageModulesDataBean> module_data) {
        this.module_data = module_data;
    }
}
