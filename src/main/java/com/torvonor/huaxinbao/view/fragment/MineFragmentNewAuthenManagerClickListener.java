/*
 * Routes a click on the ll_authen_manager row to MineFragmentNew.onClicked through an AspectJ join
 * point. When the ButterKnife base class calls doClick, it combines the static part prepared at
 * class load with this listener and the view into a join point. It hands that to doClickAdvice
 * along with the NoDoubleClickAspect singleton, and doClickBody calls the fragment's handler. One
 * instance is made per bind by MineFragmentNew_ViewBinding.
 */
package com.torvonor.huaxinbao.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.torvonor.huaxinbao.conpoment.aop.NoDoubleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MineFragmentNewAuthenManagerClickListener extends DebouncingOnClickListener {
  private static JoinPoint.StaticPart pointStaticPart = null;

  static {
    initJoinPoint();
  }

  private static void initJoinPoint() {
    Factory factory = new Factory("MineFragmentNew_ViewBinding.java", MineFragmentNewAuthenManagerClickListener.class);
    // The signature describes doClick of MineFragmentNew_ViewBinding$6, with one View parameter
    // named p0 and a void return.
    pointStaticPart = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "doClick", "com.torvonor.huaxinbao.view.fragment.MineFragmentNew_ViewBinding$6", "android.view.View", "p0", "", "void"), 95);
  }

  @Override
  public void doClick(View p0) {
    JoinPoint point = Factory.makeJP(pointStaticPart, this, this, p0);
    // Casting is valid because makeJP in the AspectJ runtime returns an object that also
    // implements ProceedingJoinPoint.
    doClickAdvice(this, p0, point, NoDoubleClickAspect.aspectOf(), (ProceedingJoinPoint) point);
  }

  // NoDoubleClickAspect advice; goes straight on to the click body.
  private static final void doClickAdvice(MineFragmentNewAuthenManagerClickListener listener,
      View p0, JoinPoint thisJoinPoint, NoDoubleClickAspect aspectInstance, ProceedingJoinPoint proceedingJoinPoint) {
    doClickBody(listener, p0, proceedingJoinPoint);
  }

  MineFragmentNewAuthenManagerClickListener(MineFragmentNew_ViewBinding binding, MineFragmentNew target) {
    this.binding = binding;
    this.target = target;
  }

  final MineFragmentNew_ViewBinding binding;
  final MineFragmentNew target;

  private static final void doClickBody(MineFragmentNewAuthenManagerClickListener listener,
      View view, JoinPoint joinPoint) {
    // onClicked is shared by all the fragment's click listeners and receives the clicked view.
    listener.target.onClicked(view);
  }
}
