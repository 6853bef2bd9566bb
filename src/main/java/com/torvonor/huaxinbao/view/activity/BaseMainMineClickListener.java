/*
 * Sends clicks on the mine tab container to BaseMainActivity.onClicked, which marks tab 3 and
 * shows the mine fragment. doClick turns each click into an AspectJ join point from a static part
 * built once. It passes that join point and the NoDoubleClickAspect instance to doClickAdvice,
 * which forwards to doClickBody to call the activity.
 */
package com.torvonor.huaxinbao.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.torvonor.huaxinbao.conpoment.aop.NoDoubleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BaseMainMineClickListener extends DebouncingOnClickListener {
    private static JoinPoint.StaticPart doClickJoinPoint = null;
      final BaseMainActivity_ViewBinding binding;
      final BaseMainActivity target;

      static {
          initJoinPoints();
      }

    @Override
    public void doClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(doClickJoinPoint, this, this, view);
        BaseMainMineClickListener.doClickAdvice(this, view, joinPoint, NoDoubleClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
  }

    private static final void doClickAdvice(BaseMainMineClickListener listener, View view, JoinPoint thisJoinPoint, NoDoubleClickAspect noDoubleClickAspect, ProceedingJoinPoint joinPoint) {
        BaseMainMineClickListener.doClickBody(listener, view, joinPoint);
  }

      /**
       * Both references are fixed at construction. doClickBody calls target, so this listener
       * keeps the activity reachable until unbind removes it from the view.
       */
      BaseMainMineClickListener(BaseMainActivity_ViewBinding binding, BaseMainActivity target) {
          super();
      this.binding = binding;
      this.target = target;
  }

    private static final void doClickBody(BaseMainMineClickListener listener, View view, JoinPoint point) {
        listener.target.onClicked(view);
  }

    private static void initJoinPoints() {
        Factory factory = new Factory("BaseMainActivity_ViewBinding.java", BaseMainMineClickListener.class);
        doClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "doClick", "com.torvonor.huaxinbao.view.activity.BaseMainActivity_ViewBinding$2", "android.view.View", "p0", "", "void"), 54);
  }
}
