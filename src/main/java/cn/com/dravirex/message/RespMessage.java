package cn.com.dravirex.message;

/**
 * 请求成功的响应消息
 */
public class RespMessage {
}
