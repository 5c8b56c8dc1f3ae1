package com.valdafen.xloan.bean;

import cn.com.prinoto.model.bean.base.Body;

import java.util.ArrayList;
import java.util.List;

public class BindSupportedBankCardListBean extends Body {
	private List<BindSupportedProvinceListBean> provinceList = new ArrayList<BindSupportedProvinceListBean>();

	public List<BindSupportedProvinceListBean> getProvinceList() {
		return provinceList;
	}

	@Override
	public Body praseJsonObj(String json) {
		return this;
	}

	public void setProvinceList(List<BindSupportedProvinceListBean> provinceList) {
		this.provinceList = provinceList;
	}
}
