/*
 * Handles clicks on OperatorAuthenActivity's next button. The debouncing base class calls doClick.
 * doClick wraps the call in an AspectJ join point built from the static part prepared at class
 * load. It then passes through doClickAdvice and doClickWork until the activity's onClicked
 * receives the clicked view. The aspect instance is obtained and passed along, but the advice body
 * does not use it.
 */
package com.torvonor.huaxinbao.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.torvonor.huaxinbao.conpoment.aop.NoDoubleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class OperatorAuthenNextClickListener extends DebouncingOnClickListener {

  final OperatorAuthenActivity target;
  final OperatorAuthenActivity_ViewBinding binding;

  OperatorAuthenNextClickListener(OperatorAuthenActivity_ViewBinding binding, OperatorAuthenActivity target){
    this.binding=binding;
    this.target=target;
  }


  private static final  void doClickWork(final OperatorAuthenNextClickListener  listener, View p0, JoinPoint point) {

      // The view passed here is the R.id.btn button, so onClicked's id check routes it to the
      // next-step branch.
      listener.target.onClicked(p0);
}

    @Override
    public void doClick(View p0) {
        JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, p0);
        doClickAdvice(this, p0, point, NoDoubleClickAspect.aspectOf(), (ProceedingJoinPoint) point);
    }

  /**
   * Around advice of NoDoubleClickAspect; proceeds straight to the click handler.
   */
 private static final  void doClickAdvice(OperatorAuthenNextClickListener  listener, View p0,
     JoinPoint thisJoinPoint, NoDoubleClickAspect aspectOf, ProceedingJoinPoint proceedingJoinPoint) {
    {
        doClickWork(listener,p0,proceedingJoinPoint);
    }
 }

    private static JoinPoint.StaticPart clickJoinPoint;

    static {
      // The static part has to exist before any doClick call builds a join point from it. Running
      // this at class load guarantees that.
      initJoinPoint();
    }

    static private void initJoinPoint() {
      Factory factory = new Factory("OperatorAuthenActivity_ViewBinding.java", OperatorAuthenNextClickListener.class);
      // The strings only describe a public void doClick(View) method as metadata, and none of them
      // affects which handler runs.
      clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "doClick", "com.torvonor.huaxinbao.view.activity.OperatorAuthenActivity_ViewBinding$1", "android.view.View", "p0", "", "void"), 47);
    }
}
