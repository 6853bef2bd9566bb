package com.torvonor.huaxinbao.conpoment.pay;

/** Test-only switch for the payment stand-in's answer. */
public final class PaidSwitch { public static void set(boolean p) { MobileSecurePayer.paid = p; } }
