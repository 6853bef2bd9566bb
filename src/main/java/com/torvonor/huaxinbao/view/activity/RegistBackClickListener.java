/*
 * Forwards clicks on the back icon to RegistActivity.onClicked, with DebouncingOnClickListener as
 * the base class. A shared AspectJ static part is created when the class loads. On each doClick it
 * is joined with the listener and the view into a join point, then passed through doClickAdvice to
 * doClickBody, which calls the activity.
 */
package com.torvonor.huaxinbao.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.torvonor.huaxinbao.conpoment.aop.NoDoubleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RegistBackClickListener extends DebouncingOnClickListener {
  /**
   * Shared by all instances and set once by the static initializer below.
   */
  private static JoinPoint.StaticPart joinPoint = null;

  final RegistActivity_ViewBinding binding;

  private static void initJoinPoint() {
    Factory factory = new Factory("RegistActivity_ViewBinding.java", RegistBackClickListener.class);
    joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "doClick", "com.torvonor.huaxinbao.view.activity.RegistActivity_ViewBinding$4", "android.view.View", "p0", "", "void"), 73);
  }
  final RegistActivity target;

  static {
    initJoinPoint();
  }

  RegistBackClickListener(RegistActivity_ViewBinding binding, RegistActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    // One join point is built per click, with the clicked view as its argument.
    final JoinPoint thisJoinPoint = Factory.makeJP(joinPoint, this, this, p0);
    doClickAdvice(this, p0, thisJoinPoint, NoDoubleClickAspect.aspectOf(), (ProceedingJoinPoint) thisJoinPoint);
  }

  private static final void doClickAdvice(RegistBackClickListener _this, View p0,
      JoinPoint thisJoinPoint, NoDoubleClickAspect aspectInstance,
      ProceedingJoinPoint proceedingJoinPoint) {
    doClickBody(_this, p0, proceedingJoinPoint);
  }

  private static final void doClickBody(RegistBackClickListener _this, View view,
      JoinPoint point) {
    // For this view's id, onClicked takes the back case and finishes the activity.
    _this.target.onClicked(view);
  }
}
