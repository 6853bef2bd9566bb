/*
 * Sends clicks on the borrow tab container to BaseMainActivity.onClicked, which marks tab 0 and
 * shows the home fragment. The base listener calls doClick, which creates a join point for the
 * click from the static part made at class load. It passes that join point, with the
 * NoDoubleClickAspect instance, to doClickAdvice. doClickAdvice calls doClickBody, and doClickBody
 * calls the activity.
 */
package com.torvonor.huaxinbao.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.torvonor.huaxinbao.conpoment.aop.NoDoubleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BaseMainBorrowClickListener extends DebouncingOnClickListener {
    private static JoinPoint.StaticPart doClickJoinPoint = null;
      final BaseMainActivity_ViewBinding binding;
      final BaseMainActivity target;

      static {
          initJoinPoints();
      }

    @Override
    public void doClick(View view) {
        // A new join point is made for every click, with this listener as both this and target and
        // the clicked view as its argument.
        JoinPoint joinPoint = Factory.makeJP(doClickJoinPoint, this, this, view);
        BaseMainBorrowClickListener.doClickAdvice(this, view, joinPoint, NoDoubleClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
  }

    private static final void doClickAdvice(BaseMainBorrowClickListener listener, View view, JoinPoint thisJoinPoint, NoDoubleClickAspect noDoubleClickAspect, ProceedingJoinPoint joinPoint) {
        BaseMainBorrowClickListener.doClickBody(listener, view, joinPoint);
  }

      BaseMainBorrowClickListener(BaseMainActivity_ViewBinding binding, BaseMainActivity target) {
          super();
      this.binding = binding;
      this.target = target;
  }

    private static final void doClickBody(BaseMainBorrowClickListener listener, View view, JoinPoint point) {
        listener.target.onClicked(view);
  }

    private static void initJoinPoints() {
        Factory factory = new Factory("BaseMainActivity_ViewBinding.java", BaseMainBorrowClickListener.class);
        doClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "doClick", "com.torvonor.huaxinbao.view.activity.BaseMainActivity_ViewBinding$1", "android.view.View", "p0", "", "void"), 46);
  }
}
