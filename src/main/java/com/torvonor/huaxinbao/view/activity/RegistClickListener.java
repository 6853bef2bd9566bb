/*
 * Forwards clicks on the register button to RegistActivity.onClicked, with
 * DebouncingOnClickListener as the base class. A static AspectJ static part is built once at class
 * load. Each doClick wraps it with this listener and the view into a join point, then routes
 * through doClickAdvice to doClickBody, where the activity is called.
 */
package com.torvonor.huaxinbao.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.torvonor.huaxinbao.conpoment.aop.NoDoubleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RegistClickListener extends DebouncingOnClickListener {
  /**
   * Filled by initJoinPoint in the static initializer and shared by every instance.
   */
  private static JoinPoint.StaticPart joinPoint = null;

  final RegistActivity_ViewBinding binding;

  private static void initJoinPoint() {
    Factory factory = new Factory("RegistActivity_ViewBinding.java", RegistClickListener.class);
    joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "doClick", "com.torvonor.huaxinbao.view.activity.RegistActivity_ViewBinding$2", "android.view.View", "p0", "", "void"), 57);
  }
  final RegistActivity target;

  static {
    initJoinPoint();
  }

  RegistClickListener(RegistActivity_ViewBinding binding, RegistActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    // Each click builds a new join point, with the clicked view as its argument.
    final JoinPoint thisJoinPoint = Factory.makeJP(joinPoint, this, this, p0);
    doClickAdvice(this, p0, thisJoinPoint, NoDoubleClickAspect.aspectOf(), (ProceedingJoinPoint) thisJoinPoint);
  }

  private static final void doClickAdvice(RegistClickListener _this, View p0,
      JoinPoint thisJoinPoint, NoDoubleClickAspect aspectInstance,
      ProceedingJoinPoint proceedingJoinPoint) {
    doClickBody(_this, p0, proceedingJoinPoint);
  }

  private static final void doClickBody(RegistClickListener _this, View view,
      JoinPoint point) {
    // The register case in onClicked runs registCheck and sends the request only if all checks
    // pass.
    _this.target.onClicked(view);
  }
}
