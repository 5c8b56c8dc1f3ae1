/*
 * Holds frames between the caller and the worker in a bounded blocking deque. Incoming frames are
 * thinned by a counter-based sampling rule before being offered. put never blocks: a frame refused
 * by the sampler or by a full deque is reported as not accepted. take waits at most 200 ms and
 * returns null if no frame arrives.
 */
package com.cytalin.face.idcardcaptorsdk.capture.buffer;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;

import com.cytalin.face.livenessdetectorsdk.utilities.common.LogUtils;

public class FrameBuffer {
    private long startTime = System.currentTimeMillis();
    /**
     * Counts every put call, accepted or not. The first call sees 1.
     */
    private Long frameCounter = Long.valueOf(0L);
    private Object lock = new Object();
    private LinkedBlockingDeque<Frame> frames;
    private int capacity;

    public FrameBuffer(int capacity) {
        this.frames = new LinkedBlockingDeque<>(capacity);
        this.capacity = capacity;
    }

    // Accepts fewer frames the fuller the buffer gets
    private boolean shouldSample(long frameNumber) {
        // Below half full every frame passes, from 0.5 to below 0.8 every second counter value
        // passes, and from 0.8 up every third passes. With capacity 1 the ratio is 0 or 1.0. An
        // empty buffer accepts frame 1, while a full one accepts only counters such as 3 or 6, and
        // offer then finds the slot taken.
        float fillRatio = (float)this.frames.size() / (float)this.capacity;
        return fillRatio < 0.5F?true:(fillRatio >= 0.5F && fillRatio < 0.8F?frameNumber % 2L == 0L:(fillRatio >= 0.8F?frameNumber % 3L == 0L:(fillRatio >= 0.9F?frameNumber % 4L == 0L:frameNumber % 100000L == 0L)));
    }

    private boolean isWithinWindow() {
        return System.currentTimeMillis() < this.startTime;
    }

    public Frame take() throws InterruptedException {
        if (this.frames == null) {
            return null;
        } else {
            try {
                // Waiting at most 200 ms keeps the worker loop responsive. A null result means
                // nothing arrived in time.
                Frame frame = this.frames.poll(200L, TimeUnit.MILLISECONDS);
                if (frame == null) {
                    frame = null;
                }

                return frame;
            } catch (NullPointerException e) {
                LogUtils.error("FrameBuffer", "buffer take: ", e);
                return null;
            }
        }
    }

    public boolean put(Frame frame) {
        boolean accepted = false;
        if (this.frames != null) {
            try {
                Long counter = this.frameCounter;
                this.frameCounter = counter = Long.valueOf(counter.longValue() + 1L);
                accepted = this.shouldSample(counter.longValue());
                boolean withinWindow = this.isWithinWindow();
                if (withinWindow) {
                    accepted = false;
                }

                // offer does not block and returns false when the deque is full. The waiting frame
                // is kept and the new one is reported as refused.
                accepted = accepted?this.frames.offer(frame):false;
            } catch (NullPointerException e) {
                LogUtils.error("FrameBuffer", "buffer put:", e);
            }
        }

        return accepted;
    }
}
