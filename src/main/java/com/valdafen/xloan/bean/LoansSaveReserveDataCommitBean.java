/*
 * Carries two strings for a commit request, appGatherContent and tdSessionId, both null until set;
 * praseJsonObj returns this without reading its argument.
 */
package com.valdafen.xloan.bean;

import cn.com.prinoto.model.bean.base.Body;

public class LoansSaveReserveDataCommitBean extends Body {

	private String appGatherContent;

	private String tdSessionId;

	public String getAppGatherContent() {

		return this.appGatherContent;
	}

	public String getTdSessionId() {

		return this.tdSessionId;
	}

	@Override
	public Body praseJsonObj(String json) {

		return this;
	}

	public void setAppGatherContent(String appGatherContent) {

		this.appGatherContent = appGatherContent;
	}

	public void setTdSessionId(String tdSessionId) {

		this.tdSessionId = tdSessionId;
	}
}
