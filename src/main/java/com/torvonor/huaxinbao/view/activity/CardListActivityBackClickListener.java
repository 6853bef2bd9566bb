/*
 * Listens for clicks on the back icon of CardListActivity and sends each accepted click to
 * target.onClicked, where the iv_back case finishes the screen. The DebouncingOnClickListener base
 * decides when doClick runs. doClick wraps the view in an AspectJ join point built from a static
 * part prepared once at class load, then goes through doClickAdvice to doClickBody.
 */
package com.torvonor.huaxinbao.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.torvonor.huaxinbao.conpoment.aop.NoDoubleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CardListActivityBackClickListener extends DebouncingOnClickListener {
  final /* synthetic */ CardListActivity_ViewBinding binding;
  final /* synthetic */ CardListActivity target;

  CardListActivityBackClickListener(CardListActivity_ViewBinding binding, CardListActivity target) {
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
    * The class initializer sets the static part before any instance exists, so every doClick can
    * use it.
    */
   private static JoinPoint.StaticPart doClickJoinPoint = null; static {
       initJoinPoints();
   }
   private static void initJoinPoints() { Factory factory = new Factory("CardListActivity_ViewBinding.java",CardListActivityBackClickListener.class);
       doClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "doClick", "com.torvonor.huaxinbao.view.activity.CardListActivityBackClickListener", "android.view.View", "p0", "", "void"), 50); }
   private static final void doClickAdvice(final CardListActivityBackClickListener thisObj, View view, JoinPoint joinPoint,NoDoubleClickAspect aspectInstance, ProceedingJoinPoint thisJoinPoint){
       doClickBody(thisObj,view,thisJoinPoint);}
   /**
    * target is the activity given to the constructor, so the click reaches the same instance.
    */
   private static final void doClickBody(CardListActivityBackClickListener thisObj, View view,JoinPoint joinPoint){
       thisObj.target.onClicked(view);}
}
