package cn.com.dravirex.monitor;

/**
 * 监听器工厂基类
 */
public class BaseMonitorFactory {
}
