package cn.com.prinoto.model.bean;

import cn.com.prinoto.model.bean.base.Body;

/**
 * 分页请求参数
 */
public class CreateRequireDataBean extends Body {
	private int pageNumber;
	private int pageSize;

	public int getPageNumber() {
		return pageNumber;
	}

	public void setPageNumber(int pageNumber) {
		this.pageNumber = pageNumber;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	@Override
	public Body praseJsonObj(String json) {
		return null;
	}
}
