package cn.com.dravirex.net;

/**
 * 网络请求结果
 */
public class NetworkResult {

	private final String content;

	public NetworkResult(String content) {
		this.content = content;
	}

	public String getContent() {
		return content;
	}
}
