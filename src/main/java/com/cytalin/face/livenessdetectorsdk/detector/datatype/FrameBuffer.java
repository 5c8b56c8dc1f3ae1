/*
 * Bounded frame queue between a producer that offers camera frames and a consumer that takes them.
 * offer never blocks: it drops a frame when the queue is full, and it keeps fewer frames as the
 * queue fills. take waits up to 200 ms and returns null if no frame arrives. clear empties the
 * queue under its own lock.
 */
package com.cytalin.face.livenessdetectorsdk.detector.datatype;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;

import com.cytalin.face.livenessdetectorsdk.utilities.common.LogUtils;

public class FrameBuffer {

  private LinkedBlockingDeque<FrameData> queue;
  private long startTime = System.currentTimeMillis();
  /**
   * Counts every offer call, whether or not the frame is kept; the sampling modulus is tested
   * against it.
   */
  private Long putCounter = 0L;
  private int capacity;
  // 清空队列时使用的锁
  private Object lock = new Object();

  public FrameBuffer(int capacity) {
    queue = new LinkedBlockingDeque<>(capacity);
    this.capacity = capacity;
  }

  /**
   * 根据队列占用率动态调整采样率
   * 
   * @param now 当前帧的自增计数
   * @return 当前帧是否被采样
   */
  private boolean shouldSample(long now) {
    // Occupancy ratio; for example 45 of 50 slots gives 0.9, which falls in the >= 0.8 branch and
    // keeps every third frame.
    float occupy = (float) queue.size() / this.capacity;
    int samplingInterval = 100000;
    if (occupy < 0.5) {
      samplingInterval = 1;
    } else if (occupy >= 0.5 && occupy < 0.8) {
      samplingInterval = 2;
    } else if (occupy >= 0.8) {
      samplingInterval = 3;
    } else if (occupy >= 0.9) {
      samplingInterval = 4;
    }
    return (now % samplingInterval) == 0;
  }

  /**
   * 是否处于预热阶段, 即当前时间早于startTime
   * 
   * @return
   */
  private boolean isWarmingUp() {
    return System.currentTimeMillis() < startTime;
  }

  /**
   * 从队列中取出一个帧数据，最多等待200毫秒
   * 
   * @return
   * @throws InterruptedException
   */
  public FrameData take() throws InterruptedException {
    if (queue == null)
      return null;
    try {
      FrameData framedata = queue.poll(200, TimeUnit.MILLISECONDS);
      return (null == framedata) ? null : framedata;
    } catch (NullPointerException e) {
      LogUtils.error("FrameBuffer", "buffer take: ", e);
      return null;
    }
  }

  /**
   * 尝试往队列中添加一个元素。成功或者失败会立即返回。
   * 如果队列已经满、队列没有被创建、帧未被采样或者处于预热阶段，会被丢弃
   * @param framedata
   * @return 添加成功？
   */
  public boolean offer(FrameData framedata) {
    if (queue == null)
      return false;
    boolean result = false;
    try {
      // The counter is incremented before sampling, so the first call tests 1, which passes only
      // when the interval is 1.
      Long now = putCounter++;
      boolean sampled = shouldSample(putCounter);
      boolean isWarming = isWarmingUp();
      if (sampled && !isWarming) {
        // LinkedBlockingDeque.offer returns false instead of blocking once capacity is reached, so
        // the frame is dropped.
        result = queue.offer(framedata);
      }
    } catch (NullPointerException e) {
      LogUtils.error("FrameBuffer", "buffer put:", e);
    }
    return result;
  }

  /**
   * 清空队列
   */
  public void clear() {
    if (queue != null) {
      // Only clear takes this lock; offer and take rely on the deque's own thread safety.
      synchronized (lock) {
        try {
          queue.clear();
        } catch (NullPointerException e) {
        }
      }
    }
  }
}
