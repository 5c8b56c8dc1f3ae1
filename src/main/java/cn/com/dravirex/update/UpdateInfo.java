package cn.com.dravirex.update;

import java.io.Serializable;

/**
 * 版本更新信息
 */
public class UpdateInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String url;
	/** "2" 为强制更新 */
	private String type;
	private String message;
	private String version;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}
}
