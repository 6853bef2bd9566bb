/*
 * Forwards clicks on the get-check-code button to RegistActivity.onClicked, with Butter Knife's
 * DebouncingOnClickListener as the base class. An AspectJ static part is built once when the class
 * loads and shared by all instances. Each doClick wraps that static part, the listener and the
 * clicked view into a join point, then passes it through doClickAdvice to doClickBody, which makes
 * the activity call.
 */
package com.torvonor.huaxinbao.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.torvonor.huaxinbao.conpoment.aop.NoDoubleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class GetCheckCodeClickListener extends DebouncingOnClickListener {
  /**
   * Stays null until the static initializer below calls initJoinPoint, so it is filled before any
   * instance can exist.
   */
  private static JoinPoint.StaticPart joinPoint = null;

  final RegistActivity_ViewBinding binding;

  private static void initJoinPoint() {
    Factory factory = new Factory("RegistActivity_ViewBinding.java", GetCheckCodeClickListener.class);
    joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "doClick", "com.torvonor.huaxinbao.view.activity.RegistActivity_ViewBinding$1", "android.view.View", "p0", "", "void"), 45);
  }
  final RegistActivity target;

  static {
    initJoinPoint();
  }

  GetCheckCodeClickListener(RegistActivity_ViewBinding binding, RegistActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    // The join point is built on each click, with this listener as both the this and target object
    // and the clicked view as its only argument.
    final JoinPoint thisJoinPoint = Factory.makeJP(joinPoint, this, this, p0);
    doClickAdvice(this, p0, thisJoinPoint, NoDoubleClickAspect.aspectOf(), (ProceedingJoinPoint) thisJoinPoint);
  }

  private static final void doClickAdvice(GetCheckCodeClickListener _this, View p0,
      JoinPoint thisJoinPoint, NoDoubleClickAspect aspectInstance,
      ProceedingJoinPoint proceedingJoinPoint) {
    doClickBody(_this, p0, proceedingJoinPoint);
  }

  private static final void doClickBody(GetCheckCodeClickListener _this, View view,
      JoinPoint point) {
    // The clicked view is handed on unchanged, so onClicked's switch selects the check-code branch
    // by its id.
    _this.target.onClicked(view);
  }
}
