/*
 * Forwards clicks on the bank-info-list back icon to BankInfoListActivity.onClicked. The
 * ButterKnife base class calls doClick. doClick wraps the call in an AspectJ join point built from
 * the static part made once at class load. It hands that join point, with the NoDoubleClickAspect
 * instance, to doClickAdvice, which calls doClickBody to reach the activity.
 */
package com.torvonor.huaxinbao.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.torvonor.huaxinbao.conpoment.aop.NoDoubleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BankInfoListBackClickListener extends DebouncingOnClickListener {
    private static JoinPoint.StaticPart doClickJoinPoint = null;
      final BankInfoListActivity_ViewBinding binding;
      final BankInfoListActivity target;

      static {
          // Runs once when the class loads, so doClickJoinPoint is ready before any doClick needs
          // it.
          initJoinPoints();
      }

    @Override
    public void doClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(doClickJoinPoint, this, this, view);
        BankInfoListBackClickListener.doClickAdvice(this, view, joinPoint, NoDoubleClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
  }

    private static final void doClickAdvice(BankInfoListBackClickListener listener, View view, JoinPoint thisJoinPoint, NoDoubleClickAspect noDoubleClickAspect, ProceedingJoinPoint joinPoint) {
        BankInfoListBackClickListener.doClickBody(listener, view, joinPoint);
  }

      BankInfoListBackClickListener(BankInfoListActivity_ViewBinding binding, BankInfoListActivity target) {
          super();
      this.binding = binding;
      this.target = target;
  }

    private static final void doClickBody(BankInfoListBackClickListener listener, View view, JoinPoint point) {
        // The activity is reached through target, so this listener keeps it reachable until unbind
        // removes the listener from the view.
        listener.target.onClicked(view);
  }

    private static void initJoinPoints() {
        Factory factory = new Factory("BankInfoListActivity_ViewBinding.java", BankInfoListBackClickListener.class);
        doClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "doClick", "com.torvonor.huaxinbao.view.activity.BankInfoListActivity_ViewBinding$1", "android.view.View", "p0", "", "void"), 40);
  }
}
