/*
 * Gson model of a province and the top of the province, city and area nesting, read from the keys
 * cityList, id and name. When a key is missing, Gson leaves cityList and name null and id 0, so
 * callers need to check cityList before iterating it.
 */
package com.valdafen.xloan.module.location.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ProvinceBean implements Serializable{
	@SerializedName("cityList")
	private List<CityBean> cityList;

	@SerializedName("id")
	private int id;

	@SerializedName("name")
	private String name;

    public List<CityBean> getCityList() {
        return cityList;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setCityList(List<CityBean> cityList) {
        this.cityList = cityList;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
