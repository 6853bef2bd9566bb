package com.torvonor.huaxinbao.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.torvonor.huaxinbao.conpoment.aop.NoDoubleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LoanActivity_ViewBinding$1 extends DebouncingOnClickListener {
  private static JoinPoint.StaticPart joinPoint = null;
  final LoanActivity target;
  final LoanActivity_ViewBinding binding;
  @Override
  public void doClick(View p0){
    JoinPoint point = Factory.makeJP(joinPoint, this, this, p0);
    doClickAdvice(this, p0, point, com.torvonor.huaxinbao.conpoment.aop.NoDoubleClickAspect.aspectOf(), (ProceedingJoinPoint)point);
  }
  static{
    initJoinPoint();
  }
  private static final void doClickAdvice(final com.torvonor.huaxinbao.view.activity.LoanActivity_ViewBinding$1 listenerClass, View p0, JoinPoint joinPoint, NoDoubleClickAspect aspectOf, ProceedingJoinPoint proceedingJoinPoint){
    doClickBody(listenerClass, p0, proceedingJoinPoint);
  }
  private static final void doClickBody(final com.torvonor.huaxinbao.view.activity.LoanActivity_ViewBinding$1 listenerClass, View p0, JoinPoint point){
    listenerClass.target.onClicked(p0);
  }
  private static void initJoinPoint() {
    org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("LoanActivity_ViewBinding.java", com.torvonor.huaxinbao.view.activity.LoanActivity_ViewBinding$1.class);
    joinPoint = factory.makeSJP(org.aspectj.lang.JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "doClick", "com.torvonor.huaxinbao.view.activity.LoanActivity_ViewBinding$1", "android.view.View", "p0", "", "void"), 48);
  }
  LoanActivity_ViewBinding$1(LoanActivity_ViewBinding binding, LoanActivity target) {
    this.binding=binding;
    this.target=target;
  }
}
