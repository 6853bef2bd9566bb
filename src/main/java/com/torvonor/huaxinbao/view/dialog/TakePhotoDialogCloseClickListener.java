/*
 * Forwards taps on the TakePhotoDialog close view to the dialog's onClicked through an AspectJ
 * join point for NoDoubleClickAspect. The static join point is made once at class load. Each
 * doClick builds a join point around the tapped view, and doClickAdvice passes straight to
 * doClickBody, which calls target.onClicked with that view so the dialog's id switch dismisses it.
 */
package com.torvonor.huaxinbao.view.dialog;

import butterknife.internal.DebouncingOnClickListener;

import com.torvonor.huaxinbao.conpoment.aop.NoDoubleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TakePhotoDialogCloseClickListener extends DebouncingOnClickListener {
  private static JoinPoint.StaticPart clickJoinPoint = null;

  final TakePhotoDialog target;

  final TakePhotoDialog_ViewBinding binding;

  static {
    initJoinPoint();
  }

  TakePhotoDialogCloseClickListener(TakePhotoDialog_ViewBinding binding, TakePhotoDialog target) {
    this.binding = binding;
    this.target = target;
  }

  private static void initJoinPoint() {
    Factory factory = new Factory("TakePhotoDialog_ViewBinding.java", TakePhotoDialogCloseClickListener.class);
    clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "doClick", "com.torvonor.huaxinbao.view.dialog.TakePhotoDialog_ViewBinding$1", "android.view.View", "p0", "", "void"), 35);
  }

  /**
   * ButterKnife's DebouncingOnClickListener calls this from onClick; this listener is passed as
   * both the join point's this and target objects.
   */
  @Override
  public void doClick(android.view.View p0) {
    JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, p0);
    doClickAdvice(this, p0, joinPoint, NoDoubleClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
  }

  private static final void doClickBody(TakePhotoDialogCloseClickListener listener, android.view.View view, JoinPoint joinPoint) {
    listener.target.onClicked(view);
  }

  private static final void doClickAdvice(TakePhotoDialogCloseClickListener listener, android.view.View view, JoinPoint thisJoinPoint, NoDoubleClickAspect aspectInstance, ProceedingJoinPoint pjp) {
    doClickBody(listener, view, pjp);
  }
}
