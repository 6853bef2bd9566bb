/*
 * Sends clicks on the authentication tab container to BaseMainActivity.onClicked, where the view
 * id selects tab 1. doClick wraps each click in an AspectJ join point built from the class-wide
 * static part. It passes that join point, with the NoDoubleClickAspect instance, to doClickAdvice,
 * which forwards to doClickBody to call the activity held in target.
 */
package com.torvonor.huaxinbao.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.torvonor.huaxinbao.conpoment.aop.NoDoubleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BaseMainAuthenClickListener extends DebouncingOnClickListener {
    private static JoinPoint.StaticPart doClickJoinPoint = null;
      final BaseMainActivity_ViewBinding binding;
      final BaseMainActivity target;

      static {
          // Static setup runs when the class loads, before any listener instance can receive a
          // click.
          initJoinPoints();
      }

    @Override
    public void doClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(doClickJoinPoint, this, this, view);
        BaseMainAuthenClickListener.doClickAdvice(this, view, joinPoint, NoDoubleClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
  }

    private static final void doClickAdvice(BaseMainAuthenClickListener listener, View view, JoinPoint thisJoinPoint, NoDoubleClickAspect noDoubleClickAspect, ProceedingJoinPoint joinPoint) {
        BaseMainAuthenClickListener.doClickBody(listener, view, joinPoint);
  }

      BaseMainAuthenClickListener(BaseMainActivity_ViewBinding binding, BaseMainActivity target) {
          super();
      this.binding = binding;
      this.target = target;
  }

    private static final void doClickBody(BaseMainAuthenClickListener listener, View view, JoinPoint point) {
        // The view is passed on unchanged because onClicked switches on its id.
        listener.target.onClicked(view);
  }

    private static void initJoinPoints() {
        Factory factory = new Factory("BaseMainActivity_ViewBinding.java", BaseMainAuthenClickListener.class);
        doClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "doClick", "com.torvonor.huaxinbao.view.activity.BaseMainActivity_ViewBinding$3", "android.view.View", "p0", "", "void"), 62);
  }
}
