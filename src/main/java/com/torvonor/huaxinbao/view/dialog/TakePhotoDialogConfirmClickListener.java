/*
 * Forwards taps on the TakePhotoDialog confirm button to the dialog's onClicked, which calls the
 * dialog's OnTakePhotoClickListener. Control passes the same way as for the close view: a join
 * point made at class load, a per-tap join point around the button, then doClickAdvice,
 * doClickBody and target.onClicked.
 */
package com.torvonor.huaxinbao.view.dialog;

import butterknife.internal.DebouncingOnClickListener;

import com.torvonor.huaxinbao.conpoment.aop.NoDoubleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TakePhotoDialogConfirmClickListener extends DebouncingOnClickListener {
  private static JoinPoint.StaticPart clickJoinPoint = null;

  final TakePhotoDialog target;

  final TakePhotoDialog_ViewBinding binding;

  static {
    initJoinPoint();
  }

  TakePhotoDialogConfirmClickListener(TakePhotoDialog_ViewBinding binding, TakePhotoDialog target) {
    this.binding = binding;
    this.target = target;
  }

  private static void initJoinPoint() {
    Factory factory = new Factory("TakePhotoDialog_ViewBinding.java", TakePhotoDialogConfirmClickListener.class);
    clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "doClick", "com.torvonor.huaxinbao.view.dialog.TakePhotoDialog_ViewBinding$2", "android.view.View", "p0", "", "void"), 43);
  }

  @Override
  public void doClick(android.view.View p0) {
    // The static part must already be set, which the static block guarantees before any instance
    // exists; the cast relies on makeJP returning a join point that also implements
    // ProceedingJoinPoint.
    JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, p0);
    doClickAdvice(this, p0, joinPoint, NoDoubleClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
  }

  private static final void doClickBody(TakePhotoDialogConfirmClickListener listener, android.view.View view, JoinPoint joinPoint) {
    listener.target.onClicked(view);
  }

  private static final void doClickAdvice(TakePhotoDialogConfirmClickListener listener, android.view.View view, JoinPoint thisJoinPoint, NoDoubleClickAspect aspectInstance, ProceedingJoinPoint pjp) {
    doClickBody(listener, view, pjp);
  }
}
