/*
 * Gson model of a city, holding its id, its name and its list of AreaBean entries under the JSON
 * keys areaList, id and name. It is Serializable. When a key is missing, Gson leaves areaList and
 * name null and id 0.
 */
package com.valdafen.xloan.module.location.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CityBean implements Serializable{
	@SerializedName("areaList")
	private List<AreaBean> areaList;

	@SerializedName("id")
	private int id;

	@SerializedName("name")
	private String name;

    public List<AreaBean> getAreaList() {
        return areaList;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setAreaList(List<AreaBean> areaList) {
        this.areaList = areaList;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
