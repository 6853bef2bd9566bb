/*
 * Handles clicks on the agree text wired up by ZhimaCreditAuthenActivity_ViewBinding. Butter
 * Knife's debouncing base calls doClick, which wraps the click in an AspectJ join point. doClick
 * hands that join point and the NoDoubleClickAspect instance to doClickAdvice, which reaches
 * doClickBody, and doClickBody forwards the view to the activity's onClicked. The static
 * join-point part is built once in the class initializer, before any click can arrive.
 */
package com.torvonor.huaxinbao.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.torvonor.huaxinbao.conpoment.aop.NoDoubleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ZhimaCreditAuthenAgreeClickListener extends DebouncingOnClickListener {
  private static JoinPoint.StaticPart joinPointStaticPart = null;

  final ZhimaCreditAuthenActivity_ViewBinding binding;

  final ZhimaCreditAuthenActivity target;

  static {
    preClinit();
  }

  @Override
  public void doClick(View p0) {
    // A new join point is made for every click, with this listener as both this and target and the
    // clicked view as its single argument. The same object is cast to ProceedingJoinPoint for the
    // advice.
    JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, p0);
    doClickAdvice(this, p0, joinPoint, NoDoubleClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
  }

  private static void preClinit() {
    // The static part describes a method-execution of a public doClick that takes a View named p0
    // and returns void, labelled with the binding's source file name.
    Factory factory = new Factory("ZhimaCreditAuthenActivity_ViewBinding.java", ZhimaCreditAuthenAgreeClickListener.class);
    joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "doClick", "com.torvonor.huaxinbao.view.activity.ZhimaCreditAuthenActivity_ViewBinding$3", "android.view.View", "p0", "", "void"), 67);
  }

  // NoDoubleClickAspect advice around doClick; proceeds straight to the click body
  private static final void doClickAdvice(ZhimaCreditAuthenAgreeClickListener listener, View p0, JoinPoint joinPoint, NoDoubleClickAspect aspectInstance, ProceedingJoinPoint proceedingJoinPoint) {
    doClickBody(listener, p0, proceedingJoinPoint);
  }

  ZhimaCreditAuthenAgreeClickListener(ZhimaCreditAuthenActivity_ViewBinding binding, ZhimaCreditAuthenActivity target) {
    this.binding = binding;
    this.target = target;
  }

  private static final void doClickBody(ZhimaCreditAuthenAgreeClickListener listener, View p0, JoinPoint joinPoint) {
    // The clicked view itself is passed on, because all three listeners call the same onClicked
    // method.
    listener.target.onClicked(p0);
  }
}
