/*
 * Forwards clicks on the NoTitleDialog left text view to the dialog's onClicked, routing each call
 * through an AspectJ join point tied to NoDoubleClickAspect. The static join point description is
 * built once when the class loads. Each click then wraps the clicked view in a fresh join point
 * and hands it to doClickAdvice, which calls doClickBody, which calls target.onClicked with that
 * same view.
 */
package com.torvonor.huaxinbao.view.dialog;

import butterknife.internal.DebouncingOnClickListener;

import com.torvonor.huaxinbao.conpoment.aop.NoDoubleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class NoTitleDialogLeftClickListener extends DebouncingOnClickListener {
  private static JoinPoint.StaticPart clickJoinPoint = null;

  final NoTitleDialog target;

  final NoTitleDialog_ViewBinding binding;

  static {
    // Runs once when the class loads, so clickJoinPoint is set before any doClick can read it.
    initJoinPoint();
  }

  NoTitleDialogLeftClickListener(NoTitleDialog_ViewBinding binding, NoTitleDialog target) {
    this.binding = binding;
    this.target = target;
  }

  private static void initJoinPoint() {
    Factory factory = new Factory("NoTitleDialog_ViewBinding.java", NoTitleDialogLeftClickListener.class);
    clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "doClick", "com.torvonor.huaxinbao.view.dialog.NoTitleDialog_ViewBinding$1", "android.view.View", "p0", "", "void"), 34);
  }

  @Override
  public void doClick(android.view.View p0) {
    JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, p0);
    doClickAdvice(this, p0, joinPoint, NoDoubleClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
  }

  private static final void doClickBody(NoTitleDialogLeftClickListener listener, android.view.View view, JoinPoint joinPoint) {
    listener.target.onClicked(view);
  }

  private static final void doClickAdvice(NoTitleDialogLeftClickListener listener, android.view.View view, JoinPoint thisJoinPoint, NoDoubleClickAspect aspectInstance, ProceedingJoinPoint pjp) {
    doClickBody(listener, view, pjp);
  }
}
