package com.lanrebex.util;

/**
 * A filter set on the UserAgent with setFilter; see Filter.
 */
public interface FilterCallback{
}
