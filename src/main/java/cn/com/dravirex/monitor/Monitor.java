package cn.com.dravirex.monitor;

/**
 * 监听器标记接口
 */
public interface Monitor {
}
