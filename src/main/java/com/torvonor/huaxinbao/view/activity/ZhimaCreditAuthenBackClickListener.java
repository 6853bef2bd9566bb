/*
 * Handles clicks on the back icon bound in ZhimaCreditAuthenActivity_ViewBinding. doClick, called
 * by the debouncing base, wraps the click in an AspectJ join point. It then goes through
 * doClickAdvice with the NoDoubleClickAspect instance to doClickBody, which calls the activity's
 * onClicked. The class initializer fills joinPointStaticPart before the first click, so every
 * doClick finds it set.
 */
package com.torvonor.huaxinbao.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.torvonor.huaxinbao.conpoment.aop.NoDoubleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ZhimaCreditAuthenBackClickListener extends DebouncingOnClickListener {
  private static JoinPoint.StaticPart joinPointStaticPart = null;

  final ZhimaCreditAuthenActivity_ViewBinding binding;

  final ZhimaCreditAuthenActivity target;

  static {
    preClinit();
  }

  @Override
  public void doClick(View p0) {
    // Each click gets its own join point: this listener as this and target, and the clicked view
    // as the argument. The same object is also passed on, cast to ProceedingJoinPoint.
    JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, p0);
    doClickAdvice(this, p0, joinPoint, NoDoubleClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
  }

  private static void preClinit() {
    // Records a method-execution signature for doClick(View p0) returning void, tied to the
    // binding's source file name.
    Factory factory = new Factory("ZhimaCreditAuthenActivity_ViewBinding.java", ZhimaCreditAuthenBackClickListener.class);
    joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "doClick", "com.torvonor.huaxinbao.view.activity.ZhimaCreditAuthenActivity_ViewBinding$2", "android.view.View", "p0", "", "void"), 59);
  }

  // NoDoubleClickAspect advice around doClick; proceeds straight to the click body
  private static final void doClickAdvice(ZhimaCreditAuthenBackClickListener listener, View p0, JoinPoint joinPoint, NoDoubleClickAspect aspectInstance, ProceedingJoinPoint proceedingJoinPoint) {
    doClickBody(listener, p0, proceedingJoinPoint);
  }

  ZhimaCreditAuthenBackClickListener(ZhimaCreditAuthenActivity_ViewBinding binding, ZhimaCreditAuthenActivity target) {
    this.binding = binding;
    this.target = target;
  }

  private static final void doClickBody(ZhimaCreditAuthenBackClickListener listener, View p0, JoinPoint joinPoint) {
    // Forwards the clicked view unchanged, since the back icon shares onClicked with the next
    // button and the agree text.
    listener.target.onClicked(p0);
  }
}
