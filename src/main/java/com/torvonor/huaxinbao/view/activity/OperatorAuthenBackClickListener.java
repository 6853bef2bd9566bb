/*
 * Handles clicks on OperatorAuthenActivity's back arrow. The debouncing base class calls doClick.
 * doClick builds an AspectJ join point from the static part prepared at class load and passes it
 * to doClickAdvice. doClickAdvice calls doClickWork, which hands the clicked view to the
 * activity's onClicked. The NoDoubleClickAspect instance is fetched on every click and passed
 * along, but this advice body goes straight on without consulting it.
 */
package com.torvonor.huaxinbao.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.torvonor.huaxinbao.conpoment.aop.NoDoubleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class OperatorAuthenBackClickListener extends DebouncingOnClickListener {

    final OperatorAuthenActivity target;
    final OperatorAuthenActivity_ViewBinding binding;

    OperatorAuthenBackClickListener(OperatorAuthenActivity_ViewBinding binding, OperatorAuthenActivity target){
        this.binding=binding;
        this.target=target;
    }


    private static final  void doClickWork(final OperatorAuthenBackClickListener  listener, View p0, JoinPoint point) {

        // The same View that was clicked reaches onClicked, so the activity's switch on its id
        // picks the back-arrow case.
        listener.target.onClicked(p0);
    }

    @Override
    public void doClick(View p0) {
        // The join point records this listener as both the executing object and the target, with
        // the clicked view as its only argument.
        JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, p0);
        doClickAdvice(this, p0, point, NoDoubleClickAspect.aspectOf(), (ProceedingJoinPoint) point);
    }

    /**
     * Around advice of NoDoubleClickAspect; proceeds straight to the click handler.
     */
    private static final  void doClickAdvice(OperatorAuthenBackClickListener  listener, View p0,
                                     JoinPoint thisJoinPoint, NoDoubleClickAspect aspectOf, ProceedingJoinPoint proceedingJoinPoint) {
        {
            doClickWork(listener,p0,proceedingJoinPoint);
        }
    }

    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        // clickJoinPoint is set once when the class loads, before any doClick can read it.
        initJoinPoint();
    }

    static private void initJoinPoint() {
        Factory factory = new Factory("OperatorAuthenActivity_ViewBinding.java", OperatorAuthenBackClickListener.class);
        // The signature strings describe a public void doClick(View) method. They serve only as
        // join-point metadata, and the click path does not depend on them.
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "doClick", "com.torvonor.huaxinbao.view.activity.OperatorAuthenActivity_ViewBinding$2", "android.view.View", "p0", "", "void"), 61);
    }
}
