/*
 * Routes a tap on the back arrow of the add-bank-card screen to BindCardActivity.onClicked.
 * ButterKnife's DebouncingOnClickListener calls doClick, which wraps the tap in an AspectJ join
 * point built from the class-wide static part and passes it through doClickAdvice to doClickBody,
 * the step that reaches the activity.
 */
package com.torvonor.huaxinbao.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.torvonor.huaxinbao.conpoment.aop.NoDoubleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BackClickListener extends DebouncingOnClickListener {
  /**
   * Set once by the static initializer when the class loads, so it is ready before any doClick
   * reads it.
   */
  private static JoinPoint.StaticPart joinPointStatic = null;
  private static final void doClickAdvice(BackClickListener self, View p0,
      JoinPoint thisJoinPoint, NoDoubleClickAspect aspectOfNoDoubleClickAspect,
      ProceedingJoinPoint proceedingJoinPoint) {
    doClickBody(self, p0, proceedingJoinPoint);
  }

  static{
      initJoinPoints();
  }

  private static void initJoinPoints() {
      Factory factory = new Factory("BindCardActivity_ViewBinding.java", BackClickListener.class);
      joinPointStatic = factory.makeSJP("method-execution",factory.makeMethodSig("1","doClick","com.torvonor.huaxinbao.view.activity.BindCardActivity_ViewBinding$3","android.view.View","p0","","void"),73);
  }

  @Override
  public void doClick(View p0) {
      // A new join point is made per tap, holding this listener and the clicked view; the cast
      // below relies on Factory.makeJP's result also being a ProceedingJoinPoint.
      JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, p0);
      doClickAdvice(this, p0, joinPoint, NoDoubleClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
  }

  final BindCardActivity_ViewBinding binding;
  final BindCardActivity target;
  BackClickListener(BindCardActivity_ViewBinding binding,
      BindCardActivity target) {
    this.binding = binding;
    this.target = target;
  }

  private static final void doClickBody(BackClickListener self, View p0,
      JoinPoint joinPoint) {
    // The clicked view carries iv_back, so onClicked simply finishes the activity.
    self.target.onClicked(p0);
  }
}
