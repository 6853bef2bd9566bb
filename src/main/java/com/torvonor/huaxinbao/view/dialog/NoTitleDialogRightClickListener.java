/*
 * Forwards clicks on the NoTitleDialog right text view to the dialog's onClicked through the same
 * AspectJ join point chain as the left listener: a static join point built at class load, a
 * per-click join point holding the view, then doClickAdvice and doClickBody in turn.
 */
package com.torvonor.huaxinbao.view.dialog;

import butterknife.internal.DebouncingOnClickListener;

import com.torvonor.huaxinbao.conpoment.aop.NoDoubleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class NoTitleDialogRightClickListener extends DebouncingOnClickListener {
  private static JoinPoint.StaticPart clickJoinPoint = null;

  final NoTitleDialog target;

  final NoTitleDialog_ViewBinding binding;

  static {
    initJoinPoint();
  }

  NoTitleDialogRightClickListener(NoTitleDialog_ViewBinding binding, NoTitleDialog target) {
    this.binding = binding;
    this.target = target;
  }

  private static void initJoinPoint() {
    Factory factory = new Factory("NoTitleDialog_ViewBinding.java", NoTitleDialogRightClickListener.class);
    // The signature records doClick with one View parameter named p0 and a void return; it is
    // created once and shared by every instance.
    clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "doClick", "com.torvonor.huaxinbao.view.dialog.NoTitleDialog_ViewBinding$2", "android.view.View", "p0", "", "void"), 43);
  }

  @Override
  public void doClick(android.view.View p0) {
    JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, p0);
    doClickAdvice(this, p0, joinPoint, NoDoubleClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
  }

  private static final void doClickBody(NoTitleDialogRightClickListener listener, android.view.View view, JoinPoint joinPoint) {
    // Both dialog listeners call the same onClicked; the view passed here is the one this listener
    // was set on in the binding, tv_right.
    listener.target.onClicked(view);
  }

  private static final void doClickAdvice(NoTitleDialogRightClickListener listener, android.view.View view, JoinPoint thisJoinPoint, NoDoubleClickAspect aspectInstance, ProceedingJoinPoint pjp) {
    doClickBody(listener, view, pjp);
  }
}
