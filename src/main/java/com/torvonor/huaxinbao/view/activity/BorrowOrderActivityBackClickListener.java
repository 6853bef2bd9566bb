/*
 * Listens for clicks on the back icon of BorrowOrderActivity and passes each accepted click to
 * target.onClicked. The DebouncingOnClickListener base decides when doClick runs. doClick builds
 * an AspectJ join point from the static part that the class initializer prepares once. It then
 * passes through doClickAdvice to doClickBody, which makes the call.
 */
package com.torvonor.huaxinbao.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.torvonor.huaxinbao.conpoment.aop.NoDoubleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BorrowOrderActivityBackClickListener extends DebouncingOnClickListener {
  final /* synthetic */ BorrowOrderActivity_ViewBinding binding;
  final /* synthetic */ BorrowOrderActivity target;

  BorrowOrderActivityBackClickListener(BorrowOrderActivity_ViewBinding binding, BorrowOrderActivity target) {
    this.binding = binding;
    this.target = target;
  }
  
  @Override
  public void doClick(View p0) {
     /** aop */
      JoinPoint joinPoint = Factory.makeJP(doClickJoinPoint,this,this,p0);
      doClickAdvice(this,p0,joinPoint, NoDoubleClickAspect.aspectOf(),(ProceedingJoinPoint)joinPoint);
  }
   /**
    * The class initializer fills the static part before any instance can exist, so doClick never
    * reads it as null.
    */
   private static JoinPoint.StaticPart doClickJoinPoint = null; static {
       initJoinPoints();
   }
   private static void initJoinPoints() { Factory factory = new Factory("BorrowOrderActivity_ViewBinding.java",BorrowOrderActivityBackClickListener.class);
       doClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "doClick", "com.torvonor.huaxinbao.view.activity.BorrowOrderActivityBackClickListener", "android.view.View", "p0", "", "void"), 44); }
   private static final void doClickAdvice(final BorrowOrderActivityBackClickListener thisObj, View view, JoinPoint joinPoint,NoDoubleClickAspect aspectInstance, ProceedingJoinPoint thisJoinPoint){
       doClickBody(thisObj,view,thisJoinPoint);}
   /**
    * target is the activity passed to the constructor, so the click reaches the same instance that
    * the binding was made for.
    */
   private static final void doClickBody(BorrowOrderActivityBackClickListener thisObj, View view,JoinPoint joinPoint){
       thisObj.target.onClicked(view);}
}
