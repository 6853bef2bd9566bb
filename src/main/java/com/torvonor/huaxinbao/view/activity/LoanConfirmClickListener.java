/*
 * Sends clicks on a LoanActivity view through an AspectJ join point to the activity's onClicked.
 * doClick builds the join point for each click that DebouncingOnClickListener passes on,
 * doClickAdvice forwards it, and doClickBody calls the activity with the clicked view. The shared
 * static part is made once, at class load.
 */
package com.torvonor.huaxinbao.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.torvonor.huaxinbao.conpoment.aop.NoDoubleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LoanConfirmClickListener extends DebouncingOnClickListener {
  /**
   * The initializer to null comes before the static block, so the static block's assignment is the
   * value that remains. Reversing their order would leave this field null.
   */
  private static JoinPoint.StaticPart joinPoint = null;
  final LoanActivity target;
  final LoanActivity_ViewBinding binding;
  @Override
  public void doClick(View p0){
    JoinPoint point = Factory.makeJP(joinPoint, this, this, p0);
    doClickAdvice(this, p0, point, com.torvonor.huaxinbao.conpoment.aop.NoDoubleClickAspect.aspectOf(), (ProceedingJoinPoint)point);
  }
  static{
    initJoinPoint();
  }
  private static final void doClickAdvice(final LoanConfirmClickListener listener, View p0, JoinPoint joinPoint, NoDoubleClickAspect aspectOf, ProceedingJoinPoint proceedingJoinPoint){
    doClickBody(listener, p0, proceedingJoinPoint);
  }
  private static final void doClickBody(final LoanConfirmClickListener listener, View p0, JoinPoint point){
    listener.target.onClicked(p0);
  }
  private static void initJoinPoint() {
    Factory factory = new Factory("LoanActivity_ViewBinding.java", LoanConfirmClickListener.class);
    // Describes the execution of doClick(View) returning void on LoanActivity_ViewBinding$1; 48 is
    // the source line recorded for it.
    joinPoint = factory.makeSJP(org.aspectj.lang.JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "doClick", "com.torvonor.huaxinbao.view.activity.LoanActivity_ViewBinding$1", "android.view.View", "p0", "", "void"), 48);
  }
  LoanConfirmClickListener(LoanActivity_ViewBinding binding, LoanActivity target) {
    this.binding=binding;
    this.target=target;
  }
}
