package com.torvonor.huaxinbao.view.dialog;

import butterknife.internal.DebouncingOnClickListener;

import com.torvonor.huaxinbao.conpoment.aop.NoDoubleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Routes clicks on the close icon to TakePhotoDialog.onClicked, which dismisses the dialog. The
 * ButterKnife base class drops rapid repeat clicks first.
 */
class TakePhotoDialogCloseClickListener extends DebouncingOnClickListener {
  private static JoinPoint.StaticPart ajc$staticPart = null;

  final TakePhotoDialog target;

  final TakePhotoDialog_ViewBinding binding;

  static {
    // Fills the static part before any instance exists, because doClick depends on it.
    ajc$preClinit();
  }

  TakePhotoDialogCloseClickListener(TakePhotoDialog_ViewBinding binding, TakePhotoDialog target) {
    this.binding = binding;
    this.target = target;
  }

  private static void ajc$preClinit() {
    Factory factory = new Factory("TakePhotoDialog_ViewBinding.java", TakePhotoDialogCloseClickListener.class);
    ajc$staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "doClick", "com.torvonor.huaxinbao.view.dialog.TakePhotoDialog_ViewBinding$1", "android.view.View", "p0", "", "void"), 35);
  }

  @Override
  public void doClick(android.view.View p0) {
    // Each click gets a fresh join point with this listener and the clicked view.
    JoinPoint joinPoint = Factory.makeJP(ajc$staticPart, this, this, p0);
    // onClicked is reached only through the advice method, then doClickBody.
    TakePhotoDialogCloseClickListener_doClick_b92ba9ca9f82d300e47c253e2ff1c265$advice(this, p0, joinPoint, NoDoubleClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
  }

  private static final void doClickBody(TakePhotoDialogCloseClickListener ajc$this, android.view.View view, JoinPoint joinPoint) {
    // The target stays referenced until unbind removes this listener from the close view.
    ajc$this.target.onClicked(view);
  }

  private static final void TakePhotoDialogCloseClickListener_doClick_b92ba9ca9f82d300e47c253e2ff1c265$advice(TakePhotoDialogCloseClickListener ajc$this, android.view.View view, JoinPoint thisJoinPoint, NoDoubleClickAspect aspect$ConponmentAspectApp$com_torvonor_huaxinbao_conpoment_aop_NoDoubleClickAspect, ProceedingJoinPoint pjp) {
    doClickBody(ajc$this, view, pjp);
  }
}
