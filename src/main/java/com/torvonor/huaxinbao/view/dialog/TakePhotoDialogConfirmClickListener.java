package com.torvonor.huaxinbao.view.dialog;

import butterknife.internal.DebouncingOnClickListener;

import com.torvonor.huaxinbao.conpoment.aop.NoDoubleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Routes clicks on the confirm button to TakePhotoDialog.onClicked, which calls the listener set
 * through setListener. The ButterKnife base class drops rapid repeat clicks first.
 */
class TakePhotoDialogConfirmClickListener extends DebouncingOnClickListener {
  private static JoinPoint.StaticPart ajc$staticPart = null;

  final TakePhotoDialog target;

  final TakePhotoDialog_ViewBinding binding;

  static {
    // Runs once at class load, so the static part is ready before the first click.
    ajc$preClinit();
  }

  TakePhotoDialogConfirmClickListener(TakePhotoDialog_ViewBinding binding, TakePhotoDialog target) {
    this.binding = binding;
    this.target = target;
  }

  private static void ajc$preClinit() {
    Factory factory = new Factory("TakePhotoDialog_ViewBinding.java", TakePhotoDialogConfirmClickListener.class);
    ajc$staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "doClick", "com.torvonor.huaxinbao.view.dialog.TakePhotoDialog_ViewBinding$2", "android.view.View", "p0", "", "void"), 43);
  }

  @Override
  public void doClick(android.view.View p0) {
    // A fresh join point per click carries this listener and the clicked view.
    JoinPoint joinPoint = Factory.makeJP(ajc$staticPart, this, this, p0);
    // onClicked runs only through the advice method, then doClickBody.
    TakePhotoDialogConfirmClickListener_doClick_8b9fe63b5ef7c275ca0f853a41794a55$advice(this, p0, joinPoint, NoDoubleClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
  }

  private static final void doClickBody(TakePhotoDialogConfirmClickListener ajc$this, android.view.View view, JoinPoint joinPoint) {
    ajc$this.target.onClicked(view);
  }

  private static final void TakePhotoDialogConfirmClickListener_doClick_8b9fe63b5ef7c275ca0f853a41794a55$advice(TakePhotoDialogConfirmClickListener ajc$this, android.view.View view, JoinPoint thisJoinPoint, NoDoubleClickAspect aspect$ConponmentAspectApp$com_torvonor_huaxinbao_conpoment_aop_NoDoubleClickAspect, ProceedingJoinPoint pjp) {
    doClickBody(ajc$this, view, pjp);
  }
}
