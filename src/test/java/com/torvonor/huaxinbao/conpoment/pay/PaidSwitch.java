package com.torvonor.huaxinbao.conpoment.pay;

public final class PaidSwitch { public static void set(boolean p) { MobileSecurePayer.paid = p; } }
