package cn.com.prinoto.model;

/**
 * 加载类型
 */
public enum LoadMode {
	/**
	 * Tells a loader whether to load, refresh, append or reload a list.
	 */
	LOAD, // 加载视图
	REFRESH, // 刷新视图
	LOADMORE, // 用于列表更多
	REFRESHALL,// 刷新列表
}
