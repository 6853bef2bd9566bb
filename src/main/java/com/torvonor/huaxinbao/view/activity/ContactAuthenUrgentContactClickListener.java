/*
 * Handles clicks on the ll_urgent_contact container of ContactAuthenActivity. doClick runs when
 * the debouncing base class allows the click. It creates an AspectJ join point and passes it, with
 * the NoDoubleClickAspect instance, to the around-advice. The advice calls doClickBody, which
 * forwards the container to the activity's onClicked.
 */
package com.torvonor.huaxinbao.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.torvonor.huaxinbao.conpoment.aop.NoDoubleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ContactAuthenUrgentContactClickListener extends DebouncingOnClickListener {
  /**
   * Assigned once at class load by the static block below and shared across instances.
   */
  private static JoinPoint.StaticPart clickJoinPoint = null;

  static {
    initJoinPoint();
  }

  private static  void initJoinPoint() {
    Factory factory = new Factory("ContactAuthenActivity_ViewBinding.java", ContactAuthenUrgentContactClickListener.class);
    clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "doClick", "com.torvonor.huaxinbao.view.activity.ContactAuthenActivity_ViewBinding$4", "android.view.View", "p0", "", "void"), 78);
  }

  @Override
  public void doClick(View view) {
    // Each click yields a new join point holding this listener and the view. The
    // ProceedingJoinPoint cast relies on AspectJ runtime join points implementing that interface
    // as well.
    JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, view);
    doClickAdvice(this, view, point, NoDoubleClickAspect.aspectOf(), (ProceedingJoinPoint) point);
  }

  // Around-advice; proceeds straight to the original click body.
  private static final void doClickAdvice(ContactAuthenUrgentContactClickListener listener, View view, JoinPoint joinPoint, NoDoubleClickAspect noDoubleClickAspect, ProceedingJoinPoint proceedingJoinPoint) {
    doClickBody(listener, view, proceedingJoinPoint);
  }

  final ContactAuthenActivity_ViewBinding binding;

  final ContactAuthenActivity target;

  ContactAuthenUrgentContactClickListener(ContactAuthenActivity_ViewBinding binding, ContactAuthenActivity target) {
    this.binding = binding;
    this.target = target;
  }

  private static final void doClickBody(ContactAuthenUrgentContactClickListener listener, View p0, JoinPoint joinPoint) {
    // Passes the container view to onClicked, where it can be told apart from the
    // ll_normal_contact click.
    listener.target.onClicked(p0);
  }
}
