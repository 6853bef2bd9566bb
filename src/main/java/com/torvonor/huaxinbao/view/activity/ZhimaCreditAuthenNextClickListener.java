/*
 * Handles clicks on the next button, the only one of the three click targets that is also kept in
 * an activity field (mBtnNext). The debouncing base calls doClick, which builds an AspectJ join
 * point and passes it with the NoDoubleClickAspect instance through doClickAdvice. From there the
 * click reaches doClickBody and the activity's onClicked. The static join-point part comes from
 * the class initializer, so it exists before any click.
 */
package com.torvonor.huaxinbao.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.torvonor.huaxinbao.conpoment.aop.NoDoubleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ZhimaCreditAuthenNextClickListener extends DebouncingOnClickListener {
  private static JoinPoint.StaticPart joinPointStaticPart = null;

  final ZhimaCreditAuthenActivity_ViewBinding binding;

  final ZhimaCreditAuthenActivity target;

  static {
    preClinit();
  }

  @Override
  public void doClick(View p0) {
    // The join point is rebuilt on every click and holds this listener twice, as this and as
    // target, with the clicked button as its argument.
    JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, p0);
    doClickAdvice(this, p0, joinPoint, NoDoubleClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
  }

  private static void preClinit() {
    // Builds the static part once: a method-execution of a public void doClick taking one View
    // named p0, labelled with the binding's source file name.
    Factory factory = new Factory("ZhimaCreditAuthenActivity_ViewBinding.java", ZhimaCreditAuthenNextClickListener.class);
    joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "doClick", "com.torvonor.huaxinbao.view.activity.ZhimaCreditAuthenActivity_ViewBinding$1", "android.view.View", "p0", "", "void"), 46);
  }

  // NoDoubleClickAspect advice around doClick; proceeds straight to the click body
  private static final void doClickAdvice(ZhimaCreditAuthenNextClickListener listener, View p0, JoinPoint joinPoint, NoDoubleClickAspect aspectInstance, ProceedingJoinPoint proceedingJoinPoint) {
    doClickBody(listener, p0, proceedingJoinPoint);
  }

  ZhimaCreditAuthenNextClickListener(ZhimaCreditAuthenActivity_ViewBinding binding, ZhimaCreditAuthenActivity target) {
    this.binding = binding;
    this.target = target;
  }

  private static final void doClickBody(ZhimaCreditAuthenNextClickListener listener, View p0, JoinPoint joinPoint) {
    // Passes on the button itself, since the shared onClicked receives clicks from all three bound
    // views.
    listener.target.onClicked(p0);
  }
}
