package com.valdafen.xloan.module.location.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AreaBean implements Serializable{
	@SerializedName("id")
	private int id;

	@SerializedName("name")
	private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
