/*
 * Routes clicks on the authentication screen's back icon to BaseAuthenActivity.onClicked. doClick
 * builds a join point for each click from the static part prepared when the class loads. It passes
 * that join point, with the NoDoubleClickAspect instance, to doClickAdvice. doClickAdvice calls
 * doClickBody, which invokes the activity held in target.
 */
package com.torvonor.huaxinbao.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.torvonor.huaxinbao.conpoment.aop.NoDoubleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BaseAuthenBackClickListener extends DebouncingOnClickListener {
    private static JoinPoint.StaticPart doClickJoinPoint = null;
      final BaseAuthenActivity_ViewBinding binding;
      final BaseAuthenActivity target;

      static {
          initJoinPoints();
      }

    @Override
    public void doClick(View view) {
        // The listener is both the this and the target of the join point, and the clicked view is
        // its only argument.
        JoinPoint joinPoint = Factory.makeJP(doClickJoinPoint, this, this, view);
        BaseAuthenBackClickListener.doClickAdvice(this, view, joinPoint, NoDoubleClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
  }

    private static final void doClickAdvice(BaseAuthenBackClickListener listener, View view, JoinPoint thisJoinPoint, NoDoubleClickAspect noDoubleClickAspect, ProceedingJoinPoint joinPoint) {
        BaseAuthenBackClickListener.doClickBody(listener, view, joinPoint);
  }

      BaseAuthenBackClickListener(BaseAuthenActivity_ViewBinding binding, BaseAuthenActivity target) {
          super();
      this.binding = binding;
      this.target = target;
  }

    private static final void doClickBody(BaseAuthenBackClickListener listener, View view, JoinPoint point) {
        listener.target.onClicked(view);
  }

    private static void initJoinPoints() {
        // The static part is built once and shared by every click; doClick creates only the
        // per-click join point.
        Factory factory = new Factory("BaseAuthenActivity_ViewBinding.java", BaseAuthenBackClickListener.class);
        doClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "doClick", "com.torvonor.huaxinbao.view.activity.BaseAuthenActivity_ViewBinding$1", "android.view.View", "p0", "", "void"), 38);
  }
}
