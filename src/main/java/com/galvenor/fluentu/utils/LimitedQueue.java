package com.galvenor.fluentu.utils;

import java.util.LinkedList;

/**
 * FIFO queue of pending speech requests; the head is the item now playing.
 */
public class LimitedQueue<E> extends LinkedList<E> {
}
