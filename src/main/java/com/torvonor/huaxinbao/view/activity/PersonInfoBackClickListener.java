/*
 * Handles clicks on PersonInfoActivity's back arrow. The debouncing base class calls doClick.
 * doClick builds an AspectJ join point from the static part prepared at class load. The call then
 * passes through doClickAdvice to doClickWork, which invokes the activity's onClicked with the
 * clicked view. The NoDoubleClickAspect instance is fetched and passed along, but this advice
 * proceeds without consulting it.
 */
package com.torvonor.huaxinbao.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.torvonor.huaxinbao.conpoment.aop.NoDoubleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PersonInfoBackClickListener extends DebouncingOnClickListener {

  final PersonInfoActivity target;
  final PersonInfoActivity_ViewBinding binding;

  PersonInfoBackClickListener(PersonInfoActivity_ViewBinding binding, PersonInfoActivity target){
    this.binding=binding;
    this.target=target;
  }


  private static final  void doClickWork(final PersonInfoBackClickListener  listener, View p0, JoinPoint point) {

      // onClicked checks the view's id, and for the back arrow the activity simply finishes.
      listener.target.onClicked(p0);
}

    @Override
    public void doClick(View p0) {
        // This listener is recorded as both the executing object and the target, and the clicked
        // view is the single argument.
        JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, p0);
        doClickAdvice(this, p0, point, NoDoubleClickAspect.aspectOf(), (ProceedingJoinPoint) point);
    }

  /**
   * Around advice of NoDoubleClickAspect; proceeds straight to the click handler.
   */
 private static final  void doClickAdvice(PersonInfoBackClickListener  listener, View p0,
     JoinPoint thisJoinPoint, NoDoubleClickAspect aspectOf, ProceedingJoinPoint proceedingJoinPoint) {
    {
        doClickWork(listener,p0,proceedingJoinPoint);
    }
 }

    private static JoinPoint.StaticPart clickJoinPoint;

    static {
      initJoinPoint();
    }

    static private void initJoinPoint() {
      Factory factory = new Factory("PersonInfoActivity_ViewBinding.java", PersonInfoBackClickListener.class);
      // The signature strings are join-point metadata for a public void doClick(View). The handler
      // that actually runs does not depend on them.
      clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "doClick", "com.torvonor.huaxinbao.view.activity.PersonInfoActivity_ViewBinding$1", "android.view.View", "p0", "", "void"), 45);
    }
}
