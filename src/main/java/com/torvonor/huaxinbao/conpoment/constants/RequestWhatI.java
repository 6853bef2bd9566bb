package com.torvonor.huaxinbao.conpoment.constants;

/**
 * Marker for screens that send requests with what codes.
 */
public interface RequestWhatI {
}
