package com.torvonor.huaxinbao.conpoment.aop;

/**
 * The aspect instance the hand-woven click listeners pass on. They never consult it; repeat clicks are
 * already dropped by ButterKnife's DebouncingOnClickListener.
 */
public class NoDoubleClickAspect {

    private static final NoDoubleClickAspect INSTANCE = new NoDoubleClickAspect();

    public static NoDoubleClickAspect aspectOf() {
        return INSTANCE;
    }
}
