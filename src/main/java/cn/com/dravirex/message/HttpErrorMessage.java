package cn.com.dravirex.message;

/**
 * 请求失败的错误消息
 */
public class HttpErrorMessage {
}
